/*
 * A full-width dialog anchored to the bottom of the screen that wraps a DatePicker. It shows the
 * picked date as text and returns year, month and day to a listener when the confirm icon is
 * tapped. The arguments from newInstance say whether the day column is hidden and give the latest
 * selectable date. They are applied in onActivityCreated, after the views exist. A date passed to
 * setDate before the view is built is only kept in fields and pushed into the views by
 * onCreateView, while one passed later updates the views at once.
 */
package com.dallevex.nimo.usersystem.widget.datePicker;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.util.TimeUtils;

public class DatePickerDialogFragment extends DialogFragment {
    public static final String KEY_HIDE_DAY = "hide_day";
    public static final String KEY_MAX_DAY = "max_day";
    private ImageView cancelView;
    private ImageView confirmView;
    private DatePicker datePicker;
    private TextView dateTextView;
    private OnDateChooseListener dateChooseListener;
    /**
     * −1 means no preset date, and onCreateView applies the stored date only when year is
     * positive.
     */
    private int year = -1;
    private int month = -1;
    private int day = -1;
    /**
     * 0 means no limit, and only positive values reach setMaxDate.
     */
    private long maxDay = 0;
    private boolean hideDay = false;

    /**
     * Both values travel in the arguments Bundle, which the fragment restores when it is
     * recreated.
     */
    public static DatePickerDialogFragment newInstance(boolean hideDay,long maxDay){
        DatePickerDialogFragment dialogFragment = new DatePickerDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_HIDE_DAY, hideDay);
        bundle.putLong(KEY_MAX_DAY, maxDay);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    public void setOnDateChooseListener(OnDateChooseListener listener) {
        this.dateChooseListener = listener;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so datePicker is already set. When the key is present,
        // hideDay from the arguments replaces any value given earlier through setDateWithHideDay.
        readArguments();
        if(hideDay && datePicker != null){
            datePicker.hideDayColumn();
        }
        if(maxDay > 0){
            setMaxDate(maxDay);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_DatePicker);
    }

    private void readArguments(){
        if(getArguments() == null){
            return;
        }

        try {
            Bundle bundle = getArguments();
            if(bundle.containsKey(KEY_HIDE_DAY)){
                hideDay = bundle.getBoolean(KEY_HIDE_DAY);
            }

            if(bundle.containsKey(KEY_MAX_DAY)){
                maxDay = bundle.getLong(KEY_MAX_DAY);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mine_birthday_dialog, container);
        datePicker = view.findViewById(R.id.date_picker);
        cancelView = view.findViewById(R.id.iv_cancel);
        confirmView = view.findViewById(R.id.iv_confirm);
        dateTextView = view.findViewById(R.id.tv_date);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without calling the listener. Allowing state loss lets
                // it close even after the state has been saved.
                dismissAllowingStateLoss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dateChooseListener != null) {
                    // The values come from the picker's current position, not from the fields set
                    // through setDate.
                    dateChooseListener.onDateChoose(datePicker.getYear(), datePicker.getMonth(), datePicker.getDay());
                }
                dismissAllowingStateLoss();
            }
        });
        datePicker.setOnDateSelectedListener(new DatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int year, int month, int day) {
                if (dateTextView != null) {
                    if(!hideDay){
                        // The label follows each selection. With the day column hidden it is
                        // blanked rather than showing a full date.
                        dateTextView.setText(TimeUtils.formatDateFromParts(year, month, day));
                    }else{
                        dateTextView.setText("");
                    }
                }
            }
        });

        // Applies a date stored by setDate before the views existed.
        if(year > 0){
            updateViews();
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
            if (attributes != null) {
                // This is set in onStart, once the dialog window exists. It anchors the dialog to
                // the bottom edge at full width.
                attributes.gravity = Gravity.BOTTOM;
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                getDialog().getWindow().setAttributes(attributes);
            }
        }

    }

    public void setMaxDate(long maxDate){
        // Before onCreateView the picker is null and the call does nothing. onActivityCreated
        // applies the limit from the arguments.
        if(datePicker != null){
            try {
                datePicker.setMaxDate(maxDate);
            }catch (Exception e){
                // Any exception from the picker is printed and not passed to the caller.
                e.printStackTrace();
            }
        }
    }

    public void setDate(int year,int month,int day){
        this.year = year;
        this.month = month;
        this.day = day;

       // Before the views exist this only stores the date, which onCreateView applies later.
       updateViews();
    }

    public void setDateWithHideDay(int year,int month,int day,boolean hideDay){
        this.year = year;
        this.month =month;
        this.day = day;
        this.hideDay = hideDay;
        updateViews();
    }

    private void updateViews(){
        if(datePicker != null){
            datePicker.updateDate(year,month,day,false);
        }

        if(dateTextView != null){
            // Mirrors the label rule in the selection listener: the label is blank when the day
            // column is hidden.
            if (!hideDay) {
                dateTextView.setText(TimeUtils.formatDateFromParts(year, month, day));
            }else{
                dateTextView.setText("");
            }
        }
    }

    public interface OnDateChooseListener {
        void onDateChoose(int year, int month, int day);
    }
}
