/*
 * Callback that receives a button's new download state and its previous state.
 */
package com.dallevex.nimo.component.music_impl

interface StateChangeListener {
    fun onStateChanged(newState: Int, oldState: Int)
}
