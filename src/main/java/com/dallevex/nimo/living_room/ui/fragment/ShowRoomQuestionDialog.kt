package com.dallevex.nimo.living_room.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.utils.setWindowAttributes
import com.dallevex.nimo.living_room.ui.widget.ShowRoomQuestionLayout
import com.calnorel.wup.questionnaireservant.ContentQuestionnaireNotice
import huya.com.libcommon.R

/**
 * Full-screen dialog holding the show room's questionnaire (ShowRoomQuestionLayout). The close
 * type it is made with (1 leave the room, 2 next room, 3 previous room) travels with the
 * questionnaire as its type. The listener and notice may be set before the view exists; they are
 * handed to the layout once it is created.
 */
class ShowRoomQuestionDialog : BaseDialogFragment() {

    companion object {

        @JvmStatic
        fun newInstance(anchorId: Long, closeType: Int): ShowRoomQuestionDialog {
            return ShowRoomQuestionDialog().apply {
                arguments = Bundle().apply {
                    putLong("anchor_id", anchorId)
                    putInt("close_type", closeType)
                }
            }
        }
    }

    private var questionLayout: ShowRoomQuestionLayout? = null
    private var clickListener: ShowRoomQuestionLayout.IOnClickListener? = null
    private var notice: ContentQuestionnaireNotice? = null

    fun getQuestionType(): Int = arguments?.getInt("close_type") ?: 0

    fun setOnClickListener(listener: ShowRoomQuestionLayout.IOnClickListener?) {
        clickListener = listener
        questionLayout?.setIOnClickListener(listener)
    }

    fun setNotice(notice: ContentQuestionnaireNotice?) {
        this.notice = notice
        questionLayout?.setNotice(notice, getQuestionType())
    }

    /**
     * The answers were accepted: the layout shows its tip and closes by itself after it.
     */
    fun refreshResult() {
        questionLayout?.showTip()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen)
    }

    override fun onConfigureWindow(window: Window) {
        window.setWindowAttributes(0f, Gravity.CENTER, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout sizes itself from its activity, so it is made with the activity as its context.
        return ShowRoomQuestionLayout(requireActivity()).also { questionLayout = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        questionLayout?.setIOnClickListener(clickListener)
        questionLayout?.setNotice(notice, getQuestionType())
        questionLayout?.playEnterAnimation()
        clickListener?.onShow(notice?.iQuestionnaireId ?: 0, getQuestionType())
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        clickListener?.onClose(notice?.iQuestionnaireId ?: 0, getQuestionType())
    }

    override fun onDestroyView() {
        questionLayout = null
        super.onDestroyView()
    }
}
