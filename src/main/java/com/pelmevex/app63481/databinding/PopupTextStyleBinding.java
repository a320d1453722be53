/*
 * Binds the popup_text_style layout's LinearLayout root and four ImageViews (italic, ivBold,
 * ivDeleteLine, ivUnderline) to final fields. inflate builds the tree and delegates to bind, which
 * finds each child by ID and returns a binding, or throws naming the first ID it cannot find.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app63481.R;

public final class PopupTextStyleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up with R.id.italic, unlike the other fields here, whose IDs carry the iv_ prefix.
   */
  @NonNull
  public final ImageView italic;

  @NonNull
  public final ImageView ivBold;

  @NonNull
  public final ImageView ivDeleteLine;

  @NonNull
  public final ImageView ivUnderline;

  public PopupTextStyleBinding(@NonNull LinearLayout rootView, @NonNull ImageView italic,
      @NonNull ImageView ivBold, @NonNull ImageView ivDeleteLine, @NonNull ImageView ivUnderline) {
    this.rootView = rootView;
    this.italic = italic;
    this.ivBold = ivBold;
    this.ivDeleteLine = ivDeleteLine;
    this.ivUnderline = ivUnderline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTextStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and its layout attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTextStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then calls addView by hand when attachToParent is true, so bind receives
    // this layout's root. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.popup_text_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTextStyleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Order is italic, bold, delete line, underline. The first null result breaks out with id set,
    // so only one missing ID is ever reported.
    missingId: {
      id = R.id.italic;
      ImageView italic = ViewBindings.findChildViewById(rootView, id);
      if (italic == null) {
        break missingId;
      }

      id = R.id.iv_bold;
      ImageView ivBold = ViewBindings.findChildViewById(rootView, id);
      if (ivBold == null) {
        break missingId;
      }

      id = R.id.iv_delete_line;
      ImageView ivDeleteLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteLine == null) {
        break missingId;
      }

      id = R.id.iv_underline;
      ImageView ivUnderline = ViewBindings.findChildViewById(rootView, id);
      if (ivUnderline == null) {
        break missingId;
      }

      return new PopupTextStyleBinding((LinearLayout) rootView, italic, ivBold, ivDeleteLine,
          ivUnderline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
