/*
 * Builds the purchase form in code and enables buying only after the gold info call reports the
 * sale as open. It turns the chosen count into a JSON item for a gold order. The static
 * openPayForNewOrder is shared with the recharge screen: it creates the order on the server and
 * opens the payment screen with the returned order id.
 */
package com.pelmevex.app63481.activity.My.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app63481.databinding.AddSubLayoutBinding;
import com.pelmevex.app63481.entity.wallet.NewGoldInfoEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.wallet.CreateOrderEntity;

import api.PaymentService;
import api.WithdrawalApi;
import callback.OnSucCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Buys gold coins: the count (1 up to the server's max, on the add/sub control) at the server's
 * price makes a gold order, which PayActivity pays.
 */
public class MyWalletPurchaseActivity extends AppCompatActivity {

    /** The order type of a gold purchase. */
    public static final int ORDER_GOLD = 10;

    public NewGoldInfoEntity goldInfo;
    public AddSubLayoutBinding countBinding;
    public TextView priceText;
    public Button buyButton;
    /**
     * Always at least 1, because setCount is the only place that changes it.
     */
    public int count = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText("充值金币");
        priceText = new TextView(this);
        countBinding = AddSubLayoutBinding.inflate(getLayoutInflater(), root, false);
        countBinding.ivAdd.setOnClickListener(v -> setCount(count + 1));
        countBinding.ivReduce.setOnClickListener(v -> setCount(count - 1));
        buyButton = new Button(this);
        buyButton.setText("立即购买");
        // Stays disabled until the gold info arrives, so buy() never runs while goldInfo is null.
        buyButton.setEnabled(false);
        buyButton.setOnClickListener(v -> buy());
        root.addView(titleView);
        root.addView(priceText);
        root.addView(countBinding.getRoot());
        root.addView(buyButton);
        setContentView(root);
        // Runs after the count control and the price text exist, since setCount writes to both.
        // The price stays blank until the info loads.
        setCount(1);
        ApiClient.getInstance().create(WithdrawalApi.class).getGoldInfo().enqueue(new OnSucCallback<BaseEntity<NewGoldInfoEntity>>() {
            @Override
            public void onSuc(BaseEntity<NewGoldInfoEntity> response) {
                goldInfo = response.getData();
                titleView.setText("购买" + goldInfo.getGold_name());
                buyButton.setEnabled(goldInfo.getIs_open() == 1);
                // Re-applies the count chosen before the info arrived, now capped at the server's
                // max, and shows the first total.
                setCount(count);
            }
        });
    }

    /** Keeps the count within 1 and the max, and shows it with the total. */
    public void setCount(int wanted) {
        // Without the info there is no upper cap yet. Example: with max 50, wanted 51 gives 50 and
        // wanted 0 gives 1. A max of 0 or less still gives 1 because the lower bound is applied
        // last.
        int max = goldInfo == null ? Integer.MAX_VALUE : goldInfo.getMax();
        count = Math.max(1, Math.min(wanted, max));
        countBinding.tvBuyNum.setText(String.valueOf(count));
        if (goldInfo != null) {
            // The price string is parsed on every change; price "0.5" with count 3 shows 1.50.
            priceText.setText(String.format("合计：%.2f元", Double.parseDouble(goldInfo.getPrice()) * count));
        }
    }

    private void buy() {
        JSONObject item = new JSONObject();
        item.put("price", goldInfo.getPrice());
        item.put("num", count);
        // The item is JSON of the unit price string and the count, for example
        // {"price":"0.5","num":3}.
        openPayForNewOrder(this, ORDER_GOLD, item.toJSONString());
    }

    /** Creates the order and opens PayActivity for it. */
    static void openPayForNewOrder(AppCompatActivity screen, int type, String item) {
        ApiClient.getInstance().create(PaymentService.class).createOrder(type, item, 0, "", 0, 0)
                .enqueue(new OnSucCallback<BaseEntity<CreateOrderEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<CreateOrderEntity.DataEntity> response) {
                        Intent intent = new Intent(screen, PayActivity.class);
                        // Only the new order id is passed to PayActivity, which fetches the pay
                        // info itself.
                        intent.putExtra("order_id", response.getData().order_id);
                        screen.startActivity(intent);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<CreateOrderEntity.DataEntity>> call, Throwable t, int httpCode) {
                        Toast.makeText(screen, "下单失败，请检查网络", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
