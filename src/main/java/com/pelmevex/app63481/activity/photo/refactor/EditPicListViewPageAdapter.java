/*
 * Backs a ViewPager of editable images, one EditCollectView per FileEntity, kept in viewCache by
 * position so a page and its edits outlive being detached from the container. createPageView binds
 * each entity and locks swiping while that page is in any editing mode other than NONE. saveEdits
 * ends editing on every page, counts the edited entities, then asks each edited page to save and
 * reports once through its listener: true when nothing was edited or every save succeeded, false
 * on the first failed save. The counters and saveRound are shared between saveEdits and the save
 * callbacks it creates.
 */
package com.pelmevex.app63481.activity.photo.refactor;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app63481.activity.photo.editpic.EditCollectView;
import com.pelmevex.app63481.activity.photo.editpic.core.IMGMode;
import com.pelmevex.app63481.wedgit.EditPicViewPager;
import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.wangjing.utilslibrary.ActivityUtils;

import java.util.List;

/**
 * 图片编辑列表
 */
public class EditPicListViewPageAdapter extends PagerAdapter {

    public Context context;
    /**
     * Keyed by page position and filled only by instantiateItem; saveEdits reads an entry for
     * every index from 0 to size-1, so each page must have been instantiated first.
     */
    public SparseArray<View> viewCache;
    public List<FileEntity> fileList;
    public EditPicViewPager viewPager;
    /**
     * Successful saves seen in the current round; compared against editedCount, and both are reset
     * at the start of each saveEdits call.
     */
    public int completedCount = 0;
    public int editedCount = 0;
    /**
     * Incremented by every saveEdits call, so callbacks from an earlier call can be told apart.
     */
    private int saveRound = 0;

    public EditPicListViewPageAdapter(Context context, List<FileEntity> fileList, EditPicViewPager viewPager) {
        this.context = context;
        this.fileList = fileList;
        this.viewPager = viewPager;
        // Capacity is only a sizing hint; the array still grows if more positions are stored.
        this.viewCache = new SparseArray<View>(fileList.size());
    }

    /***
     * 全部图片保存
     */
    public void saveEdits(GetDataListener<Boolean> listener) {
        completedCount = 0;
        editedCount = 0;
        // The callbacks capture this round number and compare it with the field, so a later call
        // makes their results stale.
        final int round = ++saveRound;
        // A one-element array so the anonymous callbacks can set it; it keeps each round to at
        // most one report.
        final boolean[] reported = {false};

        for (int i = 0; i < fileList.size(); i++) {
            EditCollectView view = (EditCollectView) viewCache.get(i);
            // Runs on every page before the count below, which reads isHasEdited only after all
            // pages have finished editing.
            view.finishEditing();
        }
        for (int i = 0; i < fileList.size(); i++) {
            if (fileList.get(i).isHasEdited()) {
                editedCount++;
            }
        }
        // Example: 3 files with 2 edited gives editedCount 2; two true callbacks raise
        // completedCount to 2 and report true, while a false at any point reports false at once
        // and the other callbacks then return early.
        if (editedCount > 0) {
            // Not cancelable, so it stays up until a report dismisses it.
            final ProgressDialog progressDialog = new ProgressDialog(ActivityUtils.getTopActivity());
            progressDialog.setMessage("正在加载...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            for (int i = 0; i < fileList.size(); i++) {
                if (fileList.get(i).isHasEdited()) {
                    EditCollectView view = (EditCollectView) viewCache.get(i);
                    view.saveEditedImage(new GetDataListener<Boolean>() {
                        @Override
                        public void getData(Boolean aBoolean) {
                            // Callbacks from an earlier save, or after this save has reported, are ignored.
                            if (round != saveRound || reported[0]) {
                                return;
                            }
                            if (aBoolean) {
                                completedCount++;
                                if (completedCount == editedCount) {
                                    reported[0] = true;
                                    progressDialog.dismiss();
                                    listener.getData(true);
                                }
                            } else {
                                reported[0] = true;
                                progressDialog.dismiss();
                                listener.getData(false);
                            }
                        }
                    });
                }
            }
        } else {
            // Nothing to save, so success is reported right away, with no dialog.
            listener.getData(true);
        }
    }

    public final View createPageView(int position) {
        EditCollectView view = new EditCollectView(context);
        view.bindData(context, fileList.get(position), new GetDataListener<IMGMode>() {
            @Override
            public void getData(IMGMode imgMode) {
                // NONE gives swiping back to the pager; any other mode turns it off so gestures
                // reach the editor.
                if (imgMode == IMGMode.NONE) {
                    viewPager.setScrollable(true);
                } else {
                    viewPager.setScrollable(false);
                }
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return fileList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes notifyDataSetChanged treat every page as gone, so pages are re-instantiated;
        // instantiateItem then reuses the cached views.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // destroyItem only detaches a view and never clears the cache, so a returning page keeps
        // its edit state.
        View view = viewCache.get(position);
        if (view == null) {
            view = createPageView(position);
            viewCache.put(position, view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the page view itself, so identity is the match.
        return arg0 == arg1;
    }

}
