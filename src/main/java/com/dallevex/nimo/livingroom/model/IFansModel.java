/*
 * Declares fan-related requests as a BaseModule interface that @ProxyDelegate ties to
 * FansModelImpl in the repository package. Each method returns a ModuleCoreCall. The two
 * state-changing calls, updateFansState and cancelFans, share the generic CommonResponseBean,
 * while the reads each have their own response type.
 */
package com.dallevex.nimo.livingroom.model;

import com.duowan.Nimo.GetEmoticonListRsp;
import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.repository.living_room.model.impl.FansModelImpl;
import com.dallevex.nimo.livingroom.serviceapi.response.BadgeListRsp;
import com.dallevex.nimo.livingroom.serviceapi.response.BarrageColorsRsp;
import com.dallevex.nimo.livingroom.serviceapi.response.FansDailyGiftRsp;
import com.dallevex.nimo.livingroom.serviceapi.response.LivingWebRsp;

import huya.com.nimoarch.anotation.ProxyDelegate;
import huya.com.nimoarch.base.BaseModule;
import huya.com.nimoarch.core.ModuleCoreCall;

import java.util.ArrayList;

@ProxyDelegate(FansModelImpl.class)
public interface IFansModel extends BaseModule {
    ModuleCoreCall<CommonResponseBean> updateFansState(int status, long pid);
    ModuleCoreCall<BarrageColorsRsp> getBarrageColors(long pid);
    /**
     * contentTypeList is declared as ArrayList rather than List, so callers must pass that
     * concrete type. The roomId, pid and int type go along with it in the same call.
     */
    ModuleCoreCall<GetEmoticonListRsp> getEmoticonList(long roomId,ArrayList<Integer> contentTypeList,long pid, int type);
    ModuleCoreCall<BadgeListRsp> getBadgeList(long pid);
    ModuleCoreCall<CommonResponseBean> cancelFans(long anchorId);
    ModuleCoreCall<FansDailyGiftRsp> getFansDailyGift(long anchorId);
    ModuleCoreCall<LivingWebRsp> getLivingWeb(long anchorId);
}
