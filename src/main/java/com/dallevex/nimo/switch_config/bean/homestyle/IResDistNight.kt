/*
 * Selects a day or night resource; getResDistNight_2 only forwards to getResDistNight.
 */
package com.dallevex.nimo.switch_config.bean.homestyle

interface IResDistNight<T> {
    fun getResDistNight(isNight: Boolean): T?

    fun getResDistNight_2(isNight: Boolean): T? = getResDistNight(isNight)
}
