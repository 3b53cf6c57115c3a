/*
 * Keeps a voice room's head count and room level as LiveData, both starting at 0.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dallevex.nimo.commons.base.BaseViewModel

class VoiceRoomInfoViewModel: BaseViewModel() {

    /**
     * 人数
     */
    val count = MutableLiveData(0)

    /**
     * Observers are notified only when the value changes: with count at 3, setCount(3) returns
     * without a write, while setCount(4) emits 4.
     */
    fun setCount(count: Int) {
        if (this.count.value == null) {
            this.count.value = count
            return
        }

        if (this.count.value == count) {
            return
        }
        this.count.value = count
    }
    /**
     * 厅等级
     */
    val roomLevel = MutableLiveData(0)

    fun setRoomLevel(_roomLevel: Int) {
        if (roomLevel.value == null) {
            roomLevel.value = _roomLevel
            return
        }

        if (roomLevel.value == _roomLevel) {
            return
        }
        roomLevel.value = _roomLevel
    }


}
