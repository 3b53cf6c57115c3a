/*
 * A view contract with two operations: set a media URL and play.
 */
package com.dallevex.nimo.usercard.ui

interface IMP4View {
    fun setUrl(url: String)
    fun play()
}
