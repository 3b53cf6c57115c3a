package com.dallevex.nimo.payments.ui;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.widget.dialog.ExchangeConfirmDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCenterContentDialog;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.payments.ui.adapter.ExchangePkgAdapter;
import com.dallevex.nimo.payments.ui.view.ExchangeView;
import com.dallevex.nimo.payments.ui.viewmodel.ExchangeCurrencyViewModel;
import com.calnorel.wup.nimo_buss_payment.ExchangePackageRsp;
import com.calnorel.wup.nimo_buss_payment.ExchangePackageView;

import huya.com.libcommon.R;

/**
 * A wallet tab that exchanges diamonds (1002) for the currency that the subclass names: the
 * packages are listed, and a tapped package is exchanged once the user confirms it.
 */
public abstract class AbsExchangeCurrencyFragment extends BaseFragment<ExchangeView, AbsBasePresenter<ExchangeView>> implements ExchangeView {

    private ExchangeCurrencyViewModel exchangeViewModel;
    private final ExchangePkgAdapter adapter = new ExchangePkgAdapter();

    /**
     * The currency the diamonds are exchanged for: 1003 coin, 3008 chips.
     */
    protected abstract int getTargetCurrency();

    public void refreshPage() {
        if (exchangeViewModel != null) {
            exchangeViewModel.loadExchangePackages(getTargetCurrency());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_exchange_layout;
    }

    @Override
    protected void initViews() {
        RecyclerView list = rootView.findViewById(R.id.exchange_pkg_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<ExchangePackageView>() {
            @Override
            public void onItemClick(View v, ExchangePackageView pkg, int position) {
                confirmExchange(pkg);
            }
        });
        exchangeViewModel = ViewModelProviders.of(this).get(ExchangeCurrencyViewModel.class);
        exchangeViewModel.getPackageListLiveData().observe(this, new Observer<ExchangePackageRsp>() {
            @Override
            public void onChanged(ExchangePackageRsp rsp) {
                if (rsp != null && rsp.views != null) {
                    adapter.setData(rsp.views);
                }
            }
        });
        refreshPage();
    }

    private void confirmExchange(final ExchangePackageView pkg) {
        if (getActivity() == null) {
            return;
        }
        ExchangeConfirmDialog dialog = new ExchangeConfirmDialog(getActivity());
        dialog.setCoinCount(pkg.srcAmount);
        dialog.setBeanAmount(pkg.destAmount);
        dialog.setUnitType(pkg.destCurrency);
        dialog.setButtonClickListener(new BaseCenterContentDialog.DialogButtonClickListener() {
            @Override
            public void onPositiveClick(BaseCenterContentDialog dialog, View v) {
                dialog.dismiss();
                exchangeViewModel.exchangeCurrencyByPkgId(pkg);
            }

            @Override
            public void onNegativeClick(BaseCenterContentDialog dialog, View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected View getLoadingTargetView() {
        return rootView;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void onNetworkStateChanged(int netState) {
    }

    @Override
    protected void onNetworkAvailable() {
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }
}
