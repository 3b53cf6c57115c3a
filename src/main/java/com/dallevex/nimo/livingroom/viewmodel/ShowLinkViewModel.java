/*
 * Turns each link-mic request into a call on the IShowLinkModel module and hands the outcome to
 * the view layer. The first eight methods observe the module's result with this view model as
 * lifecycle owner. Each pushes the whole ModuleCoreResult, whether data or error, into one
 * matching MutableLiveData field, so a screen observes the field rather than the call. The five
 * report methods publish nothing and keep no state; they only log the response code or the error.
 * Nothing here orders results across calls, and each field holds only its latest value.
 */
package com.dallevex.nimo.livingroom.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.duowan.NimoStreamer.GetRoomMcInfoRsp;
import com.duowan.NimoStreamer.GetRoomMcListRsp;
import com.duowan.Nimo.GetRoomPushUrlRsp;
import com.duowan.Nimo.McReqResultRsp;
import com.duowan.Nimo.RequestStopMCRsp;
import com.duowan.Nimo.RequestStopWaitRsp;
import com.duowan.Nimo.RequestUpMcRsp;
import com.duowan.Nimo.RoomHeartBeatRsp;
import com.dallevex.nimo.livingroom.model.IShowLinkModel;

import huya.com.libcommon.log.LogManager;
import huya.com.network.base.response.TafNoReturnRsp;
import huya.com.nimoarch.base.BaseViewModel;
import huya.com.nimoarch.core.ModuleCoreCallBackAdapter;
import huya.com.nimoarch.core.ModuleCoreResult;

/**
 * @Description连麦ViewModel
 */
public class ShowLinkViewModel extends BaseViewModel {
    /**
     * Log tag shared by the five report methods.
     */
    private static final String TAG = "ShowLinkViewModel";

    /**
     * Each field below is written by exactly one request method and read by observers in the view;
     * a new call replaces the previous value rather than queueing it.
     */
    public final MutableLiveData<ModuleCoreResult<RequestStopWaitRsp>> stopWaitResult = new MutableLiveData<>();

    public final MutableLiveData<ModuleCoreResult<RequestUpMcRsp>> upMcResult = new MutableLiveData<>();

    public final MutableLiveData<ModuleCoreResult<McReqResultRsp>> mcReqResult = new MutableLiveData<>();

    public final MutableLiveData<ModuleCoreResult<GetRoomMcInfoRsp>> roomMcInfo = new MutableLiveData<>();

    public final MutableLiveData<ModuleCoreResult<GetRoomMcListRsp>> roomMcList = new MutableLiveData<>();

    public final MutableLiveData<ModuleCoreResult<GetRoomPushUrlRsp>> pushUrl = new MutableLiveData<>();

    public final MutableLiveData<ModuleCoreResult<RequestStopMCRsp>> stopMcResult = new MutableLiveData<>();

    public final MutableLiveData<ModuleCoreResult<RoomHeartBeatRsp>> heartBeat = new MutableLiveData<>();

    public void requestStopWait(long roomId) {
        // Observing with this as owner ties delivery to the view model's lifecycle, and since
        // setValue must run on the main thread, this callback is expected to arrive there.
        getModule(IShowLinkModel.class).stopWaitingMc(roomId).observe(this, new ModuleCoreCallBackAdapter<RequestStopWaitRsp>() {
            @Override
            public void onResult(ModuleCoreResult<RequestStopWaitRsp> result) {
                stopWaitResult.setValue(result);
            }
        });
    }

    public void requestUpMc(long anchorUid) {
        getModule(IShowLinkModel.class).requestUpMc(anchorUid).observe(this, new ModuleCoreCallBackAdapter<RequestUpMcRsp>() {
            @Override
            public void onResult(ModuleCoreResult<RequestUpMcRsp> result) {
                upMcResult.setValue(result);
            }
        });
    }

    /**
     * Replies to a link request from requestUid; isUpMc is forwarded unchanged to replyMcRequest
     * along with anchorUid, and the reply lands in mcReqResult.
     */
    public void requestMc(long requestUid, boolean isUpMc, long anchorUid) {
        getModule(IShowLinkModel.class).replyMcRequest(requestUid, isUpMc, anchorUid).observe(this, new ModuleCoreCallBackAdapter<McReqResultRsp>() {
            @Override
            public void onResult(ModuleCoreResult<McReqResultRsp> result) {
                mcReqResult.setValue(result);
            }
        });
    }

    public void getRoomMcInfo(long anchorUid) {
        getModule(IShowLinkModel.class).getRoomMcInfo(anchorUid).observe(this, new ModuleCoreCallBackAdapter<GetRoomMcInfoRsp>() {
            @Override
            public void onResult(ModuleCoreResult<GetRoomMcInfoRsp> result) {
                roomMcInfo.setValue(result);
            }
        });
    }

