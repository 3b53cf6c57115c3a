/*
 * Fetches the gift list for the current live room, keeps it in one shared instance and serves gift
 * lookups from it. loadGiftList records the room id and subscribes to GiftModelImpl. A response
 * for that room flows through processGiftListRsp, which stores the list, digest, combo countdown
 * and heart-gift count, starts resource preloading and posts updates on the message bus.
 * Room-scoped getters answer only for the room id last loaded and return null for any other.
 * onGiftUpgrade swaps an old gift for its replacement in the stored list and announces the change.
 */
package com.dallevex.nimo.livingroom.manager.gift;

import android.text.TextUtils;

import com.dallevex.nimo.gift.bean.GiftCategory;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.model.impl.GiftModelImpl;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.giftlist.UpgradeGiftNotice;
import com.calnorel.wup.nimobase.BigAnimEffect;
import com.duowan.NimoStreamer.GetGiftListByRoomRsp;
import com.calnorel.wup.nimobase.GiftContributeUserInfo;
import com.calnorel.wup.nimobase.GiftEffect;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.MainAnimEffect;
import com.calnorel.wup.nimobase.QuickPropItem;
import com.calnorel.wup.nimobase.StreamerEffect;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class GiftDataListManager {

    /**
     * Digest of the last gift list received, passed to the next request; empty means none is held.
     */
    private String giftListMd5 = "";
    private String cachedAppKey = "";
    /**
     * Combo countdown, 5 until a response replaces it with iComboCountDown.
     */
    private int comboCountDown = 5;
    private Map<Integer, GiftContributeUserInfo> contributeInfos = null;
    /**
     * Room whose data is held, 0 until a valid room is loaded; responses and room-scoped getters
     * are matched against it.
     */
    long roomId;
    /**
     * Set after the first response so streamer effects are preloaded once per instance; nothing
     * here resets it.
     */
    private boolean streamerEffectsLoaded = false;
    private final GiftList giftList = new GiftList();
    private QuickPropItem quickPropItem;
    private int heartGiftCount;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static GiftDataListManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public void loadGiftList(RoomBean bean) {
        // Clears replaced gifts before validating, so even a rejected room drops them.
        clearGiftList();
        if (bean != null) {
            // A room of type 0 or with no lcid or anchor country code is not requested and roomId
            // keeps its old value; a null bean skips this check and is requested with the previous
            // roomId.
            if (bean.getRoomType() == 0L || TextUtils.isEmpty(bean.getLcid()) || TextUtils.isEmpty(bean.getAnchorCountryCode())) {
                return;
            }
            this.roomId = bean.getId();
        }
        String newAppKey = AppProvider.getAppInfo().getAppKey();
        // A new app key invalidates the cached digest, so the request goes out with an empty MD5
        // under the new key.
        if (!newAppKey.equals(cachedAppKey)) {
            giftListMd5 = "";
            cachedAppKey = newAppKey;
        }
        Disposable disposableOtherRoomInfo = new GiftModelImpl().getGiftListByRoom2(giftListMd5, bean, cachedAppKey)
                .subscribe(new Consumer<GetGiftListByRoomRsp>() {
                    @Override
                    public void accept(final GetGiftListByRoomRsp rsp) {
                        // Drops responses for any room but the one last loaded, e.g. a late reply
                        // for room 100 after the user switched to room 200.
                        if (rsp != null && roomId == rsp.lRoomId) {
                            onRoomGiftListReceived(rsp);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.info("Gift", throwable.getMessage());
                    }
                });
        disposables.add(disposableOtherRoomInfo);
    }

    private void onRoomGiftListReceived(final GetGiftListByRoomRsp rsp) {
        processGiftListRsp(rsp);
    }

    /**
     * Synchronized so two responses cannot interleave their updates to the shared fields. Order
     * matters: applyGiftList stores the list before preloading reads the category, and the final
     * post reads the quickPropItem just stored.
     */
    private synchronized void processGiftListRsp(GetGiftListByRoomRsp rsp) {
        // An empty digest in the response keeps the previous one.
        if (!TextUtils.isEmpty(rsp.sGiftItemListMD5))
            this.giftListMd5 = rsp.sGiftItemListMD5;

        this.applyGiftList(rsp);

        if (!this.streamerEffectsLoaded) {
            this.preloadStreamerEffects(rsp.mStreamerEffect);
            this.streamerEffectsLoaded = true;
        }
        this.preloadGiftResources();

        comboCountDown = rsp.iComboCountDown;

        // 获取由SendHeartGift配置的数值
        Map<String, String> map = rsp.mSceneLimitedGiftData;
        if (map != null && !map.isEmpty()) {
            if (map.get("SendHeartGift") != null) {
                // The value must be a decimal integer string; otherwise Integer.parseInt throws
                // NumberFormatException, which ends this method before the quickGiftChange post.
                heartGiftCount = Integer.parseInt(map.get("SendHeartGift"));
            }
        }

        // Posts the current quick gift, which is null when the response named none or its id is
        // not in the list.
        NiMoMessageBus.getInstance().getOrCreateObservable("quickGiftChange", GiftItem.class).post(getQuickGiftItem(roomId));
    }

    /**
     * Requests downloads for every gift animation in the current room's portrait category; room 0
     * or a missing category means nothing is preloaded.
     */
    private void preloadGiftResources() {
        if (this.roomId == 0L) return;

        GiftCategory category = this.getGiftCategory(this.roomId);
        if (category == null) return;

        // portraitGifts is a list of lists, walked row by row with each element cast to List and
        // then to GiftItem.
        for (Object itemList : category.portraitGifts) {
            for (Object giftItem : (List) itemList) {
                GiftItem gift = (GiftItem)giftItem;
                if ((gift != null) && (gift.tGiftResource != null) && (gift.tGiftResource.tGiftEffect != null)) {
                    GiftEffect effect = gift.tGiftResource.tGiftEffect;
                    if ((effect.vMainAnimEffect != null) && (effect.vMainAnimEffect.size() > 0)) {
                        for (int j = 0; j < effect.vMainAnimEffect.size(); ++j) {
                            MainAnimEffect mainEffect = effect.vMainAnimEffect.get(j);
                            if (!TextUtils.isEmpty(mainEffect.sResource)) {
                                LogUtil.debugWithTag("GiftData", "request preload room gift resource: " + mainEffect.sResource);
                                GiftEffectResourceMgr.getInstance().downloadResource(mainEffect.sResource);
                            }
                        }
                    }

                    if ((effect.vBigAnimEffect != null) && (effect.vBigAnimEffect.size() > 0)) {
                        for (int j = 0; j < effect.vBigAnimEffect.size(); ++j) {
                            BigAnimEffect bigEffect = effect.vBigAnimEffect.get(j);
                            // If either field is non-empty, both are sent to downloadResource, so
                            // one of the two calls may receive an empty or null name.
                            if ((!TextUtils.isEmpty(bigEffect.sResource)) || (!TextUtils.isEmpty(bigEffect.sMP4Resource))) {
                                LogUtil.debugFormat("GiftData", "request preload room gift resource:%S , mp4 resource:%S", bigEffect.sResource, bigEffect.sMP4Resource);
                                GiftEffectResourceMgr.getInstance().downloadResource(bigEffect.sResource);
                                GiftEffectResourceMgr.getInstance().downloadResource(bigEffect.sMP4Resource);
                            }
                        }
                    }
                    if ((effect.vNewBigAnimEffect != null) && (effect.vNewBigAnimEffect.size() > 0)) {
                        for (int j = 0; j < effect.vNewBigAnimEffect.size(); ++j) {
                            BigAnimEffect bigEffect = effect.vNewBigAnimEffect.get(j);
                            if ((!TextUtils.isEmpty(bigEffect.sResource)) || (!TextUtils.isEmpty(bigEffect.sMP4Resource))) {
                                LogUtil.debugFormat("GiftData", "request preload room gift resource:%S , mp4 resource:%S", bigEffect.sResource, bigEffect.sMP4Resource);
                                GiftEffectResourceMgr.getInstance().downloadResource(bigEffect.sResource);
                                GiftEffectResourceMgr.getInstance().downloadResource(bigEffect.sMP4Resource);
                            }
                        }
                    }
                }
            }
        }
    }

    private void preloadStreamerEffects(Map effects) {
        // Only entries under key 1 are preloaded; the literal is boxed to Integer for containsKey
        // and get, so the map's keys must be Integer to match.
        if ((effects == null) || (effects.size() <= 0) || (!effects.containsKey(1))) {
            return;
        }

        List streamEffects = (List)effects.get(1);
        if ((streamEffects == null) || (streamEffects.size() <= 0)) {
            return;
        }

        for (int i = 0; i < streamEffects.size(); ++i) {
            // Each element is cast to StreamerEffect and its sUrl handed to preloadResource.
            StreamerEffect gift = (StreamerEffect)streamEffects.get(i);
            LogUtil.debugWithTag("GiftData", "request download streamer effect sUrl: " + gift.sUrl);
            GiftEffectResourceMgr.getInstance().preloadResource(gift.sUrl);
        }
    }

    /**
     * Replaces, rather than merges, the contributor map and quick item with the response's, then
     * posts the category just stored on gift_panel_list.
     */
    private void applyGiftList(GetGiftListByRoomRsp rsp) {
        this.contributeInfos = rsp.mGiftContributeInfos;
        this.quickPropItem = rsp.tQuickGiftItem;
        this.giftList.updateGiftList(rsp);
        NiMoMessageBus.getInstance().getOrCreateObservable("gift_panel_list", GiftCategory.class).post(getGiftCategory(roomId));
    }

    private void clearGiftList() {
        this.giftList.clearReplaceGifts();
    }

    public int getComboCountDown() {
        return comboCountDown;
    }

    public GiftItem getGiftItem(int giftId) {
        return this.giftList.findGiftById(giftId);
    }

    public GiftContributeUserInfo getContributeUserInfo(int userId) {
        // Map keys are Integer, so userId is boxed; returns null before any list arrives or for an
        // unknown user.
        return this.contributeInfos != null ? (GiftContributeUserInfo)this.contributeInfos.get(userId) : null;
    }

    public int getHeartGiftCount() {
        return heartGiftCount;
    }

    public GiftCategory getGiftCategory(long roomId) {
        // Returns null for any room other than the one held, so a caller with a stale room id gets
        // nothing.
        return this.roomId == roomId ? this.giftList.getCategory(roomId) : null;
    }

    public GiftItem getQuickGiftItem(long roomId) {
        // Resolves the quick item by id through the gift list, so the result is null if that id is
        // absent.
        if (roomId == this.roomId && this.quickPropItem != null) {
            return this.getGiftItem(this.quickPropItem.iPropId);
        }

        return null;
    }

    public void onGiftUpgrade(UpgradeGiftNotice upgradeGiftNotice) {
        LogUtil.info("UpGrade_Gift", "giftUpgrade: UpgradeGiftNotice=" + upgradeGiftNotice);
        if (this.giftList != null) {
            // Both ids are looked up through the shared instance, which is this object; if either
            // is unknown the swap is skipped and logged, and nothing is posted.
            GiftItem oldGiftItem = GiftDataListManager.getInstance().getGiftItem(upgradeGiftNotice.iOldGiftID);
            GiftItem newGiftItem = GiftDataListManager.getInstance().getGiftItem(upgradeGiftNotice.iNewGiftID);
            if (newGiftItem != null && oldGiftItem != null) {
                this.giftList.swapGifts(oldGiftItem, newGiftItem);
                NiMoMessageBus.getInstance().getOrCreateObservable("gift_panel_update_gift", GiftCategory.class).post(getGiftCategory(roomId));
            } else {
                LogUtil.errorFormat("UpGrade_Gift", "giftUpgrade error: oldGiftItem==null?[%s], newGiftItem==null?[%s]", oldGiftItem, newGiftItem);
            }
        }
    }


    /**
     * The JVM creates the instance when SingletonHolder is first used, and class initialization
     * makes that thread-safe without explicit locking.
     */
    private static abstract class SingletonHolder {
        private static final GiftDataListManager instance = new GiftDataListManager();

        static GiftDataListManager getInstance() {
            return instance;
        }
    }

    private GiftDataListManager() {}
}
