/*
 * Shows the account detail list for the business id "900" (the same id RDiamondAccountFragment
 * reports), with a bottom view that opens ChargeUpcomingActivity when tapped.
 */
package com.dallevex.nimo.payment.charge.ui.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.payment.balance.ui.activity.AbsAccountDetailsFragment;

import huya.com.libcommon.utils.DensityUtil;

public class RDiamondAccountDetailFragment extends AbsAccountDetailsFragment {

    @BindView(R.id.bottom_view)
    View bottomView;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();

        // The bottom view is shown after the parent's setup and stays visible on this screen.
        bottomView.setVisibility(View.VISIBLE);
        // Sets 68dp of bottom padding on the inherited list, converted to pixels for the screen's
        // density, so it has room next to the bottom view.
        mDetailsList.setPadding(0,0,0, DensityUtil.dip2px(NiMoApplication.getContext(),68));
    }

    @Override
    public String getRequestType() {
        return "900";
    }

    @OnClick(R.id.bottom_view)
    public void onViewClicked(View view) {
        ChargeUpcomingActivity.start(getActivity());
    }
}
