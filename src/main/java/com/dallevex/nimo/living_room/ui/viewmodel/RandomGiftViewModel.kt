/*
 * A BaseViewModel that keeps a private map and a private untyped LiveData.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dallevex.nimo.commons.base.BaseViewModel

class RandomGiftViewModel : BaseViewModel() {
    private val entries = mutableMapOf<Any, Any>()
    private val dataLiveData  = MutableLiveData<Any>()
}
