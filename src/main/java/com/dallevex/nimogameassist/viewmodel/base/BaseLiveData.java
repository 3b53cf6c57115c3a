/*
 * A MutableLiveData that registers itself with its owning BaseViewModel and records every
 * forever-observer, so the model can detach them in onCleared, since such observers have no
 * lifecycle to remove them.
 */
package com.dallevex.nimogameassist.viewmodel.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;

public class BaseLiveData<T> extends MutableLiveData<T> {
    protected BaseViewModel viewModel;
    protected ArrayList<Observer> observers;


    public BaseLiveData(BaseViewModel viewModel) {
        this.viewModel = viewModel;
        this.viewModel.registerLiveData(this);
    }

    @Override
    public void observeForever(Observer observer) {
        super.observeForever(observer);
        if (observers == null) {
            observers = new ArrayList<>();
        }
        observers.add(observer);
    }

    /**
     * Only observers added through observeForever are tracked here.
     */
    void clearObservers(){
        if (observers != null) {
            for (Observer observer : observers) {
                removeObserver(observer);
            }
        }
    }

}
