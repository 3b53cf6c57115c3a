/*
 * Shows a dialog with a level label and a level image, and closes it automatically 4 seconds after
 * its view is created. updateLevel redraws both views and restarts the 4-second countdown. The
 * countdown is an Rx timer held in autoDismissDisposable; each new schedule disposes the old one,
 * and onDestroy disposes whatever is pending. Because the dialog is not cancelable, it closes only
 * through the quit button or the timer.
 */
package com.dallevex.nimo.living_room.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialogFragment
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.ui.utils.voicelevel.VoiceRoomLevelUtil
import com.dallevex.nimo.utils.LogUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class VoiceRoomLevelUpgradeDialog : BaseDialogFragment() {

    /**
     * Starts at 0 and stays 0 if the argument is missing.
     */
    private var level: Int = 0

    private var autoDismissDisposable: Disposable? = null

    override fun readArguments(bundle: Bundle?) {
        if (bundle != null) {
            level = bundle.getInt(PARAM_LEVEL)
        }
    }

    override fun setupViews() {
        val quitBtn: Button? = contentView?.findViewById(R.id.btnQuit)
        updateLevelViews(level)
        quitBtn?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * If contentView is not available yet, the safe calls skip the views but the level field is
     * still updated.
     */
    fun updateLevel(level: Int) {
        LogUtil.info("VoiceRoomLevelUpgradeDialog", "updateLevelUI: level=$level")
        updateLevelViews(level)
        cancelAutoDismiss()
        scheduleAutoDismiss(4)
    }

    private fun scheduleAutoDismiss(time: Long) {
        cancelAutoDismiss()
        // Emits once after the given number of seconds. The dismiss is observed on the main
        // thread, and errors are only logged.
        autoDismissDisposable = Observable.timer(time, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    dismissAllowingStateLoss()
                }, {
                    LogUtil.warnFormat("VoiceRoomLevelUpgradeDialog", "autoDismissDialog error, see error below:", it)
                })
    }

    private fun cancelAutoDismiss() {
        autoDismissDisposable?.dispose()
        // Cleared after disposing so a repeated cancel does nothing.
        autoDismissDisposable = null
    }

    private fun updateLevelViews(level: Int) {
        this.level = level
        val levelTv: TextView? = contentView?.findViewById(R.id.tvLevel)
        // For example, level 3 shows "Lv.3".
        levelTv?.text = "Lv.$level"
        (contentView?.findViewById<View>(R.id.ivUpgrade) as ImageView?)?.setImageResource(VoiceRoomLevelUtil.getLevelTextRes(level))
    }

    override fun getLayoutId() = R.layout.fra_voice_room_level_upgrade

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_Huya)
        // Turns off back-press and outside-touch dismissal.
        setCancelable(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops a pending timer from dismissing the dialog after it has been
        // destroyed.
        cancelAutoDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scheduleAutoDismiss(4)
    }

    companion object {

        @JvmStatic
        fun create(level: Int): VoiceRoomLevelUpgradeDialog {
            val arg = Bundle()
            arg.putInt(PARAM_LEVEL, level)
            // The level goes through the arguments Bundle and is read back in readArguments.
            return VoiceRoomLevelUpgradeDialog().apply {
                arguments = arg
            }
        }

        private const val PARAM_LEVEL = "param_level"
    }
}
