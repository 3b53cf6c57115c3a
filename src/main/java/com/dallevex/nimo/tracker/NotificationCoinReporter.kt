/*
 * Sends push permission and after-follow analytics events through DataTrackerManager, mostly with
 * empty parameter maps. A companion flag stops the push permission follow show event from being
 * sent again until the flag is cleared. Only process restart or setPushPermissionShown resets it;
 * the other events have no such check.
 */
package com.dallevex.nimo.tracker

import com.dallevex.nimo.data_track.datastats.DataTrackerManager

abstract class NotificationCoinReporter {
    companion object {

        /**
         * Held in memory only and starts false in each process.
         */
        private var pushPermissionFollowShown = false

        fun showPushPermissionFollow() {
            // Returns early once the event has been sent, so repeated calls send it once until
            // setPushPermissionShown(false) is called.
            if (isPushPermissionShown()) return
            DataTrackerManager.getInstance().track("sys/pageshow/pushpermission/follow", HashMap<String, String>())
            setPushPermissionShown(true)
        }

        fun reportPushPermissionFollowOpen() {
            DataTrackerManager.getInstance().track("usr/click/pushpermission-open/follow", HashMap<String, String>())
        }

        fun reportPushPermissionFollowClose() {
            DataTrackerManager.getInstance().track("usr/click/pushpermission-close/follow", HashMap<String, String>())
        }

        fun reportPushPermissionSuccess(from: String?) {
            val params = hashMapOf<String, String>()
            // A null source leaves the from key out instead of sending it.
            if (from != null) {
                params["from"] = from
            }
            DataTrackerManager.getInstance().track("sys/pageshow/pushpermissionsuccess", params)
        }

        fun reportAlreadyClaimed(from: String?) {
            val params = hashMapOf<String, String>()
            // Same null handling as reportPushPermissionSuccess: from is sent only when present.
            if (from != null) {
                params["from"] = from
            }
            DataTrackerManager.getInstance().track("sys/pageshow/alreadyclaimed", params)
        }

        fun reportAfterFollowShow() {
            DataTrackerManager.getInstance().track("sys/pageshow/afterfollow", HashMap<String, String>())
        }

        fun reportAfterFollowOpen() {
            DataTrackerManager.getInstance().track("usr/click/afterfollow-open", HashMap<String, String>())
        }

        fun reportAfterFollowClose() {
            DataTrackerManager.getInstance().track("usr/click/afterfollow-close", HashMap<String, String>())
        }


        fun isPushPermissionShown(): Boolean = pushPermissionFollowShown

        fun setPushPermissionShown(shown: Boolean) {
            this.pushPermissionFollowShown = shown
        }
    }
}
