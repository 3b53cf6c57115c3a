/*
 * Game live-room VIP audience list on BaseLivingVipFragment: it supplies the game audience layout
 * and, on a join request, opens the gift panel with type 1 and reports live_rank_gift_click.
 */
package com.dallevex.nimo.component.rank.ui.fragment;

import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.component.rank.R;
import com.dallevex.nimo.component.rank.ui.fragment.base.BaseLivingVipFragment;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.live_api.LiveFeatureSdk;

/**
 * @desc: 游戏直播间VIP模块
 */

public class LivingGameVipFragment extends BaseLivingVipFragment {


    @Override
    protected void onSelfJoinRequested() {
        LiveFeatureSdk.openGiftPanel(getContext(), 1);
        DataReportManager.getInstance().reportEvent("live_rank_gift_click", null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_room_game_audience_layout;
    }

    /**
     * Passes every event on to the base class unchanged.
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
    }
}
