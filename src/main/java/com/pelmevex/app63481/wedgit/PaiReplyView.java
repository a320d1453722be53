/*
 * A bottom-anchored dialog fragment for writing a reply to a post, or to one of that post's
 * replies. show records the target and adds the fragment. onCreateView then binds views and wires
 * the emoji pager and listeners, and onStart sizes the window and raises the keyboard. Sending
 * posts the text through DataRequester. On success, a local reply entity goes onto the front of
 * the target's replies list, the reply count rises by one, the list refreshes and the dialog
 * closes.
 */
package com.pelmevex.app63481.wedgit;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.Forum.adapter.EmojiPagerAdapter;
import com.pelmevex.app63481.api.DataRequester;
import com.pelmevex.app63481.base.listener.ListRefresher;
import com.pelmevex.app63481.callback.ResponseCallback;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.pelmevex.app63481.entity.pai.PaiRecommendEntity;
import com.pelmevex.app63481.entity.SimpleReplyEntity;
import com.pelmevex.app63481.util.LogUtil;
import com.pelmevex.app63481.util.StringUtils;

/**
 * 论坛回复
 */
public class PaiReplyView extends DialogFragment {

    /**
     * The bound view fields are package-private, not private, because PaiReplyView_ViewBinding
     * assigns them directly.
     */
    @BindView(R.id.et_input)
    EditText etInput;

    @BindView(R.id.cb_emoji)
    CheckBox cbEmoji;

    @BindView(R.id.btn_send)
    TextView btnSend;

    @BindView(R.id.emoji_viewpager)
    ViewPager emojiViewpager;

    //回复布局
    @BindView(R.id.ll_reply_root)
    LinearLayout llReplyRoot;

    //圆点指示器
    @BindView(R.id.circleIndicator)
    CircleIndicator circleIndicator;

    //表情布局
    @BindView(R.id.ll_emoji_root)
    LinearLayout llEmojiRoot;

    //表情对应的adapter
    EmojiPagerAdapter emojiAdapter;

    //回复接口
    private DataRequester<SimpleReplyEntity> replyService;

    /**
     * The post item passed to show. On success it is changed in place: a reply is prepended and
     * reply_num is incremented.
     */
    private PaiRecommendEntity.DataEntity.ListEntity replyTarget;

    private int postId = 0;//帖子Id
    /**
     * A value of 0 means the reply goes to the post itself; it picks the "回复楼主" hint and the plain
     * nickname branch in handleReply.
     */
    private int replyId = 0;//回复指定回复的id
    private int replyUserId = 0;//指定回复的user_id

    private String replyNickname = "";//指定回复的nickName
    /**
     * Used only to post showKeyboardTask with a delay; onDestroy removes it again.
     */
    private Handler handler = new Handler();
    private IBinder windowToken;

