/*
 * Shows a centered edit box for the room announcement, prefilled with the current text and limited
 * to 500 characters, with a live "n/500" counter. The save button is disabled while the box is
 * empty. Save hands the text to the listener and closes the dialog; cancel closes it without
 * calling back.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView

import butterknife.BindView

import com.dallevex.nimo.commons.base.BaseSizeDialog
import com.dallevex.nimo.commons.utils.setOnDebounceClickListener

class RoomAnnouncementEditDialog(context: Context, private val announcement: String?, private val editListener: OnAnnouncementEditListener?) : BaseSizeDialog(context) {
    interface OnAnnouncementEditListener {
        fun onAnnouncementEdited(newAnnouncement: String)
    }

    @BindView(com.dallevex.nimo.R.id.et_room_announcement)
    lateinit var et_room_announcement: EditText
    @BindView(com.dallevex.nimo.R.id.tv_edit_count)
    lateinit var tv_edit_count: TextView
    @BindView(com.dallevex.nimo.R.id.tv_cancel_edit)
    lateinit var tv_cancel: TextView
    @BindView(com.dallevex.nimo.R.id.tv_save)
    lateinit var tv_save: TextView

    override fun getLayoutId(): Int = com.dallevex.nimo.R.layout.dialog_room_announcement_edit

    override fun getGravity(): Int = Gravity.CENTER

    /**
     * The initial counter is set by hand because the watcher is added after setText, so prefilling
     * does not fire it. For a 12-character announcement the counter starts at "12/500", and a null
     * announcement shows "0/500".
     */
    override fun setupViews() {
        tv_cancel.setOnDebounceClickListener { onCancelClicked(it) }
        tv_save.setOnDebounceClickListener { onSaveClicked(it) }
        et_room_announcement.setText(this.announcement)
        tv_edit_count.text = "${this.announcement?.length?: 0}/500"
        // The limit caps what the user can type at 500 characters, matching the counter's
        // denominator.
        et_room_announcement.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(500))
        et_room_announcement.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                tv_edit_count.text = "${s?.length?: 0}/500"
                // The save button's state changes only on edits, so whether it starts enabled
                // depends on the layout.
                tv_save.isEnabled = !(s.isNullOrEmpty())
            }
        })
    }

    private fun onCancelClicked(v: View?) {
        dismiss()
    }

    private fun onSaveClicked(v: View?) {
        // The text is passed even if it is unchanged from the original announcement.
        editListener?.onAnnouncementEdited(et_room_announcement.text.toString())
        dismiss()
    }

    companion object
}
