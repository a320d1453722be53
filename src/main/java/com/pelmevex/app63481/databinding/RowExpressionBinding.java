/*
 * Binds a row layout rooted in a RelativeLayout with one required image, exposed as
 * expressionImage and found under the id iv_expression. The two inflate overloads differ only in
 * whether a parent is supplied. Both end in bind, which performs the single lookup.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app63481.R;

public final class RowExpressionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView expressionImage;

  public RowExpressionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView expressionImage) {
    this.rootView = rootView;
    this.expressionImage = expressionImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowExpressionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowExpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view. When a parent is given, it still
    // builds the root's layout parameters from that parent's type.
    View root = inflater.inflate(R.layout.row_expression, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowExpressionBinding bind(@NonNull View rootView) {
    int id;
    // A missing iv_expression breaks out with id already set, which produces the "Missing required
    // view with ID:" message for it.
    missingId: {
      id = R.id.iv_expression;
      ImageView expressionImage = ViewBindings.findChildViewById(rootView, R.id.iv_expression);
      if (expressionImage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; this cast is the only type check on the root.
      return new RowExpressionBinding((RelativeLayout) rootView, expressionImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
