/*
 * Singleton cache of the room's gift list, filled asynchronously on the RxJava io scheduler.
 * loadGiftList sends the last list MD5, replaces the raw list when the response carries gifts, and
 * merges replacement items into the id map and ordered list. loadGifts also stores the MD5 and the
 * combo countdown and starts downloads of streamer effects. getGifts and getGift read only the
 * merged views, which stay empty until loadGiftList has received a response with a replace list,
 * since loadGifts never rebuilds them.
 */
package com.dallevex.nimogameassist.view.gift.manager;

import com.duowan.NimoStreamer.GetGiftListByRoomRsp;
import com.calnorel.wup.nimobase.GiftItem;
import com.duowan.NimoStreamer.StreamerEffect;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.view.gift.giftResource.GiftResourceUtil;
import com.dallevex.nimogameassist.view.gift.service.GiftApi;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftDataManager {


    private static GiftDataManager instance;

    private GiftDataManager() {
    }

    public static GiftDataManager getInstance() {
        if (instance == null) {
            synchronized (GiftDataManager.class) {
                if (instance == null) {
                    instance = new GiftDataManager();
                }
            }
        }
        return instance;
    }


    /**
     * Raw list from the latest response; written on io threads and read only by mergeReplaceItems.
     */
    private List<GiftItem> gifts = new ArrayList<>();

    /**
     * Both views are replaced whole by mergeReplaceItems; volatile makes a new reference visible
     * to reader threads.
     */
    private volatile List<GiftItem> sortedGifts = new ArrayList<>();
    private volatile Map<Integer, GiftItem> giftsById = new HashMap<>();
    /**
     * Sent with the next loadGiftList request; starts empty.
     */
    private String giftListMd5 = "";
    /**
     * Stays 20 until loadGifts gets a response.
     */
    private int comboCountDown = 20;
    /**
     * Returns at once; results arrive later on an io thread.
     */
    public void loadGiftList(long uid,
                             String appId,
                             long pid,
                             long aid,
                             String ver) {
        // retry(3) resubscribes up to three times before the error consumer runs. Errors after
        // that are logged.
        GiftApi.getGiftListByRoom(giftListMd5, uid, appId, pid, aid, ver)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .retry(3)
                .subscribe(new Consumer<GetGiftListByRoomRsp>() {
                    @Override
                    public void accept(GetGiftListByRoomRsp giftListByRoomRsp) throws Exception {
                        handleGiftList(giftListByRoomRsp);
                    }

                    private void handleGiftList(GetGiftListByRoomRsp giftListByRoomRsp) throws Exception {
                        if (giftListByRoomRsp != null) {
                            // An empty or missing list keeps both the old gifts and the old MD5.
                            if (giftListByRoomRsp.vGiftItem != null && giftListByRoomRsp.vGiftItem.size() > 0) {
                                GiftDataManager.this.gifts.clear();
                                GiftDataManager.this.gifts.addAll(giftListByRoomRsp.vGiftItem);
                                giftListMd5 = giftListByRoomRsp.sGiftItemListMD5;
                            }
                            // An empty replace list still rebuilds the views from the current
                            // gifts.
                            if (giftListByRoomRsp.vReplaceItem != null) {
                                mergeReplaceItems(giftListByRoomRsp.vReplaceItem);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    private void handleError(Throwable throwable) throws Exception {
                        KLog.debug("dq-gift", "loadGiftList failed: " + throwable);
                    }
                });
    }

    public void loadGifts() {
        GiftApi.getGiftListByRoom("", null)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .retry(3)
                .subscribe(new Consumer<GetGiftListByRoomRsp>() {
                    @Override
                    public void accept(GetGiftListByRoomRsp giftListByRoomRsp) throws Exception {
                        handleGiftList(giftListByRoomRsp);
                    }

                    private void handleGiftList(GetGiftListByRoomRsp giftListByRoomRsp) {
                        if (giftListByRoomRsp != null) {
                            // Here the MD5 is stored even when the response carries no gifts.
                            giftListMd5 = giftListByRoomRsp.sGiftItemListMD5;
                            if (giftListByRoomRsp.vGiftItem != null && giftListByRoomRsp.vGiftItem.size() > 0) {
                                GiftDataManager.this.gifts.clear();
                                GiftDataManager.this.gifts.addAll(giftListByRoomRsp.vGiftItem);
                            }
                            // Runs on every response; a null or empty effects map starts no
                            // downloads.
                            downloadStreamerEffects(giftListByRoomRsp.mStreamerEffect);
                            // Taken as is from the response, so a 0 there replaces the default.
                            comboCountDown = giftListByRoomRsp.iComboCountDown;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    private void handleError(Throwable throwable) {
                    }
                });
    }

    /**
     * Copies gifts into a new map and list, then applies each replace item: an id already present
     * is swapped in at the same list position, and the map entry is overwritten either way. For
     * gifts [A(1), B(2)] and replacements [B'(2), C(3)] the list becomes [A, B'] and the map {1:A,
     * 2:B', 3:C}; new ids enter the map but not the list.
     */
    private void mergeReplaceItems(List<GiftItem> replaceItems) {
        Map<Integer, GiftItem> giftsById = new HashMap<>();
        List<GiftItem> sortedGifts = new ArrayList<>();
        for (GiftItem gift : gifts) {
            giftsById.put(gift.iGiftId, gift);
            sortedGifts.add(gift);
        }
        if (replaceItems != null) {
            for (GiftItem gift : replaceItems) {
                GiftItem replacement = giftsById.get(gift.iGiftId);
                if (replacement != null) {
                    int index = sortedGifts.indexOf(replacement);
                    if (index > -1) {
                        sortedGifts.remove(index);
                        sortedGifts.add(index, gift);
                    }
                }
                giftsById.put(gift.iGiftId, gift);
            }
        }
        // The finished collections are assigned only at the end, so readers see either the old
        // pair or the new one, never a half-built one.
        this.giftsById = giftsById;
        this.sortedGifts = sortedGifts;
    }

    /**
     * Returns the internal list itself, so any change callers make alters the cache; a later
     * rebuild replaces it with a new list.
     */
    public List<GiftItem> getGifts() {
        return sortedGifts;
    }

    /**
     * Only the effects under key 1 are fetched, each to the path getLocalPath derives from its
     * url; download skips an empty url or path.
     */
    private void downloadStreamerEffects(Map<Integer, ArrayList<StreamerEffect>> effectsMap) {
        if (effectsMap != null && effectsMap.size() > 0) {
            if (effectsMap.containsKey(1)) {
                List<StreamerEffect> effects = effectsMap.get(1);
                KLog.debug("dq-gift","mStreamerEffect list="+effects);
                if (effects != null && effects.size() > 0) {
                    for (StreamerEffect streamerEffect : effects) {
                        String effectUrl = streamerEffect.sUrl;
                        String targetPath = GiftResourceUtil.getLocalPath(effectUrl);
                        KLog.debug("dq-gift","mStreamerEffect sUrl="+effectUrl);
                        GiftResourceUtil.download(effectUrl, targetPath);
                    }
                }
            }
        }
    }

    /**
     * Null for an unknown id or before the first merge.
     */
    public GiftItem getGift(int id) {
        return giftsById.get(id);
    }

    public int getComboCountDown() {
        return comboCountDown;
    }

}
