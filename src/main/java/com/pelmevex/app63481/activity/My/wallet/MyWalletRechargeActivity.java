/*
 * Builds the recharge form in code. The recharge info call fills in the allowed range and enables
 * the button only when recharging is open, so recharge() always has the info. The entered amount
 * is checked against the range and then passed to the purchase screen's shared order helper.
 */
package com.pelmevex.app63481.activity.My.wallet;

import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app63481.entity.wallet.NewAccountRechargeInfoEntity;
import com.qianfanyun.base.entity.BaseEntity;

import api.WithdrawalApi;
import callback.OnSucCallback;
import network.ApiClient;

/**
 * Puts money into the balance: an amount between the server's min and max makes a recharge
 * order, which PayActivity pays.
 */
public class MyWalletRechargeActivity extends AppCompatActivity {

    /** The order type of a recharge. */
    public static final int ORDER_RECHARGE = 11;

    public NewAccountRechargeInfoEntity rechargeInfo;
    public TextView rangeText;
    public EditText amountEdit;
    public Button rechargeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText("充值");
        rangeText = new TextView(this);
        amountEdit = new EditText(this);
        // The keyboard accepts digits and a decimal point, but the text can still be empty, so
        // recharge() guards the parse.
        amountEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        amountEdit.setHint("请输入充值金额");
        rechargeButton = new Button(this);
        rechargeButton.setText("充值");
        rechargeButton.setEnabled(false);
        rechargeButton.setOnClickListener(v -> recharge());
        root.addView(titleView);
        root.addView(rangeText);
        root.addView(amountEdit);
        root.addView(rechargeButton);
        setContentView(root);
        ApiClient.getInstance().create(WithdrawalApi.class).getRechargeInfo().enqueue(new OnSucCallback<BaseEntity<NewAccountRechargeInfoEntity>>() {
            @Override
            public void onSuc(BaseEntity<NewAccountRechargeInfoEntity> response) {
                rechargeInfo = response.getData();
                rangeText.setText("单次充值" + rechargeInfo.getMin() + "-" + rechargeInfo.getMax() + "元");
                rechargeButton.setEnabled(rechargeInfo.getIs_open() == 1);
            }
        });
    }

    private void recharge() {
        double amount;
        try {
            // Blank or unparsable text becomes 0, which then fails the minimum check unless the
            // server's minimum is 0 or lower.
            amount = Double.parseDouble(amountEdit.getText().toString().trim());
        } catch (NumberFormatException e) {
            amount = 0;
        }
        // Min and max arrive as strings and are parsed on each tap. Example: with a range of 1 to
        // 5000, input "abc" gives 0 and the too-low toast, and 6000 gives the too-high toast.
        if (amount < Double.parseDouble(rechargeInfo.getMin())) {
            Toast.makeText(this, "充值金额不能低于" + rechargeInfo.getMin() + "元", Toast.LENGTH_SHORT).show();
        } else if (amount > Double.parseDouble(rechargeInfo.getMax())) {
            Toast.makeText(this, "充值金额不能高于" + rechargeInfo.getMax() + "元", Toast.LENGTH_SHORT).show();
        } else {
            // The item is the amount's double text, so an input of "20" is sent as "20.0".
            MyWalletPurchaseActivity.openPayForNewOrder(this, ORDER_RECHARGE, String.valueOf(amount));
        }
    }
}
