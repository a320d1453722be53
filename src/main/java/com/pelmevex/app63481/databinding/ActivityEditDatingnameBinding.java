/*
 * Exposes the nickname editor layout as typed fields: a back ImageView, copy and save TextViews,
 * an EditText for the name and a RecyclerView, under a LinearLayout root. Inflating
 * R.layout.activity_edit_datingname through either inflate overload hands the root to bind. bind
 * resolves the five ids in alphabetical order and either constructs the binding or throws on the
 * first absent one. The binding reads no text and sets no listeners.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app63481.R;

/**
 * Binding for activity_edit_datingname: the dating nickname editor: input, suggestion list and
 * back/save/copy buttons. Every field is required: bind throws unless all ids are found.
 */
public final class ActivityEditDatingnameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView copyButton;

  /**
   * Held as EditText so that callers can read and change the typed name directly.
   */
  @NonNull
  public final EditText nameInput;

  @NonNull
  public final RecyclerView nameRecyclerView;

  @NonNull
  public final TextView saveButton;

  /**
   * copyButton and saveButton are both TextView, so swapping them compiles but binds each to the
   * other's view; bind passes them in field order.
   */
  public ActivityEditDatingnameBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView copyButton, @NonNull EditText nameInput,
      @NonNull RecyclerView nameRecyclerView, @NonNull TextView saveButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.copyButton = copyButton;
    this.nameInput = nameInput;
    this.nameRecyclerView = nameRecyclerView;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditDatingnameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditDatingnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based layout params while still
    // returning the layout root.
    View root = inflater.inflate(R.layout.activity_edit_datingname, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditDatingnameBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which reports its id.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.copy_button;
      TextView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.name_input;
      // The generic lookup casts to EditText here, so a plain TextView under name_input would
      // throw ClassCastException rather than report a missing view.
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.name_recycler_view;
      RecyclerView nameRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (nameRecyclerView == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityEditDatingnameBinding((LinearLayout) rootView, backButton, copyButton,
          nameInput, nameRecyclerView, saveButton);
    }
    // Because each id is assigned before its lookup, id names the first missing view, e.g.
    // copy_button when back_button exists but copy_button does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
