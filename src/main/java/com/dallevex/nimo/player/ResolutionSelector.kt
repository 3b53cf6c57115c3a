/*
 * Generic contract for storing a list of resolutions and picking one by code.
 */
package com.dallevex.nimo.player

interface ResolutionSelector<R> {

    fun setResolutions(availableResolutions: List<R>?)

    fun getResolutions(): List<R>

    fun selectResolution(resolutionCode: String?): R
}
