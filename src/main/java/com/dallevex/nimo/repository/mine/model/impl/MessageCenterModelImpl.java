/*
 * Implements the message-center calls by filling a request with the current user's id and the
 * caller's values. It returns an Observable from either the NS service or the Retrofit service,
 * and each call runs on the io scheduler. Session sync and message sending follow isNs, the
 * presigned-URL and upload calls always use Retrofit, and every group call always uses NS. Most
 * calls emit the service response without an HttpResultFunc step; only the upload applies one. The
 * two upload-related calls also skip observeOn, so their results are not moved to the main thread.
 */
package com.dallevex.nimo.repository.mine.model.impl;

import com.calnorel.wup.msgcenterstruct.AddUserToMsgGroupReq;
import com.calnorel.wup.msgcenterstruct.AddUserToMsgGroupRsp;
import com.duowan.Nimo.CreateMsgGroupReq;
import com.duowan.Nimo.CreateMsgGroupRsp;
import com.calnorel.wup.msgcenterstruct.ExitMsgGroupReq;
import com.calnorel.wup.msgcenterstruct.ExitMsgGroupRsp;
import com.calnorel.wup.msgcenterstruct.GetMsgGroupInfoReq;
import com.duowan.Nimo.GetMsgGroupInfoRsp;
import com.duowan.Nimo.GetMsgGroupMemberInfoListReq;
import com.duowan.Nimo.GetMsgGroupMemberInfoListRsp;
import com.duowan.Nimo.InviteUserJoinMsgGroupReq;
import com.duowan.Nimo.InviteUserJoinMsgGroupRsp;
import com.duowan.NimoStreamer.MsgSendReq;
import com.duowan.NimoStreamer.MsgSendRsp;
import com.calnorel.wup.msgcenterstruct.RemoveMsgGroupMemberReq;
import com.calnorel.wup.msgcenterstruct.RemoveMsgGroupMemberRsp;
import com.duowan.Nimo.UpdateMsgGroupInfoReq;
import com.duowan.Nimo.UpdateMsgGroupInfoRsp;
import com.dallevex.mtp.hyns.NS;
import com.duowan.NimoStreamer.MsgSessionReq;
import com.duowan.NimoStreamer.MsgSessionRsp;
import com.dallevex.nimo.repository.ApiTagConfig;
import com.dallevex.nimo.repository.account.bean.S3PresignedBean;
import com.dallevex.nimo.repository.mine.api.MsgCenterService;
import com.dallevex.nimo.repository.mine.api.MsgCenterServiceNs;
import com.dallevex.nimo.repository.mine.model.IMessageCenterModel;
import com.dallevex.nimo.repository.mine.request.S3PreSignedRequest;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.network.exception.ServerException;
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

/**
 * Message Center Model implementation
 */

public class MessageCenterModelImpl implements IMessageCenterModel {

