/*
 * Reads five integer ids from the starting Intent and builds one radio button per string in the
 * report_reasons array. On submit it sends the ids and the chosen reason's text through
 * UserApi.report. The server's reply text is always toasted, and only ret 0 closes the screen.
 */
package com.pelmevex.app63481.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.api.UserApi;
import com.pelmevex.app63481.callback.ResponseCallback;
import com.pelmevex.app63481.entity.SimpleReplyEntity;

import okhttp3.Request;

/**
 * Reports content. Extras: user_id, belong_type, type, belong_id, extend_id. The user picks one of
 * the reasons; submit sends it with the extras, and a sent report closes the screen.
 */
public class ReportActivity extends AppCompatActivity {

    /** Extra "user_id". */
    private int userId;
    /** Extra "belong_type". */
    private int belongType;
    /** Extra "type". */
    private int type;
    /** Extra "belong_id". */
    private int belongId;
    /** Extra "extend_id". */
    private int extendId;

    private RadioGroup reasonGroup;
    private final UserApi<SimpleReplyEntity> reportApi = new UserApi<SimpleReplyEntity>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Each missing extra defaults to 0, so the report is still sent, with 0 for any id the
        // caller left out.
        userId = intent.getIntExtra("user_id", 0);
        belongType = intent.getIntExtra("belong_type", 0);
        type = intent.getIntExtra("type", 0);
        belongId = intent.getIntExtra("belong_id", 0);
        extendId = intent.getIntExtra("extend_id", 0);
        setContentView(R.layout.activity_report);
        reasonGroup = findViewById(R.id.rg_report_reason);
        // RadioGroup gives each added child without an id a generated one, which lets submit find
        // the picked button through getCheckedRadioButtonId.
        for (String reason : getResources().getStringArray(R.array.report_reasons)) {
            RadioButton button = new RadioButton(this);
            button.setText(reason);
            reasonGroup.addView(button);
        }
        findViewById(R.id.btn_report_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        // With nothing picked, getCheckedRadioButtonId returns -1 and findViewById(-1) gives null,
        // so the toast asks for a reason and nothing is sent.
        RadioButton picked = findViewById(reasonGroup.getCheckedRadioButtonId());
        if (picked == null) {
            Toast.makeText(this, "请选择举报理由", Toast.LENGTH_SHORT).show();
            return;
        }
        reportApi.report(userId, belongType, type, belongId, extendId, picked.getText().toString(), new ResponseCallback<SimpleReplyEntity>() {
            @Override
            public void onResponse(SimpleReplyEntity entity) {
                Toast.makeText(ReportActivity.this, entity.getText(), Toast.LENGTH_SHORT).show();
                // ret 0 counts as success and only then does the screen finish. Any other code
                // leaves it open, after the server's text is shown, so the user can pick again.
                if (entity.getRet() == 0) {
                    finish();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                // A network or parse failure shows a fixed message and keeps the screen open.
                Toast.makeText(ReportActivity.this, "举报失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
