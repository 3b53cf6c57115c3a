/*
 * Fetches audience profile, relation and moderation data for a show room through the
 * IShowAudienceModel module and exposes each answer as LiveData. Every public method subscribes
 * once to one module call and stores the full ModuleCoreResult in its own field. Unlike the link
 * view model, it subscribes without passing a lifecycle owner. getWarpGuide differs: it repacks
 * data and error together with the requested uid into a WarpGuideResponse. The fields keep no
 * history, so overlapping calls of the same method leave only the last delivered result.
 */
package com.dallevex.nimo.livingroom.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.dallevex.nimo.livingroom.model.IShowAudienceModel;
import com.dallevex.nimo.livingroom.serviceapi.response.WarpGuideResponse;
import com.dallevex.nimo.usersystem.bean.RelationOptionResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.UserPageUserInfoRsp;

import huya.com.libcommon.log.LogManager;
import com.calnorel.wup.nimobase.CheckRoomManagerRsp;
import huya.com.libcommon.udb.bean.taf.ForbidUserMessageRsp;
import com.calnorel.wup.nimobase.GetUserInfoRsp;
import huya.com.network.base.response.TafNoReturnRsp;
import huya.com.nimoarch.base.BaseViewModel;
import huya.com.nimoarch.core.ModuleCoreCallBackAdapter;
import huya.com.nimoarch.core.ModuleCoreResult;

/**
 * @Description 主播秀页获取用户信息等
 */
public class ShowUserInfoViewModel extends BaseViewModel {

    /**
     * Filled by getUserInfo, while userInfo below is filled by fetchUserInfo from a different
     * module call taking both anchor and member uid.
     */
    public final MutableLiveData<ModuleCoreResult<UserPageUserInfoRsp>> userPageInfo = new MutableLiveData<>();

    public final MutableLiveData<ModuleCoreResult<GetUserInfoRsp>> userInfo = new MutableLiveData<>();

    public final MutableLiveData<ModuleCoreResult<ForbidUserMessageRsp>> forbidMessageResult = new MutableLiveData<>();

    /**
     * muteResult and unmuteResult share the TafNoReturnRsp type, so observers can only tell them
     * apart by which field fired.
     */
    public final MutableLiveData<ModuleCoreResult<TafNoReturnRsp>> muteResult = new MutableLiveData<>();

    public final MutableLiveData<ModuleCoreResult<TafNoReturnRsp>> unmuteResult = new MutableLiveData<>();

    public final MutableLiveData<ModuleCoreResult<RelationOptionResponse>> relationResult = new MutableLiveData<>();

    /**
     * Not wrapped in ModuleCoreResult, because it carries the requested uid alongside data and
     * error.
     */
    public final MutableLiveData<WarpGuideResponse<RelationOptionResponse>> warpGuideResult = new MutableLiveData<>();

    public final MutableLiveData<ModuleCoreResult<CheckRoomManagerRsp>> roomManagerResult = new MutableLiveData<>();

    public void getUserInfo(long uid) {
        // Logs the uid with each request before it is sent.
        LogManager.d("ShowUserInfoViewModel", "ShowUserInfoViewModel==>getUserInfo", uid);
        getModule(IShowAudienceModel.class).getAudienceUserInfo(uid).subscribe(new ModuleCoreCallBackAdapter<UserPageUserInfoRsp>(){
            @Override
            public void onResult(ModuleCoreResult<UserPageUserInfoRsp> result) {
                userPageInfo.setValue(result);
            }
        });
    }

    public void fetchUserInfo(long anchorUid, long memberUid) {
        getModule(IShowAudienceModel.class).getUserInfo(anchorUid, memberUid).subscribe(new ModuleCoreCallBackAdapter<GetUserInfoRsp>(){
            @Override
            public void onResult(ModuleCoreResult<GetUserInfoRsp> result) {
                userInfo.setValue(result);
            }
        });
    }

    /**
     * timeMs is forwarded unchanged to forbidUserMessage; no range or zero check happens here.
     */
    public void forbidUserMessage(long anchorUid, long memberUid, long timeMs) {
        getModule(IShowAudienceModel.class).forbidUserMessage(anchorUid, memberUid, timeMs).subscribe(new ModuleCoreCallBackAdapter<ForbidUserMessageRsp>(){
            @Override
            public void onResult(ModuleCoreResult<ForbidUserMessageRsp> result) {
                forbidMessageResult.setValue(result);
            }
        });
    }

    /**
     * Calls cancelForbidUser with adminUid and uid and publishes the outcome to muteResult.
     */
    public void muteUser(long adminUid, long uid) {
        getModule(IShowAudienceModel.class).cancelForbidUser(adminUid, uid).subscribe(new ModuleCoreCallBackAdapter<TafNoReturnRsp>(){
            @Override
            public void onResult(ModuleCoreResult<TafNoReturnRsp> result) {
                muteResult.setValue(result);
            }
        });
    }

    /**
     * Calls cancelBlockUser with adminUid and uid and publishes the outcome to unmuteResult.
     */
    public void unmuteUser(long adminUid, long uid) {
        getModule(IShowAudienceModel.class).cancelBlockUser(adminUid, uid).subscribe(new ModuleCoreCallBackAdapter<TafNoReturnRsp>(){
            @Override
            public void onResult(ModuleCoreResult<TafNoReturnRsp> result) {
                unmuteResult.setValue(result);
            }
        });
    }

    public void getRelation(long toUid) {
        getModule(IShowAudienceModel.class).getRelationOption(toUid).subscribe(new ModuleCoreCallBackAdapter<RelationOptionResponse>(){
            @Override
            public void onResult(ModuleCoreResult<RelationOptionResponse> result) {
                relationResult.setValue(result);
            }
        });
    }

    /**
     * Uses getRelationStatus rather than getRelationOption, so the same response type arrives from
     * a different call.
     */
    public void getWarpGuide(long uid) {
        getModule(IShowAudienceModel.class).getRelationStatus(uid).subscribe(new ModuleCoreCallBackAdapter<RelationOptionResponse>(){
            @Override
            public void onResult(ModuleCoreResult<RelationOptionResponse> result) {
                // uid is captured from the method argument, so each response names the user it was
                // asked for even when requests overlap; calls for 10 and 20 yield two responses
                // tagged 10 and 20, in arrival order.
                WarpGuideResponse response = new WarpGuideResponse<>(result.data, result.error, uid);
                warpGuideResult.setValue(response);
            }
        });
    }

    /**
     * Forwards both uids to checkAudienceRoomManager; the answer lands in roomManagerResult.
     */
    public void checkRoomManager(long anchorUid, long memberUid) {
        getModule(IShowAudienceModel.class).checkAudienceRoomManager(anchorUid, memberUid).subscribe(new ModuleCoreCallBackAdapter<CheckRoomManagerRsp>(){
            @Override
            public void onResult(ModuleCoreResult<CheckRoomManagerRsp> result) {
                roomManagerResult.setValue(result);
            }
        });
    }

}
