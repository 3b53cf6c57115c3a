/*
 * Hosts the commission detail fragment under a details title. It creates the fragment with from 3,
 * which selects the commission requests, and init true, which shows the notice once.
 */
package com.dallevex.nimo.payments.ui;

import android.os.Bundle;

import com.dallevex.nimo.commons.base.BaseActivityKt;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.libpayment.R;

public class CommissionV4DetailActivity extends BaseActivityKt {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_kotlin_layout;
    }

    @Override
    protected void initView() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getResources().getString(R.string.look_at_the_details));
    }


    @Override
    public BaseFragment createFragment() {
        return CommissionDetailV4Fragment.newInstance(3, true);
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.fl_content;
    }
}
