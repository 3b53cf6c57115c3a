/*
 * Provides an MVP dialog-fragment base with a loading and error overlay. onViewCreated binds
 * ButterKnife fields, creates and attaches the presenter once, and builds a
 * LoadingViewHelperController over getLoadingTargetView. Most IBaseView show and hide calls then
 * drive that controller, logging an error when none exists. stateSaved is set on save and cleared
 * on resume, so canShowDialog refuses while state is saved, and dismiss always goes through
 * dismissAllowingStateLoss.
 */
package com.dallevex.nimo.commons.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.base.view.IBaseView;
import com.dallevex.nimo.commons.ui.dialog.base.SafeDialogFragment;
import com.dallevex.nimo.commons.ui.loading.LoadingViewHelperController;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ToastUtil;

public abstract class NimoBaseDialogFragment<T, P extends AbsBasePresenter<T>> extends SafeDialogFragment implements IBaseView {
    /**
     * Bound in onViewCreated, unbound in onDestroy.
     */
    private Unbinder unbinder;


    /**
     * Created in onViewCreated only while null, so a recreated view keeps the existing presenter;
     * detached in both onDestroyView and onDestroy.
     */
    protected AbsBasePresenter presenter;

    /**
     * True between onSaveInstanceState and the next onResume.
     */
    protected volatile boolean stateSaved = false;

    /**
     * Replaced in onViewCreated whenever getLoadingTargetView is non-null, which overrides a
     * controller set earlier through setLoadingController.
     */
    private LoadingViewHelperController loadingController = null; // 异常View控制类
    @Override
    public void showLoading(String msg) {
        // Shows the exception view with no retry listener.
        showLoadingView(true, msg, (View.OnClickListener) null);
    }

    public void setLoadingController(LoadingViewHelperController controller) {
        this.loadingController = controller;
    }

    public boolean canShowDialog(Activity activity) {
        // Does not check isAdded.
        return !CommonViewUtil.isActivityUnavailable(activity) && !stateSaved;
    }

    /**
     * True calls showException with the optional retry listener; false calls restore on the
     * controller.
     */
    protected void showLoadingView(boolean isShow, String loadingMsg, View.OnClickListener retry) {
        if (loadingController == null) {
            LogUtil.error("NimoBaseDialogFragment", "You must return a right target view for loading");
            return;
        }
        if (isShow) {
            loadingController.showException(loadingMsg, retry);
        } else {
            loadingController.restore();
        }
    }

    @Override
    public void dismiss() {
        // Dismissing after onSaveInstanceState therefore does not throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void showError(String errorMsg) {
        updateLoadingState(true, errorMsg);
    }

    /**
     * True calls showLoading on the controller instead of showException; showError and
     * showEmptyView both use this path, the empty view passing null as the text.
     */
    protected void updateLoadingState(boolean isShow, String strLoading) {
        if (loadingController == null) {
            LogUtil.error("NimoBaseDialogFragment", "You must return a right target view for loading");
            return;
        }
        if (isShow) {
            loadingController.showLoading(strLoading);
        } else {
            loadingController.restore();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) stateSaved = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Unbinding here rather than in onDestroyView keeps the bound fields set until the
        // fragment itself is destroyed.
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        stateSaved = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        stateSaved = true;
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // attachView receives this fragment as the view.
        if (presenter == null) {
            presenter = createPresenter();
            if (presenter != null) {
                presenter.attachView(this);
            }
        }
        // getLoadingTargetView is called twice, so it must return the same view both times.
        if (getLoadingTargetView() != null) {
            this.loadingController = new LoadingViewHelperController(getLoadingTargetView());
        }
    }

    @Override
    public void hideError() {
        updateLoadingState(false, null);
    }

    @Override
    public void hideLoading() {
        showLoadingView(false, null, null);
    }

    @Override
    public void showEmptyView() {
        updateLoadingState(true, null);
    }

    @Override
    public void showToast(String msg) {
        // Toasts go straight to ToastUtil and do not touch the loading controller.
        ToastUtil.showShort(msg);
    }

    @Override
    public void hideToast() {
        // A toast hides itself.
    }


    /**
     * May return null; then no presenter is attached and the detach calls are skipped.
     */
    protected abstract AbsBasePresenter createPresenter();

    protected abstract View getLoadingTargetView();
}
