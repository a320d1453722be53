/*
 * Composes and publishes a forum reply made of up to nine image-and-text items. initData reads
 * thread, post and reply ids from the launching Intent and sets up the emoji pager and the item
 * list. Taps add items or toggle the emoji panel, and events on the app bus route emoji input into
 * whichever EditText last reported focus. Publishing strips each item's trailing "add" placeholder
 * and counts images; if there are any, UpLoadService is started and uploaded keys arriving as
 * EmojiEvents are collected until the count is reached, then uploadContent sends text plus keys.
 * publishPending decides whether finish() exits at once or first asks before discarding input.
 */
package com.pelmevex.app63481.activity.Forum;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.api.ForumFavorRequest;
import com.pelmevex.app63481.activity.Forum.adapter.EmojiPagerAdapter;
import com.pelmevex.app63481.activity.Forum.adapter.ImageTextAdapter;
import com.pelmevex.app63481.activity.LoginActivity;
import com.pelmevex.app63481.base.BaseActivity;
import com.pelmevex.app63481.callback.ResponseCallback;
import com.pelmevex.app63481.emoji.entity.EmojiInfo;
import com.pelmevex.app63481.emoji.util.EmojiInputHelper;
import com.pelmevex.app63481.event.emoji.EmojiEvent;
import com.pelmevex.app63481.event.forum.ForumPublishEvent;
import com.pelmevex.app63481.entity.forum.AddImgTextEntity;
import com.pelmevex.app63481.entity.forum.ForumQiNiuKeyEntity;
import com.pelmevex.app63481.entity.forum.ResultPublishForumEntity;
import com.pelmevex.app63481.service.UpLoadService;
import com.pelmevex.app63481.util.StringUtils;
import com.pelmevex.app63481.wedgit.CircleIndicator;
import dialog.ConfirmDialog;
import com.pelmevex.app63481.wedgit.CustomRecyclerView;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself on the app bus in initData and unregisters in onDestroy, so onEvent only
 * receives events between those two calls.
 */
public class PostPublicActivity extends BaseActivity {

    @BindView(R.id.publish_forum_toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_add_content)
    CustomRecyclerView rv_add_content;
    @BindView(R.id.img_photo)
    ImageView img_photo;
    @BindView(R.id.tv_add_image_text)
    TextView tv_add_image_text;
    @BindView(R.id.circleIndicator)
    CircleIndicator circleIndicator;
    @BindView(R.id.emoji_viewpager)
    ViewPager emoji_viewpager;
    @BindView(R.id.lin_face)
    LinearLayout linFace;
    @BindView(R.id.img_face)
    ImageView imgFace;
    @BindView(R.id.sv_root)
    ScrollView sv_root;
    @BindView(R.id.tv_forum_publish)
    TextView tv_forum_publish;
    @BindView(R.id.rl_finish)
    Button rl_finish;

    /**
     * Keys of the Intent extras read in initData; F_ID is read with getStringExtra, so forumId is
     * null when that extra is absent.
     */
    public static final String F_ID = "fid";
    public static final String T_ID = "t_id";
    public static final String P_ID = "p_id";
    public static final String R_ID = "r_Id";
    public static final String R_NAME = "r_Name";
    public static final String R_HINT_NAME = "r_hint_Name";
    public static final String TOUCH_ID = "replyId";
    public static final String F_TITLE = "threadtitle";
    /**
     * Request code matched in onActivityResult when the photo picker returns.
     */
    public static final int REQUEST_CODE_ADD_PHOTO = 522;

