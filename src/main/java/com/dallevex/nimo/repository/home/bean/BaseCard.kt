/*
 * Pairs a nullable Card with a nullable AutoplayLiveRoom in one mutable holder.
 */
package com.dallevex.nimo.repository.home.bean

import com.calnorel.wup.nimo_buss.AutoplayLiveRoom
import com.calnorel.wup.nimo_buss.Card

data class BaseCard(
    var card: Card?,
    var autoplayLiveRoom: AutoplayLiveRoom?
)
