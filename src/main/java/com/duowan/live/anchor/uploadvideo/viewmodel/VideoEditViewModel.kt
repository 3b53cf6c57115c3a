/*
 * Holds the editor's playback position and seeking flag as LiveData; both setters use setValue, so
 * callers must be on the main thread.
 */
package com.duowan.live.anchor.uploadvideo.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class VideoEditViewModel : ViewModel() {

    private val seeking = MutableLiveData<Boolean>()

    private val position = MutableLiveData<Long>()

    fun setPosition(position: Long) {
        this.position.value = position
    }

    fun setSeeking(seeking: Boolean) {
        this.seeking.value = seeking
    }
}
