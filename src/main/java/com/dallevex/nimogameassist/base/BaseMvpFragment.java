/*
 * Base fragment that creates its AbsBasePresenter in onCreate and attaches it, with this fragment
 * cast to T, whenever the view is created. On destroy it disposes subscriptions, leaves EventBus
 * and detaches the presenter.
 */
package com.dallevex.nimogameassist.base;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dallevex.nimogameassist.core.util.EventBusUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseMvpFragment<T, P extends AbsBasePresenter<T>> extends Fragment {

    protected P presenter;
    protected CompositeDisposable disposables;

    protected void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }

        disposables.add(disposable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super returns the layout passed to the Fragment constructor, or null if none was given.
        // attachView here runs on every view creation, replacing the presenter's proxy each time.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (null != presenter) {
            presenter.attachView((T) this);
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    protected abstract P createPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }

        // Unregisters unconditionally; this base never registers, so the call covers subclasses
        // that do.
        EventBusUtil.unregister(this);

        if (null != presenter) {
            presenter.detachView();
        }
    }
}
