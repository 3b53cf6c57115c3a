/*
 * Receives each non-null current live rank response that RankFeatureSdk dispatches.
 */
package com.dallevex.nimo.component.rank_api.listener

import com.calnorel.wup.nimorank.CurrentLiveRankRsp

interface ICurrentRankChangeListener {
    fun onCurrentRankChanged(currentLiveRankRsp: CurrentLiveRankRsp)
}
