/*
 * Shows two tabs built by TitledFragmentAdapter.showTabs: a dynamics tab that only inflates its
 * layout, and a people tab that requests the nearby list each time its view is created and hands
 * the response data to a PersonAdapter. The pager's factory picks the fragment by position, so the
 * title array and the factory must stay in step.
 */
package com.pelmevex.app63481.activity.Pai;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app63481.activity.Pai.adapter.TitledFragmentAdapter;
import com.pelmevex.app63481.activity.adapter.TextRowAdapter;
import com.pelmevex.app63481.api.ApiRequester;
import com.pelmevex.app63481.callback.ResponseCallback;
import com.pelmevex.app63481.databinding.FragmentPaiNearDynamicBinding;
import com.pelmevex.app63481.databinding.FragmentPaiNearPersonBinding;
import com.pelmevex.app63481.entity.chat.NearbyEntity;

/**
 * Nearby pai posts and people (router target): a dynamics tab (FragmentPaiNearDynamicBinding; the server names no
 * list for it, so it shows its empty state) and a people tab (FragmentPaiNearPersonBinding) from
 * ApiRequester.requestNearby.
 */
public class Pai_NearDynamicActivity extends AppCompatActivity {

    /**
     * The pager returned by showTabs; its adapter and tab strip are already wired when onCreate
     * returns.
     */
    public ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Position 0 gives the dynamics fragment and any other position gives the people fragment,
        // so with two titles, positions 0 and 1 map to the two tabs; adding a third title without
        // changing this lambda would show a second people tab.
        viewPager = TitledFragmentAdapter.showTabs(this, new String[]{"动态", "附近的人"}, position -> position == 0 ? new DynamicTabFragment() : new PersonTabFragment());
    }

    /** The nearby dynamics: no list to load, the empty list. */
    public static class DynamicTabFragment extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Passing false for attachToRoot leaves attaching the view to the fragment manager.
            return FragmentPaiNearDynamicBinding.inflate(inflater, container, false).getRoot();
        }
    }

    /** The nearby people, a row each (name, distance). */
    public static class PersonTabFragment extends Fragment {

        public PersonAdapter adapter;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FragmentPaiNearPersonBinding binding = FragmentPaiNearPersonBinding.inflate(inflater, container, false);
            // A new adapter is built on every view creation, so a recreated view starts empty and
            // loads again.
            adapter = new PersonAdapter(inflater.getContext());
            binding.nearbyRecyclerView.getRecycleView().setLayoutManager(new LinearLayoutManager(inflater.getContext()));
            binding.nearbyRecyclerView.getRecycleView().setAdapter(adapter);
            // The leading arguments go out as empty strings and zeros, with 1 as the sixth,
            // exactly as written; only onResponse is handled here, so on any other outcome the
            // list stays empty.
            new ApiRequester<NearbyEntity>().requestNearby("", "", 0, 0, 0, 1, "", new ResponseCallback<NearbyEntity>() {
                @Override
                public void onResponse(NearbyEntity response) {
                    // The callback reads the adapter field when the response arrives, so it fills
                    // whichever adapter was created last for this fragment.
                    adapter.show(response.getData());
                }
            });
            return binding.getRoot();
        }
    }

    /** A row a nearby person. */
    public static class PersonAdapter extends TextRowAdapter<NearbyEntity.DataEntity> {
        PersonAdapter(android.content.Context context) {
            super(context);
        }

        /**
         * Replaces the rows with the given list rather than appending to them.
         */
        void show(java.util.List<NearbyEntity.DataEntity> people) {
            replaceData(people);
        }
    }
}
