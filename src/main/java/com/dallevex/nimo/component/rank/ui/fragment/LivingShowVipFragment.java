/*
 * Show live-room VIP audience list on BaseLivingVipFragment with the show audience layout. A join
 * request opens the gift panel with type 2, reports live_rank_gift_click, and sets true on the
 * show rank dialog close channel, matching LivingShowRankListFragment.
 */
package com.dallevex.nimo.component.rank.ui.fragment;

import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.component.rank.R;
import com.dallevex.nimo.component.rank.ui.fragment.base.BaseLivingVipFragment;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.live_api.LiveFeatureSdk;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

/**
 * @desc: 秀场直播间VIP模块
 */

public class LivingShowVipFragment extends BaseLivingVipFragment {

    @Override
    protected void onSelfJoinRequested() {
        LiveFeatureSdk.openGiftPanel(getContext(), 2);
        DataReportManager.getInstance().reportEvent("live_rank_gift_click", null);
        NiMoMessageBus.getInstance().with("messagebus_show_rank_dialog_close").setValue(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_room_show_audience_layout;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Passes every event on to the base class unchanged.
        super.onEventComing(eventCenter);
    }
}
