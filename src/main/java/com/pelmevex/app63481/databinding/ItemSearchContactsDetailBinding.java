/*
 * Wraps the item_search_contacts_detail layout in a typed holder. The inflate overloads build the
 * view tree from that layout and pass its root to bind, which finds five child views by id and
 * gives them, with the root, to the constructor. bind can also be used on a root inflated
 * elsewhere. All fields are final, so a holder stays tied to the one tree it was built from.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app63481.R;

public final class ItemSearchContactsDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIscheck;

  @NonNull
  public final ImageView sdvFace;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vPhoneDivider;

  @NonNull
  public final View vPhoneDivider2;

  public ItemSearchContactsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIscheck, @NonNull ImageView sdvFace, @NonNull TextView tvName,
      @NonNull View vPhoneDivider, @NonNull View vPhoneDivider2) {
    this.rootView = rootView;
    this.ivIscheck = ivIscheck;
    this.sdvFace = sdvFace;
    this.tvName = tvName;
    this.vPhoneDivider = vPhoneDivider;
    this.vPhoneDivider2 = vPhoneDivider2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchContactsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchContactsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root; parent only
    // supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_search_contacts_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchContactsDetailBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks to the throw below with id still set to the id not found, so only
    // the first missing view in this order is named: if tv_name is absent, the message names it
    // even when the dividers are absent too.
    missingId: {
      id = R.id.iv_ischeck;
      ImageView ivIscheck = ViewBindings.findChildViewById(rootView, id);
      if (ivIscheck == null) {
        break missingId;
      }

      id = R.id.sdv_face;
      ImageView sdvFace = ViewBindings.findChildViewById(rootView, id);
      if (sdvFace == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_phone_divider;
      View vPhoneDivider = ViewBindings.findChildViewById(rootView, id);
      if (vPhoneDivider == null) {
        break missingId;
      }

      id = R.id.v_phone_divider2;
      View vPhoneDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (vPhoneDivider2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, which is checked only after
      // all five children are found.
      return new ItemSearchContactsDetailBinding((RelativeLayout) rootView, ivIscheck, sdvFace,
          tvName, vPhoneDivider, vPhoneDivider2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
