/*
 * Layers a NiMoLinkViewContainer over a show room's media view and runs the viewer side of mic
 * linking, where extra users take mic slot 1 or 2. Numbered MediaFragmentEvent codes from the
 * event bus start the audio-then-camera permission chain, show or answer invites, and move the
 * chosen slot as users join and leave. Requests go out through ShowLinkViewModel, and the
 * observers set up in observeLinkEvents turn its results into toasts, tracking events and a
 * channel join on HyAgoraProxy. Engine callbacks come back through AgoraHandler to overridable
 * hooks. linkPosition, permissionRequestCode, the two remote video layouts and
 * LivingShowLinkManager's mcUsers are shared by all these paths, and initViewsAndEvents must run
 * before observeLinkEvents because it creates the view model.
 */
package com.dallevex.nimo.livingroom.activity.fragment.show;

import android.Manifest;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.Nimo.GetRoomPushUrlRsp;
import com.duowan.Nimo.McReqResultRsp;
import com.calnorel.wup.nimobase.McUser;
import com.duowan.Nimo.NoticeMcRequest;
import com.duowan.Nimo.NoticeUserEvent;
import com.duowan.Nimo.RequestStopWaitRsp;
import com.duowan.Nimo.RequestUpMcRsp;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.livingroom.bean.LinkMicPosRectsInfo;
import com.dallevex.nimo.livingroom.event.MediaFragmentEvent;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingMonitorManager;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.livingroom.viewmodel.ShowLinkViewModel;
import com.dallevex.nimo.livingroom.widget.dialog.LivingShowInviteLinkDialog;
import com.dallevex.nimo.livingroom.widget.show.LinkWaitListView;
import com.dallevex.nimo.livingroom.widget.show.NiMoLinkViewContainer;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.wrapper.HYInteractiveLiveProxy;

import huya.com.anotation.OnDenied;
import huya.com.anotation.OnGranted;
import huya.com.anotation.OnNeverAsk;
import huya.com.anotation.OnShowRationale;
import huya.com.libagora.HyAgoraProxy;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.permission.PermissionCompat;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import huya.com.nimoarch.core.ModuleCoreResult;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses supply startLinkerStream, setCameraLinkEnabled and onRemoteUserVideoReady. Several
 * paths branch on whether the concrete instance is a LivingShowLinkerFragment or a
 * LivingShowMediaFragment.
 */
public abstract class LivingShowBaseMediaFragment<T, R extends AbsBasePresenter<T>> extends LivingRoomBaseFragment<T, R> {
    public static final String TAG = "LivingShowBaseMediaFragment";
    /**
     * These codes are never handed to PermissionCompat. They are kept in permissionRequestCode so
     * the camera callbacks know which flow to finish: 1000 sends an up-mic request, 1001 accepts
     * an invite.
     */
    private static final int REQUEST_CODE_MEDIA_PERMISSION = 1000;
    private static final int REQUEST_CODE_LINK_PERMISSION = 1001;

    /**
     * Filled from the arguments bundle in initViewsAndEvents. They stay at their field defaults
     * when no bundle is supplied.
     */
    protected long roomId;
    protected long anchorId;
    protected int streamMode;
    protected boolean floating;
    protected int ratioStrategy;
    protected long roomTypeList;

    /**
     * Set only when findMediaContainer returns null, and in that case it is the same object as
     * mediaContainer.
     */
    private ViewGroup rootView;
    /**
     * Parent that hosts linkViewContainer and is handed to refreshLayout. It comes from
     * findMediaContainer or, failing that, the fragment's root view.
     */
    private ViewGroup mediaContainer;
    protected NiMoLinkViewContainer linkViewContainer;
    /**
     * Engine event handler. It is created at init for linker fragments and otherwise only after a
     * successful push URL response, just before the channel join.
     */
    protected AgoraHandler agoraHandler;
    protected ShowLinkViewModel showLinkViewModel;
    protected NiMoLivingRoomInfoViewModel roomInfoViewModel;
    /**
     * The audio callbacks set audioGranted, and the camera callbacks read it to decide whether to
     * continue the pending request.
     */
    protected boolean cameraGranted = false;
    protected boolean audioGranted = false;
    /**
     * Holds REQUEST_CODE_MEDIA_PERMISSION or REQUEST_CODE_LINK_PERMISSION for the permission chain
     * currently in progress.
     */
    protected int permissionRequestCode;
    /**
     * Mic slot (1 or 2) that this fragment treats as its own. It is recomputed whenever users join
     * or leave and is sent with the popup-close tracking event.
     */
    protected int linkPosition;
    /**
     * Last invite answer from event 116. The invite-result observer reads it again when it logs
     * the outcome.
     */
    protected boolean inviteAccepted;
    /**
     * Created lazily on the first invite and reused for later ones.
     */
    protected LivingShowInviteLinkDialog inviteLinkDialog;
    /**
     * One remote video view per mic slot. A non-null value means that slot already has a view, so
     * repeated add events do not create another one. The field is nulled again on removal.
     */
    protected HYMVideoLayout firstVideoLayout;
    protected HYMVideoLayout secondVideoLayout;

