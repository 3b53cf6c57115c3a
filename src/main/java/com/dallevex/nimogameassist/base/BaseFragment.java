package com.dallevex.nimogameassist.base;

import androidx.fragment.app.Fragment;

import com.dallevex.nimogameassist.core.util.EventBusUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The streamer's fragments without a presenter: the subscriptions they add end, and their
 * EventBus registration is dropped, when the fragment is destroyed (as in BaseMvpFragment).
 */
public class BaseFragment extends Fragment {

    protected CompositeDisposable disposables;

    protected void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }

        disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }

        EventBusUtil.unregister(this);
    }
}
