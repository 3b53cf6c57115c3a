/*
 * Direction a slide heads: previous page, next page, or unknown.
 */
package com.dallevex.nimo.commons.views.widget.slideLayout

enum class SlideDirection {

    /**
     * 上一页
     */
    PREV,

    /**
     * 下一页
     */
    NEXT,

    /**
     * UnKnown
     */
    NONE
}
