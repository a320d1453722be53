/*
 * Binds PersonArticleActivity's eight view fields by id and clears them again;
 * ButterKnife.bind(this) in the activity reaches this class, whose one-argument constructor
 * searches the window's decor view. Each lookup goes through Utils.findRequiredViewAsType, which
 * throws, naming the field, when the id is missing or the view has another type.
 */
package com.pelmevex.app63481.activity.My;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app63481.R;

public class PersonArticleActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null afterwards marks the bindings as cleared.
     */
    public PersonArticleActivity target;

    @UiThread
    public PersonArticleActivity_ViewBinding(PersonArticleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonArticleActivity_ViewBinding(PersonArticleActivity target, View source) {
        this.target = target;

        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_article, "field 'backIv'", ImageView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sw_article, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_article, "field 'rv'", RecyclerView.class);
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title_article, "field 'rl_title'", RelativeLayout.class);
        target.titlelayout = Utils.findRequiredViewAsType(source, R.id.titlelayout_article, "field 'titlelayout'", RelativeLayout.class);
        target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info_article, "field 'll_info'", LinearLayout.class);
        target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_article, "field 'avatarIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.username_article, "field 'nameTv'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        PersonArticleActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views.
        target.backIv = null;
        target.swipeRefreshLayout = null;
        target.rv = null;
        target.rl_title = null;
        target.titlelayout = null;
        target.ll_info = null;
        target.avatarIv = null;
        target.nameTv = null;

    }
}
