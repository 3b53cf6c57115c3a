package com.dallevex.nimogameassist.ui.livesetting.presenter;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.bean.UrlData;
import com.dallevex.nimogameassist.bean.push.PushCustomMessageData;
import com.dallevex.nimogameassist.bean.response.RecruiteTitleRsp;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.live.livesetting.LiveSettingApi;
import com.dallevex.nimogameassist.live.livesetting.data.SettingLiveSettingData;
import com.dallevex.nimogameassist.services.messageservices.firebasemessage.FirebaseMessageHandlerReceiver;
import com.dallevex.nimogameassist.ui.appsetting.MsgCenterActivity;
import com.dallevex.nimogameassist.ui.appsetting.PushWebActivity;
import com.dallevex.nimogameassist.utils.SystemUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The live-setting screen's data: it loads the room id and the recruit title, routes a push that
 * opened the screen, and hands the settings events on to the screen through its Listener.
 */
public class LiveSettingPresenter {

    private static final String PUSH_DATA = "push_data";

    public interface Listener {
        void onLiveSettingDataChanged();

        void onRecruitTitle(RecruiteTitleRsp recruiterInfoRsp);

        void onShowOpeningStatus();

        void onRedPointChanged(boolean show);

        void onUpdateUserInfo(int retryUpdateUserInfoCount);

        void onGameLiveType(int gameLiveType);

        void onRoomId(long roomId);

        void onUpdateDefinition(EBMessage.UpdateDefinition updateDefinitionEvent);

        void onRoomInfoUpdate(EBMessage.RoomInfoUpdate roomInfoUpdateEvent);

        void onMsgState(boolean state, String key);

        void onWebRedPointVisibility(int visibility);

        void onLogoutTip(String content);
    }

    private final Context context;
    private final Listener listener;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private SettingLiveSettingData liveSettingData;
    private boolean restart;

    public LiveSettingPresenter(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
        EventBusUtil.register(this);
    }

    public SettingLiveSettingData getLiveSettingData() {
        return liveSettingData;
    }

    /**
     * A web push opens its page, a message-center link opens that session; the screen's own data
     * loads either way.
     */
    public void handlePushData(Bundle extras) {
        PushCustomMessageData push = extras == null ? null : (PushCustomMessageData) extras.get(PUSH_DATA);
        if (push != null && !TextUtils.isEmpty(push.getMessagetype())) {
            int type = parseInt(push.getMessagetype());
            if (type == FirebaseMessageHandlerReceiver.MESSAGE_TYPE_1) {
                PushWebActivity.start(context, push.getTitle(), push.getContent());
            } else if (type == FirebaseMessageHandlerReceiver.MESSAGE_TYPE_6 && !TextUtils.isEmpty(push.getAction())) {
                UrlData urlData = SystemUtil.toUrlData(Uri.parse(push.getAction()));
                if (urlData != null && FirebaseMessageHandlerReceiver.SCHEME.equals(urlData.getScheme())
                        && FirebaseMessageHandlerReceiver.MESSAGE_CENTER_HOST.equals(urlData.getLastPathSegment())) {
                    long messageId = parseLong(urlData.getUri().getQueryParameter(FirebaseMessageHandlerReceiver.MESSAGE_ID_PARAM));
                    long sessionId = parseLong(urlData.getUri().getQueryParameter(FirebaseMessageHandlerReceiver.SESSION_ID_PARAM));
                    MsgCenterActivity.start(context, sessionId, messageId, push.getMyUdbUserId());
                }
            }
        }
        loadStartupData();
    }

    public void loadStartupData() {
        refreshData();
    }

    /**
     * The room id that the last live left behind, then the recruit title from the server.
     */
    public void refreshData() {
        long roomId = parseLong(LiveConfigProperties.getRoomId());
        if (roomId > 0) {
            listener.onRoomId(roomId);
        }
        disposables.add(LiveSettingApi.getRecruiteTitle2().subscribe(rsp -> {
            if (rsp != null && rsp.getData() != null) {
                listener.onRecruitTitle(rsp);
            }
        }, Throwable::printStackTrace));
    }

    public void onResume() {
        listener.onLiveSettingDataChanged();
    }

    /**
     * A profile that the screen came back with is fetched again from the server.
     */
    public void updateUserInfo(UserInfo info) {
        if (info != null) {
            listener.onUpdateUserInfo(0);
        }
    }

    public void setRestart(boolean restart) {
        this.restart = restart;
    }

    public void destroy() {
        EventBusUtil.unregister(this);
        disposables.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.UpdateDefinition event) {
        listener.onUpdateDefinition(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.RoomInfoUpdate event) {
        listener.onRoomInfoUpdate(event);
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long parseLong(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
