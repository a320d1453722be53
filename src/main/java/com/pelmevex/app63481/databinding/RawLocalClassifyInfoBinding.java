/*
 * Binds a LinearLayout-rooted layout with a send button, an image, a timestamp label and a content
 * label, all required. The inflate overloads create the view tree and call bind, which resolves
 * the four children by id in turn. The constructor is public, so a binding can also be built from
 * views obtained elsewhere.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app63481.R;

public final class RawLocalClassifyInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvContent;

  public RawLocalClassifyInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull ImageView imageView, @NonNull TextView timestamp, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.imageView = imageView;
    this.timestamp = timestamp;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawLocalClassifyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawLocalClassifyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.raw_local_classify_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawLocalClassifyInfoBinding bind(@NonNull View rootView) {
    int id;
    // If btn_send, imageView and timestamp resolve but tv_content does not, id ends as
    // R.id.tv_content and the thrown message names that id.
    missingId: {
      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, R.id.btn_send);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, R.id.timestamp);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      // Construction happens only after all four lookups returned non-null, which is what keeps
      // the @NonNull fields true.
      return new RawLocalClassifyInfoBinding((LinearLayout) rootView, btnSend, imageView, timestamp,
          tvContent);
    }
    // The exception is a NullPointerException even though nothing was dereferenced. Callers that
    // want to handle a missing view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
