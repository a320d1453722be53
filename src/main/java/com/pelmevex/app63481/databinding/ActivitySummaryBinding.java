/*
 * Gives typed access to the summary editor layout: an input field plus back, delete and confirm
 * controls. Both inflate overloads end in bind, which looks up the four ids in order and builds
 * the instance only if all are present. The class holds references only; reading or changing the
 * input text and reacting to the buttons is left to the caller.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app63481.R;

/**
 * Binding for activity_summary: the summary editor: input and back/delete/confirm buttons. Every
 * field is required: bind throws unless all ids are found.
 */
public final class ActivitySummaryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView deleteButton;

  /**
   * EditText is the one editable view here. Its current text is available through getText on this
   * reference.
   */
  @NonNull
  public final EditText summaryInput;

  public ActivitySummaryBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView confirmButton, @NonNull TextView deleteButton,
      @NonNull EditText summaryInput) {
    // The constructor assigns without validation, so views passed in directly must already be of
    // the declared types and non-null.
    this.rootView = rootView;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.deleteButton = deleteButton;
    this.summaryInput = summaryInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the value returned by the inflater. A non-null parent only
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.activity_summary, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySummaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which reports its id.
    int id;
    // Lookups stop at the first absence. For example, if confirm_button and summary_input are both
    // missing, only confirm_button is reported.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.summary_input;
      // The result is cast to EditText, so a plain TextView carrying this id throws
      // ClassCastException here.
      EditText summaryInput = ViewBindings.findChildViewById(rootView, id);
      if (summaryInput == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivitySummaryBinding((LinearLayout) rootView, backButton, confirmButton,
          deleteButton, summaryInput);
    }
    // id holds the failed lookup. Its name comes back as package:type/entry, for example
    // com.pelmevex.app63481:id/delete_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
