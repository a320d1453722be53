/*
 * Shows the details of a received reward red packet, taken from an EnvelopeDetail passed in the
 * launching intent under "data". init binds every view and picks one of three header layouts: when
 * story items exist, a banner in a header 75% of screen width tall; otherwise a 45% header, with
 * or without a custom cover. It then fills the award, coupon, expiry and footer texts according to
 * which fields are present. MoveGroupView slides the body, and its open/close/progress callbacks
 * cross-fade the cover image and the banner. navToActivity stores a static listener, which
 * onDestroy calls with an empty string and then clears.
 */
package com.pelmevex.app63481.activity.redpacket;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.LoginActivity;
import com.pelmevex.app63481.activity.My.RedPacketListActivity;
import com.pelmevex.app63481.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app63481.activity.coupon.CouponDesActivity;
import com.pelmevex.app63481.util.ActivityLauncher;
import com.pelmevex.app63481.wedgit.AlignedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qfui.banner.indicator.NormalIndicator;
import com.qfui.banner.view.BannerViewPager;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.my.EnvelopeDetail;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.SpanUtils;
import com.wangjing.utilslibrary.StringUtils;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.jessyan.autosize.internal.CustomAdapt;

import jp.wasabeef.glide.transformations.BlurTransformation;

import session.UserSession;

public class RewardRedPackDetailActivity extends BaseActivity implements View.OnClickListener, CustomAdapt {
    public TextView tvMoney;
    public TextView tvAwardNameMiddle;
    public TextView tvOtherJiangli;
    public TextView tvReplyJiangli;
    public TextView tvExpire;
    public RelativeLayout rlHistory;
    public RelativeLayout rlBrandName;
    public ImageView ivPicBlue;
    /**
     * Read once in init from the intent extra, and read again by every later method. Nothing
     * checks it for null, so the activity requires the extra.
     */
    public EnvelopeDetail envelopeDetail;
    public AlignedImageView ivPicBg;
    public RelativeLayout rlTopBody;
    public TextView tvAwardDesc;
    public MoveGroupView moveGroupView;
    public RelativeLayout llBody;
    public TextView tvStoryDesc;
    public TextView tvBrandDesc;
    public TextView tvPacketName;
    public TextView tvBrandName;
    public ImageView ivLogger;
    public BannerViewPager banner;
    public NormalIndicator indicator;
    public ImageView ivBack;
    public RelativeLayout rlTop;
    public ImageView ivBrandName;
    public TextView tvStoryTitle;
    public LinearLayout llGoToAccount;
    public ImageView ivShare;
    public LinearLayout llRedCoupon;
    public LinearLayout llBottomBody;
    public TextView tvPriceRedCoupon;
    public TextView tvNameRedCoupon;
    public TextView tvDesRedCoupon;
    /**
     * Screen width in pixels. Every proportional header height and margin is computed from it, so
     * it must be set before adjustLayoutByStoryType runs.
     */
    public int screenWidth = 0;

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be inflated before any findViewById call below.
        setContentView(R.layout.activity_reward_red_pack_detail);
        setSlideBack();
        // The loading view stays up until getData dismisses it at the end of init.
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        // For a 1080 px wide screen this gives an 810 px header in story mode and a 486 px header
        // otherwise.
        screenWidth = DensityUtils.getScreenWidth(ActivityUtils.getTopActivity());
        rlTop = findViewById(R.id.rl_top);
        llGoToAccount = findViewById(R.id.tv_go_to_account);
        ivShare = findViewById(R.id.iv_share);
        ivBrandName = findViewById(R.id.iv_brand_name);
        tvStoryTitle = findViewById(R.id.tv_story_title);
        llBody = findViewById(R.id.ll_body);
        llBottomBody = findViewById(R.id.ll_bottom_body);
        ivBack = findViewById(R.id.iv_back);
        ivPicBg = findViewById(R.id.iv_pic_bg);
        ivLogger = findViewById(R.id.iv_logger);
        ivPicBlue = findViewById(R.id.iv_pic_blue);
        moveGroupView = findViewById(R.id.move_group_view);
        rlTopBody = findViewById(R.id.rl_top_body);
        rlHistory = findViewById(R.id.rl_history);
        rlBrandName = findViewById(R.id.rl_brand_name);
        tvBrandDesc = findViewById(R.id.tv_brand_desc);
        tvStoryDesc = findViewById(R.id.tv_story_desc);
        tvAwardDesc = findViewById(R.id.tv_award_desc);
        tvBrandName = findViewById(R.id.tv_brand_name);
        tvPacketName = findViewById(R.id.tv_packet_name);
        tvAwardNameMiddle = findViewById(R.id.tv_award_name_middle);
        tvOtherJiangli = findViewById(R.id.tv_other_jiangli);
        tvReplyJiangli = findViewById(R.id.tv_reply_jiangli);
        tvExpire = findViewById(R.id.tv_expire);
        llGoToAccount = findViewById(R.id.tv_go_to_account);
        tvMoney = findViewById(R.id.tv_money);
        banner = findViewById(R.id.banner);
        indicator = findViewById(R.id.indicator_item_headline);

