/*
 * A wheel that picks a day of the month, labelled with two digits. All 31 days are built once into
 * allDays. updateDayRange(year, month) then works out the first and last day to show from the
 * month's length and the min and max dates. It copies that span into displayDays, hands the list
 * to the wheel and reselects the day, clamped into the span. Wheel scrolling updates selectedDay
 * and forwards it to the listener.
 */
package com.dallevex.nimo.commons.views.widget.datePicker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Day of month picker view.
 */
public class DayPickerView extends WheelView<Integer> {

	/**
	 * Fixed bounds for allDays; updateDayRange declares locals of the same names, which hide these
	 * inside that method.
	 */
	private static int minDay = 1;
	private static int maxDay = 31;

	/**
	 * Until the setters are called, these extremes map to years far outside any normal picked
	 * year, so updateDayRange shows from day 1 to the month's full length.
	 */
	private long maxDate = Long.MAX_VALUE;
	private long minDate = Long.MIN_VALUE;

	private int startDay;
	private int endDay;
	private int selectedDay;

	private List allDays;
	private List displayDays;
	private OnDaySelectedListener daySelectedListener;

	public DayPickerView(Context context) {
		this(context, null);
	}

	public DayPickerView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DayPickerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		startDay = minDay;
		endDay = maxDay;
		selectedDay = startDay;

		setItemMaxWidthText("00");

		// initDays must run first, because updateDisplayDays reads its entries out of allDays.
		initDays();
		updateDisplayDays();

		setOnWheelChangeListener(new OnWheelChangeListener<Integer>() {
			@Override
			public void onWheelSelected(Integer data, int position) {
				selectedDay = data;
				if (daySelectedListener != null) {
					daySelectedListener.onDaySelected(data);
				}
			}
		});
	}

	private void initDays() {
		allDays = new ArrayList();
		displayDays = new ArrayList();
		NumberFormat nf = NumberFormat.getNumberInstance();
		// Pads single digits, so day 1 is labelled "01" and day 12 stays "12".
		nf.setMinimumIntegerDigits(2);
		for (int i = minDay; i <= maxDay; i++) {
			allDays.add(new ItemData(i, nf.format(i)));
		}
	}

	private void updateDisplayDays() {
		displayDays.clear();
		for (int i = startDay; i <= endDay; i++) {
			// Day numbers start at 1 and list indexes at 0, so day 1 is allDays index 0.
			displayDays.add(allDays.get(i - 1));
			if (selectedDay < startDay) {
				selectedDay = startDay;
			} else if (selectedDay > endDay) {
				selectedDay = endDay;
			}
		}
		setDataList(displayDays);
	}

	public int getSelectedDay() {
		return selectedDay;
	}

	public void selectDay(int day, boolean animation) {
		// Wheel positions count from startDay: with startDay 5, day 12 is position 7.
		int position = day - startDay;
		setCurrentPosition(position, animation);
	}

	public void updateDayRange(int year, int month) {
		Calendar calendar = Calendar.getInstance();

		calendar.setTimeInMillis(maxDate);
		int maxYear = calendar.get(Calendar.YEAR);
		int maxMonth = calendar.get(Calendar.MONTH) + 1;
		int maxDay = calendar.get(Calendar.DAY_OF_MONTH);

		// When the picked month is the month of maxDate, the list stops at maxDate's day; a max
		// date on the 15th gives endDay 15.
		if (maxYear == year && maxMonth == month) {
			endDay = maxDay;
		} else {
			// Calendar months count from 0 while the month argument counts from 1, hence month -
			// 1; February of a leap year then gives endDay 29.
			calendar.set(year, month - 1, 1);
			endDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		}

		calendar.setTimeInMillis(minDate);
		int minYear = calendar.get(Calendar.YEAR);
		int minMonth = calendar.get(Calendar.MONTH) + 1;
		int minDay = calendar.get(Calendar.DAY_OF_MONTH);

		if (minYear == year && minMonth == month) {
			startDay = minDay;
		} else {
			startDay = 1;
		}

		updateDisplayDays();

		// This runs after updateDisplayDays because selectDay turns a day into a position relative
		// to the new startDay.
		if (selectedDay < startDay) {
			selectDay(startDay, false);
		} else if (selectedDay > endDay) {
			selectDay(endDay, false);
		} else {
			selectDay(selectedDay, false);
		}
	}

	public void setMaxDate(long maxDate) {
		this.maxDate = maxDate;
	}

	public void setMinDate(long minDate) {
		this.minDate = minDate;
	}

	public void setOnDaySelectedListener(OnDaySelectedListener daySelectedListener) {
		this.daySelectedListener = daySelectedListener;
	}

	public void setSelectedDay(int day) {
		selectDay(day, true);
	}

	public interface OnDaySelectedListener {
		void onDaySelected(int day);
	}

}
