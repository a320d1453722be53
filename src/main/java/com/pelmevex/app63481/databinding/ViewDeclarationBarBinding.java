/*
 * Binds the view_declaration_bar layout, whose RLinearLayout root holds an ImageView icon and a
 * TextView text. bind looks up icon, then text, by id, while container is taken from the root
 * itself rather than searched for. inflate creates the tree, optionally adds it to parent, and
 * then delegates to bind.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app63481.R;
import com.qianfanyun.qfui.rlayout.RLinearLayout;

public final class ViewDeclarationBarBinding implements ViewBinding {
  @NonNull
  public final RLinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * When built through bind, this is the same object as rootView.
   */
  @NonNull
  public final RLinearLayout container;

  @NonNull
  public final TextView text;

  public ViewDeclarationBarBinding(@NonNull RLinearLayout rootView, @NonNull ImageView icon,
      @NonNull RLinearLayout container, @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.text = text;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeclarationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeclarationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_declaration_bar, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeclarationBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which reports its id.
    int id;
    missingId: {
      id = R.id.iv_declaration_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is used as container directly; no id lookup happens, so this step cannot trigger
      // the missing-view error.
      RLinearLayout container = (RLinearLayout) rootView;

      // id is reassigned only now, so a missing text is reported under tv_declaration_text while a
      // missing icon is reported under iv_declaration_icon.
      id = R.id.tv_declaration_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewDeclarationBarBinding((RLinearLayout) rootView, icon, container, text);
    }
    // Example: if the icon is absent, text is never looked up and the message ends with
    // package:id/iv_declaration_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
