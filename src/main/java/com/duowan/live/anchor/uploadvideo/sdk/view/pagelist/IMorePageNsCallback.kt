/*
 * Callbacks reporting another page of a sub list, or its failure, keyed by the first and second
 * class ids.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.pagelist

import com.duowan.live.anchor.uploadvideo.sdk.view.pagelist.info.PageSubInfo

interface IMorePageNsCallback<T> {
    fun onSubInfoLoaded(subInfo: PageSubInfo<T>, sFirstClassId: String, sSecondClassId: String?)

    fun onSubInfoFailed(sFirstClassId: String, sSecondClassId: String?)
}
