/*
 * Drives treasure-box tasks for a live room through TreasureChestServiceNs: finishing a task,
 * claiming a prize, and fetching box-task or surprise-box info. It also caches a
 * LivingTreasureBean as JSON, both in a static string shared by all instances and in
 * SharedPreferences under file "treasure_file", key "treasure". saveTreasure writes both copies,
 * clearCache empties both, and getCachedTreasure reads memory first, then preferences. With
 * mergeCache, fetchUserBoxTaskInfo builds a response from the cache and calls the server only when
 * the cache reports no boxes.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.google.gson.Gson;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.TreasureChestServiceNs;
import com.dallevex.nimo.repository.living_room.bean.LivingTreasureBean;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.duowan.NimoStreamer.BoxTaskUserInfo;
import com.duowan.NimoStreamer.FinishBoxTaskReq;
import huya.com.libcommon.udb.bean.taf.GetBoxTaskPrizeReq;
import com.calnorel.wup.nimobase.GetUserBoxTaskInfoReq;
import com.calnorel.wup.nimobase.GetUserBoxTaskInfoRsp;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class TreasureChestModel {

    /**
     * Looked up once in the constructor and reused by every request method.
     */
    private TreasureChestServiceNs service;

    /**
     * Static, so all instances share it; it is null or empty until saveTreasure runs, and is null
     * again after clearCache or in a new process.
     */
    private static String cachedTreasureJson = null;

    public TreasureChestModel() {
        service = NS.get(TreasureChestServiceNs.class);
    }

    public Observable finishBoxTask(long liveId, int taskId) {
        FinishBoxTaskReq req = new FinishBoxTaskReq();
        req.user = RepositoryUtil.getUserId();
        req.lRoomId = liveId;
        req.iTaskId = taskId;
        // Uses the same iFromType value as fetchBoxTaskPrize.
        req.iFromType = 200;

        return service.finishBoxTask(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable fetchBoxTaskPrize(long liveId, int taskId, long presenterUid, int prizeType) {
        GetBoxTaskPrizeReq req = new GetBoxTaskPrizeReq();
        req.setIVersion(1);
        req.user = RepositoryUtil.getUserId();
        req.lRoomId = liveId;
        req.iTaskId = taskId;
        req.lPresenterUid = presenterUid;
        req.iPrizeType = prizeType;
        req.iFromType = 200;

        return service.getBoxTaskPrize(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Writes an empty string to preferences instead of removing the key, which getCachedTreasure
     * then treats as no cache and returns null.
     */
    public static void clearCache() {
        cachedTreasureJson = null;
        SharedPreferenceManager.putString("treasure_file", "treasure", "");
    }

    public LivingTreasureBean getCachedTreasure() {
        Gson gson = new Gson();
        String json;
        // Memory is preferred; preferences are the fallback when the static copy is empty, for
        // example after the process restarts.
        if (CommonUtil.isEmpty(cachedTreasureJson)) {
            json = SharedPreferenceManager.getString("treasure_file", "treasure", "");
        } else {
            json = cachedTreasureJson;
        }
        if (!CommonUtil.isEmpty(json)) {
            // Malformed JSON makes Gson throw here rather than return null.
            return gson.fromJson(json, LivingTreasureBean.class);
        }else{
            return null;
        }
    }

    public Observable fetchUserBoxTaskInfo(long liveId, boolean mergeCache) {
        GetUserBoxTaskInfoReq req = new GetUserBoxTaskInfoReq();
        req.setUser(RepositoryUtil.getUserId());
        req.setLRoomId(liveId);
        if (mergeCache) {
            // Starts from an empty response so that the map below, including the preference read,
            // runs on the io scheduler.
            Observable<GetUserBoxTaskInfoRsp> ostRsp = Observable.just(new GetUserBoxTaskInfoRsp());
            return ostRsp.map(new Function<GetUserBoxTaskInfoRsp, GetUserBoxTaskInfoRsp>() {
                @Override
                public GetUserBoxTaskInfoRsp apply(GetUserBoxTaskInfoRsp rsp) {
                    // 获取缓存的treasure
                    LivingTreasureBean treasure = getCachedTreasure();
                    if (treasure != null) {
                        int currentTreasurePosition = treasure.getRecordCurrentTreasurePosition();
                        long enterTime = treasure.getRecordEnterFloatingTime();
                        // Elapsed whole seconds since the recorded entry time; for example, 45,500
                        // ms elapsed gives 45.
                        long durationS = (System.currentTimeMillis() - enterTime) / 1000;

                        ArrayList<BoxTaskUserInfo> vBoxList = treasure.getBoxTaskUserInfoList();

                        if (vBoxList != null && vBoxList.size() > 0) {
                            // A position of -1 means no box is counting down; any other value must
                            // be below the list size, or get throws.
                            if (currentTreasurePosition > -1) {
                                // currentTreasurePosition 宝箱列表位置
                                BoxTaskUserInfo userInfo = vBoxList.get(currentTreasurePosition);

                                int countdown = (int) (userInfo.getICountdownTimeS() - durationS);
                                // Example: a stored countdown of 120 with 45 s elapsed gives 75,
                                // and a countdown of 30 gives -15, which is clamped to 0. Only the
                                // freshly parsed bean changes, so each call subtracts the full
                                // elapsed time from the stored countdown.
                                userInfo.setICountdownTimeS(countdown < 0 ? 0 : countdown);
                            }
                            rsp.setVBoxList(vBoxList);
                        }

                        //设置vBoxList的size
                        rsp.iBoxListSize = treasure.getiBoxListSize();
                        rsp.lUid = treasure.getlUid();
                    }
                    return rsp;
                }
            }).flatMap(new Function< GetUserBoxTaskInfoRsp, ObservableSource<GetUserBoxTaskInfoRsp>>() {
                @Override
                public ObservableSource<GetUserBoxTaskInfoRsp> apply(GetUserBoxTaskInfoRsp rsp) {
                    //判断缓存是否有数据
                    if(rsp.iBoxListSize <= 0) {
                        return service.getUserBoxTaskInfo(req);
                    }else{
                        return Observable.just(rsp);
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }else{
            // Without merging, the server is always asked.
            return service.getUserBoxTaskInfo(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    public Observable fetchSurpriseBoxInfo(long liveId) {
        GetUserBoxTaskInfoReq req = new GetUserBoxTaskInfoReq();
        req.setUser(RepositoryUtil.getUserId());
        req.setLRoomId(liveId);
        // Same request as fetchUserBoxTaskInfo, with iSurpriseBoxOnly set to 1.
        req.iSurpriseBoxOnly = 1;
        return service.getUserBoxTaskInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Writes synchronously on the caller's thread; later merged fetches compute countdowns from
     * this snapshot's entry time.
     */
    public void saveTreasure(LivingTreasureBean treasure) {
        Gson gson = new Gson();
        cachedTreasureJson = gson.toJson(treasure, LivingTreasureBean.class);
        SharedPreferenceManager.putString("treasure_file", "treasure", cachedTreasureJson);
    }

}
