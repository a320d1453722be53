/*
 * Binds the picture editor layout to typed fields: an IMGView, an IMGColorGroup, doodle, mosaic
 * and clip panel LinearLayouts, a bottom bar, and the ImageView and TextView controls for undo,
 * rotate, clip confirm and cancel, mask styles and finishing. Either inflate overload inflates
 * R.layout.activity_edit_pic and passes the root to bind. bind looks up nineteen ids in
 * alphabetical order and builds the binding only if every one is present. The binding holds
 * references only; it sets no listeners and changes no visibility.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.photo.editpic.view.IMGColorGroup;
import com.pelmevex.app63481.activity.photo.editpic.view.IMGView;

/**
 * Binding for activity_edit_pic: the picture editor: the image view, the doodle, mosaic and clip
 * panels and the bottom bar. Every field is required: bind throws unless all ids are found.
 */
public final class ActivityEditPicBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; the nineteen fields below are descendants found by id.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView btnUndo;

  @NonNull
  public final LinearLayout clipPanel;

  /**
   * IMGColorGroup and IMGView are app view classes that inflation constructs, so an exception in
   * their constructors surfaces from inflate before bind runs.
   */
  @NonNull
  public final IMGColorGroup colorGroup;

  @NonNull
  public final LinearLayout doodlePanel;

  @NonNull
  public final IMGView imgView;

  @NonNull
  public final ImageView ivClubCancel;

  @NonNull
  public final ImageView ivClubFinish;

  @NonNull
  public final ImageView ivFinishActivty;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final LinearLayout mosaicPanel;

  @NonNull
  public final TextView tuya;

  @NonNull
  public final TextView tvClub;

  @NonNull
  public final TextView tvLastFinish;

  @NonNull
  public final TextView tvMask;

  /**
   * Declared as ImageView, so the view under tv_msk_back must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView tvMskBack;

  @NonNull
  public final TextView tvMskStyleOne;

  @NonNull
  public final TextView tvMskStyleTwo;

  @NonNull
  public final TextView tvOriginal;

  /**
   * Seven TextView, six ImageView (counting tvMskBack) and four LinearLayout parameters share
   * types, so arguments in the wrong order compile yet bind the wrong views; bind passes them in
   * field order.
   */
  public ActivityEditPicBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomBar,
      @NonNull ImageView btnUndo, @NonNull LinearLayout clipPanel,
      @NonNull IMGColorGroup colorGroup, @NonNull LinearLayout doodlePanel,
      @NonNull IMGView imgView, @NonNull ImageView ivClubCancel, @NonNull ImageView ivClubFinish,
      @NonNull ImageView ivFinishActivty, @NonNull ImageView ivRotate,
      @NonNull LinearLayout mosaicPanel, @NonNull TextView tuya, @NonNull TextView tvClub,
      @NonNull TextView tvLastFinish, @NonNull TextView tvMask, @NonNull ImageView tvMskBack,
      @NonNull TextView tvMskStyleOne, @NonNull TextView tvMskStyleTwo,
      @NonNull TextView tvOriginal) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnUndo = btnUndo;
    this.clipPanel = clipPanel;
    this.colorGroup = colorGroup;
    this.doodlePanel = doodlePanel;
    this.imgView = imgView;
    this.ivClubCancel = ivClubCancel;
    this.ivClubFinish = ivClubFinish;
    this.ivFinishActivty = ivFinishActivty;
    this.ivRotate = ivRotate;
    this.mosaicPanel = mosaicPanel;
    this.tuya = tuya;
    this.tvClub = tvClub;
    this.tvLastFinish = tvLastFinish;
    this.tvMask = tvMask;
    this.tvMskBack = tvMskBack;
    this.tvMskStyleOne = tvMskStyleOne;
    this.tvMskStyleTwo = tvMskStyleTwo;
    this.tvOriginal = tvOriginal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which bind requires; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_edit_pic, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPicBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which reports its id.
    int id;
    missingId: {
      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btn_undo;
      ImageView btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.clip_panel;
      LinearLayout clipPanel = ViewBindings.findChildViewById(rootView, id);
      if (clipPanel == null) {
        break missingId;
      }

      id = R.id.color_group;
      // The generic lookup casts to IMGColorGroup on assignment; a view of another class under
      // color_group throws ClassCastException, not the missing-view error.
      IMGColorGroup colorGroup = ViewBindings.findChildViewById(rootView, id);
      if (colorGroup == null) {
        break missingId;
      }

      id = R.id.doodle_panel;
      LinearLayout doodlePanel = ViewBindings.findChildViewById(rootView, id);
      if (doodlePanel == null) {
        break missingId;
      }

      id = R.id.img_view;
      // The same cast rule applies to IMGView; only a null result, meaning no descendant has
      // img_view, takes the break.
      IMGView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.iv_club_cancel;
      ImageView ivClubCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivClubCancel == null) {
        break missingId;
      }

      id = R.id.iv_club_finish;
      ImageView ivClubFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivClubFinish == null) {
        break missingId;
      }

      id = R.id.iv_finish_activty;
      ImageView ivFinishActivty = ViewBindings.findChildViewById(rootView, id);
      if (ivFinishActivty == null) {
        break missingId;
      }

      id = R.id.iv_rotate;
      ImageView ivRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id.mosaic_panel;
      LinearLayout mosaicPanel = ViewBindings.findChildViewById(rootView, id);
      if (mosaicPanel == null) {
        break missingId;
      }

      id = R.id.tuya;
      // Every lookup follows the same pattern, assigning id first and then searching, so on a
      // break id always names the view just searched.
      TextView tuya = ViewBindings.findChildViewById(rootView, id);
      if (tuya == null) {
        break missingId;
      }

      id = R.id.tv_club;
      TextView tvClub = ViewBindings.findChildViewById(rootView, id);
      if (tvClub == null) {
        break missingId;
      }

      id = R.id.tv_last_finish;
      TextView tvLastFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvLastFinish == null) {
        break missingId;
      }

      id = R.id.tv_mask;
      TextView tvMask = ViewBindings.findChildViewById(rootView, id);
      if (tvMask == null) {
        break missingId;
      }

      id = R.id.tv_msk_back;
      ImageView tvMskBack = ViewBindings.findChildViewById(rootView, id);
      if (tvMskBack == null) {
        break missingId;
      }

      id = R.id.tv_msk_style_one;
      TextView tvMskStyleOne = ViewBindings.findChildViewById(rootView, id);
      if (tvMskStyleOne == null) {
        break missingId;
      }

      id = R.id.tv_msk_style_two;
      TextView tvMskStyleTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvMskStyleTwo == null) {
        break missingId;
      }

      id = R.id.tv_original;
      // tv_original is checked last, so it is reported only when all eighteen earlier ids were
      // found.
      TextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginal == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityEditPicBinding((LinearLayout) rootView, bottomBar, btnUndo, clipPanel,
          colorGroup, doodlePanel, imgView, ivClubCancel, ivClubFinish, ivFinishActivty, ivRotate,
          mosaicPanel, tuya, tvClub, tvLastFinish, tvMask, tvMskBack, tvMskStyleOne, tvMskStyleTwo,
          tvOriginal);
    }
    // For a layout lacking both doodle_panel and tv_mask, the lookup stops at doodle_panel, so
    // only that name appears; tv_mask is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
