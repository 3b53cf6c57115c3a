/*
 * Static helpers that build request objects for gift calls, send them through the GiftService
 * Retrofit interface to BaseConstant.WUP_BASE_URL, and return Observables composed with
 * RxSchedulers.ioToMain. User identity is read from UserMgr and SystemUtil each time a request is
 * built, so each call reflects the user signed in at that moment. downloadEffectResourceList works
 * differently: it fetches a JSON file, keeps only the Android entries, and reports through two
 * callbacks instead of returning an Observable.
 */
package com.dallevex.nimogameassist.view.gift.service;

import android.text.TextUtils;

import com.duowan.NimoStreamer.AnchorInfo;
import com.duowan.NimoStreamer.GetGiftListByRoomReq;
import com.duowan.NimoStreamer.GetGiftListByRoomRsp;
import com.duowan.NimoStreamer.GetPropsListReq;
import com.duowan.NimoStreamer.GetPropsListRsp;
import com.duowan.NimoStreamer.GiftConsumeReq;
import com.duowan.NimoStreamer.GiftConsumeRsp;
import com.duowan.NimoStreamer.PropsItem;
import com.calnorel.wup.nimobase.UserId;
import com.google.gson.Gson;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.http.HttpManager;
import com.dallevex.nimogameassist.core.http.download.DownloadService;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.core.util.FileUtil;
import com.dallevex.nimogameassist.core.util.LanguageProperties;
import com.dallevex.nimogameassist.core.util.RxSchedulers;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.utils.SystemUtil;
import com.dallevex.nimo.repository.living_room.bean.GiftEffectResourceMd5List;
import com.dallevex.nimogameassist.view.gift.RoomData;
import com.dallevex.nimogameassist.websocket.config.api.TAFUserInfoApi;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.util.Iterator;

import okhttp3.ResponseBody;

public class GiftApi {

    /**
     * Asks HttpManager for a GiftService implementation on every call; no instance is cached here.
     */
    private static GiftService getGiftService() {
        return HttpManager.getInstance().create2(GiftService.class);
    }



