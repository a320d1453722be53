/*
 * Shows a paged list of like entries with pull-to-refresh and load-more. init creates the list,
 * adapter and layout manager and requests the first page. The listeners, the retry click and the
 * handler all re-enter loadData, which shares page, refreshing, loading and likeList with its
 * callback. A page is appended only when it has rows, and it then advances page. The loading flag
 * blocks the scroll trigger from issuing another request until onAfter runs.
 */
package com.pelmevex.app63481.fragment.my;

import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.My.adapter.MyLikeAdapter;
import com.pelmevex.app63481.api.ApiRequest;
import com.pelmevex.app63481.base.LazyLoadFragment;
import com.pelmevex.app63481.callback.ResponseCallback;
import com.pelmevex.app63481.entity.my.MyLikeEntity;
import okhttp3.Request;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MeLikeFragment extends LazyLoadFragment {
   @BindView(R.id.recyclerView)
   RecyclerView recyclerView;
   @BindView(R.id.swipeRefreshLayout)
   SwipeRefreshLayout swipeRefreshLayout;
   private LinearLayoutManager layoutManager;
   private MyLikeAdapter adapter;
   /**
    * Filled in place and followed by notifyDataSetChanged; it stays the same list object after
    * init.
    */
   private List<MyLikeEntity.MyLikeData> likeList;
   private boolean hasMore = true;
   private ApiRequest<MyLikeEntity> dataLoader;
   private MeLikeHandler handler = new MeLikeHandler(this);
   /**
    * Page to ask for next: 1 at start and after a refresh, then +1 for each page that returned
    * rows, e.g. 4 after three full loads.
    */
   private int page = 1;
   private boolean refreshing = false; //是否是下拉刷新
   /**
    * Set in loadData and cleared in onAfter; only the scroll trigger reads it.
    */
   private boolean loading = false;

   /**
    * Empty; loading starts in init instead.
    */
   @Override
   protected void lazyLoad() {
   }

   @Override
   public int getLayoutId() {
      return R.layout.fragment_my_like;
   }

   @Override
   public void init() {
      swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
      likeList = new ArrayList<>();
      // The adapter receives the handler so it can send what 1103 to ask for a reload.
      adapter = new MyLikeAdapter(context, likeList, handler);
      layoutManager = new LinearLayoutManager(context);
      layoutManager.setRecycleChildrenOnDetach(true);
      recyclerView.setNestedScrollingEnabled(false);
      recyclerView.setHasFixedSize(true);
      recyclerView.setItemAnimator(new DefaultItemAnimator());
      recyclerView.setAdapter(adapter);
      recyclerView.setLayoutManager(layoutManager);
      setupListeners();
      loadData();
      if (statusView != null) {
         statusView.showLoading(false);
      }
   }

   private void setupListeners() {
      swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
         @Override
         public void onRefresh() {
            refreshing = true;
            page = 1;
            loadData();
         }
      });
      recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

         private int lastVisiblePosition;

         @Override
         public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Triggers only when scrolling stops with the final adapter item in view, e.g. 5 items
            // and last visible position 4 gives 4 + 1 == 5.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {
               // Skips the request while an earlier one has not yet reached onAfter.
               if (hasMore && !loading) {
                  adapter.setFooterState(1103); //加载中
                  loadData();
               }
            }
         }

         @Override
         public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Recorded on each scroll for the idle check above.
            lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            super.onScrolled(recyclerView, dx, dy);
         }
      });
   }

   private void loadData() {
      if (dataLoader == null) {
         dataLoader = new ApiRequest<>();
      }
      // Marked busy before the request is sent, so a scroll that settles during the request does
      // not repeat it.
      loading = true;
      // Passes 1 as the first argument, where LikeMeFragment passes 0 and LikeEachOtherFragment
      // passes 2.
      dataLoader.requestLikeList(1, page, new ResponseCallback() {
         @Override
         public void onResponse(Object response) {
            handleResult((MyLikeEntity) response);
         }

         @Override
         public void onBefore(Request request) {
            super.onBefore(request);
         }

         @Override
         public void onAfter() {
            super.onAfter();
            // Clearing the flag here allows the next scroll-triggered load; the spinner is stopped
            // only if it is showing and still bound.
            loading = false;
            if(swipeRefreshLayout!=null&& swipeRefreshLayout.isRefreshing()){
               swipeRefreshLayout.setRefreshing(false);
            }
         }

         @Override
         public void onError(Request request, Exception e) {
            super.onError(request, e);
            // The retry click on the failed screen reloads the same page, because page only rises
            // after a successful non-empty load.
            if (statusView != null) {
               statusView.showFailed(false);
               statusView.setOnFailedClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                     loadData();
                  }
               });
            } else
               adapter.setFooterState(1106); //加载失败
         }

         public void handleResult(MyLikeEntity result) {
            super.onResponse(result);
            // Codes other than 0 and 1 fall through with no effect here.
            switch (result.getRet()) {
               case 0:
                  if (statusView != null && statusView.isShown()) {
                     statusView.dismissLoadingView();
                  }
                  if (null != result.getData() && result.getData().size() > 0) {
                     // A refresh swaps out the old rows only when the new page has data; an empty
                     // refresh leaves them on screen.
                     if (refreshing) {
                        likeList.clear();
                        refreshing = false;
                     }
                     likeList.addAll(result.getData());
                     adapter.notifyDataSetChanged();
                     page++;
                     adapter.setFooterState(1104); //加载完成
                  } else {
                     adapter.setFooterState(1105); //没有更多
                     // Shows the empty screen when a status view exists and the adapter's only
                     // item has view type 1203.
                     if (statusView != null && adapter.getItemCount() == 1 && adapter.getItemViewType(0) == 1203) {
                        statusView.showEmpty(R.mipmap.draft_empty, "空空如也～", false);
                     }
                  }
                  break;
               case 1:
                  if (statusView != null) {
                     statusView.showFailed(false);
                     statusView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                           loadData();
                        }
                     });
                  } else
                     adapter.setFooterState(1106);
                  // Runs after either branch of the unbraced if/else, showing the server's text.
                  Toast.makeText(context, result.getText(), Toast.LENGTH_SHORT).show();
                  break;
            }
         }

      });
   }


   @Override
   public void onDestroy() {
      super.onDestroy();
      // Unhooks the adapter from the list on destroy.
      recyclerView.setAdapter(null);
   }

   /**
    * Created with the fragment, so it runs on the looper of the thread that constructs the
    * fragment. On what 1103 it calls loadData on the enclosing fragment.
    */
   public class MeLikeHandler extends Handler {
      private WeakReference<MeLikeFragment> fragmentRef;

      MeLikeHandler(MeLikeFragment chatF) {
         fragmentRef = new WeakReference<>(chatF);
      }

      @Override
      public void handleMessage(Message msg) {
         super.handleMessage(msg);
         if (null == fragmentRef) {
            return;
         }
         switch (msg.what) {
            case 1103: //适配器请求重新加载
               loadData();
               break;
         }

      }
   }
}
