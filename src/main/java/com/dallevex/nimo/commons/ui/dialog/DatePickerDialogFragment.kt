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
        }, year, month - 1, day)
    }

    interface OnTimeSelectListener {
        fun onTimeSelect(year: Int, month: Int, day: Int)
    }

    interface OnDateChooseListener {
        fun onDateChoose(day: Int, month: Int, year: Int)
    }
}
