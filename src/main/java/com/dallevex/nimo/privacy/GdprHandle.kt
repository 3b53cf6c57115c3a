/*
 * Gates a result callback behind a privacy consent dialog. startGdprFlow either calls onResult at
 * once or opens PrivacyDialogFragment. Accepting stores a preference flag, turns touch detection
 * off and calls onResult. Declining shows a toast, closes the dialog and turns touch detection on,
 * so touches the host forwards to handleTouchEvent reopen the dialog on a tap or on the first
 * scroll.
 */
package com.dallevex.nimo.privacy

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.homepage.ui.activity.PrivacyDialogFragment
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.dallevex.nimo.utils.ToastUtil

class GdprHandle(
    private val activity: FragmentActivity,
    val onResult: () -> Unit
) {

    companion object {
        /**
         * Writes the flag that hasHandled reads; JvmStatic lets Java callers use it without the
         * companion.
         */
        @JvmStatic
        fun markRecord() {
            SharedPreferenceManager.putBoolean("user_country_preference", "gdpr_handle_record", true)
        }

        /**
         * Returns false until markRecord has stored the flag.
         */
        fun hasHandled() = SharedPreferenceManager.getBoolean("user_country_preference", "gdpr_handle_record", false)
    }

    /**
     * Starts false, so forwarded touches are ignored until the user declines once; the dialog
     * callbacks write it.
     */
    @Volatile
    private var isTouchDetectionEnabled = false

    private var dialogFragment: PrivacyDialogFragment? = null

    /**
     * One scroll gesture fires onScroll many times, so this flag lets only the first one open the
     * dialog; either button resets it.
     */
    private var hasScroll = false

    private val gestureDetector = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            if (!hasScroll){
                hasScroll = true
                showDialog()
            }
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            showDialog()
            return true
        }
    })

    fun handleTouchEvent(event: MotionEvent): Boolean {
        // The && short-circuits, so while detection is off the detector never sees the events and
        // this returns false.
        return isTouchDetectionEnabled && gestureDetector.onTouchEvent(event)
    }

    private fun showDialog() {
        if (CommonViewUtil.isActivityInvalid(activity)) {
            return
        }

        // A new fragment is built on every call, so this check on the previous one stops a second
        // dialog stacking on a visible one.
        val dialog = dialogFragment?.dialog
        if (dialog != null && dialog.isShowing) {
            return
        }

        dialogFragment = PrivacyDialogFragment.newInstance(
            object : PrivacyDialogFragment.DialogButtonClickListener {
                override fun onNegativeClick(dialog: PrivacyDialogFragment, view: View) {
                    // Re-arms touch detection so the next tap or scroll reopens the dialog.
                    isTouchDetectionEnabled = true
                    hasScroll = false
                    ToastUtil.showLongTextToast(ResourceUtils.getString2(R.string.gdpr_38))
                    dialog.close()
                }

                override fun onPositiveClick(dialog: PrivacyDialogFragment, view: View) {
                    isTouchDetectionEnabled = false
                    hasScroll = false
                    dialog.close()
                    // The flag is saved before onResult runs, so a later startGdprFlow skips the
                    // dialog.
                    markRecord()
                    onResult.invoke()
                }
            }
        )

        // If the fragment cannot show, it is kept unshown; its dialog stays null, so the next call
        // builds and tries again.
        if (dialogFragment?.canShowDialog(activity) == true) {
            dialogFragment?.show(activity.supportFragmentManager, PrivacyDialogFragment::class.java.name)
        }
    }

    fun startGdprFlow() {
        // The dialog is only shown when the region requires it and it has not been accepted yet
        if (!RegionProvider.isTestMode() || hasHandled()) {
            onResult.invoke()
            return
        }

        showDialog()
    }
}
