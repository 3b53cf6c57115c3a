/*
 * Gives a strategy's placement id and its report source.
 */
package com.dallevex.nimo.livingroom.topon.loadstrategy

interface IAdLoadStrategy {
    fun getPlacementId(): String

    fun getFrom(): String
}
