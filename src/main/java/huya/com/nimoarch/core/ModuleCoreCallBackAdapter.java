package huya.com.nimoarch.core;

/**
 * Empty onStart and onEnd let subclasses implement only onResult.
 */
public abstract class ModuleCoreCallBackAdapter<T> implements ModuleCoreCallBack<T> {

    @Override
    public void onStart() {

    }

    @Override
    public void onEnd() {

    }
}
