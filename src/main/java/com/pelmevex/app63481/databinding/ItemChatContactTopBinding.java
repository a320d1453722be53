/*
 * Binds item_chat_contact_top and exposes its LinearLayout root plus two ImageViews, a
 * RelativeLayout and two TextViews. Inflation goes through bind, which resolves the five ids one
 * after another. It either builds the binding from all of them or throws with the name of the
 * first id missing from the tree.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app63481.R;

public final class ItemChatContactTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adminLayout;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView contact;

  @NonNull
  public final TextView fansName;

  @NonNull
  public final ImageView choose;

  /**
   * Arguments come in the lookup order of bind (avatar, choose, adminLayout, contact, fansName),
   * which differs from the field order. adminLayout is found under the id rl_admin.
   */
  public ItemChatContactTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView choose, @NonNull RelativeLayout adminLayout, @NonNull TextView contact,
      @NonNull TextView fansName) {
    this.rootView = rootView;
    this.adminLayout = adminLayout;
    this.avatar = avatar;
    this.contact = contact;
    this.fansName = fansName;
    this.choose = choose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatContactTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatContactTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand only when attachToParent is true; a null parent with that flag set
    // fails at addView.
    View root = inflater.inflate(R.layout.item_chat_contact_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatContactTopBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // iv_choose is looked up second, so if both it and tv_contact are missing, the error names
      // iv_choose.
      id = R.id.iv_choose;
      ImageView choose = ViewBindings.findChildViewById(rootView, id);
      if (choose == null) {
        break missingId;
      }

      id = R.id.rl_admin;
      RelativeLayout adminLayout = ViewBindings.findChildViewById(rootView, id);
      if (adminLayout == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.tv_fans_name;
      TextView fansName = ViewBindings.findChildViewById(rootView, id);
      if (fansName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the given view is not a LinearLayout, even if
      // every child id was found.
      return new ItemChatContactTopBinding((LinearLayout) rootView, avatar, choose, adminLayout,
          contact, fansName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
