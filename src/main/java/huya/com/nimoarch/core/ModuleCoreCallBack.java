/*
 * Receives a call's start, each result and its end from ModuleCoreCall.
 */
package huya.com.nimoarch.core;

public interface ModuleCoreCallBack<T> {
    void onStart();
    void onResult(ModuleCoreResult<T> result);
    void onEnd();
}
