/*
 * Binds the item_plate_detail layout. The LinearLayout root is exposed as both root and container,
 * alongside an image and a title text found by id. inflate creates the tree and passes it to bind,
 * which returns a binding only when both children exist. Otherwise bind throws a
 * NullPointerException naming the first missing id.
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

public final class ItemPlateDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgPlate;

  @NonNull
  public final TextView titleText;

  public ItemPlateDetailBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
      @NonNull ImageView imgPlate, @NonNull TextView titleText) {
    this.root = root;
    this.container = container;
    this.imgPlate = imgPlate;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPlateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item root with layout params from parent. attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_plate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // container is the root cast to LinearLayout, not a child lookup. It is the same object as
      // root, and the cast fails with ClassCastException before any id is checked if the root type
      // differs.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.img_plate;
      ImageView imgPlate = ViewBindings.findChildViewById(rootView, id);
      if (imgPlate == null) {
        break missingId;
      }

      // The layout id is title while the field is titleText. This lookup runs only after img_plate
      // was found.
      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemPlateDetailBinding((LinearLayout) rootView, container, imgPlate, titleText);
    }
    // The failure message carries the missing id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
