/*
 * Callback contract through which a fragment view receives an anchor's associated recommendations.
 */
package com.dallevex.nimo.living_room.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseFragmentView;
import com.calnorel.wup.nimo_buss.AnchorAssociateRecommendRsp;

public interface ILivingRoomAnchorView extends IBaseFragmentView {

    void onAnchorRecommend(AnchorAssociateRecommendRsp rsp);

}
