/*
 * Lets a home tab report whether it supports night mode.
 */
package com.dallevex.nimo.homepage

interface ITabDarkNight {
    /**
     * 是否支持夜间模式
     */
    fun isDarkNightEnabled(): Boolean
}
