/*
 * Runs one link-mic session for the local user. start builds the local LinkUser from the init
 * parameters, sets up a LinkServiceSession for signalling and a CloudMixPolicy for cloud mixing,
 * and the ILinkSession methods pass requests on to the signalling session. Responses return
 * through mServiceCallback and seat-state pushes arrive through onSessionNotify; both update the
 * shared mUser and mUsers and report to the LinkSessionListener. The mix policy receives the
 * visible participant list whenever it changes, and each mix change is reported back as
 * onLayoutChanged. start must run before any other method because mUser and mServiceSession are
 * first created there.
 */
package com.dallevex.live.link.session;

import android.graphics.Rect;

import com.dallevex.live.link.api.ILinkSession;
import com.dallevex.live.link.bean.LinkInitParam;
import com.dallevex.live.link.bean.LinkUser;
import com.dallevex.live.link.common.session.LinkServiceSession;
import com.dallevex.live.link.common.session.LinkServiceSessionCallback;
import com.dallevex.live.link.common.session.jce.AuthToken;
import com.dallevex.live.link.common.session.jce.BizUserId;
import com.dallevex.live.link.common.session.jce.LinkMicSessionActionRsp;
import com.dallevex.live.link.common.session.jce.LinkMicSessionSeatStat;
import com.dallevex.live.link.common.session.jce.LinkMicSessionStat;
import com.dallevex.live.link.common.session.jce.LinkMicSessionStatNotify;
import com.dallevex.live.link.mix.CloudMixConfigHelper;
import com.dallevex.live.link.mix.CloudMixPolicy;
import com.dallevex.live.link.utils.LinkHelper;
import com.dallevex.mint.client.camera.CameraMediaClient;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mtp.logwrapper.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LinkSession implements ILinkSession {

    private static final String TAG = "LinkSession";
    private LinkServiceSession mServiceSession;
    private LinkSessionListener mListener;
    /**
     * Participants from the last accepted notification, with the local user at index 0 when seated
     * or owner; it is null until then and is set back to null by startPushing, handleLinkStop and
     * release.
     */
    private List<LinkUser> mUsers;
    /**
     * Local participant created by initUser; onSessionNotify may replace it with the object
     * returned by LinkHelper.parseServerData, and action responses and notifications rewrite its
     * slot index, position, muted flag and channel name.
     */
    private LinkUser mUser;
    private LinkInitParam mInitParam;
    /**
     * Created in start and set to null by releaseMixPolicy, so callers check it for null before
     * use.
     */
    private CloudMixPolicy mMixPolicy;

    /**
     * Instances are obtained through LinkSessionMgr.createSession, which keeps at most one at a
     * time.
     */
    protected LinkSession() {
    }

    public void start(CameraMediaClient mediaClient, LinkInitParam initParam) {
        // mInitParam is assigned first because initUser, createBizUserId and buildReportParams all
        // read it, and initUser must run before the mix policy is built since the policy takes
        // mUser.
        mInitParam = initParam;
        initUser(); // 初始化用户信息
        // 初始化信令构造
        mServiceSession = new LinkServiceSession();
        mServiceSession.setSessionInfo(createBizUserId(), initParam.getAppId(), initParam.getRoomId(), buildReportParams());
        mServiceSession.setCallback(mServiceCallback);
        // 初始化参与混图的机制
        mMixPolicy = new CloudMixPolicy(mediaClient, initParam.getMixConfig(), mUser);
        mMixPolicy.setOutputSize(initParam.getOutputWidth(), initParam.getOutputHeight());
        mMixPolicy.onStart();
        // The listener is attached after onStart; each mix change reports getSelfRect to
        // mListener, which stays silent if setListener has not been called yet.
        mMixPolicy.setMixPolicyListener(new CloudMixPolicy.MixPolicyListener() {
            @Override
            public void onMixChanged() {
                if (null != mListener) {
                    mListener.onLayoutChanged(mMixPolicy.getSelfRect());
                }
            }
        });
    }

    @Override
    public boolean isConnected() {
        // Slot index 2 is set by the action 2 and 7 responses when operated is false, and it is
        // reset to 0 on stop, kick or release.
        return mUser.getSlotIndex() == 2;
    }

    @Override
    public boolean isLinking() {
        // True only while the muted flag is set, which the action 7 response sets and the action 2
        // response clears.
        return null != mUser && mUser.isMuted();
    }

    @Override
    public String getStreamName() {
        // Before start this returns the string "-1".
        return mServiceSession != null ? mServiceSession.getSessionId() : "-1";
    }

    @Override
    public int getLinkCount() {
        // Returns the local user's seat position, or -1 before start.
        return mUser != null ? mUser.getPosition() : -1;
    }

    @Override
    public void startPushing(String sessionId, int linkPos) {
        KLog.info(TAG, "switchSession id=" + sessionId);
        // Dropping the cached list makes the next notification rebuild it, and writing the id into
        // both the local user and the signalling session lets notifications for this id pass the
        // session check in onSessionNotify.
        mUsers = null;
        mUser.setPosition(linkPos);
        mUser.setChannelName(sessionId);
        mServiceSession.setSessionId(sessionId);
    }

    @Override
    public List<LinkUser> getLinkUsers() {
        return mUsers;
    }

    public void setListener(LinkSessionListener listener) {
        this.mListener = listener;
    }

    /**
     * Reads mListener once into a local so that the null check and every call use the same
     * reference.
     */
    private LinkServiceSessionCallback mServiceCallback = new LinkServiceSessionCallback() {
        @Override
        public void onSessionAction(LinkMicSessionActionRsp rsp, boolean operated) {
            LinkSessionListener listener = mListener;
            if (listener == null) {
                return;
            }

            // Actions 3, 5, 8, 9 and 11 are forwarded unchanged, while 2, 7 and 1 update local
            // state first; any other action is dropped without a callback.
            switch (rsp.iAction) {
                case 3:
                    listener.onActionResult(3, operated, rsp.sMsg, rsp.lOpUid);
                    break;
                case 5:
                    listener.onActionResult(5, operated, rsp.sMsg, rsp.lOpUid);
                    break;
                case 2:
                    // State changes only when operated is false; for example, iAction 2 with iPos
                    // 1 sets position 1, clears muted and sets slot index 2, so isConnected
                    // becomes true and isLinking false.
                    if (!operated) {
                        mUser.setPosition(rsp.iPos);
                        mUser.setMuted(false);
                        mUser.setSlotIndex(2);
                    }
                    listener.onActionResult(2, operated, rsp.sMsg, rsp.lOpUid);
                    break;
                case 7:
                    // Same as action 2, but it also takes the channel name from the response and
                    // sets muted, so isLinking becomes true.
                    if (!operated) {
                        mUser.setChannelName(rsp.sSessionId);
                        mUser.setPosition(rsp.iPos);
                        mUser.setMuted(true);
                        mUser.setSlotIndex(2);
                    }
                    listener.onActionResult(7, operated, rsp.sMsg, rsp.lOpUid);
                    break;
                case 1:
                    // With operated true, no pending requests and at most one known participant,
                    // the link is ended locally before the result is reported.
                    if (operated && mServiceSession.isPendingEmpty()) {
                        if (null == mUsers || mUsers.size() <= 1) {
                            // 没有其他用户参与连麦,本地即可取消
                            stopLinkActively();
                        }
                    }
                    listener.onActionResult(1, operated, rsp.sMsg, rsp.lOpUid);
                    break;
                case 8:
                    listener.onActionResult(8, operated, rsp.sMsg, rsp.lOpUid);
                    break;
                case 9:
                    listener.onActionResult(9, operated, rsp.sMsg, rsp.lOpUid);
                    break;
                case 11:
                    listener.onActionResult(11, operated, rsp.sMsg, rsp.lOpUid);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onSessionExpired() {
            // Reports the current session id as ended with isLocal false; it does nothing before
            // start or without a listener.
            if (mListener != null && mServiceSession != null) {
                mListener.onSessionStateChanged(mServiceSession.getSessionId(), false);
            }
        }
    };

    protected void release() {
        // Slot index is reset before the message goes out, so isConnected already reads false; a
        // muted user sends end with position 0, and otherwise finish is sent with the stored
        // position.
        if (mUser.getSlotIndex() == 2) {
            mUser.setSlotIndex(0);
            // 离开当前连麦
            if (mUser.isMuted()) {
                mServiceSession.sendEnd(0, mUser.getUid());
            } else {
                mServiceSession.sendFinish(mUser.getPosition(), mUser.getUid());
            }
        }

        mServiceSession.stopHeartbeat();
        // After leaving, the heartbeat stops, mixing stops with a null layout reported, the list
        // is dropped and the signalling callback is cleared.
        releaseMixPolicy();
        mUsers = null;
        if (mServiceSession != null) {
            mServiceSession.setCallback((LinkServiceSessionCallback) null);
        }
    }

    private void releaseMixPolicy() {
        // Users are cleared before onStop, and nulling the field makes repeated calls do nothing;
        // the null rectangle tells the listener that mixing has stopped.
        if (null != mMixPolicy) {
            mMixPolicy.updateLinkUsers(null);
            mMixPolicy.onStop();
            mMixPolicy = null;
            if (null != mListener) {
                mListener.onLayoutChanged(null);
            }
        }
    }

    /**
     * addUser, removeUser and muteUser pass straight to the signalling session, and their results
     * come back later through mServiceCallback.
     */
    @Override
    public void addUser(int position, long uid) {
        mServiceSession.requestLink(position, uid);
    }

    @Override
    public void removeUser(int position, long uid) {
        mServiceSession.sendStop(position, uid);
    }

    @Override
    public void muteUser(int position, long uid) {
        mServiceSession.sendAction9(position, uid);
    }

    @Override
    public void leave() {
        // Sends an accept-link for the channel name and position stored on the local user, which
        // the action 7 response or startPushing set; before start it only logs.
        if (null == mUser) {
            MintLog.error(TAG, "acceptInvite：init param is null");
            return;
        }
        mServiceSession.acceptLink(mUser.getChannelName(), mUser.getPosition(), mUser.getUid());
    }

    @Override
    public void joinChannel(String msg) {
        // Sends a reject-link with the given message for the stored channel and position.
        if (null == mUser) {
            MintLog.error(TAG, "rejectInvite：init param is null");
            return;
        }
        mServiceSession.rejectLink(mUser.getChannelName(), mUser.getPosition(), mUser.getUid(), msg);
    }

    @Override
    public void startStreaming(String rtmpUrl, int width, int height, Map<String, String> extInfo) {
        // extInfo is passed to the mix policy as the cloud stream task result only while mixing is
        // active.
        if (null != mMixPolicy) {
            mMixPolicy.onCloudStreamTaskResult(extInfo);
        }
    }

    /**
     * Called for a notification with state 0: it resets the slot index, stops mixing, reports the
     * session as ended with isLocal false and drops the list.
     */
    private void handleLinkStop() {
        MintLog.info(TAG, "handleSessionNotify：link stop");
        mUser.setSlotIndex(0);
        releaseMixPolicy();
        if (mListener != null) {
            mListener.onSessionStateChanged(mUser.getChannelName(), false);
        }
        mUsers = null;
    }

    protected void onSessionNotify(LinkMicSessionStatNotify notify) {
        // Notifications for any other session id are dropped, so the id must already be set
        // through startPushing or the signalling session.
        if (!notify.tStat.sSessionId.equals(mServiceSession.getSessionId())) {
            MintLog.error(TAG, "handleSessionNotify：not same session");
            return;
        }
        final LinkSessionListener listener = mListener;
        // State 0 ends the session before any seat is read.
        if (notify.tStat.iState == 0) {
            //session已结束，需要调用onSessionStateChanged回调
            handleLinkStop();
            return;
        }

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("handleSessionNotify sessionId=").append(notify.tStat.sSessionId)
                .append(",status=").append(notify.tStat.iState);
        List<LinkUser> users = new ArrayList<>();
        LinkMicSessionStat stat = notify.tStat;
        boolean isSelfHost = (notify.tStat.lOwnerUid == mUser.getUid());
        boolean isUserInSession = false;//自己是否是连麦用户
        int action = 0;//座位上的当前操作
        boolean isOpCallbacked = false;//是否触发成员回调
        // Each occupied seat (nonzero state and uid) becomes a user: the local user's seat updates
        // mUser and goes to index 0, while others are built from client and server data with the
        // seat state as slot index; empty seats still reach dispatchSeatAction.
        for (int i = 0; i < notify.vSeats.size(); i++) {
            LinkMicSessionSeatStat seat = notify.vSeats.get(i);
            LinkUser linkUser = null;
            if (seat.iState != 0 && seat.lUid != 0) {
                if (mUser.getUid() == seat.lUid) {//自己
                    mUser.setPosition(seat.iPos);
                    mUser = LinkHelper.parseServerData(mUser, seat.vServerData);
                    users.add(0, mUser);
                    isUserInSession = true;
                } else {
                    LinkUser user = new LinkUser();
                    LinkHelper.parseClientData(user, seat.mpClientData, stringBuilder);
                    linkUser = LinkHelper.parseServerData(user, seat.vServerData);
                    linkUser.setUid(seat.lUid);
                    linkUser.setPosition(seat.iPos);
                    linkUser.setSlotIndex(seat.iState);
                    linkUser.setChannelName(notify.tStat.sSessionId);
                    users.add(linkUser);
                }
            }

            // Only the first counting seat action is dispatched; for example, seat actions 0, 4,
            // 2, 3 give action 0, then 4, then 2 with a callback, and the fourth seat is skipped,
            // so action ends as 2, or as the last seat's value if none counted.
            if (!isOpCallbacked) {//一次只回调一个用户信息
                isOpCallbacked = dispatchSeatAction(stat, seat, linkUser, listener);
                action = seat.iCurAction;
            }
        }

        // A user who is neither seated nor owner has the slot index cleared, and the list,
        // listener and mix are left untouched.
        if (!isUserInSession && !isSelfHost) {
            mUser.setSlotIndex(0);
            MintLog.error(TAG, " 不在连麦状态中，不应该继续处理连麦");
            return;
        }

        if (isUserInSession) {
            // A seated guest appends the owner as host with slot index 2, built from the
            // session-level server and client data.
            LinkUser host = LinkHelper.parseServerData(null, stat.vServerData);
            host.setUid(stat.lOwnerUid);
            host.setSlotIndex(2);
            host.setChannelName(notify.tStat.sSessionId);
            LinkHelper.parseClientData(host, stat.mpClientData, stringBuilder);
            users.add(host);
        } else if (isSelfHost) {
            // When the owner is muted, with no occupied seats and a nonzero last action (4 or 10
            // included), the link is ended locally; the owner is still placed at index 0 and
            // processing continues.
            if (mUser.isMuted() && users.size() == 0 && action != 0) {
                stopLinkActively();
            }
            // 自己是主播
            mUser = LinkHelper.parseServerData(mUser, stat.vServerData);
            users.add(0, mUser);
        }

        // A dispatched seat action counts as a change even when the list matches mUsers.
        boolean changed = isOpCallbacked || LinkHelper.isUsersChanged(mUsers, users);
        mUsers = users;

        if (listener != null && changed) {
            listener.onUsersChanged(users);
            MintLog.info(TAG, stringBuilder.append(",action=").append(action).toString());
        }
        if (mMixPolicy != null && changed) {
            // Mixing receives only the users kept by CloudMixConfigHelper.filterVisibleUsers.
            mMixPolicy.updateLinkUsers(CloudMixConfigHelper.filterVisibleUsers(users));
        }
    }

    /**
     * Actions 0, 4 and 10 never count; any other action returns true even without a listener or a
     * matching case such as 7. For an empty seat or the local seat the user is null, so one is
     * parsed from the seat's server data for the callback.
     */
    private boolean dispatchSeatAction(LinkMicSessionStat stat, LinkMicSessionSeatStat seat, LinkUser user,
                                       LinkSessionListener listener) {
        int hasAction = 0;
        if (seat.iCurAction != 0 &&
                seat.iCurAction != 10 &&
                seat.iCurAction != 4) {
            hasAction = 1;
        }
        if (null != listener && hasAction > 0) {
            if (user == null) {
                user = LinkHelper.parseServerData(null, seat.vServerData);
            }
            switch (seat.iCurAction) {
                case 2:
                    MintLog.info(TAG, "用户接受连麦=" + seat.lUid + ",pos=" + seat.iPos);
                    listener.onInviteAccepted(seat.lUid, seat.iPos, user);
                    break;
                case 3:
                    MintLog.info(TAG, "用户拒绝连麦=" + seat.lUid + ",pos=" + seat.iPos);
                    // Taken from the seat's client data, so it is null when the key is absent.
                    String rejectMsg = seat.mpClientData.get("reject_msg");
                    listener.onInviteRejected(seat.lUid, seat.iPos, user, rejectMsg);
                    break;
                case 5:
                    MintLog.info(TAG, "主叫方取消邀请=" + seat.lUid + ",pos=" + seat.iPos);
                    listener.onInviteCancelled(stat.sSessionId, stat.lOwnerUid, seat.iPos, user);
                    break;
                case 11: // 用户主动进行取消连麦
                    MintLog.info(TAG, "用户主动取消连麦=" + seat.lUid + ",pos=" + seat.iPos);
                    listener.onUserCancelled(seat.lUid, seat.iPos, user);
                    break;
                case 9: // 主播断开连麦
                    MintLog.info(TAG, "主叫方断开用户连麦=" + seat.lUid + ",pos=" + seat.iPos);
                    // Mixing stops and the slot index is cleared when either the position or the
                    // uid matches the local user.
                    if (mUser.getPosition() == seat.iPos || mUser.getUid() == seat.lUid) {
                        releaseMixPolicy();
                        mUser.setSlotIndex(0);
                    }
                    listener.onHostKicked(stat.sSessionId, stat.lOwnerUid, seat.iPos, user);
                    break;
                case 12:
                    MintLog.info(TAG, "连麦状态心跳超时=" + seat.lUid + ",pos=" + seat.iPos);
                    listener.onHeartbeatTimeout(seat.iPos, seat.lUid, user);
                    break;
                case 6:
                    MintLog.info(TAG, "邀请连麦超时=" + seat.lUid + ",pos=" + seat.iPos);
                    listener.onInviteTimeout(seat.lUid, seat.iPos, user);
                    break;
            }
        }
        return hasAction > 0;
    }

    /**
     * 麦上是空的，主动结束连麦
     */
    private void stopLinkActively() {
        MintLog.info(TAG, "麦上是空的，主动结束连麦");
        // Slot index is cleared first; end is sent with position 0, the heartbeat stops and the
        // listener is told with isLocal true.
        mUser.setSlotIndex(0);
        mServiceSession.sendEnd(0, mUser.getUid());
        mServiceSession.stopHeartbeat();
        if (mListener != null) {
            mListener.onSessionStateChanged(mUser.getChannelName(), true);
        }
    }

    private void initUser() {
        // Only identity and video fields are copied; position, slot index, muted flag and channel
        // name keep their initial values until signalling sets them.
        mUser = new LinkUser();
        mUser.setUid(mInitParam.getUid());
        mUser.setStreamName(mInitParam.getStreamName());
        mUser.setVideoWidth(mInitParam.getVideoWidth());
        mUser.setLandscape(mInitParam.isLandscape());
        mUser.setVideoHeight(mInitParam.getVideoHeight());
        mUser.setNickName(mInitParam.getNickName());
    }

    private BizUserId createBizUserId() {
        // Returns null if mInitParam is unset, but start assigns it before calling here.
        if (null == mInitParam) return null;

        BizUserId bizUserId = new BizUserId();
        bizUserId.sBizId = mInitParam.getBizId();
        bizUserId.lUid = mInitParam.getUid();
        bizUserId.sUA = mInitParam.getUa();
        bizUserId.sGuid = mInitParam.getGuid();
        bizUserId.tToken = new AuthToken();
        bizUserId.tToken.sToken = mInitParam.getToken();
        return bizUserId;
    }

    /**
     * Every value is a string: numbers and booleans go through String.valueOf, so a width of 720
     * becomes "720".
     */
    private Map<String, String> buildReportParams() {
        Map<String, String> map = new HashMap<>();
        map.put("client_ua", mInitParam.getUa());
        map.put("stream_name", mInitParam.getStreamName());
        map.put("video_width", String.valueOf(mInitParam.getVideoWidth()));
        map.put("video_height", String.valueOf(mInitParam.getVideoHeight()));
        map.put("is_landscape", String.valueOf(mInitParam.isLandscape()));
        map.put("user_nick", mInitParam.getNickName());
        return map;
    }
}
