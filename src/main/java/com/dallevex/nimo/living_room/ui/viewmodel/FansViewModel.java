/*
 * Holds a living room's fan club data as LiveData and loads it through two repository models:
 * IFansModel for badges, barrage colours, emoticons, red dots, intimacy and voice emoji, and
 * ILivingRoomRankModel for fan group ranks. Each loader subscribes to a model call, adds the
 * Disposable to one CompositeDisposable that onCleared disposes, and mostly posts with setValue,
 * so callbacks must arrive on the main thread. Many callbacks drop answers once the requested
 * anchor is no longer the current room, using CheckRoomUtil, and several also write into shared
 * singletons such as UserMgr, LivingRoomManager and NiMoMessageBus. The request and refresh
 * methods at the end are the room screen's entry points and forward to these loaders.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.component.rank.repository.bean.FanGroupAnchorRankRsp;
import com.dallevex.nimo.component.rank.repository.bean.FanGroupKeyRankRsp;
import com.dallevex.nimo.component.rank.repository.bean.FanGroupUserRankRsp;
import com.dallevex.nimo.component.rank.repository.model.ILivingRoomRankModel;
import com.dallevex.nimo.component.rank.repository.model.impl.LivingRoomRankModelImpl;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.impl.util.expression.ExpressionManager;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.live_api.LiveFeatureSdk;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingViewDataManager;
import com.dallevex.nimo.livingroom.viewmodel.CheckRoomUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.living_room.bean.FansRewardBean;
import com.dallevex.nimo.repository.living_room.bean.LivingWebRsp;
import com.dallevex.nimo.repository.living_room.model.IFansModel;
import com.dallevex.nimo.repository.living_room.model.impl.FansModelImpl;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.duowan.NimoBuss.BadgeBaseInfoView;
import com.calnorel.wup.nimo_buss.BadgeInfoView;
import com.calnorel.wup.nimo_buss.FansDayIntimateRsp;
import com.calnorel.wup.nimo_buss.FollowBadgeView;
import com.calnorel.wup.nimo_buss.GetBadgeInfoListRsp;
import com.calnorel.wup.nimo_buss.GetBarrageListRsp;
import com.calnorel.wup.nimo_buss.GetFanActivitySwitchRsp;
import com.calnorel.wup.nimo_buss.GetFanRankListRsp;
import com.calnorel.wup.nimo_buss.OperateRedDotResultRsp;
import com.dallevex.nimo.repository.living_room.bean.RedDotNoticeInfoForWeb;
import com.calnorel.wup.nimo_buss.RedDotNoticeRspForWeb;
import com.calnorel.wup.nimo_buss.UpdateFanBarrageRsp;
import com.calnorel.wup.nimo_buss.WearBadgeRsp;
import com.calnorel.wup.nimobase.EmoticonGroup;
import com.calnorel.wup.nimobase.EmoticonInfo;
import com.calnorel.wup.useremoticon.GetEmoticonByRoomRsp;
import com.calnorel.wup.useremoticon.GetVoiceRoomEmojiListRsp;
import com.calnorel.wup.useremoticon.SendVoiceRoomEmojiRsp;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FansViewModel extends ViewModel {
    private static final String TAG = "FansViewModel";

    /**
     * Holds the last barrage list for the current room; applyFanBarrage edits its usedBarrage
     * field in place without re-emitting, so observers learn of a barrage change through
     * usedBarrageData instead.
     */
    public final MutableLiveData<GetBarrageListRsp> barrageListData = new MutableLiveData<>();
    public final MutableLiveData<GetBadgeInfoListRsp> badgeListData = new MutableLiveData<>();
    public final MutableLiveData<Integer> usedBarrageData = new MutableLiveData<>();
    public final MutableLiveData<GetEmoticonByRoomRsp> emoticonListData = new MutableLiveData<>();
    public final MutableLiveData<LivingWebRsp> livingWebConfigData = new MutableLiveData<>();

    public final MutableLiveData<FollowBadgeView> followBadgeData = new MutableLiveData<>();
    public final MutableLiveData<BadgeBaseInfoView> badgeBaseInfoData = new MutableLiveData<>();

    public final MutableLiveData<GetFanActivitySwitchRsp> fanActivitySwitchData = new MutableLiveData<>();
    public final MutableLiveData fanGroupLiveData = new MutableLiveData<>();
    public final MutableLiveData<GetFanRankListRsp> fanRankData = new MutableLiveData<>();
    public final MutableLiveData<FanGroupKeyRankRsp> fanKeyRankSimpleData = new MutableLiveData<>();
    public final MutableLiveData<FanGroupKeyRankRsp> fanKeyRankData = new MutableLiveData<>();
    public final MutableLiveData<FanGroupUserRankRsp> fanUserRankData = new MutableLiveData<>();
    /**
     * The user and anchor rank loads post the Throwable itself here and in fanAnchorRankErrorData,
     * so a screen can tell a failed load from one still pending.
     */
    public final MutableLiveData<Throwable> fanUserRankErrorData = new MutableLiveData<>();
    public final MutableLiveData<FanGroupAnchorRankRsp> fanAnchorRankData = new MutableLiveData<>();
    public final MutableLiveData<Throwable> fanAnchorRankErrorData = new MutableLiveData<>();
    /**
     * Receives elapsed milliseconds from startCountdown, one value per second.
     */
    public final MutableLiveData<Long> countdownData = new MutableLiveData<>();
    public final MutableLiveData<GetVoiceRoomEmojiListRsp> voiceRoomEmojiListData = new MutableLiveData<>();
    public final MutableLiveData<FansRewardBean> fansRewardData = new MutableLiveData<>();
    /**
     * The room screen's names for the badge list and the fans reward data; the same LiveData.
     */
    public final MutableLiveData<GetBadgeInfoListRsp> badgeInfoList = badgeListData;
    public final MutableLiveData<FansRewardBean> fansReward = fansRewardData;
    /**
     * Like the two aliases above, badgeInfo, emoticonByRoomRsp and keyRankData are the very
     * instances on their right, so a value set through either name reaches observers of both.
     */
    public final MutableLiveData<BadgeBaseInfoView> badgeInfo = badgeBaseInfoData;
    public final MutableLiveData<GetEmoticonByRoomRsp> emoticonByRoomRsp = emoticonListData;
    public final MutableLiveData<FanGroupKeyRankRsp> keyRankData = fanKeyRankSimpleData;
    /**
     * Set to true to ask the room to open the fans activity (the fan club panel).
     */
    public final MutableLiveData<Boolean> showFanActivity = new MutableLiveData<>();
    public final MutableLiveData fansDataLiveData = new MutableLiveData<>();
    public final MutableLiveData<FansDayIntimateRsp> dayIntimateData = new MutableLiveData<>();
    /**
     * When true, loadFollowBadge, loadBadgeBaseInfo and loadBadgeList post answers even after the
     * anchor stops being the current room; the other loaders check the room regardless.
     */
    public boolean skipRoomCheck = false;
    public boolean forceRefresh = false;

    private IFansModel fansModel;
    private ILivingRoomRankModel rankModel;
    /**
     * One container for every request and the countdown; once onCleared disposes it, any later add
     * disposes the new Disposable at once.
     */
    private CompositeDisposable disposables;
    /**
     * Kept apart from the composite so startCountdown can cancel just the running countdown before
     * starting another.
     */
    private Disposable countdownDisposable;
    /**
     * Position of the last module type 1 red dot seen by checkFansRedDot; clearRedDot sends it and
     * resets it to an empty string once the server answers.
     */
    private String pendingRedDotId;
    /**
     * Starting at 0 means the first voice emoji send always passes the 3400 ms gap check in
     * sendVoiceEmoji.
     */
    private long lastEmojiSendTime = 0L;

    public FansViewModel() {
        this.fansModel = new FansModelImpl();
        this.rankModel = new LivingRoomRankModelImpl();
        this.disposables = new CompositeDisposable();
    }

    /**
     * Posts one page of the fan rank (pageNum, pageSize) to fanRankData; a null answer leaves the
     * previous value.
     */
    public void loadFanRank(long anchorId, int pageNum, int pageSize) {
        Disposable disposable = this.fansModel.getFansGiftRecord(anchorId, pageNum, pageSize)
                .subscribe(new Consumer<GetFanRankListRsp>() {
            @Override
            public void accept(GetFanRankListRsp giftList) throws Exception {
                if (giftList != null) {
                    fanRankData.setValue(giftList);
                }
            }
        });
        disposables.add(disposable);
    }

    /**
     * Uses the same key rank fetch as loadFanKeyRank but passes 0 as the second argument and type
     * as the third, and posts to fanKeyRankSimpleData (also exposed as keyRankData), so the simple
     * and full rank views keep separate values.
     */
    public void loadFanKeyRankSimple(long anchorId, int type) {
        Disposable disposable = rankModel.fetchFanGroupKeyRank(anchorId, 0, type)
                .subscribe(new Consumer<FanGroupKeyRankRsp>() {
            @Override
            public void accept(FanGroupKeyRankRsp fanGroupKeyRank) throws Exception {
                if(fanGroupKeyRank != null) {
                    fanKeyRankSimpleData.setValue(fanGroupKeyRank);
                }
            }
        });
        disposables.add(disposable);
    }

    /**
     * Failures are only printed, so fanKeyRankData keeps its previous value on error.
     */
    public void loadFanKeyRank(long anchorId, int type, int rank) {
        Disposable disposable = rankModel.fetchFanGroupKeyRank(anchorId, type, rank)
                .subscribe(new Consumer<FanGroupKeyRankRsp>() {
            @Override
            public void accept(FanGroupKeyRankRsp fanGroupKeyRank) throws Exception {
                if(fanGroupKeyRank != null) {
                    fanKeyRankData.setValue(fanGroupKeyRank);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                e.printStackTrace();
            }
        });
        disposables.add(disposable);
    }

    /**
     * A null success leaves both fanUserRankData and fanUserRankErrorData unchanged.
     */
    public void loadFanUserRank(long anchorId, int type) {
        Disposable disposable = rankModel.fetchFanGroupUserRank(anchorId, type)
                .subscribe(new Consumer<FanGroupUserRankRsp>() {
            @Override
            public void accept(FanGroupUserRankRsp fanGroupUserRank) throws Exception {
                if(fanGroupUserRank != null) {
                    fanUserRankData.setValue(fanGroupUserRank);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                fanUserRankErrorData.setValue(e);
            }
        });
        disposables.add(disposable);
    }

    /**
     * Same pattern as loadFanUserRank, with the viewer's userId sent alongside the anchor and
     * errors posted to fanAnchorRankErrorData.
     */
    public void loadFanAnchorRank(long userId,long anchorId, int type) {
        Disposable disposable = rankModel.fetchFanGroupAnchorRank(userId, anchorId, type)
                .subscribe(new Consumer<FanGroupAnchorRankRsp>() {
            @Override
            public void accept(FanGroupAnchorRankRsp fanGroupAnchorRank) throws Exception {
                if(fanGroupAnchorRank != null) {
                    fanAnchorRankData.setValue(fanGroupAnchorRank);
                }
            }
        } ,new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                fanAnchorRankErrorData.setValue(e);
            }
        });
        disposables.add(disposable);
    }

    /**
     * Posts the fan activity switch state for the anchor; a null answer is skipped.
     */
    public void loadFanActivitySwitch(long anchorId) {
        Disposable disposable = this.fansModel.getFansLevel(anchorId)
                .subscribe(new Consumer<GetFanActivitySwitchRsp>() {
            @Override
            public void accept(GetFanActivitySwitchRsp fanActivitySwitchState) throws Exception {
                if (fanActivitySwitchState != null) {
                    fanActivitySwitchData.setValue(fanActivitySwitchState);
                }
            }
        });
        disposables.add(disposable);
    }

    public void loadFollowBadge(long anchorId) {
        Disposable disposable = fansModel.getFansDetail(anchorId).subscribe(new Consumer<FollowBadgeView>() {
            @Override
            public void accept(FollowBadgeView result) throws Exception {
                // The answer is posted only while the anchor is still the current room, unless
                // skipRoomCheck bypasses that check.
                if (skipRoomCheck || !CheckRoomUtil.isNotCurrentRoom(anchorId)) {
                    followBadgeData.setValue(result);
                    // The shared loading property becomes true only for a non-null answer with
                    // status 2; a null answer posts null and sets it false.
                    boolean isLoading = result != null && result.status == 2;
                    LivingRoomManager.getInstance().getLoadingProperty().setPropertiesValue(isLoading);
                }
            }
        });
        disposables.add(disposable);
    }

    public void loadFansBadge(long anchorId) {
        Disposable disposable = fansModel.getFansBadge(anchorId).subscribe(new Consumer<GetVoiceRoomEmojiListRsp>() {
            @Override
            public void accept(GetVoiceRoomEmojiListRsp result) throws Exception {
                // The shared view data list is cleared before the code is checked, so a non-zero
                // code or a failure leaves it empty rather than holding an earlier list.
                LivingViewDataManager.getInstance().setViewDataList(null);
                if (result.iCode == 0) {
                    voiceRoomEmojiListData.setValue(result);

                    LivingViewDataManager.getInstance().setViewDataList(result.vVoiceRoomEmoji);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                LivingViewDataManager.getInstance().setViewDataList(null);
            }
        });
        disposables.add(disposable);
    }

    public void loadBadgeBaseInfo(long anchorId) {
        Disposable disposable = fansModel.getFansList(anchorId).subscribe(new Consumer<BadgeBaseInfoView>() {
            @Override
            public void accept(BadgeBaseInfoView result) throws Exception {
                if (skipRoomCheck || !CheckRoomUtil.isNotCurrentRoom(anchorId)) {
                    badgeBaseInfoData.setValue(result);
                    boolean isLoading = result != null && result.status == 2;
                    LivingRoomManager.getInstance().getLoadingProperty().setPropertiesValue(isLoading);
                }
            }
        });
        disposables.add(disposable);
    }

    public void loadBarrageColors(long anchorId) {
        Disposable disposable = fansModel.followFans(anchorId).subscribe(new Consumer<GetBarrageListRsp>() {
            @Override
            public void accept(GetBarrageListRsp result) throws Exception {
                // Answers for a room the viewer has left are dropped, even with skipRoomCheck set.
                if (CheckRoomUtil.isNotCurrentRoom(anchorId)) {
                    return;
                }
                if (result != null) {
                    LogUtil.info("FansViewModel", "getBarrageColorsNew usedBarrage: " + result.usedBarrage);
                    barrageListData.setValue(result);
                    // The used barrage type is also stored in UserMgr, which applyFanBarrage later
                    // updates the same way.
                    UserMgr.getInstance().setAwardStatus(result.usedBarrage);
                }
            }
        });
        disposables.add(disposable);
    }

    /**
     * payEntrance picks the extra side effects: -100 may broadcast the ticket gift id, -1 and -100
     * skip tracking, 1 tracks a live entry and any other value a starshow entry.
     */
    public void loadBadgeList(long anchorId, int payEntrance) {
        Disposable disposable = fansModel.getFansRank(anchorId).subscribe(new Consumer<GetBadgeInfoListRsp>() {
            @Override
            public void accept(GetBadgeInfoListRsp result) throws Exception {
                LogUtil.debug(TAG, "getBadgeList badgeListRsp=" + result);
                if (!skipRoomCheck) {
                    if (CheckRoomUtil.isNotCurrentRoom(anchorId)) {
                        return;
                    }
                }
                boolean hasFans = false;
                if (result != null) {
                    if (result.wearBadgeInfo != null) {
                        // UserMgr's worn badge is replaced only when the answer carries one; a
                        // null wearBadgeInfo leaves UserMgr as it was.
                        UserMgr.getInstance().setBadgeInfo(result.wearBadgeInfo);
                    }
                    // Stays false for a null answer, which then tracks the non-fan event variant.
                    hasFans = result.badgeCount > 0;
                    badgeListData.setValue(result);
                    LiveFeatureSdk.getBadgeInfoListData().setValue(result);
                    int badgeStatus = result.currentRoomBadgeStatus;
                    // The ticket gift id arrives as a string and is parsed to an int before it
                    // goes into the shared gift count property.
                    int ticketGiftId = Integer.parseInt(result.ticketGiftId);
                    //打印门票id
                    LogUtil.debug(TAG, "getBadgeList: ticketGiftId=" + ticketGiftId);
                    LivingRoomManager.getInstance().getGiftCountProperty().setPropertiesValue(ticketGiftId);
                    // Every non-null answer broadcasts currentRoomBadgeStatus; a null answer
                    // broadcasts -2 on the same bus instead.
                    NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_current_room_badge_status", Integer.class).post(badgeStatus);
                    // The ticket gift id is broadcast only for entrance -100 with badge status 0.
                    if (payEntrance == -100 && badgeStatus == 0) {
                        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_fans_badge_status", Integer.class).post(ticketGiftId);
                    }
                } else {
                    NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_current_room_badge_status", Integer.class).post(-2);
                }
                // Example: payEntrance 1 with badgeCount 3 tracks "fan_live_enter"; payEntrance 2
                // with a null answer tracks "not_fan_starshow_enter"; -1 and -100 track nothing.
                if (payEntrance != -1 && payEntrance != -100) {
                    String eventId = payEntrance == 1
                            ? (hasFans ? "fan_live_enter" : "not_fan_live_enter")
                            : (hasFans ? "fan_starshow_enter" : "not_fan_starshow_enter");
                    DataTrackerManager.getInstance().track(eventId, null);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                LogUtil.error(TAG, "getBadgeList error, see error below:%s", e);
            }
        });
        disposables.add(disposable);
    }

    /**
     * Id 0 takes off the worn badge; any other id is the badge to wear. The cached list is
     * rewritten only after the server answers, and nothing changes if the answer is null or no
     * list has been loaded yet.
     */
    public void wearBadge(final long id) {
        Disposable disposable = fansModel.getFansCount(id).subscribe(new Consumer<WearBadgeRsp>() {
            @Override
            public void accept(WearBadgeRsp result) throws Exception {
                if (result == null) {
                    return;
                }
                LogUtil.info(TAG, "wearBadge: " + result);
                if (badgeListData.getValue() == null) {
                    return;
                }
                GetBadgeInfoListRsp newRsp = badgeListData.getValue();
                // The copy holds the same BadgeInfoView objects, so the wear flags set in the loop
                // are what gets written back after the response's own list is cleared.
                List<BadgeInfoView> list = new ArrayList<>(newRsp.badgeList);
                if (id == 0) {
                    newRsp.wearBadgeInfo = null;
                    UserMgr.getInstance().setBadgeInfo(null);
                }
                // Example: with badges 5 (wear 1) and 9 (wear 0), wearBadge(9) sets 5 to 0 and 9
                // to 1 and makes 9 the worn badge in both the response and UserMgr; wearBadge(0)
                // leaves every flag at 0 and the worn badge null.
                for (BadgeInfoView badgeInfoView : list) {
                    if (badgeInfoView.wear == 1) {
                        badgeInfoView.wear = 0;
                    }
                    if (id != 0 && badgeInfoView.badgeId == id) {
                        badgeInfoView.wear = 1;
                        newRsp.wearBadgeInfo = badgeInfoView;
                        UserMgr.getInstance().setBadgeInfo(badgeInfoView);
                    }
                }
                newRsp.getBadgeList().clear();
                newRsp.getBadgeList().addAll(list);
                // postValue re-emits the same edited response object so observers redraw the wear
                // flags.
                badgeListData.postValue(newRsp);
            }
        });
        disposables.add(disposable);
    }

    public void loadUserEmoticons(long anchorId, long uid, int postType) {
        ArrayList<Integer> iEmoticonGroupType = new ArrayList<>();
        iEmoticonGroupType.add(2);
        iEmoticonGroupType.add(1);
        iEmoticonGroupType.add(3);
        iEmoticonGroupType.add(4);
        iEmoticonGroupType.add(5);
        iEmoticonGroupType.add(6);
        iEmoticonGroupType.add(7);
        iEmoticonGroupType.add(8);
        Disposable disposable = fansModel.batchUpdateFans(anchorId, iEmoticonGroupType, uid, postType).subscribe(new Consumer<GetEmoticonByRoomRsp>() {
            @Override
            public void accept(GetEmoticonByRoomRsp result) throws Exception {
                LogUtil.info(TAG, "jdoe FansViewModel : accept");
                if (CheckRoomUtil.isNotCurrentRoom(anchorId)) {
                    return;
                }
                if (null == result) {
                    return;
                }
                LogUtil.info(TAG, "getUserEmoticonList: " + result.iCode);
                // Only a zero code replaces the shared expression list; it is cleared first, so a
                // zero code with no groups leaves it empty and emoticonListData unchanged.
                if (result.iCode == 0) {
                    ExpressionManager.getInstance().expressions.clear();
                    if (result.vEmoticonGroup != null && result.vEmoticonGroup.size() > 0) {
                        for (EmoticonGroup emoticonGroup : result.vEmoticonGroup) {
                            if (emoticonGroup != null && emoticonGroup.vEmoticonInfo != null && emoticonGroup.vEmoticonInfo.size() > 0) {
                                for (final EmoticonInfo emoticon : emoticonGroup.vEmoticonInfo) {
                                    if (emoticon != null) {
                                        ExpressionManager.getInstance().expressions.add(emoticon);
                                        // Bitmaps are pooled by URL; a download starts only when
                                        // the pool has none for this URL or holds a recycled one.
                                        Bitmap bitmap = BitmapPoolUtil.getInstance().get(emoticon.sUrl);
                                        if (bitmap == null || bitmap.isRecycled()) {
                                            ImageLoadManager.getInstance().with(CommonApplication.getContext()).url(emoticon.sUrl).asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                                                @Override
                                                public void onSuccess(Bitmap bitmap) {
                                                    // Downloaded bitmaps are scaled to the dp24
                                                    // dimension on both sides before pooling; this
                                                    // callback can run after emoticonListData has
                                                    // already been set.
                                                    float width = CommonApplication.getContext().getResources().getDimension(huya.com.libcommon.R.dimen.dp24);
                                                    float height = CommonApplication.getContext().getResources().getDimension(huya.com.libcommon.R.dimen.dp24);
                                                    bitmap = BitmapUtils.scale(bitmap, (int) width, (int) height);
                                                    BitmapPoolUtil.getInstance().put(emoticon.sUrl, bitmap);
                                                }

                                                @Override
                                                public void onFail(String s, Drawable drawable) {
                                                }
                                            });
                                        }
                                    }
                                }
                            }
                        }
                        emoticonListData.setValue(result);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                LogUtil.info(TAG, "jdoe FansViewModel : accept throwable");
                e.printStackTrace();
            }
        });
        disposables.add(disposable);
    }

    public void loadLivingWebConfig(final long anchorId) {
        Disposable disposable = fansModel.getFansRelation(anchorId).subscribe(new Consumer<LivingWebRsp>() {
            @Override
            public void accept(LivingWebRsp result) throws Exception {
                // Answers for a room the viewer has left are dropped; a null answer is skipped.
                if (CheckRoomUtil.isNotCurrentRoom(anchorId)) {
                    return;
                }
                if (result != null) {
                    LogUtil.info(TAG, "getLivingWebConfig: " + result.code);
                    livingWebConfigData.setValue(result);
                }
            }
        });
        disposables.add(disposable);
    }

    /**
     * The answer's barrageType becomes the used barrage; the room check and posting happen in
     * applyFanBarrage.
     */
    public void updateFanBarrage(final int type, final long anchorId) {
        Disposable disposable = fansModel.getFansTask(type, anchorId).subscribe(new Consumer<UpdateFanBarrageRsp>() {
            @Override
            public void accept(UpdateFanBarrageRsp rsp) throws Exception {
                applyFanBarrage(anchorId, rsp);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                logBarrageError(e);
            }
        });
        disposables.add(disposable);
    }

    /**
     * Example: if the cached list has usedBarrage 1 and the answer has barrageType 3, the cached
     * field becomes 3 without a new emission, usedBarrageData emits 3 and UserMgr's award status
     * becomes 3.
     */
    private void applyFanBarrage(long anchorId, UpdateFanBarrageRsp result) {
        if (CheckRoomUtil.isNotCurrentRoom(anchorId)) {
            return;
        }
        if (result != null) {
            if (barrageListData.getValue() != null) {
                barrageListData.getValue().usedBarrage = result.barrageType;
            }
            usedBarrageData.setValue(result.barrageType);
            UserMgr.getInstance().setAwardStatus(result.barrageType);
        }
    }

    private static void logBarrageError(Throwable e) {
        LogUtil.error(TAG, "updateFanBarrage error, %s", e.getMessage());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing the composite also stops a running countdown, because startCountdown adds its
        // Disposable here.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * Requires login and a passing TimeUtils.markDailyOnce("fans") throttle before any request
     * goes out.
     */
    public void checkFansRedDot() {
        if (!UserMgr.getInstance().isLogin()) {
            return;
        }
        if (!TimeUtils.markDailyOnce("fans")) {
            return;
        }
        Disposable disposable = fansModel.getFansConfig().subscribe(new Consumer<RedDotNoticeRspForWeb>() {
            @Override
            public void accept(RedDotNoticeRspForWeb rspForWeb) throws Exception {
                // Only module type 1 notices are used; if several appear, the last one's position
                // and reward win, since each overwrites pendingRedDotId and fansRewardData. Its
                // msg is JSON parsed with Gson into a FansRewardBean.
                for (RedDotNoticeInfoForWeb info : rspForWeb.redDotNoticeInfoList) {
                    if (info.moduleType == 1) {
                        pendingRedDotId = info.position;
                        FansRewardBean data = new Gson().fromJson(info.msg, FansRewardBean.class);
                        fansRewardData.setValue(data);
                    }
                }
            }
        }, new Consumer<Throwable>(){
            @Override
            public void accept(Throwable e) throws Exception {

            }
        });
        disposables.add(disposable);
    }

    public void clearRedDot() {
        // TextUtils.isEmpty covers both null (no notice seen yet) and the empty string (already
        // cleared), so no request goes out without a pending notice.
        if (TextUtils.isEmpty(pendingRedDotId)){
            return;
        }
        Disposable disposable = fansModel.searchFans(pendingRedDotId).subscribe(new Consumer<OperateRedDotResultRsp>() {
            @Override
            public void accept(OperateRedDotResultRsp rsp) throws Exception {
                // Reset only on success, so a failed clear keeps the id and a later clearRedDot
                // sends it again.
                pendingRedDotId = "";
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {

            }
        });
        disposables.add(disposable);
    }

    /**
     * Posts the day intimacy answer to dayIntimateData; null answers are skipped and errors are
     * only logged at debug level.
     */
    public void loadFanIntimate(final long anchorId) {
        Disposable disposable = fansModel.cancelFans(anchorId).subscribe(new Consumer<FansDayIntimateRsp>() {
            @Override
            public void accept(FansDayIntimateRsp rsp) throws Exception {
                postDayIntimate(rsp);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                logDayIntimateError(e);
            }
        });
        disposables.add(disposable);
    }

    private void postDayIntimate(FansDayIntimateRsp rsp) {
        if (rsp != null) {
            dayIntimateData.setValue(rsp);
        }
    }

    private static void logDayIntimateError(Throwable e) {
        LogUtil.debug(TAG, "getFansDayIntimate error : " + e.getMessage());
    }

    public void sendVoiceEmoji(final long anchorId, String wording) {
        // Example: after a successful send at 10,000 ms, a send at 12,000 ms (gap 2,000) only
        // shows the too-fast toast, while one at 13,400 ms (gap 3,400) goes through.
        if (System.currentTimeMillis() - lastEmojiSendTime < 3400L) {
            ToastUtil.show(ResourceUtils.getString(R.string.voice_emoji_fast));
            return;
        }
        Disposable disposable = fansModel.setFansNickname(anchorId, wording).subscribe(new Consumer<SendVoiceRoomEmojiRsp>() {
            @Override
            public void accept(SendVoiceRoomEmojiRsp rsp) throws Exception {
                // The timer restarts only on code 0, so a refused send does not block the next
                // one.
                if (rsp.iCode == 0) {
                    lastEmojiSendTime = System.currentTimeMillis();
                }
                // The gif game dialog close event is posted after any answer, whatever its code,
                // and after a failure too.
                NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_close_gif_game_dialog", Boolean.class).post(true);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_close_gif_game_dialog", Boolean.class).post(true);
            }
        });
        disposables.add(disposable);
    }

    /**
     * Emits seven ticks, one per second, then completes. Calling it again cancels the running
     * countdown first, so two countdowns never post at once.
     */
    public void startCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()){
            countdownDisposable.dispose();
        }
        
        countdownDisposable = Observable.interval( 1000, TimeUnit.MILLISECONDS)
                .take(7)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {

                    @Override
                    public void onNext(Long aLong) {
                        // aLong counts ticks from 0, so the posted values are 0 after one second
                        // up to 6000 after seven.
                        countdownData.setValue(aLong * 1000);
                    }


                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        disposables.add(countdownDisposable);
    }

    // The room screen's requests, made for each room it opens.

    /**
     * Entrance -1: the list is loaded without the entrance tracking.
     */
    public void requestBadgeInfoList(long anchorId) {
        loadBadgeList(anchorId, -1);
    }

    /**
     * A pending fans reward comes in as a red dot notice and is posted to fansReward.
     */
    public void requestFansReward(long anchorId) {
        // Subject to checkFansRedDot's login and daily checks, so a repeat call may send nothing.
        checkFansRedDot();
    }

    public void clearFansReward() {
        clearRedDot();
    }

    public void requestFanClubInfo(long anchorId, int businessType) {
        loadBadgeBaseInfo(anchorId);
    }

    public void requestFanEmotions(long anchorId, long roomId, int businessType) {
        loadUserEmoticons(anchorId, roomId, businessType);
    }

    public void requestFansGiftInfo(long anchorId) {
        loadFansBadge(anchorId);
    }

    public void requestUserFansInfo() {
        // Takes the anchor from LivingRoomManager rather than from a parameter.
        loadFanIntimate(LivingRoomManager.getInstance().getAnchorId());
    }

    public void requestFansLevel(long anchorId) {
        loadFanActivitySwitch(anchorId);
    }

    /**
     * Wears the badge of this anchor's fan club when the loaded list holds one.
     */
    public void requestAutoWearBadge(long anchorId) {
        // Needs a badge list already loaded by loadBadgeList; without one nothing happens. Only
        // the first badge for this anchor is worn, and the list is rewritten when wearBadge's
        // answer arrives.
        GetBadgeInfoListRsp rsp = badgeListData.getValue();
        if (rsp == null || rsp.badgeList == null) {
            return;
        }
        for (BadgeInfoView badge : rsp.badgeList) {
            if (badge.anchorId == anchorId) {
                wearBadge(badge.badgeId);
                return;
            }
        }
    }

    public void requestKeyRank(long anchorId, int type) {
        loadFanKeyRankSimple(anchorId, type);
    }

    /**
     * Reloads what the room shows about the viewer's fan club for this anchor: club info, badge
     * list and the fan emotions.
     */
    public void requestFansInfo(long anchorId, long roomId, int businessType) {
        // The three requests run independently, so their answers can arrive in any order.
        requestFanClubInfo(anchorId, businessType);
        requestBadgeInfoList(anchorId);
        requestFanEmotions(anchorId, roomId, businessType);
    }

    public void refreshFansInfo(long anchorId, long roomId, int businessType) {
        requestFansInfo(anchorId, roomId, businessType);
    }

    public void refreshFansInfo(long anchorId, int businessType) {
        // Uses LivingRoomManager's current room id for the emoticon request.
        requestFansInfo(anchorId, LivingRoomManager.getInstance().getRoomId(), businessType);
    }
}