    private EmojiPagerAdapter emojiAdapter;
    /**
     * Receives new items through addItem and redraws images through notifyImagesChanged.
     */
    private ImageTextAdapter contentAdapter;//发布帖子内容的适配器
    private ArrayList<AddImgTextEntity> contentItems;//发布帖子的全部内容
    /**
     * Set from every "type_focus" event; stays null until the first one, and emoji taps are
     * ignored while it is null.
     */
    private EditText focusedEditText;//焦点输入框
    private ForumFavorRequest<ResultPublishForumEntity> forumRequest = new ForumFavorRequest<>();
    private ProgressDialog progressDialog;
    /**
     * Reset and summed in submitPublish; onEvent compares it with uploadedKeys.size() to know when
     * every image has arrived.
     */
    private int uploadCount;// 图片上传数量
    private List<ForumQiNiuKeyEntity> uploadedKeys = new ArrayList<>();// 上传完成的图片列表
    private String forumId;// 主题板块ID
    private String threadId = "";// 主题ID
    private String postId = "";// 帖子ID
    private String replyId = "";// 回复的id
    private String replyToId = "";// 回复的主题ID
    private String replyName = "";// 回复的主题名称
    private String contentJson;//发布的所有信息json格式字符串
    private String threadSubject = "";
    private String threadTitle = "";// 主题标题
    private String hintName;// 文本框提示语
    private ConfirmDialog confirmDialog;
    private Handler handler = new Handler();
    /**
     * True from a publish tap until a failure resets it; while true, finish() skips the discard
     * confirmation.
     */
    private boolean publishPending = false;

