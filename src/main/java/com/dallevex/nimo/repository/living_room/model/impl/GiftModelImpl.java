/*
 * Sends gift purchases, downloads and filters the gift-effect resource list, and fetches a room's
 * gift list. sendGift and getGiftListByRoom2 build their request from a RoomBean and the current
 * user, then return the NS call. downloadGiftEffectResource downloads through RetrofitManager and
 * hands each response to parseGiftEffectResponse. That parser logs the headers via
 * printResponseHeaders, keeps only entries flagged for Android, and packs the status code and etag
 * with the list. No state is held between calls.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.ApiConstant;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.api.GiftServiceNs;
import com.dallevex.nimo.repository.living_room.bean.GiftEffectResourceMd5List;
import com.dallevex.nimo.repository.living_room.bean.GiftEffectResourceResponse;
import com.dallevex.nimo.repository.living_room.model.IGiftModel;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.FileUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.duowan.NimoStreamer.AnchorInfo;
import com.duowan.NimoStreamer.GetGiftListByRoomReq;
import com.calnorel.wup.nimobase.GiftConsumeReq;
import com.calnorel.wup.nimobase.GiftEffectID;

import huya.com.network.download.DownloadService;
import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Response;

public class GiftModelImpl implements IGiftModel {

    /**
     * Builds a GiftConsumeReq from the room, the gift choice and the current user's nickname and
     * device id, logs it, and sends it through GiftServiceNs.
     */
    @Override
    public Observable sendGift(RoomBean roomBean, int giftId, String effectId, int giftNum, String payId, int channelType,
                               int highGiftType, long angelUid, ArrayList angelList, Map extParams) {

        GiftConsumeReq request = new GiftConsumeReq();
        request.user = RepositoryUtil.buildUserId();
        request.lRoomId = roomBean.getId();
        request.lPresenterUid = roomBean.getAnchorId();
        request.iItemType = giftId;
        request.iItemCount = giftNum;
        request.sSenderNick = AppProvider.getUserInfo().getNickname();
        request.sPresenterNick = roomBean.getAnchorName();
        request.sPayId = payId;
        request.sMid = CommonUtil.getAndroidId();
        request.iChannelType = channelType;
        request.iVersion = 1;
        // A positive angelUid makes that user the sole recipient and leaves vRecipientId unset.
        // Otherwise the anchor is the recipient and angelList goes into vRecipientId, so angelUid
        // 0 with anchor 7 gives lRecipientId 7.
        if (angelUid > 0) {
            request.lRecipientId = angelUid;
        } else {
            request.lRecipientId = roomBean.getAnchorId();
            request.vRecipientId = angelList;
        }

        request.iPayType = highGiftType;
        request.iFromType = 200;
        // The room type is sent as a string, so room type 2 becomes "2".
        request.sGameId = roomBean.getRoomType()+"";

        // extparam
        request.mExtParam = extParams;

        // A null or empty effectId leaves tPreferGiftEffectID unset; any other value becomes a
        // one-item big-animation effect list.
        if (!TextUtils.isEmpty(effectId)) {
            GiftEffectID giftEffectID = new GiftEffectID();
            ArrayList<String> effectIds = new ArrayList<>();
            effectIds.add(effectId);
            giftEffectID.vBigAnimEffectIDs = effectIds;
            request.tPreferGiftEffectID = giftEffectID;
        }

        // The log shows angelList even when a positive angelUid kept it out of the request.
        LogUtil.infoFormat("GiftModelImpl","giftConsume req roomId=%s anchorUid=%s roomType=%s giftId=%s count=%s channelType=%s payType=%s recipientId=%s recipientList=%s payId=%s effectId=%s extParam=%s",
                request.lRoomId,
                request.lPresenterUid,
                request.sGameId,
                request.iItemType,
                request.iItemCount,
                request.iChannelType,
                request.iPayType,
                request.lRecipientId,
                angelList,
                request.sPayId,effectId,
                request.mExtParam);
        return NS.get(GiftServiceNs.class)
                .giftConsume(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * retry(3L) resubscribes up to three times after a download error, which allows four attempts
     * in all. It sits before map, so an exception thrown while parsing is not retried and goes to
     * onError. No scheduler is set here, so the caller decides the threads.
     */
    public Observable<GiftEffectResourceResponse> downloadGiftEffectResource(String filePath) {
        return RetrofitManager.get(DownloadService.class)
                .download(filePath, ApiConstant.appServerUrl)
                .retry(3L)
                .map(this::parseGiftEffectResponse);

    }

    /**
     * Only a 200 response is read. Any other code returns a null list along with the code and the
     * etag header, so a 304 gives a null list. A 200 with no body throws, which surfaces as
     * onError of the map.
     */
    private GiftEffectResourceResponse parseGiftEffectResponse(Response response) {
        int code = response.code();
        LogUtil.info("GiftModelImpl","nimo.json http code: " + code);
        printResponseHeaders(response.headers());
        GiftEffectResourceMd5List list = null;
        if (code == 200) {
            ResponseBody body = (ResponseBody) response.body();
            if (body == null) throw new RuntimeException("ResponseBody is null");
            String data = FileUtil.readStreamToString(body.byteStream());
            // Gson returns null for empty input, which leaves list null.
            list = new Gson().fromJson(data, GiftEffectResourceMd5List.class);
            if (list != null) {
                List<GiftEffectResourceMd5List.Data> giftEffectResourceMd5s = list.data;
                if (giftEffectResourceMd5s != null) {
                    // Each entry is converted before its Android flag is read. Entries whose flag
                    // is not 1 are removed through the iterator, so removal does not break the
                    // loop.
                    Iterator<GiftEffectResourceMd5List.Data> iterator = giftEffectResourceMd5s.iterator();
                    while (iterator.hasNext()){
                        GiftEffectResourceMd5List.Data bean = iterator.next();
                        bean.convert2ClientObject();
                        if(bean.clientObject.Android != 1){
                            iterator.remove();
                        }
                    }
                }
            }

        }
        return new GiftEffectResourceResponse(code,response.headers().get("etag"),list);
    }

    /**
     * Writes every header both to standard output and to LogUtil; a null Headers prints nothing.
     */
    private void printResponseHeaders(Headers headers) {
        if (headers != null) {
            for (int i = 0; i < headers.size(); i++) {
                String key = headers.name(i);
                String value = headers.value(i);
                System.out.println(key + ": " + value);
                LogUtil.info("GiftModelImpl","printResponseHeaders —— " + key + ": " + value);
            }
        }
    }

    /**
     * Requests the gift list in the given language. The MD5 is sent only when it is non-empty, and
     * anchor details are attached only when bean is non-null.
     */
    public Observable getGiftListByRoom2(String sGiftItemListMD5, RoomBean bean, String language) {
        GetGiftListByRoomReq req = new GetGiftListByRoomReq();
        req.sLang = language;
        if (!TextUtils.isEmpty(sGiftItemListMD5)) {
            req.sGiftItemListMD5 = sGiftItemListMD5;
        }
        req.sClientType = String.valueOf(200);
        req.iVersion = 9;
        req.setUser(RepositoryUtil.buildUserId());

        if (bean != null) {
            AnchorInfo anchorInfo = new AnchorInfo();
            anchorInfo.setLUid(bean.getAnchorId());
            anchorInfo.setSLang(bean.getLcid());
            anchorInfo.setLRoomType(bean.getRoomType());
            anchorInfo.setSCountry(bean.getAnchorCountryCode());
            anchorInfo.setLRoomId(bean.getId());
            req.setTAnchorInfo(anchorInfo);
        }
        // Unlike the other calls, this observes on Schedulers.io(), so subscribers run off the main
        // thread.
        return NS.get(GiftServiceNs.class)
                .getGiftListByRoom(req)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }
}
