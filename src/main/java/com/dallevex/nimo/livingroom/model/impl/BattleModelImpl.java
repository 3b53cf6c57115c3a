/*
 * Fetches the battle panel switch state for a room and returns it as a BattleSwitchRsp. The method
 * wraps a BattleSwitchReq in an HttpProxyReq, then sends it through the NS client or the
 * RetrofitManager client depending on the "taf_signal_gray_release" check. Both chains schedule
 * and parse the reply the same way, so a change to one branch usually needs the same change in the
 * other.
 */
package com.dallevex.nimo.livingroom.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.livingroom.model.IBattleModel;
import com.dallevex.nimo.livingroom.serviceapi.api.BattleRevenueService;
import com.dallevex.nimo.livingroom.serviceapi.api.BattleRevenueServiceNs;
import com.dallevex.nimo.livingroom.serviceapi.request.BattleSwitchReq;
import com.dallevex.nimo.repository.living_room.bean.BattleSwitchRsp;

import com.calnorel.wup.nimobase.HttpProxyReq;
import com.calnorel.wup.nimobase.HttpProxyRsp;
import huya.com.network.converter.TafProxyConverGson;
import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class BattleModelImpl implements IBattleModel {
    @Override
    public Observable<BattleSwitchRsp> requestBattleSwitch(long uid, long roomId ,long gameId,String countryCd,int isRobot,int businessType) {
        // Ids are sent as decimal strings built by string concatenation, so roomId 1024 becomes
        // "1024". isRobot goes unchanged into the room sort field.
        BattleSwitchReq switchReq = new BattleSwitchReq();
        switchReq.setAnchorId(uid+"");
        switchReq.setGameId(gameId+"");
        switchReq.setRoomId(roomId+"");
        switchReq.setAnchorCountryCode(countryCd);
        switchReq.setRoomSort(isRobot);
        switchReq.setBusinessType(businessType);
        // The proxy request names the endpoint "rank_revenue_panelswitch" and carries the
        // request's toString() as its content.
        HttpProxyReq httpProxyReq = new HttpProxyReq("rank_revenue_panelswitch", switchReq.toString());
        httpProxyReq.setSProxyName("rank_revenue_panelswitch");
        httpProxyReq.setSContent(switchReq.toString());
        // Only a result of exactly 1 takes the NS client. Any other value falls through to the
        // RetrofitManager chain below.
        if (ABTestManager.a().b("taf_signal_gray_release") == 1) {
            return NS.get(BattleRevenueServiceNs.class)
                    .getPanelswitch(httpProxyReq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new Function<HttpProxyRsp, BattleSwitchRsp>() {
                        @Override
                        public BattleSwitchRsp apply(HttpProxyRsp httpProxyRsp) throws Exception {
                            // map comes after observeOn, so this parse runs on the Android main
                            // thread. It decodes the raw reply string from getSRsp into
                            // BattleSwitchRsp.
                            BattleSwitchRsp battleSwitchRsp = TafProxyConverGson.parseResponse(httpProxyRsp.getSRsp(), BattleSwitchRsp.class);
                            return battleSwitchRsp;
                        }
                    });
        }

        // Fallback path, with the same request object, io subscription, main-thread delivery and
        // parse as the NS branch.
        return RetrofitManager.getInstance().get(BattleRevenueService.class)
                .getPanelswitch(httpProxyReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<HttpProxyRsp, BattleSwitchRsp>() {
                    @Override
                    public BattleSwitchRsp apply(HttpProxyRsp httpProxyRsp) throws Exception {
                        BattleSwitchRsp battleSwitchRsp = TafProxyConverGson.parseResponse(httpProxyRsp.getSRsp(), BattleSwitchRsp.class);
                        return battleSwitchRsp;
                    }
                });
    }
}
