/*
 * Pairs a nullable Card with a nullable Ad, so either one may be absent.
 */
package com.dallevex.nimo.entity.common

import com.calnorel.wup.adxserver.Ad
import com.calnorel.wup.nimo_buss.Card

data class GameRecommendData(
    var card: Card?,
    var ad: Ad?
)
