/*
 * Gives Application-aware ViewModels module proxies whose calls are tracked per ViewModel and
 * cancelled when it is cleared, and turns loading requests into LiveData events.
 */
package huya.com.nimoarch.base;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import huya.com.nimoarch.core.ModuleCoreDelegate;

public class BaseAndroidViewModel extends AndroidViewModel implements BaseLoading{
    protected MutableLiveData<BaseEventAction> events = new MutableLiveData<>();

    /**
     * Goes through this ViewModel's own ModuleCoreDelegate, so every ModuleCoreCall returned is
     * recorded for cancellation.
     */
    protected <T extends BaseModule> T getModule(Class<T> moduleClass) {
        return delegate.getModule(moduleClass);
    }

    private ModuleCoreDelegate delegate = new ModuleCoreDelegate();

    public BaseAndroidViewModel(Application application) {
        super(application);
    }

    @Override
    public void showLoading(String msg) {
        BaseEventAction loadingAction = new BaseEventAction(BaseEventAction.TYPE_SHOW_LOADING);
        loadingAction.setMessage(msg);
        // LiveData.setValue may only be called on the main thread.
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
        // Cancels outstanding calls before the base cleanup runs.
        delegate.clear();
        super.onCleared();
    }

}
