package com.dallevex.nimo.commons.ui.dialog

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import com.dallevex.nimo.commons.ui.dialog.base.SafeDialogFragment

/**
 * Date dialog that opens at the given year, month (1 to 12) and day. On confirm the chosen date goes to
 * the listeners, with month 1 to 12.
 */
class DatePickerDialogFragment @JvmOverloads constructor(
    private var year: Int = 0,
    private var month: Int = 1,
    private var day: Int = 1
) : SafeDialogFragment() {

    private var timeSelectListener: OnTimeSelectListener? = null
    private var dateChooseListener: OnDateChooseListener? = null
    private var maxDate: Long = 0

    /** Sets the date the picker opens at (month 1 to 12); the wallet screens pick a month only. */
    fun setDefaultDate(year: Int, month: Int, day: Int, hideDay: Boolean) {
        this.year = year
        this.month = month
        this.day = day
    }

    fun setSelectedDate(year: Int, month: Int, day: Int, hideDay: Boolean) = setDefaultDate(year, month, day, hideDay)

    fun setOnTimeSelectListener(listener: OnTimeSelectListener?) {
        timeSelectListener = listener
    }

    fun setOnDateChooseListener(listener: OnDateChooseListener?) {
        dateChooseListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return DatePickerDialog(requireContext(), { _, y, m, d ->
            timeSelectListener?.onTimeSelect(y, m + 1, d)
            dateChooseListener?.onDateChoose(d, m + 1, y)
        }, year, month - 1, day).apply {
            if (maxDate > 0) datePicker.maxDate = maxDate
        }
    }

    companion object {
        /** A picker that allows no date after maxDate (0: no limit). */
        @JvmStatic
        fun newInstance(hideDay: Boolean, maxDate: Long): DatePickerDialogFragment =
            DatePickerDialogFragment().also { it.maxDate = maxDate }

        @JvmStatic
        fun create(hideDay: Boolean, maxDate: Long): DatePickerDialogFragment = newInstance(hideDay, maxDate)
    }

    interface OnTimeSelectListener {
        fun onTimeSelect(year: Int, month: Int, day: Int)
    }

    interface OnDateChooseListener {
        fun onDateChoose(day: Int, month: Int, year: Int)
    }
}
