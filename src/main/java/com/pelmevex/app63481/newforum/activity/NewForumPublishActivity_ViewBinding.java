/*
 * Wires the publish editor's views into NewForumPublishActivity's fields and routes their clicks
 * to onViewClicked, then undoes all of it in unbind. The constructor looks up each id under a root
 * view and casts it to the field's type. For clickable views it also sets a debouncing listener
 * and remembers the view in a private field. unbind clears the target's fields and removes those
 * listeners through the remembered views. The constructor must run after the layout is set, and
 * unbind may run at most once.
 */
package com.pelmevex.app63481.newforum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.newforum.widget.ExpressionView;

/**
 * Binds the views of activity_new_forum_publish to the activity's fields; the cancel button and
 * the tool-bar icons all go to onViewClicked, which switches on the view id.
 */
public class NewForumPublishActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is how a repeat call is detected.
   */
  private NewForumPublishActivity target;

  /**
   * Kept only so that unbind can take their click listeners off; the target's own fields are
   * nulled before that.
   */
  private View ivAtView;
  private View ivHuatiView;
  private View ivEmojeView;
  private View ivDashangView;
  private View ivFengmianView;
  private View ivYingyueView;
  private View ivZaiyaoView;
  private View tvChooseAddressView;
  private View ivDeleteAddressView;
  private View tvForumPreviewView;
  private View tvChooseWatchLimitView;
  private View publishForumTitleView;
  private View tvCancelView;

  /**
   * Binds against the window's decor view, so the content must already be set or the required
   * lookups fail.
   */
  @UiThread
  public NewForumPublishActivity_ViewBinding(NewForumPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The anonymous listeners below capture target, which is why the parameter is final.
   */
  @UiThread
  public NewForumPublishActivity_ViewBinding(final NewForumPublishActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type.
    View view;
    // Views with no click handling are looked up and cast in one step.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.activityPublish = Utils.findRequiredViewAsType(source, R.id.activity_publish, "field 'activityPublish'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Clickable views take two steps: find the raw view, then cast it for the field, keeping the
    // raw view for the listener.
    view = Utils.findRequiredView(source, R.id.iv_at, "field 'ivAt' and method 'onViewClicked'");
    target.ivAt = Utils.castView(view, R.id.iv_at, "field 'ivAt'", ImageView.class);
    ivAtView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread has run
    // once since the last accepted click, across all such listeners. A quick double tap therefore
    // runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_huati, "field 'ivHuati' and method 'onViewClicked'");
    target.ivHuati = Utils.castView(view, R.id.iv_huati, "field 'ivHuati'", ImageView.class);
    ivHuatiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each icon gets its own listener instance, but all of them call the one handler with the
    // clicked view, so a new icon needs its own case there.
    view = Utils.findRequiredView(source, R.id.iv_emoje, "field 'ivEmoje' and method 'onViewClicked'");
    target.ivEmoje = Utils.castView(view, R.id.iv_emoje, "field 'ivEmoje'", ImageView.class);
    ivEmojeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dashang, "field 'ivDashang' and method 'onViewClicked'");
    target.ivDashang = Utils.castView(view, R.id.iv_dashang, "field 'ivDashang'", ImageView.class);
    ivDashangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fengmian, "field 'ivFengmian' and method 'onViewClicked'");
    target.ivFengmian = Utils.castView(view, R.id.iv_fengmian, "field 'ivFengmian'", ImageView.class);
    ivFengmianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yingyue, "field 'ivYingyue' and method 'onViewClicked'");
    target.ivYingyue = Utils.castView(view, R.id.iv_yingyue, "field 'ivYingyue'", ImageView.class);
    ivYingyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zaiyao, "field 'ivZaiyao' and method 'onViewClicked'");
    target.ivZaiyao = Utils.castView(view, R.id.iv_zaiyao, "field 'ivZaiyao'", ImageView.class);
    ivZaiyaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here the fields use the activity's snake_case names as they stand, and the error texts
    // name them the same way.
    view = Utils.findRequiredView(source, R.id.tv_choose_address, "field 'tv_choose_address' and method 'onViewClicked'");
    target.tv_choose_address = Utils.castView(view, R.id.tv_choose_address, "field 'tv_choose_address'", TextView.class);
    tvChooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_address, "field 'iv_delete_address' and method 'onViewClicked'");
    target.iv_delete_address = Utils.castView(view, R.id.iv_delete_address, "field 'iv_delete_address'", ImageView.class);
    ivDeleteAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The preview link and the visibility picker are bound the same way. A missing id in the
    // layout stops the screen at bind time rather than at click time.
    view = Utils.findRequiredView(source, R.id.tv_forum_preview, "field 'tv_forum_preview' and method 'onViewClicked'");
    target.tv_forum_preview = Utils.castView(view, R.id.tv_forum_preview, "field 'tv_forum_preview'", TextView.class);
    tvForumPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_watch_limit, "field 'tv_choose_watch_limit' and method 'onViewClicked'");
    target.tv_choose_watch_limit = Utils.castView(view, R.id.tv_choose_watch_limit, "field 'tv_choose_watch_limit'", TextView.class);
    tvChooseWatchLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title bar is only held, not clickable, while the title text that follows is clickable.
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.publish_forum_title, "field 'publishForumTitle' and method 'onViewClicked'");
    target.publishForumTitle = Utils.castView(view, R.id.publish_forum_title, "field 'publishForumTitle'", TextView.class);
    publishForumTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A view of a class other than ExpressionView under this id fails the cast.
    target.expression_view = Utils.findRequiredViewAsType(source, R.id.expression_view, "field 'expression_view'", ExpressionView.class);
    // The cancel button has no field in the activity: only its listener is set, and tvCancelView
    // keeps the view for unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears in a fixed order: the target reference first, then the target's view fields, then the
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewForumPublishActivity target = this.target;
    // A second unbind throws, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any call after this one hits the guard.
    this.target = null;

    // Nulling these lets the activity drop views it no longer shows; code that reads them after
    // unbind sees null.
    target.llBottom = null;
    target.activityPublish = null;
    target.recyclerView = null;
    target.ivAt = null;
    target.ivHuati = null;
    target.ivEmoje = null;
    target.ivDashang = null;
    target.ivFengmian = null;
    target.ivYingyue = null;
    target.ivZaiyao = null;
    target.tv_choose_address = null;
    target.iv_delete_address = null;
    target.tv_forum_preview = null;
    target.tv_choose_watch_limit = null;
    target.rlTitleBar = null;
    target.publishForumTitle = null;
    target.expression_view = null;

    // Each anonymous listener holds the target, so removing it stops the views from reaching the
    // activity; the views are then let go.
    ivAtView.setOnClickListener(null);
    ivAtView = null;
    ivHuatiView.setOnClickListener(null);
    ivHuatiView = null;
    ivEmojeView.setOnClickListener(null);
    ivEmojeView = null;
    ivDashangView.setOnClickListener(null);
    ivDashangView = null;
    ivFengmianView.setOnClickListener(null);
    ivFengmianView = null;
    ivYingyueView.setOnClickListener(null);
    ivYingyueView = null;
    ivZaiyaoView.setOnClickListener(null);
    ivZaiyaoView = null;
    tvChooseAddressView.setOnClickListener(null);
    tvChooseAddressView = null;
    ivDeleteAddressView.setOnClickListener(null);
    ivDeleteAddressView = null;
    tvForumPreviewView.setOnClickListener(null);
    tvForumPreviewView = null;
    tvChooseWatchLimitView.setOnClickListener(null);
    tvChooseWatchLimitView = null;
    publishForumTitleView.setOnClickListener(null);
    publishForumTitleView = null;
    // The cancel view is released last, like every other clickable view.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
