/*
 * Holds three untyped LiveData slots for the gift panel and builds an anchor model when
 * constructed. Observers reach only the royal-result slot, through getRoyalUpgradeData.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.repository.living_room.model.impl.LivingShowAnchorModelImpl;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 豪华礼物相关 ViewModel
 */
public class GiftPanelRoyalViewModel extends ViewModel {

    private MutableLiveData royalGifts = new MutableLiveData<>();
    private MutableLiveData royalStatus = new MutableLiveData<>();
    private MutableLiveData royalResult = new MutableLiveData<>();

    private LivingShowAnchorModelImpl anchorModel;

    private CompositeDisposable disposables = new CompositeDisposable();

    public GiftPanelRoyalViewModel() {
        anchorModel = new LivingShowAnchorModelImpl();
    }

    /**
     * The viewer's royal upgrade info for the gift panel.
     */
    public MutableLiveData getRoyalUpgradeData() {
        // Hands back the field itself rather than a read-only view, so every caller shares one
        // instance and can both observe it and post to it.
        return royalResult;
    }
}
