/*
 * A NiMoLiveEvent subclass whose postValue and setValue overrides only delegate to the parent, so
 * it behaves exactly like NiMoLiveEvent.
 */
package com.dallevex.nimo.messagebus.liveEvent;

public class NiMoMuteLiveData<T> extends NiMoLiveEvent<T> {
    public NiMoMuteLiveData() {
        super();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
