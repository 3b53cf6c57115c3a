/*
 * Feature interface exposing the interactive live proxy, which may be null.
 */
package com.dallevex.nimo.componemt.music_api

import com.dallevex.wrapper.HYInteractiveLiveProxy

interface IMusicApi {

    fun getHYInteractiveLiveProxy(): HYInteractiveLiveProxy?

}
