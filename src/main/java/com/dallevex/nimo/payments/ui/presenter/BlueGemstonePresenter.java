/*
 * Loads data through AccountDetailsHelper.loadBlueWhite and passes the resulting bean, or null on
 * failure, to a BlueGemstoneView, with the subscription registered through addDisposable.
 */
package com.dallevex.nimo.payments.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.payments.ui.view.BlueGemstoneView;
import com.dallevex.nimo.repository.payments.bean.BlueWhiteDataBean;
import com.dallevex.nimo.repository.payments.model.AccountDetailsHelper;

import io.reactivex.functions.Consumer;

/**
 * 蓝白钻明细 Presenter层
 */
public class BlueGemstonePresenter extends AbsBasePresenter<BlueGemstoneView>
{
    /**
     * Created once in the constructor and used for every load.
     */
    private AccountDetailsHelper accountDetailsHelper;

    public BlueGemstonePresenter()
    {
        accountDetailsHelper = new AccountDetailsHelper();
    }

    /**
     * 加载蓝白钻数据
     *
     */
    public void loadBlueWhiteData()
    {
        // Success and failure share one view callback. Failure passes null, so showBlueWhiteData
        // must treat null as "no data".
        addDisposable(accountDetailsHelper.loadBlueWhite()
                .subscribe(new Consumer<BlueWhiteDataBean>() {
                    @Override
                    public void accept(BlueWhiteDataBean bean)
                    {
                        // The view is called only while it is attached, both here and on the error
                        // path.
                        if (getView() != null)
                        {
                            getView().showBlueWhiteData(bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable)
                    {
                        if (getView() != null)
                        {
                            // The Throwable itself is dropped; the view learns of the failure only
                            // through the null argument.
                            getView().showBlueWhiteData(null);
                        }
                    }
                }));
    }

}
