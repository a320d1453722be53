/*
 * Binds the views of the activity_pay_dating layout to typed, final fields so callers can reach
 * them without repeated id lookups. Callers either use one of the two inflate methods or call bind
 * directly on a tree that is already inflated, and both inflate paths end in bind. bind looks up
 * forty-six child views by resource id in a fixed order. At the first absent view it throws with
 * that id's resource name; otherwise it passes every view, together with the root, to the
 * constructor. The resulting object holds no state beyond these view references, and getRoot
 * returns the root FrameLayout.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app63481.R;
import com.qianfanyun.base.wedgit.CustomRecyclerView;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RLinearLayout;

/**
 * Every field is public and final and is set only by the constructor, so a binding always refers
 * to the one view tree it was built from. A new tree needs a new binding from bind or inflate.
 */
public final class ActivityPayDatingBinding implements ViewBinding {
    /**
     * The root that bind received. bind casts it to FrameLayout only after every child lookup has
     * succeeded, so a layout whose root is another view type fails with ClassCastException at
     * construction.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * Found under R.id.iv_avatar_pay_dating. It is the first lookup in bind, so when several views
     * are absent, this id is checked before all others.
     */
    @NonNull
    public final RImageView avatarImage;

    /**
     * The plain ImageView fields are filled through a generic lookup whose result is cast to
     * ImageView, so any ImageView subclass placed at these ids also satisfies the assignment in
     * bind.
     */
    @NonNull
    public final ImageView checkAgreementVipImage;

    @NonNull
    public final ImageView openPayDatingImage;

    /**
     * timeVipPayDatingImage and yearVipPayDatingImage match the timeVip and yearVip layouts and
     * texts further down by id, each looked up under its own iv_ id.
     */
    @NonNull
    public final ImageView timeVipPayDatingImage;
    @NonNull
    public final ImageView yearVipPayDatingImage;

    /**
     * The two RLinearLayout fields come from ll_des_timevip and ll_des_yearvip. A plain
     * LinearLayout at either id would fail the cast in bind, because the field type is the qfui
     * class.
     */
    @NonNull
    public final RLinearLayout timeVipDescLayout;
    @NonNull
    public final RLinearLayout yearVipDescLayout;

    /**
     * Each LinearLayout field in this group maps to an ll_ id in bind; for example,
     * menuPayDatingLayout comes from R.id.ll_menu_pay_dating.
     */
    @NonNull
    public final LinearLayout menuPayDatingLayout;

    @NonNull
    public final LinearLayout timeVipPayDatingLayout;

    @NonNull
    public final LinearLayout timeVipPriceLayout;

    @NonNull
    public final LinearLayout vipPayDatingLayout;
    @NonNull
    public final LinearLayout yearVipPayDatingLayout;

    @NonNull
    public final LinearLayout yearVipPriceLayout;

    /**
     * The RelativeLayout fields from here to yearCardLayout cover seven rl_ ids.
     * backPayDatingLayout is the one read from rl_back_pay_dating.
     */
    @NonNull
    public final RelativeLayout backPayDatingLayout;

    @NonNull
    public final RelativeLayout monthCardLayout;

    @NonNull
    public final RelativeLayout quarterCardLayout;

    /**
     * time10CardLayout and time5CardLayout come from rl_time10_card and rl_time5_card; the digits
     * are part of the ids as written.
     */
    @NonNull
    public final RelativeLayout time10CardLayout;

    @NonNull
    public final RelativeLayout time5CardLayout;

    @NonNull
    public final RelativeLayout timeCardLayout;

    @NonNull
    public final RelativeLayout yearCardLayout;

    /**
     * The only list view in the binding. It is looked up from R.id.rv_yearvip_detail as
     * CustomRecyclerView, so that concrete type must be present at this id.
     */
    @NonNull
    public final CustomRecyclerView yearVipDetailList;

    /**
     * The only TextView whose id, R.id.title_pay_dating, lacks the tv_ prefix used by the other
     * twenty-four text fields.
     */
    @NonNull
    public final TextView titlePayDating;