    /**
     * Copies lTs into the request's LId field and sends sSyncKey as given. The Retrofit path also
     * passes ApiTagConfig.MSG_SESSION as a second argument to the service, which the NS path does
     * not.
     */
    @Override
    public Observable<MsgSessionRsp> getMsgSession2(long lTs, String sSyncKey, boolean isNs) {
        MsgSessionReq msgSessionReq = new MsgSessionReq();
        msgSessionReq.setTUserId(RepositoryUtil.getUserId());
        msgSessionReq.setLId(lTs);
        msgSessionReq.setSSyncKey(sSyncKey);
        if (isNs) {
            LogUtil.log("MessageCenterModelImpl", "NS getMsgSession");
            return NS.get(MsgCenterServiceNs.class)
                    .getMsgSession(msgSessionReq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            LogUtil.log("MessageCenterModelImpl", "getMsgSession");
            return RetrofitManager.get(MsgCenterService.class)
                    .getMsgSession(msgSessionReq,ApiTagConfig.MSG_SESSION)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    /**
     * Packs the payload bytes with their data type, the client-side message id and the at-user id
     * list into one request. The request version is fixed at 1 for both transports.
     */
    @Override
    public Observable<MsgSendRsp> sendMsg2(final long lRcvrUid, final int iDataType, final byte[] vData, final long lClientMsgId, final boolean isNs, final ArrayList<Long> vAtUids) {
        MsgSendReq req = new MsgSendReq();
        req.setTUserId(RepositoryUtil.getUserId());
        req.setLRcvrUid(lRcvrUid);
        req.setIDataType(iDataType);
        req.setVData(vData);
        req.setIReqVer(1);
        req.setLClientMsgId(lClientMsgId);
        req.setVAtUids(vAtUids);
        if (isNs) {
            return NS.get(MsgCenterServiceNs.class)
                    .sendMsg(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            return RetrofitManager.get(MsgCenterService.class)
                    .sendMsg(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    /**
     * Always uses Retrofit and applies only subscribeOn, so the S3PresignedBean is not moved to
     * the main thread; callers that touch views must switch threads themselves.
     */
    @Override
    public Observable<S3PresignedBean> requestS3PresignedUrl(String fileName) {
        S3PreSignedRequest request = new S3PreSignedRequest();
        request.setFileName(fileName);
        return RetrofitManager.get(MsgCenterService.class)
                .gentS3PreSignedUrlForImImg(request)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Uploads the file at filePath to uploadUrl and emits uploadUrl on success
     */
    @Override
    public Observable<String> uploadImage(final String uploadUrl, String fileName, String filePath) {
        // The file at filePath is not read here. OkHttp opens it when the body is written during
        // the upload, so a missing or unreadable file surfaces as an error from the returned
        // Observable, not from this method.
        RequestBody requestBody=RequestBody.create(MediaType.parse("Content-Type:application/octet-stream"),new File(filePath));
        // Two map steps run in order: HttpResultFunc first, whose output here is the Retrofit
        // Response, then checkResponse, which turns that response into the URL string.
        return RetrofitManager.get(MsgCenterService.class)
                .uploadImImage(uploadUrl, requestBody)
                .map(new HttpResultFunc<>())
                .map(new Function<Response<ResponseBody>, String>() {
                    @Override
                    public String apply(Response<ResponseBody> baseResponseResponse) throws Exception {
                        return checkResponse(baseResponseResponse);
                    }

                    // A null response becomes ServerException(59999), and any status other than
                    // 200 becomes a ServerException carrying that status. Only a 200 emits the
                    // uploadUrl captured from the outer method. For example, a 204 still fails, as
                    // ServerException(204).
                    public String checkResponse(Response<ResponseBody> baseResponseResponse) throws Exception {
                        if (baseResponseResponse == null) {
                            throw new ServerException(59999);
                        }
                        if (baseResponseResponse.code() != 200) {
                            throw new ServerException(baseResponseResponse.code());
                        }
                        return uploadUrl;
                    }
                })
                .subscribeOn(Schedulers.io());

    }

    /**
     * Get group information
     */
    @Override
    public Observable<GetMsgGroupInfoRsp> getMsgGroupInfo2(long groupId) {
        // Sends the current user id and groupId with an empty string as the third constructor
        // argument. Group calls have no isNs switch and always go over NS.
        GetMsgGroupInfoReq req = new GetMsgGroupInfoReq(RepositoryUtil.getUserId(), groupId, "");
        return NS.get(MsgCenterServiceNs.class)
                .getMsgGroupInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * get group members
     */
    @Override
    public Observable<GetMsgGroupMemberInfoListRsp> getMsgGroupMemberInfoList2(long lId) {
        // The request carries only the current user id and the group id, in that constructor
        // order.
        GetMsgGroupMemberInfoListReq req = new GetMsgGroupMemberInfoListReq(RepositoryUtil.getUserId(), lId);
        return NS.get(MsgCenterServiceNs.class)
                .getMsgGroupMemberInfoList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * The user quits the group chat
     */
    @Override
    public Observable<ExitMsgGroupRsp> exitMsgGroup2(long lId) {
        // Same shape as the member-list call: user id then group id, always over NS.
        ExitMsgGroupReq req = new ExitMsgGroupReq(RepositoryUtil.getUserId(), lId);
        return NS.get(MsgCenterServiceNs.class)
                .exitMsgGroup(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Create a group chat
     */
    @Override
    public Observable<CreateMsgGroupRsp> createMsgGroup2(String sName, String sAvatar) {
        // sName and sAvatar fill the second and third constructor slots and the fourth is passed
        // as null. The interface names these parameters info and cover.
        CreateMsgGroupReq req = new CreateMsgGroupReq(RepositoryUtil.getUserId(), sName, sAvatar, null);
        return NS.get(MsgCenterServiceNs.class)
                .createMsgGroup(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Update group information
     */
    @Override
    public Observable<UpdateMsgGroupInfoRsp> updateMsgGroupInfo2(long lId, String sName, String sGroupBr) {
        // The interface calls the last two arguments info and cover; here they go into the request
        // as sName and sGroupBr, after the user id and group id.
        UpdateMsgGroupInfoReq req = new UpdateMsgGroupInfoReq(RepositoryUtil.getUserId(), lId, sName, sGroupBr);
        return NS.get(MsgCenterServiceNs.class)
                .updateMsgGroupInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Remove group members
     *
     * @param lId  Group ID
     * @param vUis Uids of the group members removed
     */
    @Override
    public Observable<RemoveMsgGroupMemberRsp> removeMsgGroupMember2(long lId, ArrayList<Long> vUis) {
        // The third constructor argument is fixed at 0, and the group id comes before the uid
        // list.
        RemoveMsgGroupMemberReq req = new RemoveMsgGroupMemberReq(RepositoryUtil.getUserId(), lId, 0, vUis);
        return NS.get(MsgCenterServiceNs.class)
                .removeMsgGroupMember(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Add group members
     *
     * @param lId  Group ID
     * @param vUis Uids of the added group members
     */
    @Override
    public Observable<AddUserToMsgGroupRsp> addUserToMsgGroup2(long lId, ArrayList<Long> vUis) {
        // Unlike the remove and invite requests, this constructor takes the uid list before the
        // group id.
        AddUserToMsgGroupReq req = new AddUserToMsgGroupReq(RepositoryUtil.getUserId(), vUis, lId);
        return NS.get(MsgCenterServiceNs.class)
                .addUserToMsgGroup(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Invite users to join a group chat
     *
     * @param lId  Group ID
     * @param vUis Uids of invited users
     */
    @Override
    public Observable<InviteUserJoinMsgGroupRsp> inviteUserJoinMsgGroup2(long lId, ArrayList<Long> vUis) {
        // Same order as removal but without the fixed 0: user id, group id, then the uids to
        // invite.
        InviteUserJoinMsgGroupReq req = new InviteUserJoinMsgGroupReq(RepositoryUtil.getUserId(), lId, vUis);
        return NS.get(MsgCenterServiceNs.class)
                .inviteUserJoinMsgGroup(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
