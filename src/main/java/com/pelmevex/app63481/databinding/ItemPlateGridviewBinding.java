/*
 * Binds the item_plate_gridview layout, whose whole tree is a single SquareGridView. There are no
 * child lookups: bind casts the root and stores it as both rootView and gridView. inflate builds
 * the view from the layout and hands it to bind, so getRoot and gridView always return the same
 * object.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.wedgit.SquareGridView;

public final class ItemPlateGridviewBinding implements ViewBinding {
  @NonNull
  public final SquareGridView rootView;

  @NonNull
  public final SquareGridView gridView;

  public ItemPlateGridviewBinding(@NonNull SquareGridView rootView,
      @NonNull SquareGridView gridView) {
    this.rootView = rootView;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public SquareGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the SquareGridView itself is returned. A non-null parent is required
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_plate_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateGridviewBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message rootView instead of failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a SquareGridView. The one
    // object fills both fields.
    SquareGridView gridView = (SquareGridView) rootView;

    return new ItemPlateGridviewBinding(gridView, gridView);
  }
}
