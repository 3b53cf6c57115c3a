/*
 * Loads fan-related data for a live room through the IFansModel module and publishes each response
 * in its own LiveData for observers. Each load method subscribes to one model request. On a usable
 * response it sets its LiveData and may copy state into UserMgr, LivingRoomManager, the message
 * bus or ExpressionManager. updateBarrageColor and wearBadge change the responses already held in
 * barrageColors and badgeList. They change local state only after loadBarrageColors or
 * loadBadgeList has stored a response.
 */
package com.dallevex.nimo.livingroom.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.duowan.Nimo.EmoticonInfo;
import com.duowan.Nimo.GetEmoticonListRsp;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.livingroom.bean.BadgeBean;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.model.IFansModel;
import com.dallevex.nimo.livingroom.serviceapi.response.BadgeListRsp;
import com.dallevex.nimo.livingroom.serviceapi.response.BarrageColorsRsp;
import com.dallevex.nimo.livingroom.serviceapi.response.FansDailyGiftRsp;
import com.dallevex.nimo.livingroom.serviceapi.response.LivingWebRsp;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.glbarrage.expression.ExpressionManager;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.utils.BitmapPoolUtil;
import huya.com.libcommon.utils.BitmapUtils;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import huya.com.nimoarch.base.BaseViewModel;
import huya.com.nimoarch.core.ModuleCoreCallBackAdapter;
import huya.com.nimoarch.core.ModuleCoreResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class FansViewModel extends BaseViewModel {

    private static final String TAG = "FansViewModel";
    /**
     * Holds the whole ModuleCoreResult. updateBarrageColor writes the chosen colour into the
     * stored data, so later readers see the new colour without a reload.
     */
    public final MutableLiveData<ModuleCoreResult<BarrageColorsRsp>> barrageColors = new MutableLiveData<>();
    public final MutableLiveData<BadgeListRsp> badgeList = new MutableLiveData<>();
    /**
     * Set only after a successful colour update; the colour loaded at first is read from
     * barrageColors instead.
     */
    public final MutableLiveData<Integer> usedBarrage = new MutableLiveData<>();
    public final MutableLiveData<FansDailyGiftRsp> dailyGift = new MutableLiveData<>();
    public final MutableLiveData<GetEmoticonListRsp> emoticonList = new MutableLiveData<>();
    public final MutableLiveData<LivingWebRsp> livingWebConfig = new MutableLiveData<>();


    /**
     * Responses without data or inner data are dropped silently, so barrageColors keeps its
     * previous value and UserMgr is not touched. On success the used barrage colour is copied into
     * UserMgr so both stay in step.
     */
    public void loadBarrageColors(long presenterUid) {
        getModule(IFansModel.class).getBarrageColors(presenterUid).subscribe(new ModuleCoreCallBackAdapter<BarrageColorsRsp>() {
            @Override
            public void onResult(ModuleCoreResult<BarrageColorsRsp> result) {
                if (result.data != null && result.data.data != null) {
                    LogManager.d(TAG, "getBarrageColors: " + result.data.code);
                    barrageColors.setValue(result);
                    UserMgr.getInstance().setStatus(result.data.data.usedBarrage);
                }
            }
        });
    }

    /**
     * Takes effect locally only when the server answers code 200 and barrageColors already holds a
     * response with inner data. Otherwise the request is still sent, but neither usedBarrage nor
     * UserMgr changes.
     */
    public void updateBarrageColor(int color, long presenterUid) {
        getModule(IFansModel.class).updateFansState(color, presenterUid).subscribe(new ModuleCoreCallBackAdapter<CommonResponseBean>() {
            @Override
            public void onResult(ModuleCoreResult<CommonResponseBean> result) {
                if (result != null && result.data != null) {
                    LogManager.d(TAG, "updateBarrageColor: " + result.data.getCode());
                    if (result.data.getCode() == 200) {
                        if (barrageColors.getValue() != null && barrageColors.getValue().data != null && barrageColors.getValue().data.data != null) {
                            // The stored response is changed in place without calling setValue on
                            // barrageColors, so its observers are not notified; the change is
                            // announced through usedBarrage instead.
                            barrageColors.getValue().data.data.usedBarrage = color;
                            usedBarrage.setValue(color);
                            UserMgr.getInstance().setStatus(color);
                        }
                    }
                }
            }
        });
    }

    /**
     * stageType chooses the side effects. With -100, the fans badge message is posted when the
     * room badge status is 0. With -1 or -100, analytics are skipped. With 1, a live entry event
     * is logged; any other value logs a star show event. Example: stageType 1 with badgeCount 3
     * logs "fan_live_enter", and stageType 2 with badgeCount 0 logs "not_fan_starshow_enter".
     */
    public void loadBadgeList(long presenterUid, int stageType) {
        getModule(IFansModel.class).getBadgeList(presenterUid).subscribe(new ModuleCoreCallBackAdapter<BadgeListRsp>() {
            @Override
            public void onResult(ModuleCoreResult<BadgeListRsp> result) {
                boolean isFan = false;
                int giftId = 0;
                // These defaults are what get posted and tracked when the response is empty, so
                // room badge status listeners still receive -2 and analytics count the user as not
                // a fan.
                int badgeStatus = -2;
                if (result.data != null && result.data.data != null) {
                    if(result.data.data.wearBadgeInfo != null){
                        UserMgr.getInstance().setBadgeBean(result.data.data.wearBadgeInfo);
                    }
                    // A positive badgeCount marks the user as a fan for the analytics event below.
                    isFan = result.data.data.badgeCount > 0;
                    badgeList.setValue(result.data);
                    badgeStatus = result.data.data.currentRoomBadgeStatus;
                    giftId = result.data.data.ticketGiftId;
                    LogManager.d(TAG, "getBadgeList: ticketGiftId=" + giftId);
                    LivingRoomManager.getInstance().getTicketGiftIdProperty().setPropertiesValue(giftId);
                    // Posted on both branches, so listeners of the current room badge status hear
                    // exactly once per load.
                    NiMoMessageBus.getInstance().with("messagebus_current_room_badge_status", Integer.class).post(badgeStatus);
                    // Only the -100 stage with status 0 posts the ticketGiftId just read to the
                    // fans badge channel.
                    if(stageType == -100 && badgeStatus == 0){
                        NiMoMessageBus.getInstance().with("messagebus_fans_badge_status", Integer.class).post(giftId);
                    }
                } else {
                    NiMoMessageBus.getInstance().with("messagebus_current_room_badge_status", Integer.class).post(badgeStatus);
                }
                if (stageType != -1 && stageType != -100) {
                    String dtStatus;
                    if (stageType == 1) {
                        dtStatus = isFan ? "fan_live_enter" : "not_fan_live_enter";
                    } else {
                        dtStatus = isFan ? "fan_starshow_enter" : "not_fan_starshow_enter";
                    }
                    DataTrackerManager.getInstance().onEvent(dtStatus, null);
                }
            }
        });
    }

    /**
     * Sends badgeId through the model, where 0 means no badge is worn. On code 200 with a loaded
     * badgeList, it clears every wear flag and marks the matching badge as worn. It also updates
     * wearBadgeInfo and UserMgr, then reposts the same response object.
     */
    public void wearBadge(long badgeId) {
        getModule(IFansModel.class).cancelFans(badgeId).subscribe(new ModuleCoreCallBackAdapter<CommonResponseBean>() {
            @Override
            public void onResult(ModuleCoreResult<CommonResponseBean> result) {
                if (result != null && result.data != null) {
                    LogManager.d(TAG, "wearBadge: " + result.data.getCode());
                    if (result.data.getCode() == 200) {
                        if (badgeList.getValue() != null && badgeList.getValue().data != null) {
                            BadgeListRsp value = badgeList.getValue();
                            // The copy holds the same BadgeBean objects, so flags changed through
                            // it also change the beans in value.data.list.
                            ArrayList<BadgeBean> list = new ArrayList<>(value.data.list);
                            //clear wearStatus
                            if(badgeId == 0){
                                value.data.wearBadgeInfo = null;
                                UserMgr.getInstance().setBadgeBean(null);
                            }
                            //set wearStatus
                            for (BadgeBean data : list) {
                                if (data.wear) {
                                    data.wear = false;
                                }
                                if (badgeId != 0 && data.badgeId == badgeId) {
                                    data.wear = true;
                                    value.data.wearBadgeInfo = data;
                                    UserMgr.getInstance().setBadgeBean(data);
                                }
                            }
                            //update list
                            value.data.list.clear();
                            value.data.list.addAll(list);

                            // Reposts the same response object that was changed above. postValue,
                            // unlike setValue, may be called off the main thread and delivers
                            // later.
                            badgeList.postValue(value);
                        }
                    }
                }
            }
        });
    }


    /**
     * dailyGift is set only when the code is 200 and data is present, so a failed or empty reply
     * leaves the previous reminder in place.
     */
    public void loadGiftReminder(long presenterUid) {
        getModule(IFansModel.class).getFansDailyGift(presenterUid).subscribe(new ModuleCoreCallBackAdapter<FansDailyGiftRsp>() {
            @Override
            public void onResult(ModuleCoreResult<FansDailyGiftRsp> result) {
                if (result != null && result.data != null) {
                    LogManager.d(TAG, "giftReminder: " + result.data.code);
                    if (result.data.code == 200 && result.data.data != null) {
                        dailyGift.setValue(result.data);
                    }
                }
            }
        });
    }

    /**
     * Requests emoticon group 4 only. On iCode 0 it rebuilds ExpressionManager's shared emoticons
     * list from every non-empty group, starts caching images, and publishes the response. Any
     * other iCode leaves the shared list untouched.
     */
    public void loadEmoticonList(long presenterUid, long vid, int hostUid) {
        ArrayList<Integer> groupId = new ArrayList<>();
        groupId.add(4);
        getModule(IFansModel.class).getEmoticonList(presenterUid, groupId, vid, hostUid).subscribe(new ModuleCoreCallBackAdapter<GetEmoticonListRsp>() {
            @Override
            public void onResult(ModuleCoreResult<GetEmoticonListRsp> result) {
                if (result != null && result.data != null) {
                    LogManager.d(TAG, "getUserEmoticonList: " + result.data.iCode);
                    if (result.data.iCode == 0) {
                        // Cleared before filling, so a null or empty mEmoticonGroup leaves the
                        // shared list empty while the response is still published.
                        ExpressionManager.getInstance().emoticons.clear();
                        if (result.data.mEmoticonGroup != null && result.data.mEmoticonGroup.size() > 0) {

                            Set<Integer> keys = result.data.mEmoticonGroup.keySet();
                            for (Integer key : keys) {
                                if (result.data.mEmoticonGroup.get(key) == null) {
                                    continue;
                                }

                                List<EmoticonInfo> emoticonList = result.data.mEmoticonGroup.get(key).vEmoticonInfo;
                                if (emoticonList == null || emoticonList.size() == 0) {
                                    continue;
                                }
                                for (EmoticonInfo info : emoticonList) {
                                    ExpressionManager.getInstance().emoticons.add(info);
                                    // Load and cache a scaled bitmap when no usable one is cached
                                    Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmapFromCache(info.sUrl);
                                    // A cached bitmap that has been recycled can no longer be
                                    // drawn, so it is handled like a cache miss and loaded again.
                                    if (bitmap == null || bitmap.isRecycled()) {
                                        // Loading is asynchronous, and the emoticon is added to
                                        // the shared list before its bitmap is cached. The image
                                        // may therefore arrive after emoticonList has been
                                        // published.
                                        ImageLoadManager.getInstance().with(CommonApplication.getContext()).url(info.sUrl).asBitmap(new RequestConfig.BitmapListener() {
                                            @Override
                                            public void onSuccess(Object bmp) {
                                                cacheBitmap((Bitmap) bmp);
                                            }

                                            public void cacheBitmap(Bitmap bmp) {
                                                // Scales to the dp24 dimension in both width and
                                                // height. The result is cached under the emoticon
                                                // URL, the same key the cache check above uses.
                                                Bitmap scaledBitmap = BitmapUtils.scale(bmp, (int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp24),
                                                        (int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp24));
                                                BitmapPoolUtil.getInstance().addBitmapToCache(info.sUrl, scaledBitmap);
                                            }

                                            @Override
                                            public void onFail(String url, Drawable drawable) {
                                            }
                                        });
                                    }
                                }
                            }
                        }
                        // Published only on iCode 0, after the shared list is rebuilt, so
                        // observers find ExpressionManager already filled even if images are still
                        // loading.
                        emoticonList.setValue(result.data);
                    }
                }
            }
        });
    }

    /**
     * Publishes any non-null response whatever its code, unlike loadGiftReminder, so observers
     * must check the code themselves.
     */
    public void loadLivingWebConfig(long streamerUid) {
        getModule(IFansModel.class).getLivingWeb(streamerUid).subscribe(new ModuleCoreCallBackAdapter<LivingWebRsp>() {
            @Override
            public void onResult(ModuleCoreResult<LivingWebRsp> result) {
                if (result != null && result.data != null) {
                    LogManager.d(TAG, "getLivingWebConfig: " + result.data.code);
                    livingWebConfig.setValue(result.data);
                }
            }
        });
    }


}
