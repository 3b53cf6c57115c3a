/*
 * Plays gift animation effects one at a time on a GiftEffectView, fed by public-gift EventBus
 * events and by room animation notices that arrive through HandlerMessage. Notices are first
 * converted into VIP-upgrade or bomb effects, and every path ends in enqueueEvent. enqueueEvent
 * keeps two queues: effects sent by the logged-in user, which preempt, and everyone else's. The
 * view's listener drives the loop: onHide clears animating and calls playNext, which always drains
 * the user's own queue first. Effects are dropped while landscape is set or the fragment is
 * detached, and enqueueEvent ignores them until initAnimation has created the queues.
 */
package com.dallevex.nimogameassist.ui.openlive;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calnorel.wup.nimobase.NewRoomAnimationNotice;
import com.duowan.NimoStreamer.RoomAnimationNotice;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.manager.RoomModeManager;
import com.dallevex.nimogameassist.manager.SreManager;
import com.dallevex.nimogameassist.manager.paramconst.RoomModeConst;
import com.dallevex.nimo.animation.AnimationSetting;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.view.gift.BombAnimationEffectEvent;
import com.dallevex.nimogameassist.view.gift.EffectEvent;
import com.dallevex.nimogameassist.view.gift.NobleVipLevelChangeEvent;
import com.dallevex.nimogameassist.view.gift.PublicGiftEffectEvent;
import com.dallevex.nimogameassist.view.gift.VipUpgradeEffectEvent;
import com.dallevex.nimogameassist.view.openlive.GiftEffectView;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;
import com.dallevex.nimogameassist.websocket.handler.Result;

import java.util.LinkedList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播的礼物特效
 */
public class LivingGiftEffectFragment extends Fragment implements IDistribute {
    public static final String TAG = "LivingGiftEffectFragment";
    /**
     * When true, incoming effects are dropped instead of queued; it is set from the room mode in
     * onCreate and again on each configuration change.
     */
    private boolean landscape = false;

    GiftEffectView giftEffectView;

    /**
     * Effects from other users, played in arrival order except bomb effects, which are pushed to
     * the front.
     */
    LinkedList<EffectEvent> normalQueue;
    /**
     * Effects whose udbId equals the logged-in user's id; playNext empties this queue before
     * touching normalQueue.
     */
    LinkedList<EffectEvent> selfQueue;
    /**
     * True when the effect started last came from selfQueue, so a new self effect does not
     * interrupt another self effect.
     */
    boolean playingSelf;
    /**
     * Set by playEvent and onShow, cleared by onHide; while true, new effects from other users
     * wait in the queue instead of starting.
     */
    boolean animating;

    public static LivingGiftEffectFragment newInstance() {
        return new LivingGiftEffectFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both notice types are routed to distribute; the registration is dropped in onDestroy.
        HandlerMessage.register(RoomAnimationNotice.class, this);
        HandlerMessage.register(NewRoomAnimationNotice.class, this);
        // 获取前端后端策略文件中的排除effectModel
        String sreRes = SreManager.getInstance().getStringConfig("mp4_black_list");
        // The mp4_black_list config is handed to AnimationSetting as models to exclude, and
        // mp4_switch sets its enabled flag, with 0 passed as the default.
        AnimationSetting.getInstance().addModels(sreRes);
        AnimationSetting.getInstance().setEnabledFlag(SreManager.getInstance().getIntConfig("mp4_switch", 0));
        // Taken from the room mode so the flag is right before any configuration change arrives.
        landscape = !RoomModeManager.getInstance().isPortrait();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = R.layout.br_living_gift_anim_fragment;
        // Rooms of the VIDEO_ROOM type use the voice-room layout whatever the orientation; other
        // rooms choose the portrait or landscape layout.
        if (RoomModeManager.getInstance().getTypeMode() == RoomModeConst.RoomTypeMode.VIDEO_ROOM) {
            layoutId = R.layout.br_living_gift_anim_fragment_voice_room;
        } else {
            if (RoomModeManager.getInstance().isPortrait()) {
                layoutId = R.layout.br_living_gift_anim_fragment;
            } else {
                layoutId = R.layout.br_living_gift_anim_landspace_fragment;
            }
        }
        View v = inflater.inflate(layoutId, container, false);
        // The view must be bound before initAnimation, which sets its listener through
        // giftEffectView.
        bindGiftEffectView(v);
        initAnimation();

        // Subscribing only after the queues exist lets an incoming PublicGiftEffectEvent be queued
        // right away.
        EventBusUtil.register(this);
        return v;
    }

