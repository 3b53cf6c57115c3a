/*
 * Keeps the love display's visibility flag in a ViewModel, so it outlives configuration changes of
 * the screen, and exposes loveLiveData for observers.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.repository.living_room.model.ChatContentCheckModel

class ShowLoveViewModel : BaseViewModel() {

    private val loveLiveData = MutableLiveData<Any>()
    private val giftLiveData = MutableLiveData<Any>()
    private val sendLiveData = MutableLiveData<Any>()
    private val resultLiveData = MutableLiveData<Any>()

    private val chatCheckModel = ChatContentCheckModel()
    
    /**
     * Starts as false and changes only through setLoveVisible.
     */
    private var loveVisible: Boolean = false

    fun getLoveLiveData() = loveLiveData

    fun isLoveVisible(): Boolean {
        return loveVisible
    }

    fun setLoveVisible(loveVisible: Boolean) {
        this.loveVisible = loveVisible
    }
    
}
