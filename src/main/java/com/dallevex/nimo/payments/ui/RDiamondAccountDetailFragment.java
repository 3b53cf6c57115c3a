/*
 * Account-details list for account type "900" that shows a bottom view, which opens
 * ChargeUpcomingActivity when clicked.
 */
package com.dallevex.nimo.payments.ui;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.utils.DensityUtil;

import huya.com.libcommon.CommonApplication;

public class RDiamondAccountDetailFragment extends AbsAccountDetailsFragment {

    @BindView(com.dallevex.nimo.R.id.bottom_view)
    View bottomView;

    @Override
    protected void initViews() {
        super.initViews();
        bottomView.setVisibility(View.VISIBLE);
        // setPadding replaces all four paddings, leaving only a bottom padding of 68 dp converted
        // to pixels for the screen density.
        mDetailsList.setPadding(0, 0, 0, DensityUtil.dip2px(CommonApplication.getContext(), 68f));
    }

    @Override
    public String getAccountType() {
        return "900";
    }

    @OnClick(com.dallevex.nimo.R.id.bottom_view)
    public void onViewClicked(View view) {
        ChargeUpcomingActivity.start(getActivity());
    }
}