    private ListRefresher listRefresher;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.reply_view, container, false);

        // Binding must come before initViews, because initViews and bindListeners use the bound
        // fields.
        ButterKnife.bind(this, view);

        // A new requester is created each time the view is created.
        replyService = new DataRequester<>();

        initViews();

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);
        // A tap outside the dialog cancels it, which routes through onCancel and then onDismiss.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    private void initViews() {
        // The adapter gets the child fragment manager, so its pages belong to this dialog, and it
        // also gets the input field itself.
        emojiAdapter = new EmojiPagerAdapter(getChildFragmentManager(), etInput);
        emojiViewpager.setAdapter(emojiAdapter);
        circleIndicator.setViewPager(emojiViewpager);
        bindListeners();
    }

    private void bindListeners() {
        //表情按钮
        cbEmoji.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The emoji panel and the keyboard replace each other: checking shows the panel
                // and hides the keyboard, and unchecking does the reverse.
                if (b) {
                    llEmojiRoot.setVisibility(View.VISIBLE);
                    hideKeyboard();

                } else {
                    llEmojiRoot.setVisibility(View.GONE);
                    showKeyboard();
                }
            }
        });

        //发送按钮
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With empty input only a toast is shown. Otherwise the button is disabled until
                // the request ends, which blocks double sends; onError and handleReply enable it
                // again.
                if (StringUtils.isEmpty(etInput.getText().toString())) {
                    Toast.makeText(getContext(), "请输入回复内容", Toast.LENGTH_SHORT).show();
                } else {
                    btnSend.setEnabled(false);
                    hideKeyboard();
                    sendReply();
                }
            }
        });

        //输入框
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the field rather than the charSequence argument. Non-empty text gives a
                // white, enabled button; empty text gives a grey, disabled one.
                if (!StringUtils.isEmpty(etInput.getText().toString())) {//有输入内容
                    if (btnSend != null) {
                        btnSend.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                        btnSend.setBackgroundResource(R.drawable.shape_can_send_btn);
                        btnSend.setEnabled(true);
                    }
                } else {//输入内容为空
                    if (btnSend != null) {
                        btnSend.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
                        btnSend.setEnabled(false);
                        btnSend.setBackgroundResource(R.drawable.bg_pai_detail_coner);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        //输入框获取焦点
        etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Focus loss hides the keyboard and focus gain shows it, so tapping into the field
                // after using emojis brings the keyboard back.
                if (!b) {
                    hideKeyboard();
                } else {
                    showKeyboard();
                }
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();

        DisplayMetrics d = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(d);
        //设置dialog样式
        getDialog().getWindow().setLayout(d.widthPixels, getDialog().getWindow().getAttributes().height);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        // Runs on every start, so the keyboard comes back after the dialog returns to the
        // foreground.
        showKeyboard();
    }

    @Override
    public void onResume() {
        //修改提示文字
        super.onResume();
        // The hint is set on resume so it reflects the target chosen in show, which runs before
        // the fragment is added.
        if (replyId == 0) {
            etInput.setHint("回复楼主");
        } else {
            etInput.setHint("回复" + replyNickname);
        }
    }

    /**
     * Passing -1 as the index means the reply goes to the post itself.
     */
    public void show(FragmentManager fragmentManager, PaiRecommendEntity.DataEntity.ListEntity replyTarget, IBinder windowToken, ListRefresher listRefresher) {
        show(fragmentManager, replyTarget, -1, windowToken, listRefresher);
    }

    public void show(FragmentManager fragmentManager, PaiRecommendEntity.DataEntity.ListEntity replyTarget, int replyIndex, IBinder windowToken, ListRefresher listRefresher) {
        this.replyTarget = replyTarget;
        postId = replyTarget.getId();

        // replyIndex must be a valid index into replyTarget's replies. For example, 2 takes the
        // id, nickname and reply_user_id of the third reply, while -1 resets all three to 0 or "".
        if (replyIndex != -1) {
            replyId = replyTarget.getReplies().get(replyIndex).getId();
            replyNickname = replyTarget.getReplies().get(replyIndex).getNickname();
            replyUserId = replyTarget.getReplies().get(replyIndex).getReply_user_id();
        } else {
            replyId = 0;
            replyNickname = "";
            replyUserId = 0;
        }

        this.windowToken = windowToken;
        this.listRefresher = listRefresher;


        //添加此DialogFragment到FragmentManager中
        if (!isAdded()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(this, "dialogFragmnet");
            transaction.commit();
            // FragmentTransaction.commit is asynchronous, so the keyboard request waits 100 ms for
            // the view to exist.
            handler.postDelayed(showKeyboardTask, 100);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * This uses etInput's own window token, not the windowToken passed to show.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
    }

    private void showKeyboard() {
        // The field must be focusable and focused before showSoftInput, since the input method
        // attaches to the focused view.
        etInput.setFocusableInTouchMode(true);
        etInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) etInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etInput, 0);
    }

    private void sendReply() {

        // Created here but shown only in onBefore; onAfter or onError dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在发送回复");

        // Sends postId, replyId (0 for the post itself), the current text and the constant 2.
        replyService.reply(postId, replyId, etInput.getText().toString(), 2, new ResponseCallback<SimpleReplyEntity>() {

            @Override
            public void onResponse(SimpleReplyEntity response) {
                handleReply(response);
            }


            @Override
            public void onBefore(okhttp3.Request request) {
                super.onBefore(request);
                // Show and dismiss failures are caught and printed, so a closed window does not
                // break the callback.
                try {
                    progressDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(okhttp3.Request request, Exception e) {
                super.onError(request, e);

                try {
                    Toast.makeText(getContext(), "发送失败", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                    btnSend.setEnabled(true);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }

            // Called from onResponse; it forwards to the superclass's onResponse before handling
            // the result itself.
            public void handleReply(SimpleReplyEntity rs) {
                super.onResponse(rs);
                try {
                    // Only ret 0 builds the local reply; any other value toasts the server's text
                    // instead.
                    if (rs.getRet() == 0) {

                        if (MyApplication.getInstance().getHasaffair() == 0) {
                            Toast.makeText(getContext(), "发送成功", Toast.LENGTH_SHORT).show();
                        }
                        //添加回复到回复列表中
                        PaiRecommendEntity.DataEntity.ListEntity.RepliesEntity newCommentEntity = new PaiRecommendEntity.DataEntity.ListEntity.RepliesEntity();
                        UserDataEntity user = MyApplication.getInstance().getUserDataEntity();

                        // The content is read from the input field when the response arrives, not
                        // when the request was sent.
                        newCommentEntity.setContent(etInput.getText().toString());

                        // Both branches use the current user's username. Only a reply to another
                        // reply also records reply_nickname and reply_user_id.
                        if (replyId == 0) {
                            newCommentEntity.setNickname(user.getUsername());
                        } else {
                            newCommentEntity.setNickname(user.getUsername());
                            newCommentEntity.setReply_nickname(replyNickname);
                            newCommentEntity.setReply_user_id(replyUserId);
                        }

                        // The new reply's id comes from the server response, and its user_id from
                        // the application's current uid.
                        newCommentEntity.setId(rs.getData().getId());
                        newCommentEntity.setUser_id(MyApplication.getInstance().getUid());
                        // Inserting at index 0 puts the new reply first; the count is then raised
                        // by one and listRefresher redraws the list.
                        replyTarget.getReplies().add(0, newCommentEntity);

                        replyTarget.setReply_num(replyTarget.getReply_num() + 1);
                        listRefresher.refresh();
                        dismiss();

                        // Clears replyId, postId and replyNickname after dismiss. replyUserId and
                        // replyTarget keep their values until the next show.
                        resetReplyTarget();

                    } else {
                        // Concatenating with "" turns a null server text into the string "null"
                        // rather than throwing.
                        Toast.makeText(getContext(), "" + rs.getText(), Toast.LENGTH_SHORT).show();
                    }
                    // Re-enabled on both the success and the failure branch.
                    btnSend.setEnabled(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void onStop() {
        LogUtil.log("replyView", "onStop");
        super.onStop();
    }

    @Override
    public void onPause() {
        LogUtil.log("replyView", "onPause");
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Removes any pending keyboard task first, so it cannot run once the fragment is
        // destroyed.
        handler.removeCallbacks(showKeyboardTask);
        super.onDestroy();
        hideKeyboard();
        LogUtil.log("replyView", "onDestory");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        LogUtil.log("replyView", "onDismiss");
        super.onDismiss(dialog);

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        LogUtil.log("replyView", "onCancel");
        super.onCancel(dialog);

    }

    @Override
    public void onDetach() {
        LogUtil.log("replyView", "onDetach");
        super.onDetach();

    }

    @Override
    public void onDestroyView() {
        LogUtil.log("replyView", "onDestoryView");
        super.onDestroyView();
    }

    /**
     * Posted only by show, 100 ms after the add transaction is committed.
     */
    private Runnable showKeyboardTask = new Runnable() {
        @Override
        public void run() {
            showKeyboard();
        }
    };

    private void resetReplyTarget() {
        replyId = 0;
        postId = 0;
        replyNickname = "";
    }
}
