/*
 * Builds a scrolling list in code and asks UserAccountService for the country groups. It fills the
 * list with a letter header per group, each followed by one inflated row per country. Data flows
 * from the request's callback through showCountries into the list field, which onCreate must
 * create before loadCountries runs. Tapping a row hands that country to the app bus and closes the
 * screen.
 */
package com.pelmevex.app63481.activity.login;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.databinding.ItemSearchCountryDetailBinding;
import com.pelmevex.app63481.entity.login.CountryDetailEntity;
import com.pelmevex.app63481.entity.login.SelectCountryEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import api.UserAccountService;
import network.ApiClient;

/**
 * Chooses the country code of a phone number: the countries of user/national-mobile under their
 * letters, one item_search_country_detail row each. A tap posts the row's CountryDetailEntity on
 * the app bus (the SMS login, register and bind-phone screens show it) and closes.
 */
public class SelectCountryActivity extends AppCompatActivity {

    /** The letter headers and country rows, in order. */
    public LinearLayout list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText("选择国家和地区");
        root.addView(titleView);
        ScrollView scroll = new ScrollView(this);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        // Height 0 with weight 1 lets the scroll view take all the space left under the title.
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        // Called last, after list exists, because the callback writes into it.
        loadCountries();
    }

    private void loadCountries() {
        // The callback is given no controls, so its onAfter has nothing to re-enable.
        ApiClient.getInstance().create(UserAccountService.class).getNationalMobiles().enqueue(
                new LoginStepCallback<BaseEntity<List<SelectCountryEntity.CountryDataEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<SelectCountryEntity.CountryDataEntity>> response) {
                        // A response without data leaves the list as it was.
                        if (response.getData() != null) {
                            showCountries(response.getData());
                        }
                    }
                });
    }

    private void showCountries(List<SelectCountryEntity.CountryDataEntity> groups) {
        // Cleared first so a second load replaces the rows instead of adding to them.
        list.removeAllViews();
        for (SelectCountryEntity.CountryDataEntity group : groups) {
            TextView letter = new TextView(this);
            letter.setText(group.getLetter());
            list.addView(letter);
            // A group with a null list still gets its letter header, as does an empty list. For
            // two groups holding 3 countries and null, the list ends with 2 headers and 3 rows.
            if (group.getList() == null) {
                continue;
            }
            for (CountryDetailEntity country : group.getList()) {
                // With attachToParent true, the row is added to list at once, right after the
                // header just added, which keeps rows under their letter.
                ItemSearchCountryDetailBinding row = ItemSearchCountryDetailBinding.inflate(getLayoutInflater(), list, true);
                row.tvCountryName.setText(country.getCountry());
                row.tvCountryCode.setText(country.getMobile_prefix());
                // The lambda captures this iteration's country, so each row posts its own entry.
                row.getRoot().setOnClickListener(v -> {
                    MyApplication.getBus().post(country);
                    finish();
                });
            }
        }
    }
}