    private void bindGiftEffectView(View v) {
        giftEffectView = (GiftEffectView) v.findViewById(R.id.gift_effect_view);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    protected void initAnimation() {
        normalQueue = new LinkedList<EffectEvent>();
        selfQueue = new LinkedList<EffectEvent>();
        // The listener is what chains effects: no timer is used, so each effect starts only when
        // the previous one reports onHide.
        giftEffectView.setAnimationListener(new GiftEffectView.OnAnimationListener() {
            @Override
            public void onShow() {
                Log.e("NiMoAwsView", "onStart");
                animating = true;
            }

            @Override
            public void onHide() {
                Log.e("NiMoAwsView", "onEnd");
                animating = false;
                // Starting the next effect here drains the queues one after another; when both are
                // empty playNext simply returns.
                playNext();
            }

            @Override
            public void onDetach() {
                KLog.info("GiftEffectFragment", "onDetach-clear");
                if (null != normalQueue) {
                    normalQueue.clear(); // 需要clear操作，否则可能会在queue中残留已经加入的动画信息
                }
                if (null != selfQueue) {
                    selfQueue.clear(); // 需要clear操作，否则可能会在queue中残留已经加入的动画信息
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (landscape) {
            // Both queues are emptied here, and the running animation is stopped.
            clearQueues();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PublicGiftEffectEvent event) {
        if (!isAdded() || SystemUtil.isActivityInvalid(getActivity())) {
            return;
        }
        // A null event or a null bigAnimEffect is ignored, and so is an effect whose iRoomStatus
        // is 1.
        if (!landscape && event != null && event.bigAnimEffect != null && event.bigAnimEffect.iRoomStatus != 1) {
            enqueueEvent(event);
        }
    }

    /**
     * For the user's own effect: if a self effect is already running it just waits; if another
     * user's effect is running, that animation is stopped and the new effect is taken by the next
     * playNext, which prefers selfQueue; if nothing runs, it plays at once. Other users' effects
     * start only when nothing is animating. The null check covers both queues, since initAnimation
     * creates them together.
     */
    private void enqueueEvent(EffectEvent event) {
        KLog.info("GiftEffectFragment", "enqueueMessage");
        if (null != normalQueue) {
            if (event.udbId == UserMgr.getInstance().getUdbUserId()) {
                selfQueue.offer(event);
                if (playingSelf && animating) {
                    return;
                }
                if (animating) {
                    stopCurrentAnimation();
                } else {
                    playNext();
                }
            } else {
                if (event instanceof BombAnimationEffectEvent) {
                    // A bomb effect jumps ahead of other users' queued effects, but still plays
                    // after any effects in selfQueue.
                    normalQueue.addFirst(event);
                    if (!animating) {
                        playNext();
                    }
                } else {
                    normalQueue.offer(event);
                    if (!animating) {
                        playNext();
                    }
                }
            }
        }
    }

    private void stopCurrentAnimation() {
        if (null != giftEffectView) {
            giftEffectView.stopAnimation();
        }
    }

    /**
     * Empties both queues and stops the running effect, so nothing queued is shown after the
     * switch to landscape.
     */
    private void clearQueues() {
        if (null != normalQueue) {
            normalQueue.clear();
        }
        if (null != selfQueue) {
            selfQueue.clear();
        }
        if (null != giftEffectView) {
            stopCurrentAnimation();
        }
    }

    /**
     * Returns only when both queues are empty; otherwise selfQueue wins. Example: one self and two
     * normal effects queued gives the self effect first, then the two normal ones in order.
     */
    private void playNext() {
        Log.e("NiMoAwsView", "next");

        if ((null == normalQueue || normalQueue.isEmpty())) {
            if (null == selfQueue || selfQueue.isEmpty()) {
                return;
            }
        }
        EffectEvent event;
        if (!selfQueue.isEmpty()) {
            event = selfQueue.poll();
            playingSelf = true;
        } else {
            event = normalQueue.poll();
            playingSelf = false;
        }
        playEvent(event);
    }

    private void playEvent(EffectEvent event) {
        if (null != giftEffectView && event != null) {
            // Set here as well as in onShow so that effects arriving before the view reports
            // onShow still wait instead of starting a second animation.
            animating = true;
            giftEffectView.showEffect(event);
        }
    }

    @Override
    public void distribute(long lInsId, Object rsp, Result result) {
        if (rsp instanceof RoomAnimationNotice) {
            RoomAnimationNotice notice = (RoomAnimationNotice) rsp;
            onRoomAnimationNotice(notice);
            KLog.info("handlerPacket RoomAnimationNotice--->" + notice.toString());
        } else if (rsp instanceof NewRoomAnimationNotice) {
            NewRoomAnimationNotice notice = (NewRoomAnimationNotice) rsp;
            onNewRoomAnimationNotice(notice);
            KLog.info("handlerPacket NewRoomAnimationNotice--->" + notice.toString());
        }
    }

    /**
     * 处理贵族升级动画
     */
    private void onRoomAnimationNotice(RoomAnimationNotice notice) {
        // The noble-upgrade data is carried in NobleVipLevelChangeEvent fields as they stand:
        // iType goes into previousLevel, lRoomId into startTime, the JSON nickname into badgeUrl
        // and the JSON udbId into endTime. onNobleVipLevelChange reads them back in that sense.
        NobleVipLevelChangeEvent event = new NobleVipLevelChangeEvent();
        event.previousLevel = notice.iType;
        event.startTime = notice.lRoomId;
        event.animationContent = notice.tAdrAnimContent;
        event.startTime = notice.lRoomId;
        KLog.info(TAG, "RoomAnimationNotice json data: " + notice.sData);
        try {
            // Any missing or mistyped key throws JSONException, and because onNobleVipLevelChange
            // runs inside the try, such a notice produces no effect.
            JSONObject json = new JSONObject(notice.sData);
            event.level = json.getInt("level");
            event.name = json.getString("levelName");
            event.badgeUrl = json.getString("nickname");
            event.avatarUrl = json.getString("avatarUrl");
            event.endTime = json.getLong("udbId");
            onNobleVipLevelChange(event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理爆灯动画
     */
    private void onNewRoomAnimationNotice(NewRoomAnimationNotice notice) {
        // Only notices with iType 4 become bomb effects; others are ignored, and bombCount
        // therefore always holds 4.
        if (notice.iType == 4) {
            BombAnimationEffectEvent event = new BombAnimationEffectEvent();
            event.bombCount = notice.iType;
            event.bombId = notice.lRoomId;
            // The 1408 notice carries the newer AnimationContent; the effect panel reads the
            // older one, which has the same first four fields.
            com.calnorel.wup.nimobase.AnimationContent content = notice.tAdrAnimContent;
            event.animationContent = content == null ? null : new com.duowan.NimoStreamer.AnimationContent(
                    content.getSUrl(), content.getSMP4Url(), content.getIMP4Width(), content.getIMP4Height());
            event.bombId = notice.lRoomId;
            enqueueBombEvent(event);
        }
    }

    protected void onNobleVipLevelChange(NobleVipLevelChangeEvent event) {
        // The effect is built only when all four fields are non-null; otherwise the notice is
        // silently dropped.
        if (event.name != null && event.badgeUrl != null && event.avatarUrl != null && event.animationContent != null) {
            VipUpgradeEffectEvent effectEvent = new VipUpgradeEffectEvent();
            effectEvent.vipLevel = event.level;
            effectEvent.duration = event.previousLevel;
            effectEvent.title = event.name;
            effectEvent.subtitle = event.badgeUrl;
            effectEvent.iconUrl = event.avatarUrl;
            effectEvent.animationContent = event.animationContent;
            // endTime holds the udbId from the JSON, which enqueueEvent compares with the
            // logged-in user to pick selfQueue.
            effectEvent.udbId = event.endTime;
            // The room id is used when positive; for 0 or a negative id the value of
            // Properties.timestamp is used instead.
            if (event.startTime > 0) {
                effectEvent.userId = event.startTime;
            } else {
                effectEvent.userId = Properties.timestamp.getValue();
            }
            enqueueVipUpgrade(effectEvent);
        }
    }

    public void enqueueVipUpgrade(VipUpgradeEffectEvent event) {
        // Same guards as the public-gift handler: a detached fragment, an invalid activity,
        // landscape or a null event all drop the effect.
        if (!isAdded() || SystemUtil.isActivityInvalid(getActivity())) {
            return;
        }
        if (!landscape && event != null) {
            enqueueEvent(event);
        }
    }
    private void enqueueBombEvent(BombAnimationEffectEvent event) {
        if (!isAdded() || SystemUtil.isActivityInvalid(getActivity())) {
            return;
        }
        if (!landscape && event != null) {
            enqueueEvent(event);
        }
    }

    @Override
    public int getPriority(String method){
        // The same priority, 0, is returned for every method name.
        return 0;

    }

    @Override
    public void onDestroy() {
        // Undoes the registrations made in onCreate and onCreateView, so no notice or event
        // reaches the fragment afterwards.
        HandlerMessage.unregister(this);
        EventBusUtil.unregister(this);
        super.onDestroy();
    }
}
