/*
 * Loads the meet VIP prices from DatingService and shows each card's price and the current
 * validity. A tap on 开通 becomes an order through PaymentService, after which PayActivity is
 * started with the returned order id. The prices field is the shared state: loadPrices fills it,
 * and buy does nothing until it holds data. The activity is registered on the app bus from
 * onCreate to onDestroy, so a PayResultEvent reloads the prices and validity.
 */
package com.pelmevex.app63481.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.activity.My.wallet.PayActivity;
import com.pelmevex.app63481.databinding.ActivityPayDatingBinding;
import com.pelmevex.app63481.entity.wallet.PrivilegesPayPriceEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.wallet.CreateOrderEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import api.DatingService;
import api.PaymentService;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Pays for the make-friends (dating) service: the month, quarter and year VIP cards with their
 * prices (PrivilegesPayPriceEntity); 开通 creates the order of the chosen card and opens the pay
 * screen. A finished payment (PayResultEvent) reloads the prices and the validity.
 */
public class PayMakeFriendsActivity extends AppCompatActivity {

    /** Order type of a meet VIP card. */
    public static final int ORDER_TYPE_MEET_VIP = 9;

    public ActivityPayDatingBinding binding;
    /**
     * Null until the first successful price response; later loads that fail or return no data keep
     * the last value.
     */
    private PrivilegesPayPriceEntity.PriceData prices;
    /** The chosen card: "month", "quarter" or "year". */
    private String card = "month";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPayDatingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backPayDatingLayout.setOnClickListener(v -> finish());
        // A card tap only records the choice here; month is used if no card is tapped.
        binding.monthCardLayout.setOnClickListener(v -> card = "month");
        binding.quarterCardLayout.setOnClickListener(v -> card = "quarter");
        binding.yearCardLayout.setOnClickListener(v -> card = "year");
        binding.openPayDatingImage.setOnClickListener(v -> buy());
        MyApplication.getBus().register(this);
        loadPrices();
    }

    private void loadPrices() {
        ApiClient.getInstance().create(DatingService.class).getVipPrice().enqueue(new ApiCallback<BaseEntity<PrivilegesPayPriceEntity.PriceData>>() {
            @Override
            public void onSuc(BaseEntity<PrivilegesPayPriceEntity.PriceData> response) {
                prices = response.getData();
                // A response with no data leaves every text as it was.
                if (prices == null) {
                    return;
                }
                binding.monthCardPriceText.setText(price(prices.vip_month_price));
                binding.quarterCardPriceText.setText(price(prices.vip_quarter_price));
                binding.quarterCardMonthlyAveragePriceText.setText(price(prices.vip_quarter_price_per_month));
                binding.yearCardPriceText.setText(price(prices.vip_year_price));
                binding.yearCardMonthlyAveragePriceText.setText(price(prices.vip_year_price_per_month));
                // Shown as a date only when is_meet_vip is 1 and a validity time exists. The time
                // is taken as seconds and multiplied by 1000 to get milliseconds before
                // formatting.
                binding.currentValidityTimeText.setText(prices.is_meet_vip == 1 && prices.vip_validity_time != null
                        ? new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(prices.vip_validity_time * 1000)) + "到期"
                        : "未开通");
            }

            // A non-zero ret and a request failure are both ignored, so the texts and prices stay
            // as before.
            @Override
            public void onOtherRet(BaseEntity<PrivilegesPayPriceEntity.PriceData> response, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<PrivilegesPayPriceEntity.PriceData>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /** A price without a fraction shows as a whole number ("30"). */
    private static String price(float value) {
        // Compares the value with its truncation: 30.0 gives "30" and 29.9 gives "29.9".
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }

    /** Creates the order of the chosen card, then opens the pay screen with its id. */
    private void buy() {
        // Taps made before the prices have loaded do nothing.
        if (prices == null) {
            return;
        }
        JSONObject item = new JSONObject();
        item.put("card", card);
        // Any card other than year or quarter is priced as month. The item sent is the JSON
        // {"card":…,"price":…} of the current choice.
        item.put("price", "year".equals(card) ? prices.vip_year_price : "quarter".equals(card) ? prices.vip_quarter_price : prices.vip_month_price);
        ApiClient.getInstance().create(PaymentService.class).createOrder(ORDER_TYPE_MEET_VIP, item.toJSONString(), 0, "", 0, 0)
                .enqueue(new ApiCallback<BaseEntity<CreateOrderEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<CreateOrderEntity.DataEntity> response) {
                        Intent intent = new Intent(PayMakeFriendsActivity.this, PayActivity.class);
                        // PayActivity gets only the order id; the card and price travel inside the
                        // order.
                        intent.putExtra("order_id", response.getData().order_id);
                        startActivity(intent);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<CreateOrderEntity.DataEntity> response, int ret) {
                        // Server refusals show the server's own text; only transport failures show
                        // the network message.
                        Toast.makeText(PayMakeFriendsActivity.this, "" + response.getText(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<CreateOrderEntity.DataEntity>> call, Throwable t, int httpCode) {
                        Toast.makeText(PayMakeFriendsActivity.this, "下单失败，请检查网络", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /** A payment finished: the validity may have changed. */
    public void onEvent(PayResultEvent event) {
        // Reloading refreshes both the prices and the validity text, because the same response
        // carries both.
        loadPrices();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so events stop reaching a destroyed activity.
        MyApplication.getBus().unregister(this);
    }
}
