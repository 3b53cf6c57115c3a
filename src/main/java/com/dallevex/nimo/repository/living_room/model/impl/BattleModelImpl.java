/*
 * Asks for the battle revenue panel switch for one room by wrapping a request in an HttpProxyReq
 * under the proxy name rank_revenue_panelswitch and sending it through BattleRevenueServiceNs. The
 * proxy reply carries a raw response string, which is parsed into BattleSwitchRsp. The work runs
 * on the io scheduler and results arrive on the Android main thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.BattleRevenueServiceNs;
import com.dallevex.nimo.repository.living_room.bean.BattleSwitchRsp;
import com.dallevex.nimo.repository.living_room.model.IBattleModel;
import com.dallevex.nimo.repository.living_room.request.BattleSwitchReq;
import com.calnorel.wup.nimobase.HttpProxyReq;
import com.calnorel.wup.nimobase.HttpProxyRsp;

import huya.com.network.converter.TafProxyConverGson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

public class BattleModelImpl implements IBattleModel {
    @Override
    public Observable<BattleSwitchRsp> startBattle(long anchorId, long roomId, long gameId, String anchorCountryId,int roomSort,int businessType) {
        BattleSwitchReq req = new BattleSwitchReq();
        // The numeric ids are sent as strings; for example, anchorId 42 becomes "42".
        req.setAnchorId(String.valueOf(anchorId));
        req.setGameId(String.valueOf(gameId));
        req.setRoomId(String.valueOf(roomId));
        req.setAnchorCountryCode(anchorCountryId);
        req.setRoomSort(roomSort);
        req.setBusinessType(businessType);
        // The proxy content is the request's toString output, so that method's format decides what
        // the server receives.
        HttpProxyReq httpProxyReq = new HttpProxyReq("rank_revenue_panelswitch", req.toString());
        httpProxyReq.setSProxyName("rank_revenue_panelswitch");
        httpProxyReq.setSContent(req.toString());
        return NS.get(BattleRevenueServiceNs.class).getPanelswitch(httpProxyReq)
                .map(new Function<HttpProxyRsp, BattleSwitchRsp>() {
                    @Override
                    public BattleSwitchRsp apply(HttpProxyRsp httpProxyRsp) throws IOException {
                        // An IOException thrown while parsing reaches subscribers through onError
                        // instead of a BattleSwitchRsp.
                        return TafProxyConverGson.parseResponse(httpProxyRsp.getSRsp(), BattleSwitchRsp.class);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
