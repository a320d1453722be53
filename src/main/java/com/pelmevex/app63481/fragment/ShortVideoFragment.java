/*
 * Hosts the short video feed as a child fragment inside a bare FrameLayout. The layout's id is
 * generated once and then kept: in the field when only the view is rebuilt, and in saved state
 * when the fragment itself is restored. Because the id stays the same, the child fragment manager
 * finds the feed it restored into that container, and onViewCreated adds a feed only when the
 * container holds none.
 */
package com.pelmevex.app63481.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import com.pelmevex.app63481.fragment.pai.NewDetailVideoFragment;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/**
 * Short video tab: hosts the short video feed (NewDetailVideoFragment, mode 3). Argument: type (where it is
 * shown, e.g. the home tab).
 */
public class ShortVideoFragment extends BaseHomeFragment {

    /** Argument "type". */
    private int type;

    /** Id of the child fragment container, kept across view re-creation. */
    private int containerId = View.NO_ID;

    public static ShortVideoFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        ShortVideoFragment fragment = new ShortVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        type = args.getInt("type", 0);
        FrameLayout box = new FrameLayout(inflater.getContext());
        // The field is already set when only the view is rebuilt; saved state is consulted only
        // when the fragment object itself is new.
        if (containerId == View.NO_ID && savedInstanceState != null) {
            containerId = savedInstanceState.getInt("containerId", View.NO_ID);
        }
        if (containerId == View.NO_ID) {
            // generateViewId returns an id that does not clash with the ids generated for
            // resources at build time.
            containerId = View.generateViewId();
        }
        box.setId(containerId);
        return box;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("containerId", containerId);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this check, each view re-creation would replace the restored feed with a fresh
        // one and lose its state.
        if (getChildFragmentManager().findFragmentById(view.getId()) == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(view.getId(), NewDetailVideoFragment.newInstance(3, "0", "0", true)).commit();
        }
    }
}
