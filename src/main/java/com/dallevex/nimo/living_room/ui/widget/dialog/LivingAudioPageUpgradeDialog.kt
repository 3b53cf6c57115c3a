/*
 * Shows a centered dialog with three room-level upgrade tasks, each drawn as a tip label, an EXP
 * reward text and a progress bar. The caller passes the level-page response through
 * setLevelPageRsp. setupViews then looks up all views and calls bindTaskLevels, which takes task
 * entries 1 to 3 and hands each one, with its own bar and texts, to bindTaskProgress. Progress
 * text comes from LivingAudioRoomPageDialog.buildProgressText, so both dialogs format progress the
 * same way. onStart applies the window size and dimming, and the close button dismisses the
 * dialog.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.common.widget.progressbar.TextRoundCornerProgressBar
import com.dallevex.nimo.commons.ui.dialog.base.BaseBottomDialogFragment
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.utils.BadTokenHandler
import com.dallevex.nimo.utils.DensityUtil
import com.calnorel.wup.roomlevelservant.GetRoomLevelPageRsp
import com.calnorel.wup.roomlevelservant.RoomLevelTaskInfo
import huya.com.libcommon.CommonApplication

class LivingAudioPageUpgradeDialog : BaseBottomDialogFragment() {

    /**
     * Filled by readArguments from the "room_id" and "anchor_udb_user_id" keys. Both default to 0
     * when missing.
     */
    private var roomId: Long = 0L
    private var anchorUdbUserId: Long = 0L

    private var closeButton: ImageView? = null

    private var levelTip1Text: TextView? = null
    private var levelTip2Text: TextView? = null
    private var levelTip3Text: TextView? = null
    private var expText1: TextView? = null
    private var expText2: TextView? = null
    private var expText3: TextView? = null

    private var mProgressBar1: TextRoundCornerProgressBar? = null
    private var mProgressBar2: TextRoundCornerProgressBar? = null
    private var mProgressBar3: TextRoundCornerProgressBar? = null

    /**
     * Its mTaskInfo feeds the three task rows. When it is null, every row stays as laid out.
     */
    private var mLevelPageRsp: GetRoomLevelPageRsp? = null

    /**
     * Must be called before the view is set up, as bindTaskLevels reads it there.
     */
    fun setLevelPageRsp(levelPageRsp: GetRoomLevelPageRsp?) {
        mLevelPageRsp = levelPageRsp
    }
    /**
     * Fixed dialog width: 318dp converted to pixels once per instance, using the application
     * context. applyWindowLayout reads it.
     */
    private var mDialogWidth: Int = DensityUtil.dpToPx(CommonApplication.getContext(), 318f)

    companion object {

    }

    /**
     * Runs only from setupViews, so a later setLevelPageRsp call does not refresh rows that are
     * already shown.
     */
    private fun bindTaskLevels() {
        mLevelPageRsp?.mTaskInfo?.run {
            // One runCatching wraps all three rows. An exception on any lookup or bind stops the
            // remaining rows and is swallowed instead of crashing the dialog.
            runCatching {
                // Entries 1, 2 and 3 are read. A null entry leaves its row untouched.
                val task1 = get(1)
                val task2 = get(2)
                val task3 = get(3)

                // 等级一
                task1?.let {
                    // The reward text shows the task's rate: iExpRate 5 gives "+5 EXP".
                    bindTaskProgress(
                        roomLevelTaskInfo = it,
                        progressBar = mProgressBar1,
                        levelText = levelTip1Text,
                        levelString = context?.resources?.getString(R.string.voiceroom_room_info_level_upgrade_tip1),
                        expText = expText1,
                        expString = "+${it.iExpRate} EXP"
                    )
                }

                // 等级二
                task2?.let {
                    bindTaskProgress(
                        roomLevelTaskInfo = it,
                        progressBar = mProgressBar2,
                        levelText = levelTip2Text,
                        levelString = context?.resources?.getString(R.string.voiceroom_room_info_level_upgrade_tip2),
                        expText = expText2,
                        expString = "+${it.iExpRate} EXP"
                    )
                }

                // 等级三
                task3?.let {
                    bindTaskProgress(
                        roomLevelTaskInfo = it,
                        progressBar = mProgressBar3,
                        levelText = levelTip3Text,
                        levelString = context?.resources?.getString(R.string.voiceroom_room_info_level_upgrade_tip3),
                        expText = expText3,
                        expString = "+${it.iExpRate} EXP"
                    )
                }
            }
        }

    }

    /**
     * Each target view is nullable and is skipped when missing. A null task info does nothing at
     * all.
     */
    private fun bindTaskProgress(
        roomLevelTaskInfo: RoomLevelTaskInfo?,
        progressBar: TextRoundCornerProgressBar?,
        levelText: TextView?,
        levelString: String?,
        expText: TextView?,
        expString: String?
    ) {
        roomLevelTaskInfo?.run taskInfo@{
            runCatching {
                progressBar?.run {
                    // Counts are scaled by the rate into EXP. For example, lGetNum 3, lLimitNum 10
                    // and iExpRate 5 give "15 / 50" with the 15 colored. Without a context, the
                    // color falls back to 0.
                    val processText = LivingAudioRoomPageDialog.buildProgressText(
                        curProcess = this@taskInfo.lGetNum * this@taskInfo.iExpRate,
                        maxProcess = this@taskInfo.lLimitNum * this@taskInfo.iExpRate,
                        curProcessColor = this@LivingAudioPageUpgradeDialog.context?.resources
                            ?.getColor(huya.com.libcommon.R.color.color_1a1a1a) ?: 0
                    )
                    setProgressText(processText.toString())
                }

                // Null strings become empty, so an old label is cleared rather than kept.
                levelText?.text = levelString ?: ""
                expText?.text = expString ?: ""

                // The rate guard stops a zero rate from producing 0/0, which is NaN. With the
                // numbers above, the bar is set to 15/50 = 0.3.
                if (iExpRate > 0) {
                    progressBar?.setProgress((this@taskInfo.lGetNum * this@taskInfo.iExpRate).toFloat() / (this@taskInfo.lLimitNum * this@taskInfo.iExpRate))
                }
            }
        }
    }
    override fun readArguments(arguments: Bundle?) {
        arguments?.let {
            runCatching {
                roomId = it.getLong("room_id", 0L)
                anchorUdbUserId = it.getLong("anchor_udb_user_id", 0L)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.voiceroom_room_info_upgrade_dialog
    }

    /**
     * Views must be looked up before bindTaskLevels, because binding writes through these fields
     * and silently skips any that are still null.
     */
    override fun setupViews() {
        closeButton = contentView?.findViewById(R.id.close_iv)

        levelTip1Text = contentView?.findViewById(R.id.level_tip1_tv)
        levelTip2Text = contentView?.findViewById(R.id.level_tip2_tv)
        levelTip3Text = contentView?.findViewById(R.id.level_tip3_tv)

        expText1 = contentView?.findViewById(R.id.exp_1_tv)
        expText2 = contentView?.findViewById(R.id.exp_2_tv)
        expText3 = contentView?.findViewById(R.id.exp_3_tv)

        mProgressBar1 = contentView?.findViewById(R.id.task_progressbar_1)
        mProgressBar2 = contentView?.findViewById(R.id.task_progressbar_2)
        mProgressBar3 = contentView?.findViewById(R.id.task_progressbar_3)

        setupCloseListener()
        bindTaskLevels()
    }

    override fun onStart() {
        super.onStart()
        // applyWindowLayout is passed to BadTokenHandler together with this fragment's view
        // instead of being run on the window directly.
        BadTokenHandler.runWhenWindowAttached(view) {
            applyWindowLayout(this)
        }
    }

    /**
     * Centers the window, wraps its height, fixes its width to mDialogWidth and dims the content
     * behind at 0.35. setAttributes is needed for the edited params to take effect.
     */
    private fun applyWindowLayout(fragment: LivingAudioPageUpgradeDialog) {
        fragment.dialog?.let { dialog ->
            runCatching {
                val window = dialog.window
                if (window != null) {
                    val layoutParams: WindowManager.LayoutParams? =
                        window.attributes
                    if (layoutParams != null) {
                        layoutParams.gravity = Gravity.CENTER
                        layoutParams.height = WRAP_CONTENT
                        layoutParams.width = fragment.mDialogWidth
                        layoutParams.dimAmount = 0.35f
                        window.setAttributes(layoutParams)
                    }
                }
            }
        }
    }

    private fun setupCloseListener() {
        closeButton?.setOnClickListener { dismissOnClick(it) }
    }

    private fun dismissOnClick(view: View) {
        // Allowing state loss lets a close tap dismiss the dialog even after the host's state is
        // saved, where a plain dismiss would throw.
        dismissAllowingStateLoss()
    }

}
