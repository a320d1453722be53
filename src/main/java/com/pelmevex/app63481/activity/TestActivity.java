/*
 * Hosts a chat expression panel attached to a text field. start launches it from any Context.
 */
package com.pelmevex.app63481.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.pelmevex.app63481.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.wedgit.expression.ChatExpressionView;

public class TestActivity extends BaseActivity {
    public ChatExpressionView expressionView;
    public EditText editText;

    public static void start(Context context) {
        Intent intent = new Intent(context, TestActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_test);
        expressionView = findViewById(R.id.chat_expression);
        editText = findViewById(R.id.edittext);

        // setUp needs both the fragment manager and the edit text, so it must come after both
        // views are found.
        expressionView.setUp(getSupportFragmentManager(), editText);
    }

    @Override
    public void setAppTheme() {

    }
}
