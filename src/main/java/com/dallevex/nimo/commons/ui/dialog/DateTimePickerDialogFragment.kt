/*
 * Bottom-anchored, full-width dialog where the user picks a date and time, with the result sent to
 * a listener. newInstance stores the initial values and bounds in the arguments Bundle, onCreate
 * reads them into fields, and onCreateView wires up the views and applies those values to the
 * DateTimePicker. Confirm sends the picker's current values to the listener, cancel only notifies
 * it, and both then dismiss the dialog.
 */
package com.dallevex.nimo.commons.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.dallevex.nimo.commons.ui.dialog.base.SafeDialogFragment
import com.dallevex.nimo.commons.views.widget.datePicker.DateTimePicker
import com.dallevex.nimo.component.commons.ui.R

class DateTimePickerDialogFragment : SafeDialogFragment() {

    private lateinit var datePicker : DateTimePicker
    private lateinit var tvCancel : TextView
    private lateinit var tvConfirm : TextView
    private lateinit var tvTitle : TextView

    /**
     * Both buttons call this listener if it is set; when it is null, the dialog just closes.
     */
    private var dateChooseListener : OnDateChooseListener? = null

    private var year = -1
    private var month = -1
    private var day = -1
    private var hour = -1
    private var minute = -1
    private var title = ""
    /**
     * A bound of 0 or less is never passed to the picker, so that side keeps the picker's own
     * setting.
     */
    private var minDate : Long = 0 // 可选日期范围
    private var maxDate : Long = 0

    fun setOnDateChooseListener(listener: OnDateChooseListener?){
        dateChooseListener = listener
    }

    private fun onCancelClick(view : View){
        dateChooseListener?.onCancel()
        // dismissAllowingStateLoss closes the dialog even after the host has saved its state,
        // where dismiss would throw.
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(view : View){
        // Values are read from the picker at click time, so they reflect the user's changes rather
        // than the initial arguments; the picker's second is not passed on.
        dateChooseListener?.onDateChosen(datePicker.year, datePicker.month, datePicker.day, datePicker.hour, datePicker.minute)
        dismissAllowingStateLoss()
    }

    companion object {

        /**
         * Every parameter defaults to 0, which onCreateView treats as unset: no bounds are
         * applied, and no initial date or title is shown.
         */
        fun newInstance(year : Int = 0, month : Int = 0, day : Int = 0, hour : Int = 0, minute : Int = 0, title : String = "", minDate : Long = 0, maxDate : Long = 0) : DateTimePickerDialogFragment {
            val dialog = DateTimePickerDialogFragment()
            val args = Bundle()
            args.putInt("year", year)
            args.putInt("month", month)
            args.putInt("day", day)
            args.putInt("hour", hour)
            args.putInt("minute", minute)
            args.putString("title", title)
            args.putLong("minDate", minDate)
            args.putLong("maxDate", maxDate)
            dialog.arguments = args
            return dialog
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called here in
        // onCreate.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_DatePicker)
        arguments?.let {
            year = it.getInt("year", 0)
            month = it.getInt("month", 0)
            day = it.getInt("day", 0)
            hour = it.getInt("hour", 0)
            minute = it.getInt("minute", 0)
            title = it.getString("title", "")
            minDate = it.getLong("minDate", 0)
            maxDate = it.getLong("maxDate", 0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.common_date_time_picker_dialog, container)
        datePicker = view.findViewById(R.id.date_picker)
        tvCancel = view.findViewById(R.id.tv_cancel)
        tvConfirm = view.findViewById(R.id.tv_confirm)
        tvTitle = view.findViewById(R.id.tv_title)
        tvCancel.setOnClickListener(this::onCancelClick)
        tvConfirm.setOnClickListener(this::onConfirmClick)
        // Selection changes are ignored here, because confirm reads the picker directly.
        datePicker.setDateSelectedListener { year, month, day, hour, minute, second ->
            // 不用处理
        }
        if (minDate > 0){
            datePicker.setMinDate(minDate)
        }
        if (maxDate > 0){
            datePicker.setMaxDate(maxDate)
        }
        // Only a positive year applies the initial date, time and title; with year 0 the picker
        // keeps its own default, and the title view keeps its layout text.
        if (year > 0) {
            updatePicker()
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.window?.let { window ->
                window.attributes?.let {
                    it.gravity = Gravity.BOTTOM
                    it.width = ViewGroup.LayoutParams.MATCH_PARENT
                    window.attributes = it
                }
            }
        }
    }

    private fun updatePicker(){
        datePicker.setDateTime(year, month,day, hour,minute, false)
        tvTitle.text = title
    }


    interface OnDateChooseListener {
        fun onDateChosen(year: Int, month: Int, day: Int, hour: Int, minute: Int)
        fun onCancel()
    }
}
