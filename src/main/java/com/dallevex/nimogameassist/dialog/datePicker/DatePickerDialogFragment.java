package com.dallevex.nimogameassist.dialog.datePicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Date dialog that opens at the selected year, month (1 to 12) and day. On confirm the chosen date
 * goes to the listener, with month 1 to 12.
 */
public class DatePickerDialogFragment extends DialogFragment {

    private int year = 2000;
    private int month = 1;
    private int day = 1;
    private OnDateChooseListener dateChooseListener;

    public void setOnDateChooseListener(OnDateChooseListener listener) {
        this.dateChooseListener = listener;
    }

    public void setSelectedDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setCancelableDialog(boolean cancelable) {
        setCancelable(cancelable);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new DatePickerDialog(requireContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                if (dateChooseListener != null) {
                    dateChooseListener.onDateChoose(year, month + 1, dayOfMonth);
                }
            }
        }, year, month - 1, day);
    }

    public interface OnDateChooseListener {
        void onDateChoose(int year, int month, int day);
    }
}
