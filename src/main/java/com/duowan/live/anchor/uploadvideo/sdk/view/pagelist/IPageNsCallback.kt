/*
 * Callbacks for a loaded item list with an optional quickFunc, and for a reset.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.pagelist

interface IPageNsCallback<T> {
    fun onListLoaded(list: ArrayList<T>, quickFunc: String?)
    fun onReset()
}