    public void getRoomMcList(long anchorUid) {
        getModule(IShowLinkModel.class).getRoomMcList(anchorUid).observe(this, new ModuleCoreCallBackAdapter<GetRoomMcListRsp>() {
            @Override
            public void onResult(ModuleCoreResult<GetRoomMcListRsp> result) {
                roomMcList.setValue(result);
            }
        });
    }

    /**
     * Keyed by uid, while the other room lookups take anchorUid; the answer goes to pushUrl.
     */
    public void getRoomPushUrl(long uid) {
        getModule(IShowLinkModel.class).getRoomPushUrl(uid).observe(this, new ModuleCoreCallBackAdapter<GetRoomPushUrlRsp>() {
            @Override
            public void onResult(ModuleCoreResult<GetRoomPushUrlRsp> result) {
                pushUrl.setValue(result);
            }
        });
    }

    public void requestStopMc(long roomId) {
        getModule(IShowLinkModel.class).requestStopMc(roomId).observe(this, new ModuleCoreCallBackAdapter<RequestStopMCRsp>() {
            @Override
            public void onResult(ModuleCoreResult<RequestStopMCRsp> result) {
                stopMcResult.setValue(result);
            }
        });
    }

    /**
     * Calls kickMc for anchorUid; nothing downstream sees the answer, only the log.
     */
    public void reportUpMc(long anchorUid) {
        getModule(IShowLinkModel.class).kickMc(anchorUid).observe(this, new ModuleCoreCallBackAdapter<TafNoReturnRsp>() {
            @Override
            public void onResult(ModuleCoreResult<TafNoReturnRsp> result) {
                // data is checked before error, so a result carrying both logs only the code at
                // debug level, and a result with neither logs nothing; for example data.code 0
                // logs reportUpMc:0.
                if (result.data != null) {
                    LogManager.d(TAG, "reportUpMc:" + result.data.code);
                } else if (result.error != null) {
                    LogManager.e(TAG, "reportUpMc:" + result.error.getLocalizedMessage());
                }
            }
        });
    }

    /**
     * Sends inviteMc for anchorUid and, like reportUpMc, only logs the outcome under its own
     * prefix.
     */
    public void reportDownMc(long anchorUid) {
        getModule(IShowLinkModel.class).inviteMc(anchorUid).observe(this, new ModuleCoreCallBackAdapter<TafNoReturnRsp>() {
            @Override
            public void onResult(ModuleCoreResult<TafNoReturnRsp> result) {
                if (result.data != null) {
                    LogManager.d(TAG, "reportDownMc:" + result.data.code);
                } else if (result.error != null) {
                    LogManager.e(TAG, "reportDownMc:" + result.error.getLocalizedMessage());
                }
            }
        });
    }

    /**
     * Calls cancelMcInvite; the result is logged with the reportJoinChannel prefix and not
     * published.
     */
    public void reportJoinChannel(long anchorUid) {
        getModule(IShowLinkModel.class).cancelMcInvite(anchorUid).observe(this, new ModuleCoreCallBackAdapter<TafNoReturnRsp>() {
            @Override
            public void onResult(ModuleCoreResult<TafNoReturnRsp> result) {
                if (result.data != null) {
                    LogManager.d(TAG, "reportJoinChannel:" + result.data.code);
                } else if (result.error != null) {
                    LogManager.e(TAG, "reportJoinChannel:" + result.error.getLocalizedMessage());
                }
            }
        });
    }

    /**
     * Calls acceptMcInvite for uid; the outcome is only logged, under the reportLeaveChannel
     * prefix.
     */
    public void reportLeaveChannel(long uid) {
        getModule(IShowLinkModel.class).acceptMcInvite(uid).observe(this, new ModuleCoreCallBackAdapter<TafNoReturnRsp>() {
            @Override
            public void onResult(ModuleCoreResult<TafNoReturnRsp> result) {
                if (result.data != null) {
                    LogManager.d(TAG, "reportLeaveChannel:" + result.data.code);
                } else if (result.error != null) {
                    LogManager.e(TAG, "reportLeaveChannel:" + result.error.getLocalizedMessage());
                }
            }
        });
    }

    /**
     * Passes status through to setMcStatus without checking its range; only the response code or
     * error is logged.
     */
    public void reportUserEvent(long uid, int status) {
        getModule(IShowLinkModel.class).setMcStatus(uid, status).observe(this, new ModuleCoreCallBackAdapter<TafNoReturnRsp>() {
            @Override
            public void onResult(ModuleCoreResult<TafNoReturnRsp> result) {
                if (result.data != null) {
                    LogManager.d(TAG, "reportUserEvent:" + result.data.code);
                } else if (result.error != null) {
                    LogManager.e(TAG, "reportUserEvent:" + result.error.getLocalizedMessage());
                }
            }
        });
    }
}
