/*
 * Builds the request structs for chat, group and upload calls and returns each call as an
 * Observable. Most methods stamp the current user id from NetworkCoreManager into the request and
 * send it through a service that NS resolves. They subscribe on Schedulers.io() and observe on the
 * Android main thread. The upload and pre-signed URL calls go through Retrofit instead and skip
 * observeOn, so their results are not moved to the main thread. getUnreadCount applies no
 * schedulers.
 */
package com.dallevex.nimo.im.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.repository.mine.request.S3PreSignedRequest;
import com.dallevex.nimo.im.model.IMessageCenterModel;
import com.dallevex.nimo.im.services.FollowRecommendService;
import com.dallevex.nimo.im.services.MsgCenterService;
import com.dallevex.nimo.im.services.MsgCenterServiceNs;
import com.dallevex.nimo.im.services.MsgSendMsgNs;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.msgcenterstruct.CheckVIPAssistReq;
import com.calnorel.wup.msgcenterstruct.CreateMsgGroupReq;
import com.calnorel.wup.msgcenterstruct.ExitMsgGroupReq;
import com.calnorel.wup.msgcenterstruct.GetMsgGroupInfoReq;
import com.duowan.Nimo.GetMsgGroupMemberInfoListReq;
import com.calnorel.wup.msgcenterstruct.InviteUserJoinMsgGroupReq;
import com.duowan.NimoStreamer.MsgSendReq;
import com.duowan.NimoStreamer.MsgSessionReq;
import com.calnorel.wup.msgcenterstruct.RemoveMsgGroupMemberReq;
import com.calnorel.wup.msgcenterstruct.UpdateMsgGroupInfoReq;
import com.calnorel.wup.nimo_buss.GetUnFollowListRecommendReq;

import huya.com.network.exception.ServerException;
import huya.com.network.manager.NetworkCoreManager;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

public class MessageCenterModelImpl implements IMessageCenterModel {