        // Every later step dereferences this value, so a launch without the "data" extra cannot
        // get past the first field access.
        envelopeDetail = (EnvelopeDetail) getIntent().getSerializableExtra("data");
        llRedCoupon = findViewById(R.id.ll_red_coupon);
        tvPriceRedCoupon = findViewById(R.id.tv_price_red_coupon);
        tvNameRedCoupon = findViewById(R.id.tv_name_red_coupon);
        tvDesRedCoupon = findViewById(R.id.tv_des_red_coupon);

        tvAwardNameMiddle.getPaint().setFakeBoldText(true);
        // The cover starts fully opaque; story mode sets it to 0 below so the banner shows through
        // instead.
        ivPicBg.setAlpha(1.f);
        // Story mode is chosen only when the story item list is non-null and non-empty, and
        // adjustLayoutByStoryType depends on that.
        if (envelopeDetail.getStory_items() != null && envelopeDetail.getStory_items().size() > 0) {
            // setup receives 2 and 0 here, compared with 0 and a negative offset, or 1 and 0, in
            // the two non-story branches.
            moveGroupView.setup(llBody, 2, 0);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rlTopBody.getLayoutParams();
            lp.height = (int) (screenWidth * 0.75);
            rlTopBody.setLayoutParams(lp);

            ivBrandName.setVisibility(View.VISIBLE);
            // This builds the banner and needs screenWidth and envelopeDetail already set.
            adjustLayoutByStoryType();
            // These steps put the screen in the same state the listener's open() callback
            // produces: brand row hidden, bottom body dimmed and looping banner. The only
            // difference is that the cover is also made invisible here.
            rlBrandName.setVisibility(View.GONE);
            llBottomBody.setAlpha(0.5f);
            banner.startLoop();
            ivPicBg.setAlpha(0.f);
            // Tapping the dimmed bottom body slides the opened body closed, which restores the
            // brand row through close().
            llBottomBody.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (moveGroupView.isOpened()) {
                        moveGroupView.closeView();
                    }
                }
            });
        } else {
            ivBrandName.setVisibility(View.GONE);
            // A custom_cover value of 0 means there is no custom cover, so the brand row is hidden
            // and the body gets a negative offset.
            if (envelopeDetail.getCustom_cover() == 0) {
                //后台不自定义封面
                rlBrandName.setVisibility(View.GONE);
                // The offset is 30% of the screen width, negated; for a 1080 px screen that is
                // -324.
                moveGroupView.setup(llBody, 0, -(int) (DensityUtils.getScreenWidth(ActivityUtils.getTopActivity()) * 0.3));

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rlTopBody.getLayoutParams();
                lp.height = (int) (screenWidth * 0.45);
                rlTopBody.setLayoutParams(lp);
            } else {
                //后台自定义封面
                moveGroupView.setup(llBody, 1, 0);

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rlTopBody.getLayoutParams();
                lp.height = (int) (screenWidth * 0.45);
                rlTopBody.setLayoutParams(lp);
            }
        }

        // The coupon branch further down can show this view again and overwrite it with the
        // coupon's expiry text.
        if (StringUtils.isEmpty(envelopeDetail.getAward_desc())) {
            tvAwardDesc.setVisibility(View.GONE);
        } else {
            tvAwardDesc.setVisibility(View.VISIBLE);
            tvAwardDesc.setText(envelopeDetail.getAward_desc());
        }

        // A coupon counts only when it has a non-empty store icon. That icon then takes precedence
        // over the brand logo.
        boolean isCoupon = false;
        if (envelopeDetail.getAward_coupon() != null
                && !TextUtils.isEmpty(envelopeDetail.getAward_coupon().getStore_icon())) {
            isCoupon = true;
        }
        // The logo is hidden only when there is neither a brand logo nor a coupon store icon.
        if (StringUtils.isEmpty(envelopeDetail.getBrand_logo()) && !isCoupon) {
            ivLogger.setVisibility(View.GONE);
        } else {
            ivLogger.setVisibility(View.VISIBLE);
            if (envelopeDetail.getAward_coupon() != null
                    && !TextUtils.isEmpty(envelopeDetail.getAward_coupon().getStore_icon())) {
                // Both logo loads crop the image with 3 dp rounded corners.
                Glide.with(mContext)
                        .load(envelopeDetail.getAward_coupon().getStore_icon() + "")
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils.dp2px(mContext, 3), 0)))
                        .into(ivLogger);
            } else {
                Glide.with(mContext)
                        .load(envelopeDetail.getBrand_logo() + "")
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils.dp2px(mContext, 3), 0)))
                        .into(ivLogger);
            }
        }

        // INVISIBLE rather than GONE, so the story text keeps its space and the bottom margins set
        // in adjustLayoutByStoryType still apply.
        if (StringUtils.isEmpty(envelopeDetail.getStory_desc())) {
            tvStoryDesc.setVisibility(View.INVISIBLE);
        } else {
            tvStoryDesc.setVisibility(View.VISIBLE);
            tvStoryDesc.setText(envelopeDetail.getStory_desc());
        }

        // An empty brand name falls back to the app name string.
        if (StringUtils.isEmpty(envelopeDetail.getBrand_name())) {
            tvBrandName.setText(getResources().getString(R.string.app_name));
        } else {
            tvBrandName.setText(envelopeDetail.getBrand_name());
        }
        if (StringUtils.isEmpty(envelopeDetail.getStory_title())) {
            tvStoryTitle.setVisibility(View.GONE);
        } else {
            tvStoryTitle.setVisibility(View.VISIBLE);
            tvStoryTitle.setText(envelopeDetail.getStory_title());
        }
        // When a coupon is attached, its remark and name replace the brand description and the
        // packet name.
        if (envelopeDetail.getAward_coupon() != null) {
            tvBrandDesc.setText(envelopeDetail.getAward_coupon().getRemark());
            tvPacketName.setText(envelopeDetail.getAward_coupon().getName());
        } else {
            tvBrandDesc.setText(envelopeDetail.getBrand_desc());
            tvPacketName.setText(envelopeDetail.getPacketName());
        }
        tvPacketName.getPaint().setFakeBoldText(true);

        // The three award states are mutually exclusive and checked in this order: status 7, a
        // non-empty empty-award notice, then a normal award.
        if (envelopeDetail.getStatus() == 7) {
            tvMoney.setVisibility(View.GONE);
            tvOtherJiangli.setVisibility(View.GONE);
            llRedCoupon.setVisibility(View.GONE);
            llGoToAccount.setVisibility(View.GONE);
            tvExpire.setVisibility(View.VISIBLE);
            // Without LinkMovementMethod, the ClickableSpan in this text would never receive taps.
            tvExpire.setMovementMethod(LinkMovementMethod.getInstance());
            tvExpire.setText(new SpanUtils()
                    .append("该红包已过期。如已领取，\n可在“")
                    .append("红包记录").setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            // The link opens the red packet list with type 0, the same target the
                            // go-to-account button uses when there is no coupon.
                            Intent intent = new Intent(mContext, RedPacketListActivity.class);
                            intent.putExtra("type", 0);
                            ActivityUtils.getTopActivity().startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            // The link is drawn in a fixed blue with no underline.
                            ds.setColor(Color.parseColor("#507DAF"));
                            //去掉下划线
                            ds.setUnderlineText(false);
                        }
                    }).append("”中查看。").create());
        } else if (!StringUtils.isEmpty(envelopeDetail.getAward_empty_notice())) {
            tvMoney.setVisibility(View.GONE);
            tvAwardNameMiddle.setVisibility(View.GONE);
            tvOtherJiangli.setVisibility(View.GONE);
            llRedCoupon.setVisibility(View.GONE);
            llGoToAccount.setVisibility(View.GONE);
            tvExpire.setVisibility(View.VISIBLE);
            tvExpire.setText(envelopeDetail.getAward_empty_notice());
        } else {
            tvExpire.setVisibility(View.GONE);
            llGoToAccount.setVisibility(View.VISIBLE);

            // A coupon award shows the coupon card; without one, the cash or text award fields are
            // used.
            if (envelopeDetail.getAward_coupon() != null) {
                llRedCoupon.setVisibility(View.VISIBLE);
                tvMoney.setVisibility(View.GONE);
                tvOtherJiangli.setVisibility(View.GONE);
                tvPriceRedCoupon.setText(envelopeDetail.getAward_coupon().getCash());

                String couponName = "";
                // Types 1 to 4 each map to a fixed label; any other type leaves the coupon name
                // empty.
                switch (envelopeDetail.getAward_coupon().getType()) {
                    case 1:
                        couponName = "实物核销券";
                        break;
                    case 2:
                        couponName = "现金核销券";
                        break;
                    case 3:
                        couponName = "福利券";
                        break;
                    case 4:
                        couponName = "商城券";
                        break;
                }

                tvNameRedCoupon.setText(couponName);
                tvDesRedCoupon.setText(envelopeDetail.getAward_coupon().getRemark());
                // This overwrites whatever award description was shown earlier with the coupon's
                // expiry text.
                tvAwardDesc.setVisibility(View.VISIBLE);
                tvAwardDesc.setText(envelopeDetail.getAward_coupon().getExpire_text());
            } else {
                llRedCoupon.setVisibility(View.GONE);
                if (StringUtils.isEmpty(envelopeDetail.getAward_name())) {
                    tvMoney.setVisibility(View.GONE);
                } else {
                    tvMoney.setVisibility(View.VISIBLE);
                    // The award name is drawn in bold, followed by its unit at size 13. The true
                    // flag tells SpanUtils that 13 is in dp.
                    tvMoney.setText(new SpanUtils()
                            .append(envelopeDetail.getAward_name()).setBold()
                            .append(envelopeDetail.getAward_name_unit()).setFontSize(13, true)
                            .create());
                }
                if (StringUtils.isEmpty(envelopeDetail.getAward_sub_name())) {
                    tvOtherJiangli.setVisibility(View.GONE);
                } else {
                    tvOtherJiangli.setVisibility(View.VISIBLE);
                    tvOtherJiangli.setText(envelopeDetail.getAward_sub_name());
                }
                if (StringUtils.isEmpty(envelopeDetail.getAward_name_middle())) {
                    tvAwardNameMiddle.setVisibility(View.GONE);
                } else {
                    tvAwardNameMiddle.setVisibility(View.VISIBLE);
                    tvAwardNameMiddle.setText(envelopeDetail.getAward_name_middle());
                }
            }
        }

        if (!StringUtils.isEmpty(envelopeDetail.getFoot())) {
            tvReplyJiangli.setVisibility(View.VISIBLE);
            tvReplyJiangli.setText(envelopeDetail.getFoot());
        } else {
            tvReplyJiangli.setVisibility(View.GONE);
        }
        // The history row appears only when a link exists; tapping it opens that link.
        if (!StringUtils.isEmpty(envelopeDetail.getLink())) {
            rlHistory.setVisibility(View.VISIBLE);
        } else {
            rlHistory.setVisibility(View.GONE);
        }

        // open() and close() switch the brand row, the bottom body alpha and the banner loop
        // between two end states. onProgress blends them in between.
        moveGroupView.setViewStateListener(new MoveGroupView.ViewStateListener() {
            @Override
            public void open() {
                rlBrandName.setVisibility(View.GONE);
                llBottomBody.setAlpha(0.5f);
                banner.startLoop();
            }

            @Override
            public void close() {
                rlBrandName.setVisibility(View.VISIBLE);
                llBottomBody.setAlpha(1.f);
                banner.stopLoop();
            }

            @Override
            public void onProgress(float s) {
                // For s = 0.25 the cover is drawn at 0.25 alpha and the banner and indicator at
                // 0.75, so the two layers cross-fade.
                ivPicBg.setAlpha(s);
                banner.setAlpha(1 - s);
                indicator.setAlpha(1 - s);
                rlBrandName.setAlpha(s);
            }

            @Override
            public void onMoving() {
                // The bottom body returns to full opacity while the view is being dragged.
                llBottomBody.setAlpha(1.f);
            }
        });

        // The cover is loaded as a bitmap so it can be given MATRIX scaling and bottom alignment
        // through AlignedImageView once it is ready.
        Glide.with(mContext)
                .asBitmap()
                .load(envelopeDetail.getCover())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        ivPicBg.setImageBitmap(resource);
                        ivPicBg.setScaleType(ImageView.ScaleType.MATRIX);
                        ivPicBg.setAlignType(AlignedImageView.AlignType.BOTTOM);
                    }
                });
        // All five click targets go through the single onClick switch below.
        ivShare.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        llGoToAccount.setOnClickListener(this);
        rlBrandName.setOnClickListener(this);
        rlHistory.setOnClickListener(this);
        getData();
    }

    /**
     * No request is made here; this only ends the loading state that init started, so it relies on
     * mLoadingView being present.
     */
    private void getData() {
        mLoadingView.dismissLoadingView();
    }

    /**
     * The listener is stored in a static field, so each call replaces the listener from any
     * earlier call.
     */
    public static void navToActivity(Context context, EnvelopeDetail item, GetDataListener<String> listener) {
        Intent intent = new Intent(context, RewardRedPackDetailActivity.class);
        intent.putExtra("data", item);
        dataListener = listener;
        context.startActivity(intent);
    }

    /**
     * Story type 2 makes the banner fill the header; type 1 insets it and puts a blurred first
     * image behind it; other types keep the layout params unchanged. Every type then creates the
     * banner over all story items. The method requires a non-empty story list.
     */
    public final void adjustLayoutByStoryType() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) banner.getLayoutParams();

        if (envelopeDetail.getStory_type() == 2) {
            lp.topMargin = 0;
            lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            banner.setLayoutParams(lp);
            RelativeLayout.LayoutParams indicatorLp = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
            // For a 1080 px screen this lifts the indicator 191 px off the bottom.
            indicatorLp.bottomMargin = (int) (screenWidth * 0.177f);
            indicator.setLayoutParams(indicatorLp);

            RelativeLayout.LayoutParams storyLp = (RelativeLayout.LayoutParams) tvStoryDesc.getLayoutParams();
            // The story text sits higher when the history link row is shown: 108 px instead of 60
            // px on a 1080 px screen.
            if (StringUtils.isEmpty(envelopeDetail.getLink())) {
                storyLp.bottomMargin = (int) (screenWidth * 0.056f);
            } else {
                storyLp.bottomMargin = (int) (screenWidth * 0.100f);
            }
            tvStoryDesc.setLayoutParams(storyLp);
        }

        if (envelopeDetail.getStory_type() == 1) {
            RelativeLayout.LayoutParams indicatorLp = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
            indicatorLp.bottomMargin = (int) (screenWidth * 0.177f);
            indicator.setLayoutParams(indicatorLp);
            // On a 1080 px screen the banner starts 205 px down and is 373 px tall.
            lp.topMargin = (int) (screenWidth * 0.190f);
            lp.height = (int) (screenWidth * 0.346f);
            banner.setLayoutParams(lp);
            // The first story image is blurred with radius 25 and sampling 8 and used as the
            // backdrop behind the inset banner.
            Glide.with(mContext)
                    .load(envelopeDetail.getStory_items().get(0).url)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 8)))
                    .into(ivPicBlue);

            RelativeLayout.LayoutParams storyLp = (RelativeLayout.LayoutParams) tvStoryDesc.getLayoutParams();
            storyLp.bottomMargin = (int) (screenWidth * 0.1f);
            tvStoryDesc.setLayoutParams(storyLp);
        }
        // The offscreen limit equals the item count, so every page stays alive while the banner
        // loops.
        banner.setOffscreenPageLimit(envelopeDetail.getStory_items().size());

        // mContext is cast to BaseActivity so the banner can tie its loop to the activity
        // lifecycle.
        banner.create(((BaseActivity) mContext).getLifecycle(), envelopeDetail.getStory_items(),
                        R.layout.red_packet_history_item,
                        (view, image, i) -> {
                            bindHistoryItem(view, image, i);
                        })
                .setIndicator(indicator)
        ;
        // The page indicator is shown only when there is more than one story item.
        if (envelopeDetail.getStory_items().size() > 1) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.GONE);
        }
    }

    /**
     * The image is looked up by index in envelopeDetail's story list rather than taken from the
     * item parameter, so i must be a valid index into that list.
     */
    public final void bindHistoryItem(View itemView, EnvelopeDetail.MyImage item, int i) {
        ImageView ivPic = itemView.findViewById(R.id.iv_pic);
        Glide.with(mContext)
                .load(envelopeDetail.getStory_items().get(i).url)
                .into(ivPic);
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    /**
     * Static and shared by every instance: it is set in navToActivity and consumed in onDestroy.
     */
    public static GetDataListener<String> dataListener;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            // The share icon opens the login screen for a logged-out user and the wallet detail
            // screen otherwise.
            case R.id.iv_share:
                Intent intent;
                if (!UserSession.getInstance().isLogin()) {
                    intent = new Intent(mContext, LoginActivity.class);
                } else {
                    intent = new Intent(mContext, MyWalletDetailActivity.class);
                }
                mContext.startActivity(intent);
                break;
            // Tapping the brand row slides the body open, which hides the row again through
            // open().
            case R.id.rl_brand_name:
                moveGroupView.openView();
                break;
            case R.id.rl_history:
                ActivityLauncher.openUrl(mContext, envelopeDetail.getLink(), true);
                break;
            // With a coupon, this opens the coupon details for the user's coupon id; otherwise it
            // opens the red packet list with type 0.
            case R.id.tv_go_to_account:
                if (envelopeDetail.getAward_coupon() != null) {
                    Intent intent1 = new Intent(mContext, CouponDesActivity.class);
                    intent1.putExtra("coupon_id", envelopeDetail.getAward_coupon().getUser_coupon_id());
                    ActivityUtils.getTopActivity().startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(mContext, RedPacketListActivity.class);
                    intent1.putExtra("type", 0);
                    ActivityUtils.getTopActivity().startActivity(intent1);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The caller is notified once, with an empty string. The listener is then cleared so it
        // cannot fire again and the static field stops referencing it.
        if (dataListener != null) {
            dataListener.getData("");
            dataListener = null;
        }
    }

    @Override
    public void setAppTheme() {

    }
}
