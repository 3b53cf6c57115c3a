/*
 * Edits the host room's title. The field is prefilled with the title read from LivingRoomManager's
 * host room property when the activity is constructed, and it is capped at 50 characters with a
 * live "n/50" counter. Save sends the trimmed, newline-free text through VoiceManagerViewModel.
 * The observer writes that text back into the shared RoomBean and finishes only when the response
 * result is 0. An empty field closes the screen without saving.
 */
package com.dallevex.nimo.living_room.ui

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import butterknife.BindView
import com.dallevex.nimo.commons.base.BaseActivityKt
import com.dallevex.nimo.commons.utils.setOnDebounceClickListener
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.R2
import com.dallevex.nimo.living_room.ui.viewmodel.VoiceManagerViewModel
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.utils.ResourceUtils

class RoomTitleActivity : BaseActivityKt() {

    @BindView(R2.id.et_room_title)
    lateinit var et_room_title: EditText

    @BindView(R2.id.tv_edit_count)
    lateinit var tv_edit_count: TextView

    @BindView(R2.id.tv_save)
    lateinit var tv_save: TextView

    private var viewModel: VoiceManagerViewModel? = null

    /**
     * The last title sent, kept so the observer stores exactly the text that was saved.
     */
    private var currentTitle: String = ""

    /**
     * Evaluated at construction, before initView; the cast fails unless the host property value is
     * a RoomBean.
     */
    private var originalTheme =
        (LivingRoomManager.getInstance().hostRoomProperty.propertiesValue as RoomBean).roomTheme

    override fun getLayoutId(): Int {
        return R.layout.layout_voiceroom_roomtitle
    }

    override fun initView() {
        initTitleBar()

        viewModel =
            ViewModelProviders.of(this).get(VoiceManagerViewModel::class.java)
        // A null response or non-zero result leaves the screen open and the stored theme
        // unchanged.
        viewModel?.roomTitleLiveData?.observe(this, Observer { rsp ->
            if (rsp != null && rsp.result == 0) {
                (LivingRoomManager.getInstance().hostRoomProperty.propertiesValue as RoomBean).roomTheme =
                    currentTitle
                finish()
            }
        })

        tv_save.setOnDebounceClickListener {
            val editTitle = et_room_title.text?.toString() ?: ""
            // Only the raw text is checked for emptiness, so input like "  " passes and is sent as
            // an empty title after trimming.
            if (editTitle.isNotEmpty()) {
                // Trims the ends, then removes every newline: "a\nb " becomes "ab".
                currentTitle = editTitle.trim().replace("\n","")
                viewModel?.updateRoomTitle(currentTitle)
            } else {
                finish()
            }
        }

        et_room_title.setText(originalTheme)
        // Shows the original title's length, or 0 when it is null.
        tv_edit_count.text = "${originalTheme?.length ?: 0}/50"

        // Limits input to 50 characters, matching the counter's denominator.
        et_room_title.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(50))
        et_room_title.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Counts the current text length on each change, including spaces and newlines
                // that saving later strips.
                tv_edit_count.text = "${s?.length ?: 0}/50"
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    private fun initTitleBar() {
        this.toolbar?.run {
            setTitleText(ResourceUtils.getString2(R.string.voiceroom_roomtitle))
            findViewById<View>(R.id.back_btn).setOnClickListener {
                onBackPressed()
            }
            findViewById<TextView>(R.id.title_text_view).run {
                textSize = 16f
                val layoutParams = this.layoutParams
                (layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
            }
        }
    }

    companion object
}
