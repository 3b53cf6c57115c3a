/*
 * Strategy ranks; a higher number is tried earlier by MineBgUpdater.
 */
package com.dallevex.nimo.mine.ui.util

/**
 * Function: 优先级
 *
 */
enum class Priority(val priority: Int) {
    DEFAULT(0),
    DYNAMIC(1),
    SVIP(2)
}
