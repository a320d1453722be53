/*
 * Gives typed access to the start-live layout. Plain views are stored directly, while the three
 * included sections are wrapped in their own binding objects. Bind finds each id in order, and for
 * an included section it immediately passes the found view to that section's bind. Only after
 * every lookup succeeds does it build this instance from the views and nested bindings.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app63481.R;

/**
 * Binding for activity_startlive: the start-live screen: top bar, the two start/option button
 * pairs, the music panels and the recorder's stop control. Every field is required: bind throws
 * unless all ids are found.
 */
public final class ActivityStartliveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout musicControlLayout;

  @NonNull
  public final LinearLayout musicInfoLayout;

  /**
   * This is a nested binding, built by LayoutStartliveButtonsBinding.bind from the view with id
   * start_actions, so its fields refer to views inside that subtree.
   */
  @NonNull
  public final LayoutStartliveButtonsBinding startActions;

  /**
   * This has the same binding class as startActions but is bound from a different view, so two
   * copies of one included layout can be addressed separately.
   */
  @NonNull
  public final LayoutStartliveButtonsBinding startOptions;

  @NonNull
  public final LayoutStartliveTopBarBinding topBar;

  @NonNull
  public final TextView tvRecordStop;

  /**
   * The constructor takes the nested bindings ready-made and only stores them and the views,
   * without checking anything.
   */
  public ActivityStartliveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout musicControlLayout, @NonNull LinearLayout musicInfoLayout,
      @NonNull LayoutStartliveButtonsBinding startActions,
      @NonNull LayoutStartliveButtonsBinding startOptions,
      @NonNull LayoutStartliveTopBarBinding topBar, @NonNull TextView tvRecordStop) {
    this.rootView = rootView;
    this.musicControlLayout = musicControlLayout;
    this.musicInfoLayout = musicInfoLayout;
    this.startActions = startActions;
    this.startOptions = startOptions;
    this.topBar = topBar;
    this.tvRecordStop = tvRecordStop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartliveBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not resolved into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartliveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root, not the parent, so the cast in bind applies
    // to the right view.
    View root = inflater.inflate(R.layout.activity_startlive, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartliveBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which reports its id.
    int id;
    // The order of lookups decides which id is reported. If music_info_layout and tv_record_stop
    // are both missing, the error names music_info_layout.
    missingId: {
      id = R.id.music_control_layout;
      LinearLayout musicControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (musicControlLayout == null) {
        break missingId;
      }

      id = R.id.music_info_layout;
      LinearLayout musicInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (musicInfoLayout == null) {
        break missingId;
      }

      id = R.id.start_actions;
      // This is kept as a plain View because only its presence is checked here. Its children are
      // resolved by the nested binding on the next step.
      View startActions = ViewBindings.findChildViewById(rootView, id);
      if (startActions == null) {
        break missingId;
      }
      // The nested bind runs before the later ids are checked. Any exception it raises propagates
      // directly and does not pass through the error at the end of this method.
      LayoutStartliveButtonsBinding binding_startActions = LayoutStartliveButtonsBinding.bind(startActions);

      id = R.id.start_options;
      View startOptions = ViewBindings.findChildViewById(rootView, id);
      if (startOptions == null) {
        break missingId;
      }
      // The nested binding receives only the start_options view, so its lookups are confined to
      // that subtree and cannot pick up the like-named children under start_actions.
      LayoutStartliveButtonsBinding binding_startOptions = LayoutStartliveButtonsBinding.bind(startOptions);

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The top bar is wrapped in the same way, using its own binding class.
      LayoutStartliveTopBarBinding binding_topBar = LayoutStartliveTopBarBinding.bind(topBar);

      id = R.id.tv_record_stop;
      TextView tvRecordStop = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordStop == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityStartliveBinding((LinearLayout) rootView, musicControlLayout,
          musicInfoLayout, binding_startActions, binding_startOptions, binding_topBar,
          tvRecordStop);
    }
    // id names the lookup that returned null, in package:type/entry form, for example
    // com.pelmevex.app63481:id/top_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
