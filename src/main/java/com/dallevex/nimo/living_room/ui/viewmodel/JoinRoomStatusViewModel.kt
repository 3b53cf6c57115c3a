/*
 * Copies the joinRoom flag of each JoinRoomStatusEvent from EventBus into joinRoomStatus,
 * listening from construction until onCleared unregisters it.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dallevex.nimo.commons.base.BaseViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Desc: 记录成功进入房间的时机
 *
 */
class JoinRoomStatusViewModel : BaseViewModel() {

    private val joinRoomStatus = MutableLiveData<Boolean>()

    init {
        EventBus.getDefault().register(this)
    }

    fun getJoinRoomStatus(): MutableLiveData<Boolean> {
        return joinRoomStatus
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJoinRoomStatusChanged(event: JoinRoomStatusEvent) {
        // The handler already runs on the main thread, so postValue only defers the update, and
        // several rapid events may collapse into the last value.
        joinRoomStatus.postValue(event.joinRoom)
    }
}
