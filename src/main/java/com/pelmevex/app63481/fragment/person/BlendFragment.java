package com.pelmevex.app63481.fragment.person;

import android.os.Bundle;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import api.ProfileService;
import network.ApiClient;
import retrofit2.Call;

/**
 * Mixed posts tab of a user home page, a module list. Types 1 and 5: the user's profile feed
 * (ProfileService.getUserProfile, one page); type 4: the user's classified infoes (getUserInfoes, paged by cursor).
 * Arguments: uid, type (1, 4 or 5).
 */
public class BlendFragment extends PersonTabFragment {

    /** Argument "type". */
    private int type;

    public static BlendFragment newInstance(int uid, int type) {
        Bundle args = new Bundle();
        args.putInt("uid", uid);
        args.putInt("type", type);
        BlendFragment fragment = new BlendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readArguments(Bundle args) {
        type = args.getInt("type", 0);
    }

    @Override
    protected Call<BaseEntity<ModuleDataEntity.DataEntity>> pageCall() {
        ProfileService service = ApiClient.getInstance().create(ProfileService.class);
        return type == 4 ? service.getUserInfoes(cursor, uid) : service.getUserProfile(uid);
    }

    @Override
    protected void showPage(ModuleDataEntity.DataEntity data, boolean first) {
        // the profile comes as one page: only the infoes have a next one
        hasMoreData &= type == 4;
        super.showPage(data, first);
    }
}
