/*
 * Fetches anchor level detail, level config and privilege config, choosing one of two service
 * interfaces on each call. Each method builds its request and reads the taf_signal_gray_release
 * A/B value. A value of exactly 1 routes through the NS service, and anything else through the
 * Retrofit service. Both service instances are created lazily and cached in static fields under
 * the class lock. These Observables are returned without a scheduler transformer, so callers
 * choose the threads.
 */
package com.dallevex.nimo.usersystem.manager;

import com.duowan.Nimo.AnchorLevelConfigReq;
import com.duowan.Nimo.AnchorLevelConfigRsp;
import com.duowan.Nimo.AnchorLevelDetailByUid;
import com.calnorel.wup.nimobase.AnchorLevelDetailReq;
import com.duowan.Nimo.AnchorLevelDetailRsp;
import com.duowan.Nimo.AnchorPrivilegeConfigReq;
import com.duowan.Nimo.AnchorPrivilegeConfigRsp;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.usersystem.serviceapi.api.AnchorLevelService;
import com.dallevex.nimo.usersystem.serviceapi.api.AnchorLevelServiceNs;

import huya.com.libcommon.udb.util.UdbUtil;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;

public class AnchorLevelApiMgr {

    /**
     * Created lazily by getLevelService and read only through that synchronized getter.
     */
    private static AnchorLevelService levelService;

    private synchronized static AnchorLevelService getLevelService() {
        if (levelService == null) {
            levelService = RetrofitManager.getInstance().get(AnchorLevelService.class);
        }
        return levelService;
    }

    private static AnchorLevelServiceNs levelServiceNs;

    private synchronized static AnchorLevelServiceNs getLevelServiceNs() {
        if (levelServiceNs == null) {
            levelServiceNs = NS.getService(AnchorLevelServiceNs.class);
        }
        return levelServiceNs;
    }

    /**
     * 获取主播等级详情
     */
    public static Observable<AnchorLevelDetailRsp> getAnchorLevelDetail() {
        AnchorLevelDetailReq request = new AnchorLevelDetailReq();
        // The requesting identity is built by UdbUtil.createRequestUserId rather than passed in by
        // the caller.
        request.user = UdbUtil.createRequestUserId();
        if (ABTestManager.getInstance().getValue("taf_signal_gray_release") == 1) {
            return getLevelServiceNs().getAnchorLevelDetailRsp(request);
        } else {
            return getLevelService().getAnchorLevelDetailRsp(request);
        }
    }

    /**
     * 根据用户id获取主播等级详情
     */
    public static Observable<AnchorLevelDetailRsp> getAnchorLevelDetailByUid2(long uid) {
        AnchorLevelDetailByUid request = new AnchorLevelDetailByUid();
        request.user = UdbUtil.createRequestUserId();
        // The queried anchor goes in lUid, separate from the requesting identity in user.
        request.lUid = uid;

        if (ABTestManager.getInstance().getValue("taf_signal_gray_release") == 1) {
            return getLevelServiceNs().getAnchorLevelDetailByUid(request);
        } else {
            return getLevelService().getAnchorLevelDetailByUid(request);
        }
    }


    public static Observable<AnchorLevelConfigRsp> getAnchorLevelConfig() {
        AnchorLevelConfigReq request = new AnchorLevelConfigReq();
        request.setILevel(-1);
        int lang;
        // If the app language id does not parse as an integer, the catch prints the trace and 1033
        // is used. For example, "12" gives 12.
        try {
            lang = Integer.valueOf(LanguageUtil.getAppLanguageId());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            lang = 1033;
        }
        request.setILangID(lang);

        if (ABTestManager.getInstance().getValue("taf_signal_gray_release") == 1) {
            return getLevelServiceNs().getAnchorLevelConfigRsp(request);
        } else {
            return getLevelService().getAnchorLevelConfigRsp(request);
        }
    }

    public static Observable<AnchorPrivilegeConfigRsp> getAnchorPrivilegeConfig2(int iLevel) {
        AnchorPrivilegeConfigReq req = new AnchorPrivilegeConfigReq();
        // 1033 is assigned before parsing, so a failed parse keeps it. This is the same fallback
        // that getAnchorLevelConfig reaches in its catch.
        int lang = 1033;
        try {
            lang = Integer.valueOf(LanguageUtil.getAppLanguageId());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        req.setILangID(lang);
        // iLevel is passed through with no range check.
        req.setILevel(iLevel);

        if (ABTestManager.getInstance().getValue("taf_signal_gray_release") == 1) {
            return getLevelServiceNs().getAnchorPrivilegeConfig(req);
        } else {
            return getLevelService().getAnchorPrivilegeConfig(req);
        }
    }
}
