package com.pelmevex.app63481.activity.My.wallet;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.wedgit.dialog.PaySuccessDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.wallet.PayInfoEntity;
import com.qianfanyun.base.entity.wallet.PayResultEntity;

import api.PaymentService;
import callback.OnSucCallback;
import network.ApiClient;

/**
 * Payment screen (router target): pays the order of extra "order_id" (from extra "position", 0 by
 * default) with the pay type picked among those the server offers. Once the server says the order
 * is paid it posts PayResultEvent 9000 and shows PaySuccessDialog, whose closing ends the screen.
 * Alipay and WeChat hand their pay string to the provider, whose answer is asked again on return.
 */
public class PayActivity extends AppCompatActivity {

    public static final int PAY_ALIPAY = 1, PAY_WECHAT = 2, PAY_BALANCE = 8;
    public static final int RESULT_PAID = 9000;

    private final PaymentService service = ApiClient.getInstance().create(PaymentService.class);
    public int orderId;
    public int position;
    public TextView amountText;
    public TextView balanceText;
    public RadioGroup payTypeGroup;
    public Button payButton;
    /** True after a provider pay was started, so coming back asks the server whether it is paid. */
    private boolean waitingForProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getIntent().getIntExtra("order_id", 0);
        position = getIntent().getIntExtra("position", 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText("支付");
        amountText = new TextView(this);
        balanceText = new TextView(this);
        payTypeGroup = new RadioGroup(this);
        payButton = new Button(this);
        payButton.setText("确认支付");
        payButton.setEnabled(false);
        payButton.setOnClickListener(v -> pay());
        root.addView(titleView);
        root.addView(amountText);
        root.addView(balanceText);
        root.addView(payTypeGroup);
        root.addView(payButton);
        setContentView(root);
        service.getPayInfo(orderId, position).enqueue(new OnSucCallback<BaseEntity<PayInfoEntity.PayInfoData>>() {
            @Override
            public void onSuc(BaseEntity<PayInfoEntity.PayInfoData> response) {
                showPayInfo(response.getData());
            }
        });
    }

    private void showPayInfo(PayInfoEntity.PayInfoData info) {
        amountText.setText("支付金额：" + info.amount + "元");
        balanceText.setText("余额：" + info.balance + "元");
        if (info.pay_types != null) {
            for (int type : info.pay_types) {
                RadioButton button = new RadioButton(this);
                button.setId(type);
                button.setText(type == PAY_ALIPAY ? "支付宝" : type == PAY_WECHAT ? "微信" : "余额支付");
                // the balance is offered only when it covers the amount
                button.setEnabled(type != PAY_BALANCE || info.balance_enough == 1);
                payTypeGroup.addView(button);
            }
        }
        payButton.setEnabled(true);
    }

    private void pay() {
        int payType = payTypeGroup.getCheckedRadioButtonId();
        if (payType == -1) {
            Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
            return;
        }
        payButton.setEnabled(false);
        service.pay(orderId, payType, "", position).enqueue(new OnSucCallback<BaseEntity<PayResultEntity.PayResultData>>() {
            @Override
            public void onSuc(BaseEntity<PayResultEntity.PayResultData> response) {
                // Alipay and WeChat go on in the provider's app; the order is asked again on return
                waitingForProvider = response.getData().is_pay != 1;
                if (!waitingForProvider) {
                    queryIsPay();
                }
            }

            @Override
            public void onAfter() {
                payButton.setEnabled(true);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (waitingForProvider) {
            queryIsPay();
        }
    }

    private void queryIsPay() {
        service.queryIsPay(orderId).enqueue(new OnSucCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> response) {
                if (!"1".equals(response.getData())) {
                    Toast.makeText(PayActivity.this, "订单未支付", Toast.LENGTH_SHORT).show();
                    return;
                }
                waitingForProvider = false;
                MyApplication.getBus().post(new PayResultEvent(RESULT_PAID));
                PaySuccessDialog dialog = new PaySuccessDialog(PayActivity.this);
                TextView text = new TextView(PayActivity.this);
                text.setText("支付成功");
                dialog.rootLayout.addView(text);
                dialog.setOnDismissListener(d -> finish());
                dialog.show();
            }
        });
    }
}
