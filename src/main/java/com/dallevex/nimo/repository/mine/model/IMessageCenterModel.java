/*
 * Declares the message-center calls available to callers. Each one builds a request and returns an
 * RxJava Observable of the server's response. The calls cover session sync, sending a message,
 * getting a presigned upload URL, uploading an image, and managing group chats. Methods that take
 * isNs let the caller choose between two transports, while the group methods offer no such choice.
 * The implementation stamps each request with the current user's id, so callers pass only the
 * values that vary per call.
 */
package com.dallevex.nimo.repository.mine.model;

import com.calnorel.wup.msgcenterstruct.AddUserToMsgGroupRsp;
import com.duowan.Nimo.CreateMsgGroupRsp;
import com.calnorel.wup.msgcenterstruct.ExitMsgGroupRsp;
import com.duowan.Nimo.GetMsgGroupInfoRsp;
import com.duowan.Nimo.GetMsgGroupMemberInfoListRsp;
import com.duowan.Nimo.InviteUserJoinMsgGroupRsp;
import com.duowan.NimoStreamer.MsgSendRsp;
import com.calnorel.wup.msgcenterstruct.RemoveMsgGroupMemberRsp;
import com.duowan.Nimo.UpdateMsgGroupInfoRsp;
import com.duowan.NimoStreamer.MsgSessionRsp;
import com.dallevex.nimo.repository.account.bean.S3PresignedBean;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * Message Center Model
 */

public interface IMessageCenterModel {

    /**
     * The implementation copies lTs into the request's LId field and sends sSyncKey as given.
     */
    Observable<MsgSessionRsp> getMsgSession2(long lTs, String sSyncKey, boolean isNs);

    Observable<MsgSendRsp> sendMsg2(final long lRcvrUid, final int iDataType, final byte[] vData, final long lClientMsgId, final boolean isNs, final ArrayList<Long> vAtUids);

    Observable<S3PresignedBean> requestS3PresignedUrl(String fileName);

    /**
     * The shown implementation uses the first argument as the destination URL and reads the upload
     * body from the file path passed as the third argument.
     */
    Observable<String> uploadImage(String signedUrl, String path, String mediaType);

    Observable<GetMsgGroupInfoRsp> getMsgGroupInfo2(long lId);

    Observable<UpdateMsgGroupInfoRsp> updateMsgGroupInfo2(final long lId, final String info, final String cover);

    Observable<RemoveMsgGroupMemberRsp> removeMsgGroupMember2(final long lId, final ArrayList<Long> vUids);

    Observable<CreateMsgGroupRsp> createMsgGroup2(final String info, final String cover);

    Observable<GetMsgGroupMemberInfoListRsp> getMsgGroupMemberInfoList2(long lId);

    Observable<AddUserToMsgGroupRsp> addUserToMsgGroup2(final long lId, final ArrayList<Long> vUids);

    Observable<ExitMsgGroupRsp> exitMsgGroup2(long lId);

    /**
     * Invites users to join a group chat
     */
    Observable<InviteUserJoinMsgGroupRsp> inviteUserJoinMsgGroup2(final long lId, final ArrayList<Long> vUids);
}
