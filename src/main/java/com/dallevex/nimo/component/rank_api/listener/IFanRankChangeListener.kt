/*
 * Receives each non-null fan rank change that RankFeatureSdk dispatches, newest listener first.
 */
package com.dallevex.nimo.component.rank_api.listener

import com.dallevex.nimo.entity.transdown.TransDownFansRankChangeRsp

interface IFanRankChangeListener {
    fun onFanRankChanged(fansRankChangeRsp: TransDownFansRankChangeRsp)
}
