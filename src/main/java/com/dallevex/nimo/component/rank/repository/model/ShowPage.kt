/*
 * Value holder for which of the two views to show, compared by its two flags.
 */
package com.dallevex.nimo.component.rank.repository.model

class ShowPage(val showRealTime: Boolean, val showTaskView: Boolean){

    /**
     * Two instances are equal when both flags match, and hashCode combines the same flags. For
     * example, ShowPage(true, false) equals another ShowPage(true, false).
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ShowPage) return false

        if (showRealTime != o.showRealTime) return false
        return showTaskView == o.showTaskView
    }

    override fun hashCode(): Int {
        var result: Int = showRealTime.hashCode()
        result = 31 * result + showTaskView.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShowPage(showRealTime=$showRealTime, showTaskView=$showTaskView)"
    }

}