    protected long retryIntervalMs = 1000;
    protected long pollIntervalMs = 1000;
    protected Runnable pendingRunnable;
    /**
     * Built in observeLinkEvents. Running it asks LivingMediaSessionManager to restart media.
     */
    protected Runnable mediaSessionRunnable;

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // With no arguments, roomId and anchorId keep their previous values. When a bundle is
        // present but a key is missing, getLong returns 0, room_type_list falls back to 42, float
        // to false and ratioStrategy to 2.
        Bundle args = getArguments();
        if (args != null) {
            roomId = args.getLong("roomId");
            anchorId = args.getLong("anchorId");
            roomTypeList = args.getLong("room_type_list", 42L);
            floating = args.getBoolean("float", false);
            ratioStrategy = args.getInt("ratioStrategy", 2);
        }
        // This view model is scoped to the fragment, so its LiveData results belong to this
        // fragment only. The room-info model below is scoped to the activity and is therefore
        // shared with sibling fragments.
        showLinkViewModel = ViewModelProviders.of(this).get(ShowLinkViewModel.class);
        linkViewContainer = new NiMoLinkViewContainer(getContext());
        mediaContainer = findMediaContainer();
        roomInfoViewModel = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);

        // With the default findMediaContainer, the root view is used instead. That fallback needs
        // getView() to be non-null and a ViewGroup, so this method must run after the view has
        // been created.
        if(mediaContainer != null) {
            mediaContainer.addView(linkViewContainer);
        }else{
            rootView = (ViewGroup) getView();
            mediaContainer = rootView;
            rootView.addView(linkViewContainer);
        }
        // Runs after the container has been added to the hierarchy, whichever branch was taken, so
        // the container always attaches to the parent that actually holds it.
        linkViewContainer.attachToParent(mediaContainer);
        linkViewContainer.setRoomId(roomId);

        // Linker fragments register the engine handler right away. Other fragments register theirs
        // in the push-URL observer before joining a channel.
        if(this instanceof LivingShowLinkerFragment){
            agoraHandler = new AgoraHandler(this);
            HyAgoraProxy.getInstance().getHyLink().setEventHandler(agoraHandler);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * This method and the helpers below are thin pass-throughs to linkViewContainer. Each one
     * checks for null, so a call made before initViewsAndEvents does nothing.
     */
    protected void updateMediaView(){
        if(linkViewContainer != null) {
            linkViewContainer.refreshLayout(mediaContainer,LivingMediaSessionManager.getInstance().getMediaView());
        }
    }

    /**
     * Both setLinkVisibility and setLinkActive forward to setMicState with the same arguments, so
     * the flag means the same thing through either method.
     */
    protected void setLinkVisibility(int position, boolean isVisible) {
        if(linkViewContainer != null) {
            linkViewContainer.setMicState(position, isVisible);
        }
    }

    protected void setLinkActive(int position, boolean isActive) {
        if(linkViewContainer != null) {
            linkViewContainer.setMicState(position, isActive);
        }
    }

    protected void addLinkView(int pos, View view) {
        if(linkViewContainer != null) {
            linkViewContainer.addMicView(pos, view);
        }
    }

    protected void setMicMode(LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE seq, LinkMicPosRectsInfo.SHOW_LIVING_MIC_MODE mode) {
        if(linkViewContainer != null) {
            linkViewContainer.setMicMode(seq, mode);
        }
    }

    protected void removeLinkView(int position, View view) {
        if(linkViewContainer != null) {
            linkViewContainer.removeMicView(position, view);
        }
    }

    /**
     * Returns false when the container does not exist yet.
     */
    protected boolean hasLinkView(View view) {
        if(linkViewContainer != null) {
            return linkViewContainer.containsMicView(view);
        }

        return false;
    }

    protected void clearLinkViews(){
        if(linkViewContainer != null) {
            linkViewContainer.clearMicViews();
        }
    }

    protected void resetLinkLayout(){
        if(linkViewContainer != null) {
            linkViewContainer.resetLayout();
        }
    }

    protected void setLinkLabel(int position, String label){
        if(linkViewContainer != null) {
            linkViewContainer.setMicLabel(position, label);
        }
    }

    protected void setLinkEnabled(boolean enabled){
        if(linkViewContainer != null) {
            linkViewContainer.setLinkEnabled(enabled);
        }
    }

    protected void showLinkLayout(){
        if(linkViewContainer != null) {
            linkViewContainer.showLayout();
        }
    }

    protected void hideLinkLayout(){
        if(linkViewContainer != null) {
            linkViewContainer.hideLayout();
        }
    }

    /**
     * Runs on the main thread and dispatches on numeric event codes. Codes that are not listed are
     * only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaFragmentEvent(MediaFragmentEvent event) {
        int type = event.getType();
        LogManager.wi(TAG, "onMediaFragmentEvent:"+type);
        switch (type) {
            case 101:
                // Code 101 is a request to go up on the mic. If the link conditions fail, nothing
                // happens. Otherwise the code is recorded and the permission chain starts with
                // audio; the camera is requested from onAudioGranted.
                if (!LivingRoomUtil.checkLinkCondition(getContext(), "starshow", false, 51)) {
                    return;
                }
                permissionRequestCode = REQUEST_CODE_MEDIA_PERMISSION;
                PermissionCompat.requestPermission(this, new String[]{Manifest.permission.RECORD_AUDIO,Manifest.permission.MODIFY_AUDIO_SETTINGS});
                break;
            // Code 105 withdraws from the waiting list. Code 110 calls requestLinkCancel, whose
            // answer arrives through the pushUrl observer.
            case 105:
                requestStopWaitMc();
                break;
            case 110:
                requestLinkCancel();
                break;
                
            // Code 125 is a media-type notice for a user. Only a user found in mcUsers who is not
            // the local user is affected. iType 3 selects audio mode and 4 selects video mode; any
            // other value leaves mode null, which setMicModeForIndex ignores.
            case 125:
                NoticeUserEvent noticeUserEvent = (NoticeUserEvent) event.getData();
                LogManager.wi("TEST_POS",  "LivingShowBaseMediaFragment noticeUserEvent.type="+noticeUserEvent.iType);
                // With a null or empty user list there is nothing to match, so the notice is
                // dropped.
                if (LivingShowLinkManager.getInstance().mcUsers == null
                        || LivingShowLinkManager.getInstance().mcUsers.size() <= 0) {
                    break;
                }
                for (McUser user: LivingShowLinkManager.getInstance().mcUsers){
                    if (noticeUserEvent.lUid == user.lUid
                            && noticeUserEvent.lUid != UserMgr.getInstance().getUdbUserId()){
                        LinkMicPosRectsInfo.SHOW_LIVING_MIC_MODE mode = null;
                        switch (noticeUserEvent.iType) {
                            case 3:
                                mode = LinkMicPosRectsInfo.SHOW_LIVING_MIC_MODE.LIVING_MIC_AUDIO_MODE;
                                break;
                            case 4:
                                mode = LinkMicPosRectsInfo.SHOW_LIVING_MIC_MODE.LIVING_MIC_VIDEO_MODE;
                                break;
                        }
                        setMicModeForIndex(user.iIndex,mode);
                        // Stops at the first matching user, so only one slot is updated per
                        // notice.
                        break;
                    }
                }
                break;
            
            // Code 106 logs a popup-close event with the current slot and then resets the layout.
            case 106:
                Map<String, String> args = new HashMap<>();
                args.put("position", linkPosition+"");
                DataTrackerManager.getInstance().onEvent("starshow_guestlive_popupclose", args);
                resetLinkLayout();
                break;
            // Code 107 means a user was added. Example: linkPosition is 1, a user takes index 1
            // and is the only entry in mcUsers. In a LivingShowMediaFragment, linkPosition becomes
            // 2. With two users, or in any other subclass, the layout is reset instead.
            case 107:
                McUser addObj = (McUser) event.getData();
                Log.e("TEST_POS", "LivingShowBaseMediaFragment LINK_ADD_SMALL_ANCHOR McUser.lUid="+addObj.lUid+",addObj.type="+addObj.iType);
                if (addObj.iIndex == linkPosition) {
                    if (LivingShowLinkManager.getInstance().mcUsers.size() < 2 && this instanceof LivingShowMediaFragment) {
                        linkPosition = (linkPosition == 1 ? 2 : 1);
                        onLinkPositionChanged(linkPosition);
                    } else {
                        resetLinkLayout();
                    }
                }
                // Only linker fragments render the remote user's video.
                if(this instanceof LivingShowLinkerFragment) {
                    onSmallAnchorAdded(addObj.lUid,addObj.sName, addObj.iIndex, addObj.iType);
                }
                break;
            // Code 108 means a user was removed. If the removed user is the local user,
            // linkPosition becomes 1 when the list is empty or the freed index otherwise. Only
            // LivingShowMediaFragment is notified of the new position; other subclasses reset the
            // layout.
            case 108:
                McUser removeObj = (McUser) event.getData();
                Log.e("TEST_POS", "LivingShowBaseMediaFragment LINK_REMOVE_SMALL_ANCHOR McUser.lUid="+removeObj.lUid+",addObj.type="+removeObj.iType);
                if (removeObj.lUid == UserMgr.getInstance().getUdbUserId()) {
                    if (LivingShowLinkManager.getInstance().mcUsers.size() == 0) {
                        linkPosition = 1;
                    } else {
                        linkPosition = removeObj.iIndex;
                    }
                    if (this instanceof LivingShowMediaFragment) {
                        onLinkPositionChanged(linkPosition);
                    } else {
                        resetLinkLayout();
                    }
                } else {
                    // When another user leaves: if one user remains and no link is in progress,
                    // the freed index becomes the slot (example: users at 1 and 2, the user at 2
                    // leaves, so linkPosition is 2). With no users left it is slot 1. In every
                    // other case the layout is reset.
                    if (LivingShowLinkManager.getInstance().mcUsers.size() == 1
                            && !LivingShowLinkManager.getInstance().isLinking()) {
                        linkPosition = removeObj.iIndex;
                        onLinkPositionChanged(linkPosition);
                    } else if (LivingShowLinkManager.getInstance().mcUsers.size() == 0) {
                        linkPosition = 1;
                        onLinkPositionChanged(linkPosition);
                    } else{
                        resetLinkLayout();
                    }

                }
                if(this instanceof LivingShowLinkerFragment) {
                    removeSmallAnchor(removeObj.iIndex, removeObj.lUid);
                }
                break;
            // Code 115 shows an invite. A dialog that is already showing is dismissed first, so it
            // reopens with the new request rather than keeping the old one.
            case 115:
                if (inviteLinkDialog == null) {
                    inviteLinkDialog = new LivingShowInviteLinkDialog(getActivity());
                }
                if (inviteLinkDialog.isShowing()) {
                    inviteLinkDialog.dismiss();
                }
                NoticeMcRequest request = (NoticeMcRequest) event.getData();
                inviteLinkDialog.setRequest(request);
                inviteLinkDialog.show();
                DataTrackerManager.getInstance().onEvent("starshow_guestlive_ask_invite_show", null);
                break;
            // Code 116 is the answer to an invite. Accepting starts the permission chain under the
            // link code, and the acceptance is sent only from a camera callback. Refusing is sent
            // immediately.
            case 116:
                inviteAccepted = (boolean) event.getData();
                if (inviteAccepted) {
                    permissionRequestCode = REQUEST_CODE_LINK_PERMISSION;
                    PermissionCompat.requestPermission(this, new String[]{Manifest.permission.RECORD_AUDIO,Manifest.permission.MODIFY_AUDIO_SETTINGS});
                }else{
                    replyInviteUpMc(false);
                }
                break;
            case 117:
                if (inviteLinkDialog != null) {
                    inviteLinkDialog.dismiss();
                }
                break;
        }
    }

    /**
     * Does nothing if the fragment is detached or the added user is the local user. Here iType 1
     * means video and 2 means audio, which differs from the codes used by event 125.
     */
    protected void onSmallAnchorAdded(long uid, String sName, int index, int iType) {
        if(getContext() == null || uid == UserMgr.getInstance().getUdbUserId()){
            return;
        }

        LogManager.wi(TAG, "LivingRoom-->add small anchor video:" + index);
        LinkMicPosRectsInfo.SHOW_LIVING_MIC_MODE mode = null;
        switch (iType){
            case 1:
                mode = LinkMicPosRectsInfo.SHOW_LIVING_MIC_MODE.LIVING_MIC_VIDEO_MODE;
                break;
            case 2:
                mode = LinkMicPosRectsInfo.SHOW_LIVING_MIC_MODE.LIVING_MIC_AUDIO_MODE;
                break;
        }
        setMicModeForIndex(index,mode);
        // 添加小主播视频视图
        if (index == 1) {
            if (firstVideoLayout == null) {
                firstVideoLayout = new HYMVideoLayout(getContext());
                // The overlay and on-top flags are set before the layout is added to the
                // container.
                firstVideoLayout.setZOrderMediaOverlay(true);
                firstVideoLayout.setZOrderOnTop(true);
                addLinkView(index, firstVideoLayout);

                // Remote video for this uid is enabled before it is bound to the layout.
                HyAgoraProxy.getInstance().getHyLink().setRemoteVideoEnabled(roomId,uid,true);
                HyAgoraProxy.getInstance().getHyLink().setupRemoteVideo(roomId,uid,getContext(),firstVideoLayout);

            }
        } else if(index == 2) {
            if (secondVideoLayout == null) {
                secondVideoLayout = new HYMVideoLayout(getContext());
                secondVideoLayout.setZOrderMediaOverlay(true);
                secondVideoLayout.setZOrderOnTop(true);
                addLinkView(index, secondVideoLayout);

                HyAgoraProxy.getInstance().getHyLink().setRemoteVideoEnabled(roomId,uid,true);
                HyAgoraProxy.getInstance().getHyLink().setupRemoteVideo(roomId,uid,getContext(),secondVideoLayout);
            }

        }
    }

    /**
     * Detaches the engine's remote video before removing the view, then clears the field so a
     * later add for this slot creates a fresh layout. An empty slot is left alone.
     */
    private void removeSmallAnchor(int position, long removeId) {
        LogManager.wi(TAG, "LivingRoom-->remove small anchor:" + position);
        if (position == 1) {
            if (firstVideoLayout != null) {
                HyAgoraProxy.getInstance().getHyLink().removeRemoteVideo(roomId,removeId,firstVideoLayout);
                removeLinkView(position, firstVideoLayout);
                firstVideoLayout = null;
            }
        } else if(position == 2){
            if (secondVideoLayout != null) {
                HyAgoraProxy.getInstance().getHyLink().removeRemoteVideo(roomId,removeId,secondVideoLayout);
                removeLinkView(position, secondVideoLayout);
                secondVideoLayout = null;
            }
        }
    }

    /**
     * Maps slot 1 or 2 to its mic sequence. Any other index, or a null mode, leaves the container
     * unchanged.
     */
    protected void setMicModeForIndex(int index,LinkMicPosRectsInfo.SHOW_LIVING_MIC_MODE mode) {
        LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE seq = null;
        if(index == 1){
            seq = LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE.LIVING_FIRST_MIC;
        }else if(index == 2){
            seq = LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE.LIVING_SECOND_MIC;
        }
        if(seq == null){
            return;
        }
        if(mode != null) {
            if (linkViewContainer != null) {
                linkViewContainer.setMicMode(seq, mode);
            }
        }
    }

    /**
     * Re-enables linking and picks the free slot from the current list. With no users the slot is
     * 1. With one user at index 2 it becomes 1, and with one user anywhere else it becomes 2. With
     * two or more users no slot is free, so the layout is reset.
     */
    protected void updateLinkPosition() {
        setLinkEnabled(true);

        if (LivingShowLinkManager.getInstance().mcUsers.size() == 0) {
            linkPosition = 1;
            onLinkPositionChanged(linkPosition);
        } else if (LivingShowLinkManager.getInstance().mcUsers.size() == 1) {
            linkPosition = LivingShowLinkManager.getInstance().mcUsers.get(0).iIndex == 2 ? 1 : 2;
            onLinkPositionChanged(linkPosition);
        } else {
            resetLinkLayout();
        }
    }

    /**
     * Empty hook. Subclasses override it to move their own views when linkPosition changes.
     */
    protected void onLinkPositionChanged(int position) {

    }

    /**
     * Every observer is bound to this fragment's lifecycle. Because showLinkViewModel is
     * dereferenced here, this must be called after initViewsAndEvents.
     */
    protected void observeLinkEvents() {
        mediaSessionRunnable = new Runnable() {
            @Override
            public void run() {
                LivingMediaSessionManager.getInstance().restartMedia();
            }
        };
        // A null or false value on this channel resets the layout. A true value recomputes the
        // free slot through updateLinkPosition.
        NiMoMessageBus.getInstance().getChannel("showEmptyMicVisble",
                Boolean.class).observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object object) {
                handleEmptyMicVisible((Boolean) object);
            }

            public void handleEmptyMicVisible(@Nullable Boolean visible) {
                if (visible == null || !visible.booleanValue()) {
                    resetLinkLayout();
                } else {
                    updateLinkPosition();
                }
            }});
        // The result object itself is dereferenced without a null check; only its data is checked,
        // and a result without data is ignored.
        showLinkViewModel.upMcResult.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object object) {
                handleUpMcResult((ModuleCoreResult<RequestUpMcRsp>) object);
            }

            public void handleUpMcResult(@Nullable ModuleCoreResult<RequestUpMcRsp> result) {
                if (result.data != null) {
                    LogManager.wi(TAG, "upMcRsp============ret: " + result.data.iRet);
                    // An iRet2 of 1 takes precedence: a connecting toast is shown and handling
                    // stops, so no tracking event is sent.
                    if (result.data.iRet2 == 1) {
                        ToastUtil.showLong(ResourceUtils.getString(com.dallevex.nimo.R.string.pk_streamer_connecting));
                        return;
                    }
                    // iRet 7, 5, 2, 1 and 3 each show their own toast. An iRet of 6, or any other
                    // unlisted code, shows nothing, but all of these are still tracked below.
                    if(result.data.iRet == 7) {
                        ToastUtil.showShort(ResourceUtils.getString(com.dallevex.nimo.R.string.cannot_guestlive_now));
                    } else if( result.data.iRet != 6 ){
                        if(result.data.iRet == 5) {
                            ToastUtil.showShort(ResourceUtils.getString(com.dallevex.nimo.R.string.starshow_guestlive_applyreject));
                        }else if(result.data.iRet == 2) {
                            ToastUtil.showShort(ResourceUtils.getString(com.dallevex.nimo.R.string.starshow_guestlive_applylistfull));
                        }else if(result.data.iRet == 1) {
                            ToastUtil.showShort(ResourceUtils.getString(com.dallevex.nimo.R.string.starshow_guestlive_enough));
                        }else if(result.data.iRet == 3) {
                            ToastUtil.showShort(ResourceUtils.getString(com.dallevex.nimo.R.string.starshow_guestlive_devicefull));
                        }
                    }

                    // Tracking needs mcSetting. Its type field comes from isAutoMc, and event "1"
                    // marks this as the up-mic step.
                    if(LivingShowLinkManager.getInstance().mcSetting != null) {
                        // 申请上麦的结果埋点
                        Map<String, String> args = new HashMap<>();
                        args.put("result", result.data.iRet+"");
                        args.put("type", LivingShowLinkManager.getInstance().mcSetting.isAutoMc ? "free" : "ask");
                        args.put("event", "1");
                        DataTrackerManager.getInstance().onEvent("starshow_guestlive_ask", args);
                        //申请连麦埋点
                        DataTrackerManager.getInstance().onEvent("user/ask/guestlive1/starshow", args);
                    }

                }
            }
        });
        // Handles the push URL response. Only iRet 0 can lead to a channel join, and the tracking
        // below uses event "2".
        showLinkViewModel.pushUrl.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object object) {
                handlePushUrlResult((ModuleCoreResult<GetRoomPushUrlRsp>) object);
            }

            public void handlePushUrlResult(@Nullable ModuleCoreResult<GetRoomPushUrlRsp> result) {
                if (result.data != null) {
                    LogManager.wi(TAG, "pushUrlRsp============ret: " + result.data.iRet);
                    if (result.data.iRet2 == 1) {
                        ToastUtil.showLong(ResourceUtils.getString(com.dallevex.nimo.R.string.pk_streamer_connecting));
                        return;
                    }

                    if (result.data.iRet == 0) {
                        // The response is stored on the manager before canLink is checked, so it
                        // is already there when startLinkerStream runs.
                        LivingShowLinkManager.getInstance().pushUrlRsp = result.data;

                        // If linking is not allowed any more, the method reports leaving the mic,
                        // resets the link state and returns before any tracking.
                        if (!LivingShowLinkManager.getInstance().canLink()) {
                            requestRoomPushUrl();
                            LivingShowLinkManager.getInstance().resetLinkState();
                            return;
                        } else {
                            ToastUtil.showShort(ResourceUtils.getString(com.dallevex.nimo.R.string.starshow_guestlive_agreeapply));
                            LinkWaitListView.getInstance().hide();
                            NiMoMessageBus.getInstance().getChannel("messagebus_get_link_push_success", Integer.class).post(1);
                            // The stream key is narrowed to an int because joinChannel takes one.
                            int streamKey = (int) result.data.sStreamKey;

                            // Linker fragments start their stream through the subclass. Other
                            // fragments configure bitrate and frame rate, initialise the engine
                            // and register a new handler, all before enabling video and joining,
                            // so that callbacks from the join are received.
                            if (LivingShowBaseMediaFragment.this instanceof LivingShowLinkerFragment) {
                                startLinkerStream();
                            } else {
                                HyAgoraProxy.getInstance().getConfig().setCurCodeRate(result.data.iVideoBitrate);
                                HyAgoraProxy.getInstance().getConfig().setVideoFPS(result.data.iFps);
                                HyAgoraProxy.getInstance().getHyLink().initEngine(null, HyAgoraProxy.getInstance().getConfig());

                                agoraHandler = new AgoraHandler(LivingShowBaseMediaFragment.this);
                                HyAgoraProxy.getInstance().getHyLink().setEventHandler(agoraHandler);

                                HyAgoraProxy.getInstance().getHyLink().enableVideo(true);
                                HyAgoraProxy.getInstance().getHyLink().joinChannel(roomId,
                                        UserMgr.getInstance().getUdbUserId(),
                                        2, result.data.sToken, result.data.sChannelName, "", streamKey, null);
                            }
                        }
                    } else if (result.data.iRet == 4) {
                        ToastUtil.showShort(ResourceUtils.getString(com.dallevex.nimo.R.string.cannot_guestlive_now));
                        LivingShowLinkManager.getInstance().resetLinkState();
                    } else {
                        LivingShowLinkManager.getInstance().resetLinkState();
                    }

                    if(LivingShowLinkManager.getInstance().mcSetting != null) {
                        // 申请上麦的结果埋点
                        Map<String, String> args = new HashMap<>();
                        args.put("result", result.data.iRet+"");
                        args.put("type", LivingShowLinkManager.getInstance().mcSetting.isAutoMc ? "free" : "ask");
                        args.put("event", "2");
                        DataTrackerManager.getInstance().onEvent("starshow_guestlive_ask", args);
                        //申请连麦埋点
                        DataTrackerManager.getInstance().onEvent("user/ask/guestlive2/starshow", args);
                    }

                }
            }
        });

        // Result of answering an invite. As with the other results, iRet2 of 1 only shows the
        // connecting toast.
        showLinkViewModel.mcReqResult.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object object) {
                handleMcReqResult((ModuleCoreResult<McReqResultRsp>) object);
            }

            public void handleMcReqResult(@Nullable ModuleCoreResult<McReqResultRsp> result) {
                if (result.data != null) {
                    LogManager.wi(TAG, "agreeInviteUpMc============");
                    if (result.data.iRet2 == 1) {
                        ToastUtil.showLong(ResourceUtils.getString(com.dallevex.nimo.R.string.pk_streamer_connecting));
                        return;
                    }

                    // 邀请上麦结果埋点
                    Map<String, String> args = new HashMap<>();
                    args.put("result", result.data.iRet+"");
                    // The agree field is recorded as "0" when inviteAccepted is true and "1" when
                    // it is false.
                    args.put("agree", inviteAccepted ? "0" : "1");
                    DataTrackerManager.getInstance().onEvent("starshow_guestlive_invite", args);

                } else if (result.error != null) {
                    LogManager.wi(TAG, result.error.getLocalizedMessage());
                }
            }
        });

        // The stop-wait result is only logged, whether it carries data or an error.
        showLinkViewModel.stopWaitResult.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object object) {
                handleStopWaitResult((ModuleCoreResult<RequestStopWaitRsp>) object);
            }

            public void handleStopWaitResult(@Nullable ModuleCoreResult<RequestStopWaitRsp> result) {
                if (result.data != null) {
                    LogManager.wi(TAG, "requestStopWaitMc============");
                } else if (result.error != null) {
                    LogManager.wi(TAG, result.error.getLocalizedMessage());
                }
            }
        });
    }

    protected void requestUpMc(){
        showLinkViewModel.requestUpMc(roomId);
    }

    protected void requestStopWaitMc(){
        showLinkViewModel.requestStopWait(roomId);
    }

    protected void replyInviteUpMc(boolean isAgree){
        showLinkViewModel.requestMc(roomId,isAgree,anchorId);
    }
    
    /**
     * This asks the view model for the room push URL. Its response is handled by the pushUrl
     * observer.
     */
    protected void requestLinkCancel() {
        showLinkViewModel.getRoomPushUrl(roomId);
    }

    /**
     * This calls reportDownMc. The push-URL observer uses it when canLink fails.
     */
    protected void requestRoomPushUrl(){
        showLinkViewModel.reportDownMc(roomId);
    }

    /**
     * The camera result is always stored on the manager. While a link is active, only the live
     * camera is toggled. Otherwise, if audio was granted, the pending flow completes according to
     * permissionRequestCode.
     */
    @OnGranted({Manifest.permission.CAMERA})
    protected void onCameraGranted(){
        cameraGranted = true;
        LivingShowLinkManager.getInstance().setCameraGranted(cameraGranted);
        if(LivingShowLinkManager.getInstance().isLinking()) {
            setCameraLinkEnabled(true);
        }else {
            if(audioGranted) {
                if(permissionRequestCode == REQUEST_CODE_MEDIA_PERMISSION) {
                    requestUpMc();
                }else if(permissionRequestCode == REQUEST_CODE_LINK_PERMISSION){
                    replyInviteUpMc(true);
                }
            }
        }
    }

    /**
     * A denied camera does not stop the flow. Once audio is granted, the up-mic request or invite
     * acceptance still goes out, and the manager keeps cameraGranted false.
     */
    @OnDenied({Manifest.permission.CAMERA})
    protected void onCameraDenied(){
        cameraGranted = false;
        LivingShowLinkManager.getInstance().setCameraGranted(cameraGranted);
        ToastUtil.showLong(ResourceUtils.getString(com.dallevex.nimo.R.string.starshow_powerrequire_camera));
        if(!LivingShowLinkManager.getInstance().isLinking()) {
            if(audioGranted) {
                if(permissionRequestCode == REQUEST_CODE_MEDIA_PERMISSION) {
                    requestUpMc();
                }else if(permissionRequestCode == REQUEST_CODE_LINK_PERMISSION){
                    replyInviteUpMc(true);
                }
            }
        }
    }

    /**
     * Same continuation as the denied case, with a shorter toast that points to the permission
     * settings.
     */
    @OnNeverAsk({Manifest.permission.CAMERA})
    protected void onCameraNeverAsk(){
        cameraGranted = false;
        LivingShowLinkManager.getInstance().setCameraGranted(cameraGranted);
        ToastUtil.showShort(ResourceUtils.getString(com.dallevex.nimo.R.string.guestlive_power_toast));
        if(!LivingShowLinkManager.getInstance().isLinking()) {
            if(audioGranted) {
                if(permissionRequestCode == REQUEST_CODE_MEDIA_PERMISSION) {
                    requestUpMc();
                }else if(permissionRequestCode == REQUEST_CODE_LINK_PERMISSION){
                    replyInviteUpMc(true);
                }
            }
        }
    }

    /**
     * A rationale prompt counts as no camera for now, and the flow continues without it.
     */
    @OnShowRationale({Manifest.permission.CAMERA})
    protected void onCameraRationale(){
        cameraGranted = false;
        LivingShowLinkManager.getInstance().setCameraGranted(cameraGranted);
        if(!LivingShowLinkManager.getInstance().isLinking()) {
            if(audioGranted) {
                if(permissionRequestCode == REQUEST_CODE_MEDIA_PERMISSION) {
                    requestUpMc();
                }else if(permissionRequestCode == REQUEST_CODE_LINK_PERMISSION){
                    replyInviteUpMc(true);
                }
            }
        }
    }

    /**
     * The chain always asks for audio first and requests the camera only after audio is granted.
     */
    @OnGranted({Manifest.permission.RECORD_AUDIO,Manifest.permission.MODIFY_AUDIO_SETTINGS})
    protected void onAudioGranted(){
        audioGranted = true;
        PermissionCompat.requestPermission(this,new String[]{Manifest.permission.CAMERA});
    }

    /**
     * Denying audio ends the chain. The camera is never requested, so no up-mic request or invite
     * acceptance is sent.
     */
    @OnDenied({Manifest.permission.RECORD_AUDIO,Manifest.permission.MODIFY_AUDIO_SETTINGS})
    protected void onAudioDenied(){
        audioGranted = false;
        ToastUtil.showLong(ResourceUtils.getString(com.dallevex.nimo.R.string.starshow_powerrequire_recordios));
    }

    @OnNeverAsk({Manifest.permission.RECORD_AUDIO,Manifest.permission.MODIFY_AUDIO_SETTINGS})
    protected void onAudioNeverAsk(){
        audioGranted = false;
        ToastUtil.showShort(ResourceUtils.getString(com.dallevex.nimo.R.string.guestlive_power_toast));
    }

    /**
     * No toast is shown here, and the chain stops with audio treated as not granted.
     */
    @OnShowRationale({Manifest.permission.RECORD_AUDIO,Manifest.permission.MODIFY_AUDIO_SETTINGS})
    protected void onAudioRationale(){
        audioGranted = false;
    }

    public void onAgoraConnectionChanged(int state, int reason){
    }

    /**
     * Called from AgoraHandler when a remote user's first video frame arrives.
     */
    public abstract void onRemoteUserVideoReady(long uid);

    protected void onRemoteVideoStateUpdated(long uid, int state){

    }

    public void onChannelJoined(String channel,long uid){
    }

    public void onVolumeIndicated(HYInteractiveLiveProxy.AudioVolumeInfo[] speakers, int totalVolume){

    }

    public void onRemoteUserJoined(long uid){

    }

    public void onRemoteUserOffline(long uid){

    }

    /**
     * Package-private, so implementing subclasses must live in this package. onCameraGranted calls
     * it with true while a link is active.
     */
    abstract void setCameraLinkEnabled(boolean enabled);

    /**
     * Returns null, so this fragment has no presenter.
     */
    @Override
    public R createPresenter() {
        return null;
    }

    /**
     * The default returns null, which sends initViewsAndEvents to the root-view fallback. The
     * result is assigned to a ViewGroup, so an override must return one.
     */
    protected <T> T findMediaContainer() {
        return null;
    }

    /**
     * Run instead of the direct engine join when a linker fragment's push URL request succeeds.
     */
    protected abstract void startLinkerStream();

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onNetworkConnected(int netState) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Holds the fragment through a WeakReference so the engine's reference to this handler does
     * not keep the fragment alive. Each callback calls super and logs, then forwards to the
     * fragment only if it still exists.
     */
    private static class AgoraHandler extends HYInteractiveLiveProxy.EventHandler {
        private WeakReference<LivingShowBaseMediaFragment> fragmentRef;

        public AgoraHandler(LivingShowBaseMediaFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onVolumeIndication(HYInteractiveLiveProxy.AudioVolumeInfo[] speakers, int totalVolume) {
            super.onVolumeIndication(speakers, totalVolume);
            LogManager.wi(TAG,"onVolumeIndication");
            if(fragmentRef .get()== null)
                return;
            fragmentRef.get().onVolumeIndicated(speakers,totalVolume);
        }

        @Override
        public void onRemoteVideoStateChanged(HYInteractiveLiveProxy.UserId uId,int state) {
            // A zero numeric uid means the user is identified by account string, and that account
            // is resolved to a uid through LivingShowLinkManager.getMcUser.
            long uid = uId.getUid() != 0 ? uId.getUid() : LivingShowLinkManager.getInstance().getMcUser(uId.getAccount()).lUid;
            LogManager.wi(TAG, "onRemoteVideoStateChanged uid:%d state:%d", uid, state);
            super.onRemoteVideoStateChanged(uId, state);
            if(fragmentRef .get()== null)
                return;
            fragmentRef.get().onRemoteVideoStateUpdated(uid,state);
        }

        @Override
        public void onConnectionStateChanged(int state, int reaseon) {
            super.onConnectionStateChanged(state, reaseon);
            LogManager.wi(TAG, "onConnectionStateChanged state:%d reaseon:%d", state,reaseon);
            if(fragmentRef .get()== null)
                return;
            fragmentRef.get().onAgoraConnectionChanged(state, reaseon);
        }

        @Override
        public void onUserFirstVideoFrame(HYInteractiveLiveProxy.UserId uId) {
            long uid = uId.getUid() != 0 ? uId.getUid() : LivingShowLinkManager.getInstance().getMcUser(uId.getAccount()).lUid;
            LogManager.wi(TAG, "onUserFirstVideoFrame uid:%d", uid);
            super.onUserFirstVideoFrame(uId);
            if(fragmentRef .get()== null)
                return;
            fragmentRef.get().onRemoteUserVideoReady(uid);
        }

        @Override
        public void onJoinChannelSuccess(String cId, HYInteractiveLiveProxy.UserId uId) {
            long uid = uId.getUid() != 0 ? uId.getUid() : LivingShowLinkManager.getInstance().getMcUser(uId.getAccount()).lUid;
            LogManager.wi(TAG, "onJoinChannelSuccess userId.getUid():%s，uid:%s", uId.getUid(), uid);
            super.onJoinChannelSuccess(cId, uId);

            // A zero numeric uid marks the local side as a linker. The monitoring collector is
            // initialised before the fragment check, so it runs even after the fragment is gone.
            boolean isLinker = uId.getUid() == 0;
            LivingMonitorManager.getInstance().initAgoraVideoCollector(UserMgr.getInstance().getUdbUserId(), isLinker, cId);

            if(fragmentRef .get()== null)
                return;
            fragmentRef.get().onChannelJoined(cId,uid);
        }

        @Override
        public void onUserJoined(HYInteractiveLiveProxy.UserId uId) {
            long uid = uId.getUid() != 0 ? uId.getUid() : LivingShowLinkManager.getInstance().getMcUser(uId.getAccount()).lUid;
            LogManager.wi(TAG, "onUserJoined uid:%d", uid);
            super.onUserJoined(uId);
            if(fragmentRef .get()== null)
                return;
            fragmentRef.get().onRemoteUserJoined(uid);
        }

        @Override
        public void onUserOffline(HYInteractiveLiveProxy.UserId uId) {
            long uid = uId.getUid() != 0 ? uId.getUid() : LivingShowLinkManager.getInstance().getMcUser(uId.getAccount()).lUid;
            LogManager.wi(TAG, "onUserOffline uid:%d", uid);
            super.onUserOffline(uId);
            if(fragmentRef .get()== null)
                return;
            fragmentRef.get().onRemoteUserOffline(uid);
        }
    }

}
