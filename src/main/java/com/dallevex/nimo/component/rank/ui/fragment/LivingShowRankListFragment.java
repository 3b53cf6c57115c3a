/*
 * Show live-room leaderboard on BaseLivingRankFragment using LivingRoomRankAdapter and the show
 * rank list layout. Row taps report starshow_personal_click tagged from=ranking before opening the
 * user card. jumpToRank opens the gift panel with type 2, reports the click, and sets true on the
 * show rank dialog close channel.
 */
package com.dallevex.nimo.component.rank.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.component.rank.R;
import com.dallevex.nimo.component.rank.repository.bean.RankBean;
import com.dallevex.nimo.component.rank.ui.adapter.BaseRankAdapter;
import com.dallevex.nimo.component.rank.ui.adapter.LivingRoomRankAdapter;
import com.dallevex.nimo.component.rank.ui.fragment.base.BaseLivingRankFragment;
import com.dallevex.nimo.live_api.LiveFeatureSdk;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import java.util.HashMap;

public class LivingShowRankListFragment extends BaseLivingRankFragment {


    TextView emptyTextView;

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);
        emptyTextView = view.findViewById(R.id.tv_empty);
    }

    @Override
    protected void jumpToRank() {
        LiveFeatureSdk.openGiftPanel(getContext(), 2);
        DataReportManager.getInstance().reportEvent("live_rank_gift_click", null);
        // Closing goes through the message bus channel rather than a reference to the parent.
        NiMoMessageBus.getInstance().with("messagebus_show_rank_dialog_close").setValue(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_show_rank_list_layout;
    }

    @Override
    protected void initViews() {
        super.initViews();
        rankAdapter.setOnItemViewClickListener(new BaseRankAdapter.OnItemViewClickListener() {
            @Override
            public void onItemClick(RankBean.Data.Rank item, int position) {
                // Reported before the card opens.
                reportPersonalClick();
                showUserCard(item.getUdbUserId(), item.getIsMystery() == 1);
            }
        });
    }

    private void reportPersonalClick() {
        HashMap<String, String> params = new HashMap<>();
        params.put("from", "ranking");
        DataReportManager.getInstance().reportEvent("starshow_personal_click", params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate so it overrides any base default;
        // LivingShowCurrentRankListFragment runs this, then sets it back to true.
        isNotVisibleToUser = false;
    }

    @Override
    protected BaseRankAdapter createAdapter() {
        return new LivingRoomRankAdapter(requireContext());
    }
}
