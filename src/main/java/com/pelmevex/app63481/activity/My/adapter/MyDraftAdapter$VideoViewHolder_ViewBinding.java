/*
 * Binds the video draft row onto a VideoViewHolder in two steps. The parent constructor fills
 * MyViewHolder's own fields, and this constructor fills draft_image plus the same-named text,
 * button and root fields that VideoViewHolder redeclares, hiding the parent's. Each required
 * lookup fails when the id is absent from source or the view class differs.
 */
package com.pelmevex.app63481.activity.My.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pelmevex.app63481.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MyDraftAdapter$VideoViewHolder_ViewBinding<T extends MyDraftAdapter.VideoViewHolder>
        extends MyDraftAdapter$MyViewHolder_ViewBinding<T> {
  public MyDraftAdapter$VideoViewHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.draft_image = Utils.findRequiredViewAsType(source, R.id.draft_image, "field 'draft_image'", SimpleDraweeView.class);
    target.draft_title = Utils.findRequiredViewAsType(source, R.id.draft_title, "field 'draft_title'", TextView.class);
    target.draft_type = Utils.findRequiredViewAsType(source, R.id.draft_type, "field 'draft_type'", TextView.class);
    target.draft_time = Utils.findRequiredViewAsType(source, R.id.draft_time, "field 'draft_time'", TextView.class);
    target.btn_draft_resend = Utils.findRequiredViewAsType(source, R.id.draft_resend, "field 'btn_draft_resend'", Button.class);
    target.root_view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root_view'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fields are cleared subclass-first, before the parent clears its own and releases target, so
    // calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.draft_image = null;
    target.draft_title = null;
    target.draft_type = null;
    target.draft_time = null;
    target.btn_draft_resend = null;
    target.root_view = null;

    super.unbind();
  }
}
