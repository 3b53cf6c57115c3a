/*
 * Enumerates bottom tabs, with UN_KNOW as HomeBottomTabViewModel's starting value.
 */
package com.dallevex.nimo.home.ui.viewmodel

enum class BottomTab {
    UN_KNOW,
    HOME,
    DISCOVER,
    FOLLOW,
    IM,
    MINE,
}
