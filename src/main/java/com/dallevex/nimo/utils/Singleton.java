package com.dallevex.nimo.utils;

/**
 * Lazily creates one instance per Singleton object using double-checked locking.
 */
public abstract class Singleton<T,V> {
    /**
     * volatile so that other threads never see a reference to a partly constructed instance.
     */
    private volatile T mInstance;

    /**
     * param is used only by the call that creates the instance; later arguments are ignored. If
     * newInstance returns null, the next call tries again.
     */
    public final T getInstance(V param){
        if (mInstance == null){
            synchronized (this) {
                if (mInstance == null){
                    mInstance = newInstance(param);
                }
            }
        }

        return mInstance;
    }

    /** The streamer part's name for getInstance. */
    public final T get(V param) {
        return getInstance(param);
    }

    /** Makes the instance; the streamer part's singletons make it in create. */
    protected T newInstance(V param) {
        return create(param);
    }

    protected T create(V param) {
        return null;
    }
}