    @NonNull
    public final TextView agreementVipText;

    @NonNull
    public final TextView currentValidityTimeText;

    /**
     * Each card has a name, a price and an average-price text. The month, quarter and year ids use
     * monthlyAverage, while the time, time5 and time10 ids use average, as the lookups in bind
     * show.
     */
    @NonNull
    public final TextView monthCardMonthlyAveragePriceText;

    @NonNull
    public final TextView monthCardNameText;

    @NonNull
    public final TextView monthCardPriceText;

    @NonNull
    public final TextView namePayDatingText;

    @NonNull
    public final TextView numCardPayPrivilegesText;

    @NonNull
    public final TextView quarterCardMonthlyAveragePriceText;

    @NonNull
    public final TextView quarterCardNameText;

    @NonNull
    public final TextView quarterCardPriceText;

    @NonNull
    public final TextView time10AveragePriceText;

    @NonNull
    public final TextView time10CardNameText;

    @NonNull
    public final TextView time10PriceText;

    @NonNull
    public final TextView time5AveragePriceText;

    @NonNull
    public final TextView time5CardNameText;

    @NonNull
    public final TextView time5PriceText;

    @NonNull
    public final TextView timeAveragePriceText;

    @NonNull
    public final TextView timeCardNameText;

    @NonNull
    public final TextView timePriceText;

    /**
     * Shares the timevip_pay_dating id stem with timeVipPayDatingImage and timeVipPayDatingLayout,
     * under the tv_, iv_ and ll_ prefixes respectively.
     */
    @NonNull
    public final TextView timeVipPayDatingText;

    @NonNull
    public final TextView yearCardMonthlyAveragePriceText;

    @NonNull
    public final TextView yearCardNameText;

    @NonNull
    public final TextView yearCardPriceText;

    @NonNull
    public final TextView yearVipPayDatingText;

