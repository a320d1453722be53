/*
 * Shows a vertically paged video feed and plays the video on whichever page comes to rest.
 * onCreateView reads the arguments, binds the views, attaches a PagerSnapHelper so each fling
 * settles on one page, and starts loadFeed. Once scrolling is idle, the scroll listener calls
 * playVisible and, near the end of the list, loads more. loadFeed moves cursor forward to the last
 * post returned, and after the first page it posts playVisible. The shared PlayMedia3Util player
 * is tagged with this class, so onDestroyView releases it only while this fragment still owns it;
 * isPlaying is static and follows that player's state.
 */
package com.pelmevex.app63481.fragment.pai;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.fragment.pai.adapter.NewDetailVideoAdapter;
import com.pelmevex.app63481.wedgit.DragOutLayout;
import com.pelmevex.app63481.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.base.apiservice.PaiService;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.qianfanyun.base.wedgit.playvideo.ExoRenderView;
import com.qianfanyun.base.wedgit.playvideo.PlayMedia3Util;

import java.util.List;

import butterknife.Unbinder;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Detail page of a video post: a vertical pager of the short video feed (NewDetailVideoAdapter) that plays the
 * video in view; isPlaying tells whether its video plays. Arguments: mode, first_target_id, mCursor, is_home
 * (a home tab has no back button).
 */
public class NewDetailVideoFragment extends Fragment {

    /** True while the video of the detail page plays. */
    public static boolean isPlaying;

    // View fields filled by the ButterKnife binding of this screen.
    public RecyclerView recyclerView;
    public FrameLayout flBack;
    public FrameLayout flShare;
    public LinearLayout llTop;
    public FrameLayout flContent;
    public ProgressBar progressBar;
    public DragOutLayout dragOutLayout;
    public RelativeLayout titleLayout;
    public CircleTaskProgress circle_task_progress;

    public NewDetailVideoAdapter adapter;
    private Unbinder unbinder;
    private LinearLayoutManager layoutManager;
    private int mode;
    private String firstTargetId;
    /** The feed's cursor: "0" first, then the target_id of the last post loaded; "" once the feed has no more. */
    private String cursor;
    private boolean loading;
    /**
     * -1 means no page has been bound. playVisible skips a position equal to this, so settling on
     * the same page again does not restart its video.
     */
    private int playingPosition = -1;