    /**
     * Starts from the identity returned by TAFUserInfoApi, then overwrites uid, guid, token,
     * language, registration origin and country with current values. The request therefore carries
     * UserMgr's access token, not the bizToken that createUserId uses. The item's props id is sent
     * as the item type, and count is passed through unchecked.
     */
    public static Observable<GiftConsumeRsp> giftConsume(RoomData roomData, UserInfo userInfo, PropsItem item, int count) {
        GiftConsumeReq req = new GiftConsumeReq();
        req.user = TAFUserInfoApi.getUserId();
        req.user.setLUid(UserMgr.getInstance().getUdbUserId());
        req.user.setSGuid(SystemUtil.getNsLaunchValue());
        req.user.setSToken(UserMgr.getInstance().getAccessToken());
        req.user.setSLang(SystemUtil.getLanguageCode());
        req.user.setIRegOrigin(0);
        req.user.setSCountry(LanguageProperties.INSTANCE.getCountryCode());
        req.lRoomId = roomData.getRoomId();
        req.iItemType = item.iPropsId;
        req.iItemCount = count;
        req.sSenderNick = UserMgr.getInstance().getNickName();
        // The pay id is sent empty; the Android id taken from the application context identifies
        // the device.
        req.sPayId = "";
        req.sMid = com.dallevex.nimogameassist.core.util.SystemUtil.getAndroidId(App.getInstance());
        // items with a silver cost are paid with pay type 1003, the rest with 1002
        if (item.fCostSilver > 0) {
            req.iPayType = 1003;
        } else {
            req.iPayType = 1002;
        }
        // From type 200 matches the client type "200" that the list requests send. sGameId then
        // carries the room status as text, so status 2 is sent as "2".
        req.iFromType = 200;
        req.sGameId = roomData.getRoomStatus() + "";
        return getGiftService().giftConsume(BaseConstant.WUP_BASE_URL, req)
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * The md5 is attached only when it is non-empty, so both null and "" leave the request's
     * default in place. This request uses version 4, while the gift-list requests use version 5.
     */
    public static Observable<GetPropsListRsp> getPropsList(String sMd5) {
        GetPropsListReq req = new GetPropsListReq();
        req.sLang = SystemUtil.getLanguageCode();
        if (!TextUtils.isEmpty(sMd5)) {
            req.sMd5 = sMd5;
        }

        req.sClientType = "200";
        req.iVersion = 4;

        return getGiftService().getPropsList(BaseConstant.WUP_BASE_URL, req)
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * Builds the anchor description from the arguments: sessionId becomes the anchor uid and
     * liveId the room id. The user block comes from createUserId.
     */
    public static Observable<GetGiftListByRoomRsp> getGiftListByRoom(String giftMd5, long sessionId, String lang, long roomType, long liveId, String country) {
        GetGiftListByRoomReq req = new GetGiftListByRoomReq();
        req.sLang = SystemUtil.getLanguageCode();
        if (!TextUtils.isEmpty(giftMd5)) {
            req.sGiftItemListMD5 = giftMd5;
        }
        req.sClientType = String.valueOf(200);
        req.iVersion =5;
        req.setUser(createUserId());
        AnchorInfo anchorInfo = new AnchorInfo();
        anchorInfo.setLUid(sessionId);
        anchorInfo.setSLang(lang);
        anchorInfo.setLRoomType(roomType);
        anchorInfo.setSCountry(country);
        anchorInfo.setLRoomId(liveId);
        req.setTAnchorInfo(anchorInfo);

        return getGiftService().getGiftListByRoom(BaseConstant.WUP_BASE_URL,req)
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * Sends the same request as the overload above, but with an AnchorInfo the caller has built; a
     * null anchorInfo leaves the request's default anchor info untouched.
     */
    public static Observable<GetGiftListByRoomRsp> getGiftListByRoom(String giftMd5, AnchorInfo anchorInfo) {
        GetGiftListByRoomReq req = new GetGiftListByRoomReq();
        req.sLang = SystemUtil.getLanguageCode();
        if (!TextUtils.isEmpty(giftMd5)) {
            req.sGiftItemListMD5 = giftMd5;
        }
        req.sClientType = String.valueOf(200);
        req.iVersion =5;
        req.setUser(createUserId());
        if (anchorInfo != null) {
            req.setTAnchorInfo(anchorInfo);
        }


        return getGiftService().getGiftListByRoom(BaseConstant.WUP_BASE_URL,req)
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * Dispose the returned Disposable to cancel the download and stop both callbacks.
     */
    public static Disposable downloadEffectResourceList(Consumer<GiftEffectResourceMd5List> successor,
                                                        Consumer<Throwable> failor) {

        // The Range header "bytes=0-" asks for the whole file from its start, and the current time
        // in the query makes every request URL distinct. retry(3) resubscribes after an error up
        // to three times, so the download is tried at most four times before failor sees the
        // error. No observeOn is applied, so the callbacks are not moved to the main thread.
        return HttpManager.getInstance().create2(DownloadService.class).download("bytes=0-", BaseConstant.WEB_OPS_DEFAULT_URL + '?' + System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .retry(3)
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // An exception thrown in this consumer, such as malformed JSON, is routed
                        // by RxJava to the error consumer below. It is not retried, because retry
                        // sits upstream of subscribe.
                        InputStream is = responseBody.byteStream();
                        if (is != null) {
                            String sTmp = FileUtil.readString(is);
                            GiftEffectResourceMd5List giftEffectResourceList = new Gson().fromJson(sTmp, GiftEffectResourceMd5List.class);

                            // When parsing yields null or no data list, neither successor nor
                            // failor is called.
                            if (giftEffectResourceList != null
                                    && giftEffectResourceList.data != null) {
                                // keep only the entries meant for Android
                                Iterator<GiftEffectResourceMd5List.Data> iterator = giftEffectResourceList.data.iterator();
                                while (iterator.hasNext()) {
                                    GiftEffectResourceMd5List.Data data = iterator.next();

                                    // convert2ClientObject must run before clientObject is read.
                                    // Entries whose Android flag is anything but 1 are removed
                                    // through the iterator itself, which avoids a
                                    // ConcurrentModificationException.
                                    data.convert2ClientObject();
                                    if (data.clientObject.Android != 1) {
                                        iterator.remove();
                                    }
                                }
                                successor.accept(giftEffectResourceList);
                            }
                        } else {
                            failor.accept(new RuntimeException("byteStream is null"));
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        failor.accept(throwable);
                    }
                });


    }

    /**
     * Fills a UserId from the signed-in user. With no user info it sends uid 0 and an empty token,
     * and with no login data it sends UDB version "1.0". The UA string joins the channel name, the
     * version name and the literal GooglePlay with '&'.
     */
    private static UserId createUserId() {
        UserId userId = new UserId();
        userId.setLUid(UserMgr.getInstance().getUserInfo() == null ? 0 : UserMgr.getInstance().getUserInfo().udbUserId);
        userId.setSToken(UserMgr.getInstance().getUserInfo() == null ? "" : UserMgr.getInstance().getUserInfo().bizToken);
        userId.setSUA(SystemUtil.getChannelName() + "&" + com.dallevex.nimogameassist.core.util.SystemUtil.getVersionName() + "&" + "GooglePlay");
        userId.setSLang(SystemUtil.getLanguageCode());
        userId.setIRegOrigin(0);
        userId.setSGuid(SystemUtil.getNsLaunchValue());
        userId.setSUDBVer(UserMgr.getInstance().getLoginData() == null ? "1.0" : UserMgr.getInstance().getLoginData().cookie.version);
        userId.setSCountry(LanguageProperties.INSTANCE.getCountryCode());
        return userId;
    }
}
