/*
 * Connects five buttons of the finish screen to the activity's single onClick handler and undoes
 * that on unbind. The constructor looks up each view in the source, keeps it in a field and sets a
 * debouncing listener that forwards the clicked view. Unbind may run at most once; after it,
 * target and every view field are null.
 */
package com.pelmevex.app63481.activity.live;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app63481.R;

/**
 * Wires the buttons of activity_livelookfinish to onClick; the views themselves are reached
 * through the view binding, so no field is bound here.
 */
public class LiveLookFinishActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can tell a second call apart from the first; it is set to null there.
   */
  private LiveLookFinishActivity target;

  /**
   * Each view is kept so unbind can remove its listener. The listeners capture target, so leaving
   * them set keeps the activity reachable from its views.
   */
  private View btnGoReservetlistView;
  private View ivBackLivelookfinishView;
  private View btnBackLivelookfinishView;
  private View btnUserLivelookfinishView;
  private View btnFollowLivelookfinishView;

  @UiThread
  public LiveLookFinishActivity_ViewBinding(LiveLookFinishActivity target) {
    // Uses the whole window's decor view as the source, so the activity's content must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveLookFinishActivity_ViewBinding(final LiveLookFinishActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_go_reservetlist, "method 'onClick'");
    btnGoReservetlistView = view;
    // All five listeners call the same onClick, so the activity must tell the buttons apart by the
    // view passed in, for example by its id. DebouncingOnClickListener drops any click that
    // arrives before the main thread has re-enabled clicks after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_livelookfinish, "method 'onClick'");
    ivBackLivelookfinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back_livelookfinish, "method 'onClick'");
    btnBackLivelookfinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_livelookfinish, "method 'onClick'");
    btnUserLivelookfinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_follow_livelookfinish, "method 'onClick'");
    btnFollowLivelookfinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveLookFinishActivity target = this.target;
    // A second unbind throws, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is removed before its field is cleared, because the field is the only handle
    // on that view.
    btnGoReservetlistView.setOnClickListener(null);
    btnGoReservetlistView = null;
    ivBackLivelookfinishView.setOnClickListener(null);
    ivBackLivelookfinishView = null;
    btnBackLivelookfinishView.setOnClickListener(null);
    btnBackLivelookfinishView = null;
    btnUserLivelookfinishView.setOnClickListener(null);
    btnUserLivelookfinishView = null;
    btnFollowLivelookfinishView.setOnClickListener(null);
    btnFollowLivelookfinishView = null;
  }
}