    /**
     * Uploads the file at path as the request body under objectKey. It then maps the upload
     * response to objectKey itself, so the subscriber receives the key once the upload passes the
     * checks below.
     */
    @Override
    public Observable sendMessage(final String objectKey, String contentType, String path) {
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type:application/octet-stream"), new File(path));
        return RetrofitManager.get(MsgCenterService.class)
                .uploadImImage(objectKey, body)
                .map(new HttpResultFunc<>())
                .map(new Function<Response<ResponseBody>, String>() {
                    @Override
                    public String apply(Response<ResponseBody> response) {
                        // A missing response becomes ServerException(59999), so the error path
                        // still gets a code.
                        if (response == null) {
                            throw new ServerException(59999);
                        }
                        // Any status other than 200 fails with that status as the code; for
                        // example, a 403 reply surfaces as ServerException(403).
                        if (response.code() != 200) {
                            throw new ServerException(response.code());
                        }
                        return objectKey;
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Sends a CreateMsgGroupReq with the current user, the given name and cover, and fixed null
     * and 0 for the remaining fields. MessageGroupCreatePresenterImpl.createGroup expects a
     * CreateMsgGroupRsp from it.
     */
    @Override
    public Observable getSession(String name, String cover) {
        CreateMsgGroupReq req = new CreateMsgGroupReq(NetworkCoreManager.getInstance().getUserId(),
                name, cover, null, 0);
        return ((MsgCenterServiceNs) NS.get(MsgCenterServiceNs.class)).createMsgGroup(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Wraps userId as the object key of an S3PreSignedRequest for the IM-image pre-signed URL
     * endpoint; the raw reply is emitted without HttpResultFunc.
     */
    @Override
    public Observable getUserInfo(String userId) {
        S3PreSignedRequest s3PreSignedRequest = new S3PreSignedRequest();
        s3PreSignedRequest.setObjectKey(userId);
        return RetrofitManager.get(MsgCenterService.class)
                .gentS3PreSignedUrlForImImg(s3PreSignedRequest)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Sends the current user, sessionId, 0L and uids as a RemoveMsgGroupMemberReq to
     * removeMsgGroupMember; MessageGroupMemberRemovePresenterImpl.removeMembers relies on it.
     */
    @Override
    public Observable markMessagesRead(long sessionId, ArrayList uids) {
        RemoveMsgGroupMemberReq req = new RemoveMsgGroupMemberReq(NetworkCoreManager.getInstance().getUserId(),
                sessionId, 0L, uids);
        return ((MsgCenterServiceNs) NS.get(MsgCenterServiceNs.class)).removeMsgGroupMember(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Requests session sessionId as a MsgSessionReq carrying syncKey, and logs an info line on
     * each call.
     */
    @Override
    public Observable getSessionHistory(long sessionId, String syncKey) {
        MsgSessionReq req = new MsgSessionReq();
        req.setTUserId(NetworkCoreManager.getInstance().getUserId());
        req.setLId(sessionId);
        req.setSSyncKey(syncKey);
        LogUtil.info("MessageCenterModelImpl", "NS getMsgSession");
        return ((MsgCenterServiceNs) NS.get(MsgCenterServiceNs.class)).getMsgSession(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends name, cover and status for group sessionId as an UpdateMsgGroupInfoReq;
     * updateGroupInfo in the create presenter passes status 0.
     */
    @Override
    public Observable sendTextMessage(long sessionId, String name, String cover, int status) {
        UpdateMsgGroupInfoReq req = new UpdateMsgGroupInfoReq(NetworkCoreManager.getInstance().getUserId(),
                sessionId, name, cover, status);
        return ((MsgCenterServiceNs) NS.get(MsgCenterServiceNs.class)).updateMsgGroupInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Packs one outgoing message into a MsgSendReq and sends it through MsgSendMsgNs. receiverId
     * is the receiving uid, maxMsgType the data type and bytes the payload. The request version is
     * 1, and it carries the caller's clientMsgId and uids as the at-uid list.
     */
    @Override
    public Observable sendImageMessage(long receiverId, int maxMsgType, byte[] bytes, long clientMsgId, ArrayList uids) {
        MsgSendReq req = new MsgSendReq();
        req.setTUserId(NetworkCoreManager.getInstance().getUserId());
        req.setLRcvrUid(receiverId);
        req.setIDataType(maxMsgType);
        req.setVData(bytes);
        req.setIReqVer(1);
        req.setLClientMsgId(clientMsgId);
        req.setVAtUids(uids);
        return ((MsgSendMsgNs) NS.get(MsgSendMsgNs.class)).sendMsg(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends a GetMsgGroupInfoReq for the current user and sessionId;
     * MessageGroupInfoPresenterImpl.loadGroupInfo reads the GetMsgGroupInfoRsp it emits.
     */
    @Override
    public Observable deleteSession(long sessionId) {
        GetMsgGroupInfoReq req = new GetMsgGroupInfoReq(NetworkCoreManager.getInstance().getUserId(),
                sessionId, "");
        return ((MsgCenterServiceNs) NS.get(MsgCenterServiceNs.class)).getMsgGroupInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the current user, sessionId and uids as an InviteUserJoinMsgGroupReq to
     * inviteUserJoinMsgGroup.
     */
    @Override
    public Observable addGroupMembers(long sessionId, ArrayList uids) {
        InviteUserJoinMsgGroupReq req = new InviteUserJoinMsgGroupReq(NetworkCoreManager.getInstance().getUserId(),
                sessionId, uids);
        return ((MsgCenterServiceNs) NS.get(MsgCenterServiceNs.class)).inviteUserJoinMsgGroup(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends an ExitMsgGroupReq for the current user and sessionId.
     */
    @Override
    public Observable exitGroup(long sessionId) {
        ExitMsgGroupReq req = new ExitMsgGroupReq(NetworkCoreManager.getInstance().getUserId(),
                sessionId);
        return ((MsgCenterServiceNs) NS.get(MsgCenterServiceNs.class)).exitMsgGroup(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Requests the member info list of group sessionId; MessageGroupInfoPresenterImpl turns error
     * 811 from it into a toast.
     */
    @Override
    public Observable getGroupInfo(long sessionId) {
        GetMsgGroupMemberInfoListReq req = new GetMsgGroupMemberInfoListReq(NetworkCoreManager.getInstance().getUserId(),
                sessionId);
        return ((MsgCenterServiceNs) NS.get(MsgCenterServiceNs.class)).getMsgGroupMemberInfoList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the base parameters to the unfollow-list recommendation endpoint. It sets no
     * subscribeOn or observeOn here, so threading is left to the returned service Observable and
     * its subscriber.
     */
    @Override
    public Observable getUnreadCount() {
        GetUnFollowListRecommendReq req = new GetUnFollowListRecommendReq();
        req.baseParam = NiMoAppApi.getBaseParam();
        return ((FollowRecommendService) NS.get(FollowRecommendService.class)).getUnfollowListRecommend(req);
    }

    /**
     * Sends a CheckVIPAssistReq holding only the current user id.
     */
    public Observable checkVipAssist(){
        CheckVIPAssistReq req = new CheckVIPAssistReq(NetworkCoreManager.getInstance().getUserId());
        return ((MsgCenterServiceNs) NS.get(MsgCenterServiceNs.class)).checkVIPAssist(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
