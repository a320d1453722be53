/*
 * Binds the five view fields of TagDetailActivity by id and clears them again. The one-argument
 * constructor searches the activity's decor view. unbind may run only once, because a second call
 * finds target null and throws.
 */
package com.pelmevex.app63481.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app63481.R;

public class TagDetailActivity_ViewBinding implements Unbinder {
    public TagDetailActivity target;

    @UiThread
    public TagDetailActivity_ViewBinding(TagDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TagDetailActivity_ViewBinding(TagDetailActivity target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with the given type, and the quoted field name
        // identifies which binding failed.
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_tag_detail, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tag_detail, "field 'titleTv'", TextView.class);
        target.shareIv = Utils.findRequiredViewAsType(source, R.id.share_tag_detail, "field 'shareIv'", ImageView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_tag_detail, "field 'rv'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sw_tag_detail, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TagDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a repeated unbind hits the null check instead of
        // clearing the fields twice.
        this.target = null;

       // After this, the activity's view fields are null, which is why its refresh callback checks
       // swipeRefreshLayout for null.
       target.backIv=null;
       target.titleTv=null;
       target.shareIv=null;
       target.rv=null;
       target.swipeRefreshLayout=null;
    }
}