    public ActivityPayDatingBinding(@NonNull FrameLayout rootView, @NonNull RImageView avatarImage,
            @NonNull ImageView checkAgreementVipImage, @NonNull ImageView openPayDatingImage,
            @NonNull ImageView timeVipPayDatingImage, @NonNull ImageView yearVipPayDatingImage,
            @NonNull RLinearLayout timeVipDescLayout, @NonNull RLinearLayout yearVipDescLayout,
            @NonNull LinearLayout menuPayDatingLayout, @NonNull LinearLayout timeVipPayDatingLayout,
            @NonNull LinearLayout timeVipPriceLayout, @NonNull LinearLayout vipPayDatingLayout,
            @NonNull LinearLayout yearVipPayDatingLayout, @NonNull LinearLayout yearVipPriceLayout,
            @NonNull RelativeLayout backPayDatingLayout, @NonNull RelativeLayout monthCardLayout,
            @NonNull RelativeLayout quarterCardLayout, @NonNull RelativeLayout time10CardLayout,
            @NonNull RelativeLayout time5CardLayout, @NonNull RelativeLayout timeCardLayout,
            @NonNull RelativeLayout yearCardLayout, @NonNull CustomRecyclerView yearVipDetailList,
            @NonNull TextView titlePayDating, @NonNull TextView agreementVipText,
            @NonNull TextView currentValidityTimeText,
            @NonNull TextView monthCardMonthlyAveragePriceText, @NonNull TextView monthCardNameText,
            @NonNull TextView monthCardPriceText, @NonNull TextView namePayDatingText,
            @NonNull TextView numCardPayPrivilegesText,
            @NonNull TextView quarterCardMonthlyAveragePriceText,
            @NonNull TextView quarterCardNameText, @NonNull TextView quarterCardPriceText,
            @NonNull TextView time10AveragePriceText, @NonNull TextView time10CardNameText,
            @NonNull TextView time10PriceText, @NonNull TextView time5AveragePriceText,
            @NonNull TextView time5CardNameText, @NonNull TextView time5PriceText,
            @NonNull TextView timeAveragePriceText, @NonNull TextView timeCardNameText,
            @NonNull TextView timePriceText, @NonNull TextView timeVipPayDatingText,
            @NonNull TextView yearCardMonthlyAveragePriceText, @NonNull TextView yearCardNameText,
            @NonNull TextView yearCardPriceText, @NonNull TextView yearVipPayDatingText) {
        // Plain field assignments. Their order has no effect, because no assignment reads another
        // field.
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.checkAgreementVipImage = checkAgreementVipImage;
        this.openPayDatingImage = openPayDatingImage;
        this.timeVipPayDatingImage = timeVipPayDatingImage;
        this.yearVipPayDatingImage = yearVipPayDatingImage;
        this.timeVipDescLayout = timeVipDescLayout;
        this.yearVipDescLayout = yearVipDescLayout;
        this.menuPayDatingLayout = menuPayDatingLayout;
        this.timeVipPayDatingLayout = timeVipPayDatingLayout;
        this.timeVipPriceLayout = timeVipPriceLayout;
        this.vipPayDatingLayout = vipPayDatingLayout;
        this.yearVipPayDatingLayout = yearVipPayDatingLayout;
        this.yearVipPriceLayout = yearVipPriceLayout;
        this.backPayDatingLayout = backPayDatingLayout;
        this.monthCardLayout = monthCardLayout;
        this.quarterCardLayout = quarterCardLayout;
        this.time10CardLayout = time10CardLayout;
        this.time5CardLayout = time5CardLayout;
        this.timeCardLayout = timeCardLayout;
        this.yearCardLayout = yearCardLayout;
        this.yearVipDetailList = yearVipDetailList;
        this.titlePayDating = titlePayDating;
        this.agreementVipText = agreementVipText;
        this.currentValidityTimeText = currentValidityTimeText;
        this.monthCardMonthlyAveragePriceText = monthCardMonthlyAveragePriceText;
        this.monthCardNameText = monthCardNameText;
        this.monthCardPriceText = monthCardPriceText;
        this.namePayDatingText = namePayDatingText;
        this.numCardPayPrivilegesText = numCardPayPrivilegesText;
        this.quarterCardMonthlyAveragePriceText = quarterCardMonthlyAveragePriceText;
        this.quarterCardNameText = quarterCardNameText;
        this.quarterCardPriceText = quarterCardPriceText;
        this.time10AveragePriceText = time10AveragePriceText;
        this.time10CardNameText = time10CardNameText;
        this.time10PriceText = time10PriceText;
        this.time5AveragePriceText = time5AveragePriceText;
        this.time5CardNameText = time5CardNameText;
        this.time5PriceText = time5PriceText;
        this.timeAveragePriceText = timeAveragePriceText;
        this.timeCardNameText = timeCardNameText;
        this.timePriceText = timePriceText;
        this.timeVipPayDatingText = timeVipPayDatingText;
        this.yearCardMonthlyAveragePriceText = yearCardMonthlyAveragePriceText;
        this.yearCardNameText = yearCardNameText;
        this.yearCardPriceText = yearCardPriceText;
        this.yearVipPayDatingText = yearVipPayDatingText;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to FrameLayout, so callers can use
     * FrameLayout methods on the root without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Form with no parent. The root is inflated detached, so the root element's layout_ attributes
     * get no LayoutParams from a parent, and the caller must attach the returned root itself.
     */
    @NonNull
    public static ActivityPayDatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Needs a non-null parent whenever attachToParent is true, because it calls parent.addView
     * directly. With a parent and attachToParent false, the parent only supplies LayoutParams and
     * the root stays detached.
     */
    @NonNull
    public static ActivityPayDatingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false, so LayoutInflater returns the layout's own
        // root rather than the parent. bind then receives the FrameLayout root it expects, and
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_pay_dating, parent, false);
        // Attaching after inflation adds the root as the last child of parent, using the
        // LayoutParams generated during inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        // If a view is missing, bind throws here, after the root may already have been added to
        // parent.
        return bind(root);
    }

    /**
     * Works on any view tree whose root is a FrameLayout holding all forty-six ids. Each lookup
     * searches the root's descendants, and the first null result ends the search.
     */
    @NonNull
    public static ActivityPayDatingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Labeled block: every break jumps past the return to the error path, so reaching the
        // constructor call proves that every lookup found a view. id is reassigned before each
        // lookup, which leaves it holding the id that failed.
        missingId: {
            id = R.id.iv_avatar_pay_dating;
            // findChildViewById is generic, so this assignment to RImageView is a cast. A view of
            // another type at this id throws ClassCastException rather than reaching the
            // missing-view path.
            RImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            // null means no descendant has this id; break carries the current value of id to the
            // error path.
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.iv_check_agreement_vip;
            ImageView checkAgreementVipImage = ViewBindings.findChildViewById(rootView, id);
            if (checkAgreementVipImage == null) {
                break missingId;
            }

            id = R.id.iv_openpay_dating;
            ImageView openPayDatingImage = ViewBindings.findChildViewById(rootView, id);
            if (openPayDatingImage == null) {
                break missingId;
            }

            id = R.id.iv_timevip_pay_dating;
            ImageView timeVipPayDatingImage = ViewBindings.findChildViewById(rootView, id);
            if (timeVipPayDatingImage == null) {
                break missingId;
            }

            id = R.id.iv_yearvip_pay_dating;
            ImageView yearVipPayDatingImage = ViewBindings.findChildViewById(rootView, id);
            if (yearVipPayDatingImage == null) {
                break missingId;
            }

            // The checks follow the field order, so only the first absent id in that order is
            // reported. For example, if both ll_des_yearvip and rv_yearvip_detail were absent,
            // only ll_des_yearvip would appear in the message.
            id = R.id.ll_des_timevip;
            RLinearLayout timeVipDescLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeVipDescLayout == null) {
                break missingId;
            }

            id = R.id.ll_des_yearvip;
            RLinearLayout yearVipDescLayout = ViewBindings.findChildViewById(rootView, id);
            if (yearVipDescLayout == null) {
                break missingId;
            }

            id = R.id.ll_menu_pay_dating;
            LinearLayout menuPayDatingLayout = ViewBindings.findChildViewById(rootView, id);
            if (menuPayDatingLayout == null) {
                break missingId;
            }

            id = R.id.ll_timevip_pay_dating;
            LinearLayout timeVipPayDatingLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeVipPayDatingLayout == null) {
                break missingId;
            }

            id = R.id.ll_timevip_price_dating;
            LinearLayout timeVipPriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeVipPriceLayout == null) {
                break missingId;
            }

            id = R.id.ll_vip_pay_dating;
            LinearLayout vipPayDatingLayout = ViewBindings.findChildViewById(rootView, id);
            if (vipPayDatingLayout == null) {
                break missingId;
            }

            id = R.id.ll_yearvip_pay_dating;
            LinearLayout yearVipPayDatingLayout = ViewBindings.findChildViewById(rootView, id);
            if (yearVipPayDatingLayout == null) {
                break missingId;
            }

            id = R.id.ll_yearvip_price_dating;
            LinearLayout yearVipPriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (yearVipPriceLayout == null) {
                break missingId;
            }

            id = R.id.rl_back_pay_dating;
            RelativeLayout backPayDatingLayout = ViewBindings.findChildViewById(rootView, id);
            if (backPayDatingLayout == null) {
                break missingId;
            }

            id = R.id.rl_month_card;
            RelativeLayout monthCardLayout = ViewBindings.findChildViewById(rootView, id);
            if (monthCardLayout == null) {
                break missingId;
            }

            id = R.id.rl_quarter_card;
            RelativeLayout quarterCardLayout = ViewBindings.findChildViewById(rootView, id);
            if (quarterCardLayout == null) {
                break missingId;
            }

            id = R.id.rl_time10_card;
            RelativeLayout time10CardLayout = ViewBindings.findChildViewById(rootView, id);
            if (time10CardLayout == null) {
                break missingId;
            }

            id = R.id.rl_time5_card;
            RelativeLayout time5CardLayout = ViewBindings.findChildViewById(rootView, id);
            if (time5CardLayout == null) {
                break missingId;
            }

            id = R.id.rl_time_card;
            RelativeLayout timeCardLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeCardLayout == null) {
                break missingId;
            }

            id = R.id.rl_year_card;
            RelativeLayout yearCardLayout = ViewBindings.findChildViewById(rootView, id);
            if (yearCardLayout == null) {
                break missingId;
            }

            // The cast here requires CustomRecyclerView itself or a subclass; a plain RecyclerView
            // at rv_yearvip_detail would fail at this assignment.
            id = R.id.rv_yearvip_detail;
            CustomRecyclerView yearVipDetailList = ViewBindings.findChildViewById(rootView, id);
            if (yearVipDetailList == null) {
                break missingId;
            }

            id = R.id.title_pay_dating;
            TextView titlePayDating = ViewBindings.findChildViewById(rootView, id);
            if (titlePayDating == null) {
                break missingId;
            }

            id = R.id.tv_agreement_vip;
            TextView agreementVipText = ViewBindings.findChildViewById(rootView, id);
            if (agreementVipText == null) {
                break missingId;
            }

            id = R.id.tv_current_validity_time;
            TextView currentValidityTimeText = ViewBindings.findChildViewById(rootView, id);
            if (currentValidityTimeText == null) {
                break missingId;
            }

            // The ids mix naming styles, as in tv_monthCard_monthlyAverage_price beside
            // tv_month_card_name. Each R.id constant is matched by exact spelling, so it must
            // agree with the layout.
            id = R.id.tv_monthCard_monthlyAverage_price;
            TextView monthCardMonthlyAveragePriceText = ViewBindings.findChildViewById(rootView, id);
            if (monthCardMonthlyAveragePriceText == null) {
                break missingId;
            }

            id = R.id.tv_month_card_name;
            TextView monthCardNameText = ViewBindings.findChildViewById(rootView, id);
            if (monthCardNameText == null) {
                break missingId;
            }

            id = R.id.tv_monthCard_price;
            TextView monthCardPriceText = ViewBindings.findChildViewById(rootView, id);
            if (monthCardPriceText == null) {
                break missingId;
            }

            id = R.id.tv_name_pay_dating;
            TextView namePayDatingText = ViewBindings.findChildViewById(rootView, id);
            if (namePayDatingText == null) {
                break missingId;
            }

            id = R.id.tv_num_card_pay_privileges;
            TextView numCardPayPrivilegesText = ViewBindings.findChildViewById(rootView, id);
            if (numCardPayPrivilegesText == null) {
                break missingId;
            }

            id = R.id.tv_quarterCard_monthlyAverage_price;
            TextView quarterCardMonthlyAveragePriceText = ViewBindings.findChildViewById(rootView, id);
            if (quarterCardMonthlyAveragePriceText == null) {
                break missingId;
            }

            id = R.id.tv_quarter_card_name;
            TextView quarterCardNameText = ViewBindings.findChildViewById(rootView, id);
            if (quarterCardNameText == null) {
                break missingId;
            }

            id = R.id.tv_quarterCard_price;
            TextView quarterCardPriceText = ViewBindings.findChildViewById(rootView, id);
            if (quarterCardPriceText == null) {
                break missingId;
            }

            id = R.id.tv_time10_average_price;
            TextView time10AveragePriceText = ViewBindings.findChildViewById(rootView, id);
            if (time10AveragePriceText == null) {
                break missingId;
            }

            id = R.id.tv_time10_card_name;
            TextView time10CardNameText = ViewBindings.findChildViewById(rootView, id);
            if (time10CardNameText == null) {
                break missingId;
            }

            id = R.id.tv_time10_price;
            TextView time10PriceText = ViewBindings.findChildViewById(rootView, id);
            if (time10PriceText == null) {
                break missingId;
            }

            id = R.id.tv_time5_average_price;
            TextView time5AveragePriceText = ViewBindings.findChildViewById(rootView, id);
            if (time5AveragePriceText == null) {
                break missingId;
            }

            id = R.id.tv_time5_card_name;
            TextView time5CardNameText = ViewBindings.findChildViewById(rootView, id);
            if (time5CardNameText == null) {
                break missingId;
            }

            id = R.id.tv_time5_price;
            TextView time5PriceText = ViewBindings.findChildViewById(rootView, id);
            if (time5PriceText == null) {
                break missingId;
            }

            id = R.id.tv_time_average_price;
            TextView timeAveragePriceText = ViewBindings.findChildViewById(rootView, id);
            if (timeAveragePriceText == null) {
                break missingId;
            }

            id = R.id.tv_time_card_name;
            TextView timeCardNameText = ViewBindings.findChildViewById(rootView, id);
            if (timeCardNameText == null) {
                break missingId;
            }

            // Example trace: if the layout lacked tv_time_price, the forty earlier lookups would
            // succeed, id would hold R.id.tv_time_price when this check breaks, and the exception
            // message would end with that id's resource name.
            id = R.id.tv_time_price;
            TextView timePriceText = ViewBindings.findChildViewById(rootView, id);
            if (timePriceText == null) {
                break missingId;
            }

            id = R.id.tv_timevip_pay_dating;
            TextView timeVipPayDatingText = ViewBindings.findChildViewById(rootView, id);
            if (timeVipPayDatingText == null) {
                break missingId;
            }

            id = R.id.tv_yearCard_monthlyAverage_price;
            TextView yearCardMonthlyAveragePriceText = ViewBindings.findChildViewById(rootView, id);
            if (yearCardMonthlyAveragePriceText == null) {
                break missingId;
            }

            id = R.id.tv_year_card_name;
            TextView yearCardNameText = ViewBindings.findChildViewById(rootView, id);
            if (yearCardNameText == null) {
                break missingId;
            }

            id = R.id.tv_yearCard_price;
            TextView yearCardPriceText = ViewBindings.findChildViewById(rootView, id);
            if (yearCardPriceText == null) {
                break missingId;
            }

            // The last of the forty-six lookups. Once it passes, every local is non-null and the
            // constructor call below runs.
            id = R.id.tv_yearvip_pay_dating;
            TextView yearVipPayDatingText = ViewBindings.findChildViewById(rootView, id);
            if (yearVipPayDatingText == null) {
                break missingId;
            }

            // The FrameLayout cast applies to the root itself, not to a child, so it is checked
            // only after all lookups. A root of another type throws ClassCastException here rather
            // than the missing-view NullPointerException.
            return new ActivityPayDatingBinding((FrameLayout) rootView, avatarImage,
                    checkAgreementVipImage, openPayDatingImage, timeVipPayDatingImage,
                    yearVipPayDatingImage, timeVipDescLayout, yearVipDescLayout,
                    menuPayDatingLayout, timeVipPayDatingLayout, timeVipPriceLayout,
                    vipPayDatingLayout, yearVipPayDatingLayout, yearVipPriceLayout,
                    backPayDatingLayout, monthCardLayout, quarterCardLayout, time10CardLayout,
                    time5CardLayout, timeCardLayout, yearCardLayout, yearVipDetailList,
                    titlePayDating, agreementVipText, currentValidityTimeText,
                    monthCardMonthlyAveragePriceText, monthCardNameText, monthCardPriceText,
                    namePayDatingText, numCardPayPrivilegesText, quarterCardMonthlyAveragePriceText,
                    quarterCardNameText, quarterCardPriceText, time10AveragePriceText,
                    time10CardNameText, time10PriceText, time5AveragePriceText, time5CardNameText,
                    time5PriceText, timeAveragePriceText, timeCardNameText, timePriceText,
                    timeVipPayDatingText, yearCardMonthlyAveragePriceText, yearCardNameText,
                    yearCardPriceText, yearVipPayDatingText);
        }
        // getResourceName returns the full package:type/entry form of the id, so the message names
        // the absent view. For an id these resources do not know, it throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, so callers of bind or inflate see
        // this exception rather than getting a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
