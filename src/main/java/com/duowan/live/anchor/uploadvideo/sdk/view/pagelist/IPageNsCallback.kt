package com.duowan.live.anchor.uploadvideo.sdk.view.pagelist

import com.duowan.live.anchor.uploadvideo.sdk.view.pagelist.info.PageSubInfo

/**
 * Callbacks for the initial sub list load and for a reset.
 */
interface IPageNsCallback<T> {
    fun onListLoaded(list: ArrayList<PageSubInfo<T>>, quickFunc: String)
    fun onReset()
}
