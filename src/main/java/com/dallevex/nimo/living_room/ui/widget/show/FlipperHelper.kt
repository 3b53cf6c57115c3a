/*
 * Shows the two daily task views in a FlipperContainer only while each one reports VISIBLE through
 * its callback, which bindCallbacks hooks up and which must run first. Each report adds or removes
 * the view, and then a posted check starts flipping when there is more than one child and stops it
 * otherwise.
 */
package com.dallevex.nimo.living_room.ui.widget.show

import android.view.View
import com.dallevex.nimo.living_room.ui.widget.show.daily.AnchorDailyTaskView
import com.dallevex.nimo.living_room.ui.widget.show.daily.DailyTaskContainer

class FlipperHelper(
        private val dailyView: DailyTaskContainer,
        private val newDailyView: AnchorDailyTaskView,
        private val parent: FlipperContainer) {

    fun bindCallbacks() {
        dailyView.visibilityCallback = { onDailyVisibility(this, it) }
        newDailyView.visibilityCallback = { onNewDailyVisibility(this, it) }
    }

    private fun updateFlipping() {
        // Posting runs the check after the current callback returns, once the add or remove is
        // done.
        parent.post { toggleFlipping(this) }
    }

    private fun setChildShown(child: View, visibility: Int) {
        when (visibility) {
            View.VISIBLE -> {
                // A view that already has a parent is skipped, so repeated VISIBLE reports never
                // add it twice.
                if (child.parent == null) {
                    if (parent.childCount > 0) child.visibility = View.GONE
                    parent.addView(child)
                }
            }
            else -> parent.removeView(child)
        }
    }

    companion object {

        private fun onDailyVisibility(helper: FlipperHelper, visibility: Int) {
            helper.setChildShown(helper.dailyView, visibility)
            helper.updateFlipping()
        }

        private fun onNewDailyVisibility(helper: FlipperHelper, visibility: Int) {
            helper.setChildShown(helper.newDailyView, visibility)
            helper.updateFlipping()
        }

        private fun toggleFlipping(helper: FlipperHelper) {
            when {
                helper.parent.childCount > 1 -> helper.parent.startFlipping()
                helper.parent.isFlipping -> helper.parent.stopFlipping()
            }
        }
    }

}
