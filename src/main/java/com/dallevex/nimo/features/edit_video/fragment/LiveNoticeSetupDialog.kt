/*
 * Shows a bottom dialog where the user sets a live-stream preview: a time, a description and a
 * sync flag. newInstance stores these three values in the arguments, and onCreate reads them back
 * through readArguments. setupViews then copies them into the views. Choosing a date and time in
 * the picker updates noticeTime and enables the commit button. submit passes the three values to
 * OnNoticeSetupListener, reports them and closes the dialog, so the caller sets the listener to
 * receive the result.
 */
package com.dallevex.nimo.features.edit_video.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.dallevex.nimo.commons.ui.dialog.DateTimePickerDialogFragment
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialogFragment
import com.dallevex.nimo.commons.utils.showSafely
import com.dallevex.nimo.features.edit_video.R
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.TimeUtils
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * 直播预告设置弹框
 */
class LiveNoticeSetupDialog : BaseDialogFragment() {
    /**
     * Epoch millis of the preview; 0 or less means no time is chosen, which keeps the commit
     * button disabled and makes submit return early.
     */
    private var noticeTime: Long = 0
    private var desc: String = ""
    private var syncLiveNotice = true
    private var noticeSetupListener: OnNoticeSetupListener? = null

    private lateinit var tvTime: TextView
    private lateinit var etDesc: EditText
    private lateinit var tvTextLength: TextView
    private lateinit var checkBox: CheckBox
    private lateinit var btnCommit: TextView

    /**
     * syncLiveNotice is read only when the stored time is positive; otherwise it stays true, so
     * newInstance(0, "", false) still shows the checkbox checked.
     */
    override fun readArguments(bundle: Bundle) {
        desc = bundle.getString("desc", "")
        noticeTime = bundle.getLong("time", 0)
        if (noticeTime > 0) {
            syncLiveNotice = bundle.getBoolean("syncLiveNotice", true)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_live_notice_setup
    }

    /**
     * Copies the fields filled by readArguments into the views, so those fields must already be
     * set when this runs.
     */
    override fun setupViews() {
        tvTime = contentView!!.findViewById(R.id.tv_time)
        etDesc = contentView!!.findViewById(R.id.et_desc)
        tvTextLength = contentView!!.findViewById(R.id.tv_text_length)
        checkBox = contentView!!.findViewById(R.id.checkbox)
        btnCommit = contentView!!.findViewById(R.id.btn_commit)

        tvTime.setOnClickListener { showDatePicker() }
        checkBox.setOnCheckedChangeListener { buttonView, isChecked -> syncLiveNotice = isChecked }
        btnCommit.setOnClickListener { submit() }

        etDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Shows the current length against 30, for example "12/30" for twelve characters.
            override fun afterTextChanged(s: Editable?) {
                s?.run {
                    tvTextLength.text = "$length/30"
                }
            }
        })

        // The change listener is already attached, so this also writes syncLiveNotice, with the
        // value it already holds.
        checkBox.isChecked = syncLiveNotice

        if (noticeTime > 0) {
            tvTime.setTextColor(ResourceUtils.getColorOrDefault(context, R.color.common_text_level1))
            tvTime.text = TimeUtils.formatWith(noticeTime, SimpleDateFormat("yyyy-MM-dd HH:mm"))
            btnCommit.isEnabled = true
        } else {
            tvTime.setTextColor(ResourceUtils.getColorOrDefault(context, R.color.common_text_lighttext))
            tvTime.text = ResourceUtils.getString2(R.string.post_live_schedule_5)
            btnCommit.isEnabled = false
        }
        // The text watcher is attached before this call, so the counter already reflects the
        // initial description.
        etDesc.setText(desc)
    }

    private fun showDatePicker() {
        PersonalDataReport.reportPreviewTime(noticeTime)
        val calendar = Calendar.getInstance()
        val nowTime = TimeUtils.todayStartMillis()
        // The picker opens on today's date and allows times from the start of today up to 365 days
        // later.
        val datePicker = DateTimePickerDialogFragment.newInstance(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), minDate = nowTime, maxDate = nowTime + 365L * 24 * 60 * 60 * 1000)
        datePicker.setOnDateChooseListener(object : DateTimePickerDialogFragment.OnDateChooseListener {
            override fun onDateChosen(year: Int, monthOfYear: Int, dayOfMonth: Int, hour: Int, minute: Int) {
                // Formats noticeTime before it is overwritten below, so the report carries the
                // previously held time.
                PersonalDataReport.reportPreviewTimeSelect(TimeUtils.formatWith(noticeTime, SimpleDateFormat("yyyy/MM/dd/HH/mm")), true)
                val calendar = Calendar.getInstance()
                // The month from the picker is taken as 1-based while Calendar months are 0-based,
                // so 3 becomes Calendar.MARCH (2); seconds and milliseconds keep their values from
                // the current clock.
                calendar.set(year, monthOfYear - 1, dayOfMonth, hour, minute)
                noticeTime = calendar.timeInMillis
                if (noticeTime > 0) {
                    tvTime.setTextColor(ResourceUtils.getColorOrDefault(datePicker.context, R.color.common_text_level1))
                    tvTime.text = TimeUtils.formatWith(noticeTime, SimpleDateFormat("yyyy-MM-dd HH:mm"))
                    btnCommit.isEnabled = true
                } else {
                    tvTime.setTextColor(ResourceUtils.getColorOrDefault(datePicker.context, R.color.common_text_lighttext))
                    tvTime.text = ResourceUtils.getString2(R.string.post_live_schedule_5)
                    btnCommit.isEnabled = false
                }
            }

            override fun onCancel() {
                PersonalDataReport.reportPreviewTimeSelect("", false)
            }
        })
        datePicker.showSafely(fragmentManager, DateTimePickerDialogFragment::class.java.simpleName)
    }

    private fun submit() {
        // Needed because a positive time is required even though the button is disabled without
        // one.
        if (noticeTime <= 0) return
        // Saves the edited text into the field so that both the listener and the report read the
        // same description.
        desc = etDesc.text.toString()
        val desc = this.desc
        noticeSetupListener?.onNoticeSetup(noticeTime, desc, syncLiveNotice)
        // The last argument tells whether a description was entered.
        PersonalDataReport.reportPreviewSubmit(TimeUtils.formatWith(noticeTime, SimpleDateFormat("yyyy/MM/dd/HH/mm")),
                syncLiveNotice, !TextUtils.isEmpty(this.desc)
        )
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog_DatePicker)
        gravity = Gravity.BOTTOM
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ResourceUtils.getDimensionPixelSize2(R.dimen.dp324)
        // Arguments are read here, before the views are built.
        arguments?.let { readArguments(it) }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setDimAmount(0.3f)
    }

    interface OnNoticeSetupListener {
        fun onNoticeSetup(time: Long, desc: String, syncLiveNotice: Boolean)
    }

    fun setOnNoticeSetupListener(listener: OnNoticeSetupListener?) {
        noticeSetupListener = listener
    }

    companion object {
        fun newInstance(time: Long, desc: String, syncLiveNotice: Boolean): LiveNoticeSetupDialog {
            val fragment = LiveNoticeSetupDialog()
            val argument = Bundle()
            argument.putString("desc", desc)
            argument.putLong("time", time)
            argument.putBoolean("syncLiveNotice", syncLiveNotice)
            fragment.arguments = argument
            return fragment
        }
    }
}
