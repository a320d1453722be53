/*
 * Reads the coupon id in onCreate and builds a column of title, name, detail text and delete
 * button. It then requests the coupon from the service and fills the name and detail when the
 * reply arrives. The delete button sends the same id to the delete call and closes the page after
 * success.
 */
package com.pelmevex.app63481.activity.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.CouponBean;

import api.CouponService;
import callback.OnSucCallback;
import network.ApiClient;

/**
 * Detail of a coupon; extra coupon_id (Integer): its name, amount, terms, shop, expiry, state and
 * the code a shop scans. Delete removes it and closes the page.
 */
public class CouponDesActivity extends AppCompatActivity {

    /** Extra "coupon_id". */
    private Object couponId;
    private final CouponService service = ApiClient.getInstance().create(CouponService.class);
    public TextView nameText;
    public TextView detailText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        couponId = extras != null ? extras.get("coupon_id") : null;
        // Only an Integer extra is used; any other type, or no extra, makes the id 0, which is
        // still sent to both calls.
        int id = couponId instanceof Integer ? (Integer) couponId : 0;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText("优惠券");
        nameText = new TextView(this);
        detailText = new TextView(this);
        Button deleteButton = new Button(this);
        deleteButton.setText("删除");
        // The delete call takes the id as a string, so it is converted from the int captured in
        // onCreate.
        deleteButton.setOnClickListener(v -> service.deleteCoupon(String.valueOf(id)).enqueue(new OnSucCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> response) {
                Toast.makeText(CouponDesActivity.this, "已删除", Toast.LENGTH_SHORT).show();
                finish();
            }
        }));
        root.addView(titleView);
        root.addView(nameText);
        root.addView(detailText);
        root.addView(deleteButton);
        setContentView(root);
        // Sent after the views are assigned, so the callback finds nameText and detailText already
        // set.
        service.getUserCoupon(id, 1).enqueue(new OnSucCallback<BaseEntity<CouponBean>>() {
            @Override
            public void onSuc(BaseEntity<CouponBean> response) {
                CouponBean c = response.getData();
                nameText.setText(c.name);
                // Fields are concatenated directly, so an absent string field shows as the text
                // null on its line.
                detailText.setText(c.amount + "元\n满" + c.min_spend + "元可用\n" + c.shop_name + "\n有效期至 " + c.expire_at
                        + "\n" + c.status_text + "\n" + c.qr_key);
            }
        });
    }
}
