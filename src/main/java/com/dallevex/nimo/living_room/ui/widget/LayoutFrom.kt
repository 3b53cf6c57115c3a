package com.dallevex.nimo.living_room.ui.widget

/**
 * Names where a view appears: the public screen, the large display or the input area.
 */
enum class LayoutFrom {
    PublicScreen,//公屏
    Display,//大屏
    Input
}
