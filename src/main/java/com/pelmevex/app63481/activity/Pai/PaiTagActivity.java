/*
 * Shows a tag's posts in two tabs built by TitledFragmentAdapter.showTabs, position 0 hot and
 * position 1 new. Each TagTabFragment keeps the tag id and the hot flag in its arguments, inflates
 * its tab's layout and puts a ChannelChildDelegateAdapter on the pull-refresh list. It asks
 * HomeService.getTagDetail for page 1 and for every later page the list requests. Answers go to
 * the list's onLoadSuccess, error and HTTP codes to onLoadFailed.
 */
package com.pelmevex.app63481.activity.Pai;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app63481.activity.Pai.adapter.TitledFragmentAdapter;
import com.pelmevex.app63481.databinding.FragmentPaiTagHotBinding;
import com.pelmevex.app63481.databinding.FragmentPaiTagNewBinding;
import com.pelmevex.app63481.fragment.adapter.column.ChannelChildDelegateAdapter;
import com.pelmevex.app63481.wedgit.QfPullRefreshRecycleView;
import com.qianfanyun.base.apiservice.HomeService;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Posts of a pai tag; extra tag_id. Two tabs, hot and new, each a page of HomeService.getTagDetail (pai posts as type 121).
 */
public class PaiTagActivity extends AppCompatActivity {

    /** Extra "tag_id". */
    private String tagId;

    public ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Null when the extra is missing; it is passed on as is to both tabs.
        tagId = intent.getStringExtra("tag_id");
        // Position 0 gets the hot tab and any other position the new tab.
        viewPager = TitledFragmentAdapter.showTabs(this, new String[]{"热门", "最新"}, position -> TagTabFragment.newInstance(tagId, position == 0));
    }

    /** One tab: the tag's posts, hot (FragmentPaiTagHotBinding) or new (FragmentPaiTagNewBinding), paged. */
    public static class TagTabFragment extends Fragment {

        public QfPullRefreshRecycleView recyclerView;

        /**
         * Values go into the arguments so they come back when the framework recreates the
         * fragment.
         */
        public static TagTabFragment newInstance(String tagId, boolean hot) {
            Bundle args = new Bundle();
            args.putString("tag_id", tagId);
            args.putBoolean("hot", hot);
            TagTabFragment fragment = new TagTabFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // requireArguments throws if the fragment was made without newInstance.
            boolean hot = requireArguments().getBoolean("hot");
            String tagId = requireArguments().getString("tag_id");
            View root;
            if (hot) {
                FragmentPaiTagHotBinding binding = FragmentPaiTagHotBinding.inflate(inflater, container, false);
                // The field is reassigned on every view creation; callbacks read it when the
                // answer arrives, so they reach the current list.
                recyclerView = binding.recyclerView;
                root = binding.getRoot();
            } else {
                FragmentPaiTagNewBinding binding = FragmentPaiTagNewBinding.inflate(inflater, container, false);
                recyclerView = binding.recyclerView;
                root = binding.getRoot();
            }
            // The load listener fetches the page the list asks for, with the same tag and tab.
            recyclerView.setAdapter(new ChannelChildDelegateAdapter(getContext(), recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager()))
                    .setOnLoadListener(page -> load(tagId, page, hot));
            // Page 1 is requested each time the view is created, including when the tab's view is
            // created again.
            load(tagId, 1, hot);
            return root;
        }

        private void load(String tagId, int page, boolean hot) {
            // The hot tab sends "1" and the new tab "2" as the third argument.
            ApiClient.getInstance().create(HomeService.class).getTagDetail(tagId, page, hot ? "1" : "2")
                    .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                        @Override
                        public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                            recyclerView.onLoadSuccess(response);
                        }

                        @Override
                        public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {
                            // The server's non-success ret code is passed to the list.
                            recyclerView.onLoadFailed(ret);
                        }

                        @Override
                        public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                            // On a transport failure the HTTP code is passed instead.
                            recyclerView.onLoadFailed(httpCode);
                        }

                        @Override
                        public void onAfter() {
                        }
                    });
        }
    }
}
