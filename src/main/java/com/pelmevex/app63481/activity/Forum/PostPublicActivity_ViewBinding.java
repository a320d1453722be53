/*
 * Binds PostPublicActivity's views by id into its fields and wires the four action views (photo,
 * add-item, publish, cancel) to its onClick. Each lookup requires its view to exist, and clicks
 * pass through DebouncingOnClickListener, which drops a click arriving while an earlier one is
 * still being dispatched. unbind reverses everything: it nulls the fields and detaches the
 * listeners, and it may only run once.
 */
package com.pelmevex.app63481.activity.Forum;

import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.wedgit.CircleIndicator;
import com.pelmevex.app63481.wedgit.CustomRecyclerView;

/**
 * Holds the target and the clickable views so unbind can remove their listeners.
 */
public class PostPublicActivity_ViewBinding<T extends PostPublicActivity> implements Unbinder {
    protected T target;
    private View imgPhotoView;
    private View finishView;
    private View forumPublishView;
    private View addImageTextView;

    /**
     * findRequiredView and findRequiredViewAsType throw when an id is missing from source, with
     * the quoted description in the message; the activity's fields are all set before any click
     * can reach it.
     */
    public PostPublicActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.publish_forum_toolbar, "field 'toolbar'", Toolbar.class);
        target.rv_add_content = Utils.findRequiredViewAsType(source, R.id.rv_add_content, "field 'rv_add_content'", CustomRecyclerView.class);
        // Clickable views are looked up first and then cast, so one view object can serve both the
        // field and the stored listener reference.
        View view = Utils.findRequiredView(source, R.id.img_photo, "field 'img_photo' and method 'onClick'");
        target.img_photo = Utils.castView(view, R.id.img_photo, "field 'img_photo'", ImageView.class);
        this.imgPhotoView = view;
        // Every click listener forwards the tapped view to target.onClick, which switches on its
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_add_image_text, "field 'tv_add_image_text' and method 'onClick'");
        target.tv_add_image_text = Utils.castView(view2, R.id.tv_add_image_text, "field 'tv_add_image_text'", TextView.class);
        this.addImageTextView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator, "field 'circleIndicator'", CircleIndicator.class);
        target.emoji_viewpager = Utils.findRequiredViewAsType(source, R.id.emoji_viewpager, "field 'emoji_viewpager'", ViewPager.class);
        target.linFace = Utils.findRequiredViewAsType(source, R.id.lin_face, "field 'linFace'", LinearLayout.class);
        target.imgFace = Utils.findRequiredViewAsType(source, R.id.img_face, "field 'imgFace'", ImageView.class);
        target.sv_root = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'sv_root'", ScrollView.class);
        View view3 = Utils.findRequiredView(source, R.id.tv_forum_publish, "field 'tv_forum_publish' and method 'onClick'");
        target.tv_forum_publish = Utils.castView(view3, R.id.tv_forum_publish, "field 'tv_forum_publish'", TextView.class);
        this.forumPublishView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.rl_finish, "field 'rl_finish' and method 'onClick'");
        target.rl_finish = Utils.castView(view4, R.id.rl_finish, "field 'rl_finish'", Button.class);
        this.finishView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * A second call finds target already null and throws IllegalStateException.
     */
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Fields are nulled and listeners removed so the detached views and their listeners no
        // longer refer to the activity.
        target.toolbar = null;
        target.rv_add_content = null;
        target.img_photo = null;
        target.tv_add_image_text = null;
        target.circleIndicator = null;
        target.emoji_viewpager = null;
        target.linFace = null;
        target.imgFace = null;
        target.sv_root = null;
        target.tv_forum_publish = null;
        target.rl_finish = null;
        this.imgPhotoView.setOnClickListener(null);
        this.imgPhotoView = null;
        this.addImageTextView.setOnClickListener(null);
        this.addImageTextView = null;
        this.forumPublishView.setOnClickListener(null);
        this.forumPublishView = null;
        this.finishView.setOnClickListener(null);
        this.finishView = null;
        this.target = null;
    }
}
