/*
 * Wraps the three gift-tally endpoints of GiftCountService as Rx Observables. Each public call
 * builds a fresh ItemTallyReq and stamps it with the caller identity from buildUserId. The
 * list-changing calls also attach the records to add or remove. The request is posted under
 * BaseConstant.WUP_BASE_URL and the stream is passed through RxSchedulers.applySchedulers().
 * Nothing is sent until the returned Observable is subscribed.
 */
package com.dallevex.nimogameassist.live.giftcountsticker;

import com.duowan.NimoStreamer.ItemTallyRecord;
import com.duowan.NimoStreamer.ItemTallyReq;
import com.duowan.NimoStreamer.ItemTallyRsp;
import com.calnorel.wup.nimobase.UserId;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.http.HttpManager;
import com.dallevex.nimogameassist.core.util.LanguageProperties;
import com.dallevex.nimogameassist.core.util.RxSchedulers;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.utils.SystemUtil;

import io.reactivex.Observable;

import java.util.ArrayList;

public class GiftCountApi {
    /**
     * A service proxy is requested from HttpManager on every call; this class keeps no instance of
     * its own.
     */
    private static GiftCountService getService() {
        return HttpManager.getInstance().create2(GiftCountService.class);
    }

    public static Observable<ItemTallyRsp> getAllItemTally2() {
        ItemTallyReq tallyReq = new ItemTallyReq();
        tallyReq.tUser = buildUserId();
        return getService().getAllItemTally(BaseConstant.WUP_BASE_URL, tallyReq).compose(RxSchedulers.applySchedulers());
    }

    public static Observable<ItemTallyRsp> addItemTally2(ArrayList<ItemTallyRecord> vRecord) {
        ItemTallyReq tallyReq = new ItemTallyReq();
        tallyReq.vRecord = vRecord;
        tallyReq.tUser = buildUserId();
        return getService().addItemTally(BaseConstant.WUP_BASE_URL, tallyReq).compose(RxSchedulers.applySchedulers());
    }

    public static Observable<ItemTallyRsp> delItemTally2(ArrayList<ItemTallyRecord> vRecord) {
        ItemTallyReq tallyReq = new ItemTallyReq();
        tallyReq.vRecord = vRecord;
        tallyReq.tUser = buildUserId();
        return getService().delItemTally(BaseConstant.WUP_BASE_URL, tallyReq).compose(RxSchedulers.applySchedulers());
    }

    private static UserId buildUserId() {
        UserId userId = new UserId();
        // Uid and token fall back to placeholder values when UserMgr has no user info; the check
        // tests getUserInfo but the uid itself is read from getUdbUserId.
        userId.setLUid(UserMgr.getInstance().getUserInfo() == null ? 0L : UserMgr.getInstance().getUdbUserId());
        userId.setSToken(UserMgr.getInstance().getUserInfo() == null ? "" : UserMgr.getInstance().getUserInfo().bizToken);
        // The user agent joins three parts with '&': the UA prefix, the app version name from the
        // core SystemUtil (a different class from the imported SystemUtil), and the fixed text
        // GooglePlay.
        userId.setSUA(SystemUtil.getUaPrefix() + "&" + com.dallevex.nimogameassist.core.util.SystemUtil.getVersionName() + "&GooglePlay");
        userId.setSLang(SystemUtil.getLanguage());
        userId.setIRegOrigin(0);
        userId.setSGuid(SystemUtil.getGuid());
        // UDB version falls back to "1.0" when there is no login data; otherwise it is read from
        // the login cookie.
        userId.setSUDBVer(UserMgr.getInstance().getLoginData() == null ? "1.0" : UserMgr.getInstance().getLoginData().cookie.version);
        userId.setSCountry(LanguageProperties.language.getCountryCode());
        return userId;
    }
}
