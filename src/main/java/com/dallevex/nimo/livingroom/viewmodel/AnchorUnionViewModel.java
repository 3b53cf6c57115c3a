/*
 * Holds four LiveData streams for the UI: an anchor's union, that union's detail, the union
 * account and a user's profile. Each fetch method asks the IAnchorUnionModel module for data and,
 * in its callback, sets the result on the matching LiveData. The three union fetches wrap data,
 * error and the caller's tag in a WarpResponse, so observers get the tag back with each result.
 * The profile fetch passes on the raw ModuleCoreResult.
 */
package com.dallevex.nimo.livingroom.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.dallevex.nimo.livingroom.model.IAnchorUnionModel;
import com.dallevex.nimo.repository.living_room.bean.AnchorUnionResponse;
import com.dallevex.nimo.livingroom.serviceapi.response.WarpResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.UnionAccountResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.UserPageUserInfoRsp;

import huya.com.nimoarch.base.BaseViewModel;
import huya.com.nimoarch.core.ModuleCoreCallBackAdapter;
import huya.com.nimoarch.core.ModuleCoreResult;

public class AnchorUnionViewModel extends BaseViewModel {
    /**
     * fetchAnchorUnion and fetchAnchorUnionDetail both produce AnchorUnionResponse but publish to
     * separate LiveData, so an observer of one never receives the other's results.
     */
    public final MutableLiveData<WarpResponse<AnchorUnionResponse>> anchorUnionLiveData = new MutableLiveData<>();
    public final MutableLiveData<WarpResponse<AnchorUnionResponse>> anchorUnionDetailLiveData = new MutableLiveData<>();
    public final MutableLiveData<WarpResponse<UnionAccountResponse>> unionAccountLiveData = new MutableLiveData<>();
    public final MutableLiveData<ModuleCoreResult<UserPageUserInfoRsp>> userInfoLiveData = new MutableLiveData<>();

    /**
     * 获取主播所在公会数据
     */
    public void fetchAnchorUnion(final long anchorId , final String tag){
        // A null tag drops the request entirely: no module call is made and no LiveData is
        // updated.
        if(tag == null){
            return;
        }
        getModule(IAnchorUnionModel.class).getAnchorUnion(anchorId)
                .subscribe(this,new ModuleCoreCallBackAdapter<AnchorUnionResponse>(){

                    @Override
                    public void onResult(ModuleCoreResult<AnchorUnionResponse> result) {
                        // Data and error are both passed on unfiltered, so the observer must check
                        // the error itself to tell success from failure.
                        WarpResponse<AnchorUnionResponse> anchorUnionResponseWarpResponse = new WarpResponse<AnchorUnionResponse>(
                                result.data,result.error,tag
                        );
                        // setValue, unlike postValue, must run on the main thread, so this
                        // callback has to be delivered there.
                        anchorUnionLiveData.setValue(anchorUnionResponseWarpResponse);
                    }
                });
    }

    public void fetchAnchorUnionDetail(long anchorId , final String tag){
        if(tag == null){
            return;
        }
        getModule(IAnchorUnionModel.class).getAnchorUnionDetail(anchorId)
                .subscribe(this,new ModuleCoreCallBackAdapter<AnchorUnionResponse>(){

                    @Override
                    public void onResult(ModuleCoreResult<AnchorUnionResponse> result) {
                        WarpResponse<AnchorUnionResponse> anchorUnionResponseWarpResponse = new WarpResponse<>(
                                result.data,result.error,tag
                        );
                        anchorUnionDetailLiveData.setValue(anchorUnionResponseWarpResponse);
                    }
                });
    }

    /**
     * Takes no anchor id; the tag is the only input, and it is used purely to label the result.
     */
    public void fetchUnionAccount(final String tag){
        if(tag == null){
            return;
        }
        getModule(IAnchorUnionModel.class).getUnionAccount()
                .subscribe(this,new ModuleCoreCallBackAdapter<UnionAccountResponse>(){

                    @Override
                    public void onResult(ModuleCoreResult<UnionAccountResponse> result) {
                        WarpResponse<UnionAccountResponse> unionAccountResponseWarpResponse = new WarpResponse<>(
                                result.data,result.error,tag
                        );
                        unionAccountLiveData.setValue(unionAccountResponseWarpResponse);
                    }
                });
    }

    /**
     * Has no null guard and no wrapping, so the observer receives the module's ModuleCoreResult as
     * is.
     */
    public void fetchUserInfo(long uid){
        getModule(IAnchorUnionModel.class).getUnionUserInfo(uid).subscribe(this, new ModuleCoreCallBackAdapter<UserPageUserInfoRsp>() {
            @Override
            public void onResult(ModuleCoreResult<UserPageUserInfoRsp> result) {
                userInfoLiveData.setValue(result);
            }
        });
    }
}
