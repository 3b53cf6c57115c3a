package com.dallevex.nimo.commons.views.widget.slideLayout

/**
 * AUTO_NEXT is a value separate from NEXT; NONE means no action.
 */
enum class SlideAction {

    /**
     * Previous
     */
    PREV,

    /**
     * Next
     */
    NEXT,

    /**
     * Automatic next
     */
    AUTO_NEXT,

    /**
     * None
     */
    NONE
}
