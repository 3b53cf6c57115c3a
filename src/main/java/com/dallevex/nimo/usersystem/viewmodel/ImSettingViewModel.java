/*
 * Bridges three message-center requests to LiveData that a screen can observe. Each public method
 * gets the IMsgCenterModel module, starts a request, and stores the ModuleCoreResult from the
 * callback in its own MutableLiveData field. The three fields are independent, so calls can come
 * in any order, and a newer result replaces the older one in the same field.
 */
package com.dallevex.nimo.usersystem.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.calnorel.wup.nimobase.GetUserProfileRsp;
import com.duowan.Nimo.SetUserProfileRsp;
import com.dallevex.nimo.usersystem.model.IMsgCenterModel;
import com.dallevex.nimo.usersystem.serviceapi.response.FollowListWithFriendRsp;

import huya.com.nimoarch.base.BaseViewModel;
import huya.com.nimoarch.core.ModuleCoreCallBackAdapter;
import huya.com.nimoarch.core.ModuleCoreResult;

import java.util.ArrayList;
import java.util.Map;

public class ImSettingViewModel extends BaseViewModel {

    private static final String TAG = "ImSettingViewModel";

    /**
     * Each field keeps only the latest result of its request, and an observer that attaches later
     * still receives that last value.
     */
    public final MutableLiveData<ModuleCoreResult<GetUserProfileRsp>> userProfileResult = new MutableLiveData<>();
    public final MutableLiveData<ModuleCoreResult<SetUserProfileRsp>> setUserProfileResult = new MutableLiveData<>();
    public final MutableLiveData<ModuleCoreResult<FollowListWithFriendRsp>> followListResult = new MutableLiveData<>();

    public void fetchUserProfile(ArrayList<String> list) {
        getModule(IMsgCenterModel.class).getUserProfiles(list).subscribe(this, new ModuleCoreCallBackAdapter<GetUserProfileRsp>() {
            @Override
            public void onResult(ModuleCoreResult<GetUserProfileRsp> result) {
                // setValue must run on the main thread, so this relies on the callback being
                // delivered there.
                userProfileResult.setValue(result);
            }
        });
    }


    public void updateUserProfile(Map<String, String> map) {
        // The result goes to setUserProfileResult, not userProfileResult, so observers of the
        // fetched profile are not told about an update.
        getModule(IMsgCenterModel.class).setUserProfile(map).subscribe(this, new ModuleCoreCallBackAdapter<SetUserProfileRsp>() {
            @Override
            public void onResult(ModuleCoreResult<SetUserProfileRsp> result) {
                setUserProfileResult.setValue(result);
            }
        });
    }

    public void fetchFollowList(int offset) {
        // The caller supplies the offset for each page, and the count argument is always 20.
        getModule(IMsgCenterModel.class).getFollowListWithFriends(offset, 20).subscribe(this, new ModuleCoreCallBackAdapter<FollowListWithFriendRsp>() {
            @Override
            public void onResult(ModuleCoreResult<FollowListWithFriendRsp> result) {
                followListResult.setValue(result);
            }
        });
    }

}
