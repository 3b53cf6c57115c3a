/*
 * Builds the battle-switch panel request from room, anchor and game values, wraps its JSON text in
 * a proxy envelope named rank_revenue_panelswitch, and sends it through a service obtained from
 * HttpManager to the base URL. The response envelope's text is then parsed into a BattleSwitchRsp.
 * No scheduler is applied here, so the caller chooses the threads.
 */
package com.dallevex.nimogameassist.revenue.api;

import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.http.HttpManager;
import com.dallevex.nimogameassist.revenue.reqandrsp.BattleSwitchReq;
import com.dallevex.nimo.repository.living_room.bean.BattleSwitchRsp;
import com.dallevex.nimogameassist.revenue.reqandrsp.HttpProxyReq;
import com.dallevex.nimogameassist.revenue.reqandrsp.HttpProxyRsp;
import com.dallevex.nimogameassist.revenue.reqandrsp.TafProxyConverGson;
import com.dallevex.nimogameassist.revenue.sercice.BattleRevenueService;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.IOException;

/**
 * <pre>
 *     desc   : 底层数据api
 * </pre>
 */

public class RevenueApi {


    /**
     * Asked of HttpManager on each call; this class keeps no reference to the service.
     */
    private static BattleRevenueService getBattleRevenueService() {
        return HttpManager.getInstance().create2(BattleRevenueService.class);
    }

    public static Observable<BattleSwitchRsp> fetchBattleSwitch(long anchorId,long roomId,long gameId,String anchorIdCountryCode,int roomSort,int businessType) {
        BattleSwitchReq battleSwitchReq = new BattleSwitchReq();
        battleSwitchReq.setAnchorId(String.valueOf(anchorId));
        battleSwitchReq.setGameId(String.valueOf(gameId));
        battleSwitchReq.setRoomId(String.valueOf(roomId));
        battleSwitchReq.setAnchorCountryCode(anchorIdCountryCode);
        battleSwitchReq.setRoomSort(roomSort);
        battleSwitchReq.setBusinessType(businessType);

        // The setters below store the same two values the constructor has just received.
        HttpProxyReq httpProxyReq=new HttpProxyReq("rank_revenue_panelswitch",battleSwitchReq.toString());
        httpProxyReq.setSProxyName("rank_revenue_panelswitch");
        httpProxyReq.setSContent(battleSwitchReq.toString());


        return getBattleRevenueService().getPanelswitch(BaseConstant.WUP_BASE_URL,httpProxyReq)
            .map(new Function<HttpProxyRsp, BattleSwitchRsp>() {
                @Override
                public BattleSwitchRsp apply(HttpProxyRsp rsp) throws IOException {
                    // A null result, such as for an empty response body, is not emitted: RxJava 2
                    // turns a null from map into an error, which reaches the subscriber's onError
                    // along with any IOException for a rejected code.
                    return TafProxyConverGson.parseResponse(rsp.getSRsp(),BattleSwitchRsp.class);
                }
            });
    }


}