    @Override
    protected void initBeforeCreate() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_post_public);
        ButterKnife.bind(this);
        setSlidrCanBack();
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);//去除title水平偏移
        MyApplication.getBus().register(this);
        try {
            this.threadId = getIntent().getExtras().getString(T_ID, "");
        } catch (Exception e) {
            this.threadId = "";
        }
        try {
            this.postId = getIntent().getExtras().getString(P_ID, "");
        } catch (Exception e) {
            this.postId = "";
        }
        try {
            this.replyToId = getIntent().getExtras().getString(R_ID, "");
        } catch (Exception e) {
            this.replyToId = "";
        }
        try {
            this.replyName = getIntent().getExtras().getString(R_NAME, "");
        } catch (Exception e) {
            this.replyName = "";
        }
        try {
            this.replyId = getIntent().getExtras().getString(TOUCH_ID, "");
        } catch (Exception e) {
            this.replyId = "";
        }

        try {
            this.threadTitle = getIntent().getExtras().getString(F_TITLE, "");
        } catch (Exception e) {
            this.threadTitle = "";
        }

        // hintName falls back to "回复" only when the extras bundle is missing; if the bundle exists
        // but lacks the key it becomes "".
        try {
            this.hintName = getIntent().getExtras().getString(R_HINT_NAME, "");
        } catch (Exception e) {
            this.hintName = "回复";
        }
        // A reply aimed at the same id as the touched reply is sent with replyToId "0"; for
        // example, when neither extra is passed both are "", they match, and replyToId becomes
        // "0".
        if (replyToId.equals(replyId)) {
            replyToId = "0";
        }

        // Non-cancelable spinner shown for the whole publish, dismissed on success, error or an
        // image-upload failure event.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("评论发布中...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        forumId = getIntent().getStringExtra(F_ID);
        emojiAdapter = new EmojiPagerAdapter(getSupportFragmentManager());
        clearCurrentActivity();
    }

    /**
     * Builds the confirm dialog, the emoji panel toggle and the content list, then attaches the
     * emoji pager and its indicator.
     */
    private void clearCurrentActivity() {
        confirmDialog = new ConfirmDialog(context);
        initFaceToggle();//表情面板切换
        initContentList();//内容输入框列表
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        emoji_viewpager.setAdapter(emojiAdapter);
        circleIndicator.setViewPager(emoji_viewpager);
    }

    /**
     * Panel starts hidden; each tap flips visibility and switches the icon tint between grey
     * (closed) and highlight (open).
     */
    private void initFaceToggle() {
        linFace.setVisibility(View.GONE);
        imgFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (linFace.getVisibility() == View.VISIBLE) {
                    imgFace.setColorFilter(ContextCompat.getColor(context, R.color.color_999999));
                    linFace.setVisibility(View.GONE);
                } else {
                    imgFace.setColorFilter(ContextCompat.getColor(context, R.color.color_pai_zan_tint));
                    linFace.setVisibility(View.VISIBLE);
                }
                // The keyboard is hidden both when opening and when closing the panel.
                hideKeyboard();
            }
        });
    }

    /**
     * The list starts with one item carrying the hint text; submitPublish, confirmExit and
     * onBackPressed all read index 0 of this list.
     */
    private void initContentList() {
        contentItems = new ArrayList<>();
        AddImgTextEntity entity = new AddImgTextEntity();
        entity.setHintName(hintName);
        contentItems.add(entity);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_add_content.setLayoutManager(manager);
        contentAdapter = new ImageTextAdapter(this, contentItems);
        rv_add_content.setAdapter(contentAdapter);
    }

    @OnClick({R.id.rl_finish, R.id.tv_forum_publish, R.id.img_photo, R.id.tv_add_image_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish://取消
                finish();
                break;
            case R.id.tv_forum_publish://发布
                // Set before submitPublish so a finish() reached during publishing exits without
                // the dialog; submitPublish clears it again when validation fails.
                publishPending = true;
                submitPublish();
                break;
            case R.id.img_photo:
            case R.id.tv_add_image_text://添加图文内容
                //隐藏emoji
                if (linFace.getVisibility() == View.VISIBLE) {
                    linFace.setVisibility(View.GONE);
                    imgFace.setColorFilter(ContextCompat.getColor(context, R.color.color_999999));// 取消设置tint
                }
                // The limit counts every item including the first text item, so eight more can be
                // added after the initial one.
                if (contentItems.size() >= 9) {
                    Toast.makeText(this, "最多只能添加9个图文", Toast.LENGTH_LONG).show();
                } else {
                    AddImgTextEntity entity = new AddImgTextEntity();
                    contentAdapter.addItem(entity);
                    // Posted so the scroll runs after the newly added item has been laid out;
                    // scrolling immediately would stop above it.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            sv_root.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //来自图库返回 获取相册新加图片
            case REQUEST_CODE_ADD_PHOTO:
                if (data != null) {
                    // BACK_POSITION names the item the picker was opened for; -1 means it was not
                    // supplied and nothing is changed.
                    int lastPositin = data.getIntExtra("BACK_POSITION", -1);
                    Log.e("DEV", "lastPositin : " + lastPositin);
                    if (lastPositin != -1) {
                        if (MyApplication.getmSeletedImg().size() > 0) {
                            List<ForumQiNiuKeyEntity> forumKeyList;
                            // When the selection has reached the configured per-post upload limit,
                            // a trailing "add" placeholder is removed from that item's current
                            // image list.
                            if (MyApplication.getmSeletedImg().size() == MyApplication.getInstance().getBaseSettingEntity().getBbs_upload_num()) {
                                forumKeyList = contentItems.get(lastPositin).getImagePath();
                                ForumQiNiuKeyEntity forumKey = forumKeyList.get(forumKeyList.size() - 1);
                                if (forumKey.getUrl().equals("add")) {
                                    forumKeyList.remove(forumKey);
                                }
                            }
                            // The item's images are replaced by one entry per selected path, in
                            // selection order.
                            forumKeyList = new ArrayList<ForumQiNiuKeyEntity>();
                            for (int i = 0; i < MyApplication.getmSeletedImg().size(); i++) {
                                ForumQiNiuKeyEntity forumKey = new ForumQiNiuKeyEntity();
                                forumKey.setUrl(MyApplication.getmSeletedImg().get(i));
                                forumKeyList.add(forumKey);
                            }
                            contentItems.get(lastPositin).setImagePath(forumKeyList);
                            contentAdapter.notifyImagesChanged();
                            // The app-wide image list is rebuilt from every item, skipping "add"
                            // placeholders, so it always mirrors all items together rather than
                            // only the one just edited.
                            MyApplication.getAllImageList().clear();
                            for (int i = 0; i < contentItems.size(); i++) {
                                forumKeyList = contentItems.get(i).getImagePath();
                                for (int j = 0; j < forumKeyList.size(); j++) {
                                    if (!forumKeyList.get(j).getUrl().equals("add")) {
                                        MyApplication.getAllImageList().add(forumKeyList.get(j).getUrl());
                                    }
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Dispatches bus events by their type string; unknown types are ignored.
     */
    public void onEvent(EmojiEvent uE) {

        if ("qiniu_image_key".equals(uE.getType())) {
            ForumQiNiuKeyEntity item = uE.getQiNiuKey();
            uploadedKeys.add(item);
            // Publishing continues only when the received count equals uploadCount exactly; for
            // example, three images spread over two items make the third key event call
            // uploadContent.
            if (uploadedKeys.size() == uploadCount) {
                uploadContent();
            }
        } else if ("type_hide_emoji".equals(uE.getType())) {
            linFace.setVisibility(View.GONE);
            imgFace.setColorFilter(ContextCompat.getColor(context, R.color.color_999999));// 取消设置tint
        } else if ("type_emoji".equals(uE.getType())) {
            if (focusedEditText != null) {
                // The last cell of an emoji page is the delete cell: with 21 entries, position 20
                // gives 21 == size and deletes instead of inserting.
                if (uE.getPosition() + 1 != uE.getEmojiList().size()) {
                    EmojiInputHelper.insertEmoji(focusedEditText, (EmojiInfo) uE.getAdapterView().getAdapter().getItem(uE.getPosition()));
                } else {// 功能Cell
                    EmojiInputHelper.deleteEmoji(focusedEditText);
                }
            }
        } else if ("type_focus".equals(uE.getType())) {
            if (uE.hasFocus() && linFace.getVisibility() == View.VISIBLE) {

                linFace.setVisibility(View.GONE);
                imgFace.setColorFilter(ContextCompat.getColor(context, R.color.color_999999));// 取消设置tint
            }
            // The focus view is stored whether the event reports gaining or losing focus.
            focusedEditText = (EditText) uE.getFocusView();
        } else if ("comment_image_fail".equals(uE.getType())) {
            // Upload failure clears publishPending, so a later back press asks for confirmation
            // again.
            publishPending = false;
            Toast.makeText(getApplicationContext(), "帖子回复失败", Toast.LENGTH_LONG).show();
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }



    //影藏键盘
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(toolbar.getWindowToken(), 0);
    }

    //发布入口
    private void submitPublish() {
        // Validation order is login first, then text; each failing branch resets publishPending so
        // finish() would confirm again.
        if (!MyApplication.getInstance().isLogin()) {
            Toast.makeText(this, "请先登录...", Toast.LENGTH_SHORT).show();
            context.startActivity(new Intent(context, LoginActivity.class));
            publishPending = false;

        } else if (StringUtils.isEmpty(contentItems.get(0).getInputContent())) {
            Toast.makeText(this, "评论内容不能为空！", Toast.LENGTH_SHORT).show();
            publishPending = false;
        } else {
            /** 判断有没图片数据需要上传 */
            MyApplication.getForumPTList().clear();
            uploadCount = 0;
            uploadedKeys.clear();
            for (int x = 0; x < contentItems.size(); x++) {
                List<ForumQiNiuKeyEntity> forumKeyList = contentItems.get(x).getImagePath();
                // Removes the trailing "add" placeholder from the item's own list before counting;
                // for example [a, b, add] becomes [a, b] and adds 2 to uploadCount.
                if (forumKeyList.size() >= 1) {
                    ForumQiNiuKeyEntity forumKey = forumKeyList.get(forumKeyList.size() - 1);
                    if (forumKey.getUrl().equals("add")) {
                        forumKeyList.remove(forumKey);
                    }
                }
                uploadCount = uploadCount + forumKeyList.size();
            }

            MyApplication.getForumPTList().addAll(contentItems);

            contentJson = JSON.toJSONString(MyApplication.getForumPTList());//把实体类包装成字符串

            progressDialog.show();
            // With images the post is sent later from onEvent once all keys arrive; without images
            // it is sent right away.
            if (uploadCount > 0) {// 上传图片
                Intent intent = new Intent(context, UpLoadService.class);
                intent.putExtra("type", 11);
                startService(intent);
            } else {// 上传文字内容
                uploadContent();
            }
        }
    }






    //发布帖子
    private void uploadContent() {
        // New entities carry only the text, so local image paths stored in contentItems are never
        // part of the sent JSON.
        List<AddImgTextEntity> postContents = new ArrayList<>();
        for (int i = 0; i < contentItems.size(); i++) {
            AddImgTextEntity postContent = new AddImgTextEntity();
            postContent.setInputContent(contentItems.get(i).getInputContent());
            postContents.add(postContent);
        }

        // Each uploaded key is attached to the entity whose index equals the key's position; for
        // example a key with position 1 goes to the second entity. A key whose position matches no
        // index is dropped.
        for (int i = 0; i < uploadedKeys.size(); i++) {
            ForumQiNiuKeyEntity item = uploadedKeys.get(i);
            for (int j = 0; j < postContents.size(); j++) {
                AddImgTextEntity addImgTextEntity = postContents.get(j);
                // Every entity is stamped with its own index, which is repeated harmlessly for
                // each key.
                addImgTextEntity.setPosition(j);
                int position = item.getPosition();
                if (position == j) {
                    addImgTextEntity.addImage(item);
                }
            }
        }

        // Final so the callback can pass the same JSON on in ForumPublishEvent.
        final String listJson = JSON.toJSONString(postContents);
        forumRequest.publishForum(forumId, threadId, threadTitle, postId, replyId, listJson, replyToId, null, 3, new ResponseCallback<ResultPublishForumEntity>() {
            @Override
            public void onResponse(ResultPublishForumEntity result) {
                handlePublishResult(result);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // onAfter clears the picked-image selection once the request completes, whatever
                // the outcome.
                if (MyApplication.getmSeletedImg() != null) {
                    MyApplication.getmSeletedImg().clear();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                publishPending = false;
                Toast.makeText(getApplicationContext(), "帖子回复失败", Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }

            // Called from onResponse; ret 0 counts as success, and the screen closes either way.
            public void handlePublishResult(ResultPublishForumEntity r) {
                super.onResponse(r);
                progressDialog.dismiss();

                // On success the app-wide image list is cleared and a ForumPublishEvent is posted
                // with the sent JSON and postId.
                if (r.getRet() == 0) {
                    MyApplication.getAllImageList().clear();
                    int hasaffair = MyApplication.getInstance().getHasaffair();

                    MyApplication.getBus().post(new ForumPublishEvent(null, listJson, hasaffair, postId));
                } else {
                    Toast.makeText(getApplicationContext(), r.getText(), Toast.LENGTH_LONG).show();
                }

                // publishPending is still true here, so finish() leaves without showing the
                // dialog.
                finish();
            }
        });
    }

    /**
     * Routes every close through one check: a pending publish exits directly, anything else goes
     * through confirmExit.
     */
    @Override
    public void finish() {
        if (publishPending) {
            exitActivity();
        } else {
            confirmExit();
        }
    }

    /**
     * Exits silently when the first item has no text and no images are selected in the app-wide
     * selection; otherwise shows the discard dialog with OK exiting and Cancel closing the dialog.
     */
    private void confirmExit() {
        boolean noInputContent = StringUtils.isEmpty(contentItems.get(0).getInputContent());
        boolean noImageContent = MyApplication.getmSeletedImg() == null || MyApplication.getmSeletedImg().size() == 0;
        if (noInputContent && noImageContent) {
            exitActivity();
            return;
        }
        confirmDialog.showInfo(context.getString(R.string.forum_publish_finish_remind), context.getString(R.string.ok), context.getString(R.string.cancel));
        confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitActivity();
            }
        });
        confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
    }

    /**
     * Calls super.finish() so it does not loop back into the overridden finish().
     */
    private void exitActivity() {
        hideKeyboard();
        confirmDialog.dismiss();
        super.finish();
    }

    /**
     * Same test as confirmExit; the empty case goes through finish(), which unless publishing
     * calls confirmExit, recomputes the test and exits.
     */
    @Override
    public void onBackPressed() {
        boolean noInputContent = StringUtils.isEmpty(contentItems.get(0).getInputContent());
        boolean noImageContent = MyApplication.getmSeletedImg() == null || MyApplication.getmSeletedImg().size() == 0;
        if (noInputContent && noImageContent) {
            finish();
            return;
        }
        confirmDialog.showInfo(context.getString(R.string.forum_publish_finish_remind), context.getString(R.string.ok), context.getString(R.string.cancel));
        confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitActivity();
            }
        });
        confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the bus to match the register in initData, so no more events reach this
        // instance.
        super.onDestroy();
        hideKeyboard();
        MyApplication.getBus().unregister(this);
    }
}
