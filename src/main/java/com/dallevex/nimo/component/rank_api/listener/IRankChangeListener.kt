/*
 * Receives each non-null rank change response that RankFeatureSdk dispatches.
 */
package com.dallevex.nimo.component.rank_api.listener

import com.dallevex.nimo.entity.transdown.TransDownRankChangeRsp

interface IRankChangeListener {
    fun onRankChanged(transDownRankChangeRsp: TransDownRankChangeRsp)
}