    public static NewDetailVideoFragment newInstance(int mode, String firstTargetId, String cursor, boolean isHome) {
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        args.putString("first_target_id", firstTargetId);
        args.putString("mCursor", cursor);
        args.putBoolean("is_home", isHome);
        NewDetailVideoFragment fragment = new NewDetailVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_detail_video, container, false);
        unbinder = new NewDetailVideoFragment_ViewBinding(this, view);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        // When arguments are missing the defaults are mode 3, first_target_id "0" and cursor "0".
        mode = args.getInt("mode", 3);
        firstTargetId = args.getString("first_target_id", "0");
        cursor = args.getString("mCursor", "0");
        // When is_home is absent it reads as false, so the back button is shown.
        flBack.setVisibility(args.getBoolean("is_home") ? View.GONE : View.VISIBLE);
        flBack.setOnClickListener(v -> requireActivity().finish());

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Snapping leaves one page fully visible after each fling, which playVisible relies on
        // through findFirstCompletelyVisibleItemPosition.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        adapter = new NewDetailVideoAdapter(getContext(), recyclerView, circle_task_progress, getActivity(), getChildFragmentManager(),
                new NewDetailVideoAdapter.FullScreenCallback() {
                    @Override
                    public void onFullScreen() {
                        titleLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdLoadFail(int position) {
                        // An ad page that fails to load is dropped by its adapter position.
                        adapter.removeItem(position);
                    }
                });
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    playVisible();
                    // Prefetches two pages from the end: with 10 items, loading starts once the
                    // last visible position reaches 8.
                    if (layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 2) {
                        loadFeed();
                    }
                }
            }
        });
        loadFeed();
        return view;
    }

    /** Loads the next posts of the feed after cursor. */
    private void loadFeed() {
        // An empty cursor marks the end of the feed. The loading flag stops overlapping requests,
        // since idle scroll states can arrive repeatedly.
        if (loading || cursor.isEmpty()) {
            return;
        }
        loading = true;
        // This is captured before the request, so the answer knows it filled an empty list even
        // after the item count has changed.
        boolean first = adapter.getItemCount() == 0;
        // firstTargetId is sent only for the first request, while the list is empty; later
        // requests send "0".
        ApiClient.getInstance().create(PaiService.class).getVideoFeed(mode, cursor, first ? firstTargetId : "0")
                .enqueue(new ApiCallback<BaseEntity<List<PaiNewDetailEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<PaiNewDetailEntity>> response) {
                        List<PaiNewDetailEntity> list = response.getData();
                        if (list == null || list.isEmpty()) {
                            // A null or empty answer ends the feed, because an empty cursor makes
                            // every later loadFeed return at once.
                            cursor = "";
                            return;
                        }
                        // For posts with target ids 15, 22 and 31, the next cursor is "31".
                        cursor = String.valueOf(list.get(list.size() - 1).getTarget_id());
                        adapter.addData(list);
                        if (first && recyclerView != null) {
                            // This is posted so it runs after the RecyclerView lays out the added
                            // pages; before that layout no page is completely visible.
                            recyclerView.post(NewDetailVideoFragment.this::playVisible);
                        }
                    }

                    // On a failure cursor is left unchanged, so the next idle scroll near the end
                    // asks for the same cursor again.
                    @Override
                    public void onOtherRet(BaseEntity<List<PaiNewDetailEntity>> response, int ret) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<PaiNewDetailEntity>>> call, Throwable t, int httpCode) {
                    }

                    @Override
                    public void onAfter() {
                        // Clearing loading here lets the next idle scroll start a request.
                        loading = false;
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /** Plays the video of the page in view on that page's render view. */
    private void playVisible() {
        if (recyclerView == null) {
            return;
        }
        // This is -1 while no page is fully visible, and then nothing plays.
        int position = layoutManager.findFirstCompletelyVisibleItemPosition();
        View page = position < 0 ? null : layoutManager.findViewByPosition(position);
        // Only pages of view type 127 are played; pages of any other type are left alone.
        if (page == null || position == playingPosition || adapter.getItemViewType(position) != 127) {
            return;
        }
        ExoRenderView renderView = page.findViewById(R.id.videoView);
        renderView.setRenderListener(new ExoRenderView.RenderListener() {
            @Override
            public void onIsPlayingChanged(boolean playing) {
                // The static flag follows the player's state as reported for this render view.
                isPlaying = playing;
            }
        });
        // Recorded before play, so a repeated idle state on the same page returns early.
        playingPosition = position;
        PlayMedia3Util.INSTANCE.bindRenderView(renderView, ExoRenderView.ScaleType.FIT, true);
        // The tag marks the shared player as bound by this class; onDestroyView checks it before
        // releasing the player.
        PlayMedia3Util.INSTANCE.setPlayTag(NewDetailVideoFragment.class.getName());
        PlayMedia3Util.INSTANCE.play(adapter.getPlayUrl(position), true);
    }

    @Override
    public void onPause() {
        super.onPause();
        PlayMedia3Util.INSTANCE.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.resetFlags();
        // Resumes only if a video was started, since playingPosition stays -1 until playVisible
        // binds a page.
        if (playingPosition >= 0) {
            PlayMedia3Util.INSTANCE.resume();
        }
    }

    @Override
    public void onDestroyView() {
        // If another screen has re-tagged the shared player, that screen keeps the player and it
        // is not released here.
        if (NewDetailVideoFragment.class.getName().equals(PlayMedia3Util.INSTANCE.getPlayTag())) {
            PlayMedia3Util.INSTANCE.release();
        }
        isPlaying = false;
        // Reset so that a rebuilt view plays its first settled page again instead of skipping it
        // as already playing.
        playingPosition = -1;
        unbinder.unbind();
        super.onDestroyView();
    }
}
