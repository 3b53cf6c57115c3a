/*
 * Gives ViewModels module proxies whose calls are tracked and cancelled in onCleared, and turns
 * showLoading and hideLoading into LiveData events.
 */
package huya.com.nimoarch.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import huya.com.nimoarch.core.ModuleCoreDelegate;

public class BaseViewModel extends ViewModel implements BaseLoading {
    /**
     * Observers see only the latest event, since LiveData keeps a single value.
     */
    protected MutableLiveData<BaseEventAction> events = new MutableLiveData<>();

    protected <T extends BaseModule> T getModule(Class<T> moduleClass) {
        return delegate.getModule(moduleClass);

    }

    private ModuleCoreDelegate delegate = new ModuleCoreDelegate();

    @Override
    public void showLoading(String msg) {
        BaseEventAction loadingAction = new BaseEventAction(BaseEventAction.TYPE_SHOW_LOADING);
        loadingAction.setMessage(msg);
        events.setValue(loadingAction);
    }

    @Override
    public void hideLoading() {
        events.setValue(new BaseEventAction(BaseEventAction.TYPE_HIDE_LOADING));
    }

    public MutableLiveData<BaseEventAction> getEvents() {
        return events;
    }

    @Override
    protected void onCleared() {
        // Cancels every call made through getModule before the ViewModel is torn down.
        delegate.clear();
        super.onCleared();
    }
}
