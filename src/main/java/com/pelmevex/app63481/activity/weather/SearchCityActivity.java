/*
 * Keeps the saved cities as one JSON array string in AppPreferences under CITIES_KEY. savedCities
 * parses it afresh on each use, and showSaved, the delete handler and choose each read, change and
 * write the whole list back. A search asks WeatherRequest for cities and fills resultList using
 * the same cityRow helper as the saved list. A sequence counter ensures only the newest search's
 * answer is drawn. Picking any row moves a new city to the front of the saved list, then replaces
 * this screen with the weather detail.
 */
package com.pelmevex.app63481.activity.weather;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app63481.api.WeatherRequest;
import com.pelmevex.app63481.callback.ResponseCallback;
import com.pelmevex.app63481.databinding.ItemCityBinding;
import com.pelmevex.app63481.databinding.ItemCityFooterBinding;
import com.pelmevex.app63481.entity.weather.WeatherDetailEntity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import preferences.AppPreferences;

/**
 * Searches a city for the weather; extra LOCATION_FAIL (-1 when location failed). The saved cities
 * are ItemCityBinding rows (slide to delete); the search's cities follow, with the
 * ItemCityFooterBinding footer while loading or when no city matches. A pick is saved and opens
 * WeatherDetailActivity with its city_name.
 */
public class SearchCityActivity extends AppCompatActivity {

    /**
     * Preference key of the JSON string array, package-visible like savedCities.
     */
    static final String CITIES_KEY = "weather_cities";

    /** Extra "LOCATION_FAIL". */
    private int locationFail;
    public EditText searchBox;
    public LinearLayout savedList;
    public LinearLayout resultList;
    public ItemCityFooterBinding footer;
    /**
     * Counts searches. Each callback compares its captured number with this field, so an older
     * answer arriving late is dropped.
     */
    private int searchSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        locationFail = intent.getIntExtra("LOCATION_FAIL", 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        // Only -1 changes the title; any other value shows the plain one.
        titleView.setText(locationFail == -1 ? "定位失败，请选择城市" : "选择城市");
        root.addView(titleView);
        LinearLayout bar = new LinearLayout(this);
        searchBox = new EditText(this);
        searchBox.setHint("输入城市名");
        bar.addView(searchBox, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button search = new Button(this);
        search.setText("搜索");
        search.setOnClickListener(v -> search(searchBox.getText().toString().trim()));
        bar.addView(search);
        root.addView(bar);
        savedList = new LinearLayout(this);
        savedList.setOrientation(LinearLayout.VERTICAL);
        root.addView(savedList);
        resultList = new LinearLayout(this);
        resultList.setOrientation(LinearLayout.VERTICAL);
        root.addView(resultList);
        // Inflated straight into root after the result list, so it sits below the results. It
        // stays hidden until a search starts.
        footer = ItemCityFooterBinding.inflate(getLayoutInflater(), root, true);
        footer.getRoot().setVisibility(View.GONE);
        // Wrapping root in a ScrollView lets long saved and result lists scroll.
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(root);
        setContentView(scrollView);
        showSaved();
    }

    static List<String> savedCities() {
        String saved = AppPreferences.getInstance().getString(CITIES_KEY, null);
        // No stored value gives a new empty list. The parsed list is wrapped in a new ArrayList so
        // callers can add and remove.
        return saved == null ? new ArrayList<>() : new ArrayList<>(JSON.parseArray(saved, String.class));
    }

    private void showSaved() {
        // The list is rebuilt from scratch each time, so it can be called again after a delete.
        savedList.removeAllViews();
        for (String city : savedCities()) {
            ItemCityBinding row = cityRow(savedList, city);
            // Delete reloads the stored list rather than using the one being iterated. It removes
            // the first equal name, saves the list and redraws.
            row.tvDelete.setOnClickListener(v -> {
                List<String> cities = savedCities();
                cities.remove(city);
                AppPreferences.getInstance().putString(CITIES_KEY, JSON.toJSONString(cities));
                showSaved();
            });
        }
    }

    private ItemCityBinding cityRow(LinearLayout list, String city) {
        // Inflated with attach set to true, so the row is already in list when returned.
        ItemCityBinding row = ItemCityBinding.inflate(getLayoutInflater(), list, true);
        row.tvContent.setText(city);
        row.tvDelete.setText("删除");
        // Tapping the row content picks the city, for saved and search rows alike.
        row.layoutContent.setOnClickListener(v -> choose(city));
        return row;
    }

    private void search(String keyword) {
        // Old results are cleared and the footer switches to its progress state before the request
        // goes out.
        resultList.removeAllViews();
        footer.getRoot().setVisibility(View.VISIBLE);
        footer.proFooter.setVisibility(View.VISIBLE);
        footer.tvFooterNocity.setVisibility(View.GONE);
        // For example, two quick searches get 1 and 2. If the first answers last, its seq 1 no
        // longer equals searchSeq 2, so it is ignored.
        final int seq = ++searchSeq;
        new WeatherRequest<WeatherDetailEntity.Cities>().searchCity(keyword, new ResponseCallback<WeatherDetailEntity.Cities>() {
            @Override
            public void onResponse(WeatherDetailEntity.Cities response) {
                if (seq != searchSeq) return;
                // A null data list counts as no match.
                List<String> cities = response.getData() == null ? new ArrayList<>() : response.getData();
                for (String city : cities) {
                    // Search rows hide the delete label; only saved rows offer deletion.
                    cityRow(resultList, city).tvDelete.setVisibility(View.GONE);
                }
                showNoCity(cities.isEmpty());
            }

            @Override
            public void onError(Request request, Exception e) {
                if (seq != searchSeq) return;
                // An error shows the same no-city footer as an empty result.
                showNoCity(true);
            }
        });
    }

    /**
     * Progress always stops. The footer stays visible only when none is true, showing the no-city
     * text.
     */
    private void showNoCity(boolean none) {
        footer.proFooter.setVisibility(View.GONE);
        footer.tvFooterNocity.setText("没有找到该城市");
        footer.tvFooterNocity.setVisibility(none ? View.VISIBLE : View.GONE);
        footer.getRoot().setVisibility(none ? View.VISIBLE : View.GONE);
    }

    private void choose(String city) {
        List<String> cities = savedCities();
        // A city already saved keeps its place. A new one goes to the front, so the saved list
        // runs newest first.
        if (!cities.contains(city)) {
            cities.add(0, city);
            AppPreferences.getInstance().putString(CITIES_KEY, JSON.toJSONString(cities));
        }
        startActivity(new Intent(this, WeatherDetailActivity.class).putExtra("city_name", city));
        // finish removes the search screen, so going back from the detail does not return here.
        finish();
    }
}
