package com.dallevex.nimo.commons.views.widget.datePicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Wheels for the year, month, day, hour and minute, side by side. The month and day wheels keep
 * to the dates between the minimum and maximum date, and the day wheel follows the length of the
 * chosen month. Every change is told to the OnDateSelectedListener, with 0 seconds.
 */
public class DateTimePicker extends LinearLayout {

    private static final int DEFAULT_FIRST_YEAR = 1900;
    private static final int DEFAULT_LAST_YEAR = 2100;

    private final WheelView<Integer> yearPicker;
    private final MonthPickerView monthPicker;
    private final DayPickerView dayPicker;
    private final HourPickerView hourPicker;
    private final MinutePickerView minutePicker;
    private OnDateSelectedListener dateSelectedListener;
    private int firstYear = DEFAULT_FIRST_YEAR;
    private int lastYear = DEFAULT_LAST_YEAR;
    private int year;

    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month, int day, int hour, int minute, int second);
    }

    public DateTimePicker(Context context) {
        this(context, null);
    }

    public DateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        yearPicker = new WheelView<>(context);
        yearPicker.setItemMaxWidthText("0000");
        monthPicker = new MonthPickerView(context);
        dayPicker = new DayPickerView(context);
        hourPicker = new HourPickerView(context);
        minutePicker = new MinutePickerView(context);
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        addView(yearPicker, params);
        addView(monthPicker, new LayoutParams(params));
        addView(dayPicker, new LayoutParams(params));
        addView(hourPicker, new LayoutParams(params));
        addView(minutePicker, new LayoutParams(params));

        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        populateYears();
        yearPicker.setOnWheelChangeListener((item, position) -> {
            year = item;
            monthPicker.setYear(year);
            dayPicker.updateDayRange(year, monthPicker.getSelectedMonth());
            notifyDateSelected();
        });
        monthPicker.setOnMonthSelectedListener(month -> {
            dayPicker.updateDayRange(year, month);
            notifyDateSelected();
        });
        dayPicker.setOnDaySelectedListener(day -> notifyDateSelected());
        hourPicker.setOnHourSelectedListener(hour -> notifyDateSelected());
        minutePicker.setOnMinuteSelectedListener(minute -> notifyDateSelected());
        setDateTime(year, now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false);
    }

    private void populateYears() {
        List<ItemData<Integer>> years = new ArrayList<>();
        for (int y = firstYear; y <= lastYear; y++) {
            years.add(new ItemData<>(y, String.valueOf(y)));
        }
        yearPicker.setDataList(years);
    }

    public void setDateSelectedListener(OnDateSelectedListener listener) {
        dateSelectedListener = listener;
    }

    private void notifyDateSelected() {
        if (dateSelectedListener != null) {
            dateSelectedListener.onDateSelected(getYear(), getMonth(), getDay(), getHour(), getMinute(), 0);
        }
    }

    public void setMinDate(long minDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(minDate);
        firstYear = calendar.get(Calendar.YEAR);
        populateYears();
        monthPicker.setMinDate(minDate);
        dayPicker.setMinDate(minDate);
        setYear(Math.max(year, firstYear), false);
    }

    public void setMaxDate(long maxDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(maxDate);
        lastYear = calendar.get(Calendar.YEAR);
        populateYears();
        monthPicker.setMaxDate(maxDate);
        dayPicker.setMaxDate(maxDate);
        setYear(Math.min(year, lastYear), false);
    }

    private void setYear(int newYear, boolean smoothScroll) {
        year = Math.max(firstYear, Math.min(newYear, lastYear));
        yearPicker.setCurrentPosition(year - firstYear, smoothScroll);
    }

    /**
     * month is 1 to 12.
     */
    public void setDateTime(int year, int month, int day, int hour, int minute, boolean smoothScroll) {
        setYear(year, smoothScroll);
        monthPicker.setYear(this.year);
        monthPicker.selectMonth(month, smoothScroll);
        dayPicker.updateDayRange(this.year, month);
        dayPicker.selectDay(day, smoothScroll);
        hourPicker.scrollToHour(hour, smoothScroll);
        minutePicker.scrollToMinute(minute, smoothScroll);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return monthPicker.getSelectedMonth();
    }

    public int getDay() {
        return dayPicker.getSelectedDay();
    }

    public int getHour() {
        return hourPicker.getSelectedHour();
    }

    public int getMinute() {
        return minutePicker.getSelectedMinute();
    }
}
