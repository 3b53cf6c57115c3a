/*
 * Receives each non-null VIP bar list response that RankFeatureSdk dispatches.
 */
package com.dallevex.nimo.component.rank_api.listener

import com.duowan.NimoStreamer.VipBarListRsp

interface IVipRankChangeListener {
    fun onVipRankChanged(vipBarListRsp: VipBarListRsp)
}
