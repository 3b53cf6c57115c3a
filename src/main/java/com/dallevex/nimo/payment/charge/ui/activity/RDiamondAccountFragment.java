/*
 * Account page for the business id "900". It restyles the inherited charge-channel controls with
 * the R-diamond drawables and shows a banner that opens the noble VIP page. The activity's toolbar
 * action calls refreshPaymentData, which here opens the account details screen.
 */
package com.dallevex.nimo.payment.charge.ui.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.utils.NobleVipJumpUtil;
import com.dallevex.nimo.payment.balance.ui.activity.AbsUserAccountFragment;

public class RDiamondAccountFragment extends AbsUserAccountFragment {

    @BindView(R.id.pay_royal_banner)
    View mPayRoyalBanner;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // The royal background applies only outside night mode; in night mode the container keeps
        // whatever background the parent gave it.
        if (!NightShiftManager.getInstance().isNightMode()) {
            mPayChannelContainer.setBackgroundResource(R.drawable.bg_pay_btn_royal_layout);
        }
        mPayChannelArrow.setImageResource(R.drawable.ic_charge_arrow_expand_royal);
        mPayRoyalBanner.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getChargeType() {
        return 3;
    }

    @Override
    public String getBusinessId() {
        return "900";
    }

    @Override
    public void refreshPaymentData() {
        // On this page, the toolbar's right text in UserAccountActivity opens
        // ChargeAccountDetailsActivity instead of reloading data.
        ChargeAccountDetailsActivity.start(getActivity(),1);
    }


    @OnClick({R.id.pay_royal_banner})
    public void onViewClicked(View view) {
        NobleVipJumpUtil.startNobleVipPage(this,-1,"pay_royal");
    }
}
