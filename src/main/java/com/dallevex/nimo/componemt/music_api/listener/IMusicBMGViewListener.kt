/*
 * Callback told whether the music view is currently moving.
 */
package com.dallevex.nimo.componemt.music_api.listener

/**
 * 描述:音乐插播
 */
interface IMusicBMGViewListener {

    fun onMoving(isMoving:Boolean)

}
