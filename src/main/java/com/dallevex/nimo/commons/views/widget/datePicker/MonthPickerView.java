/*
 * A wheel that picks a month, showing either two-digit numbers or month names from string
 * resources, chosen by the numberStyle attribute. All twelve entries are built once into
 * allMonths. setMinDate and setMaxDate store the bounds and their years. setYear then narrows
 * startMonth..endMonth to the bounds falling in that year, rebuilds displayMonths and reselects
 * the stored month, clamped into the range. The bounds must be set before setYear for them to
 * apply. Wheel scrolling updates selectedMonth and forwards it to the listener.
 */
package com.dallevex.nimo.commons.views.widget.datePicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dallevex.nimo.component.commons.views.R;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Month picker view.
 */
public class MonthPickerView extends WheelView<Integer> {

	private static int minMonth = 1;
	private static int maxMonth = 12;

	/**
	 * The months currently shown, inclusive and counted from 1; setYear narrows them.
	 */
	private int startMonth = minMonth;
	private int endMonth = maxMonth;
	private boolean numberStyle = false;

	/**
	 * A value of 0, the field default, means no bound; setYear skips that check. The years are
	 * cached by the setters so setYear can compare against them directly.
	 */
	private long maxDate;
	private long minDate;
	private int maxYear;
	private int minYear;

	private int selectedMonth;

	private List allMonths;
	private List displayMonths;

	private OnMonthSelectedListener monthSelectedListener;

	public MonthPickerView(Context context) {
		this(context, null);
	}

	public MonthPickerView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MonthPickerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Must run before initMonths, because numberStyle decides which labels are built.
		readAttributes(context, attrs);

		setItemMaxWidthText("00");

		Calendar.getInstance().clear();
		// Calendar months count from 0, so +1 gives the current month counted from 1, which
		// becomes the initial selection.
		int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
		selectedMonth = currentMonth;

		initMonths();
		updateDisplayMonths();
		selectMonth(selectedMonth, false);

		setOnWheelChangeListener(new OnWheelChangeListener<Integer>() {
			@Override
			public void onWheelSelected(Integer data, int position) {
				selectedMonth = data;
				if (monthSelectedListener != null) {
					monthSelectedListener.onMonthSelected(data);
				}
			}
		});
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		if (attrs == null) {
			return;
		}
		// Only the numberStyle flag is read, defaulting to false, which gives the month names.
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MonthPickerView);
		numberStyle = ta.getBoolean(R.styleable.MonthPickerView_numberStyle, false);
		ta.recycle();
	}

	private void initMonths() {
		allMonths = new ArrayList();
		displayMonths = new ArrayList();
		if (numberStyle) {
			allMonths.add(new ItemData(1, "01"));
			allMonths.add(new ItemData(2, "02"));
			allMonths.add(new ItemData(3, "03"));
			allMonths.add(new ItemData(4, "04"));
			allMonths.add(new ItemData(5, "05"));
			allMonths.add(new ItemData(6, "06"));
			allMonths.add(new ItemData(7, "07"));
			allMonths.add(new ItemData(8, "08"));
			allMonths.add(new ItemData(9, "09"));
			allMonths.add(new ItemData(10, "10"));
			allMonths.add(new ItemData(11, "11"));
			allMonths.add(new ItemData(12, "12"));
		} else {
			allMonths.add(new ItemData(1, ResourceUtils.getString2(R.string.january)));
			allMonths.add(new ItemData(2, ResourceUtils.getString2(R.string.february)));
			allMonths.add(new ItemData(3, ResourceUtils.getString2(R.string.march)));
			allMonths.add(new ItemData(4, ResourceUtils.getString2(R.string.april)));
			allMonths.add(new ItemData(5, ResourceUtils.getString2(R.string.may)));
			allMonths.add(new ItemData(6, ResourceUtils.getString2(R.string.june)));
			allMonths.add(new ItemData(7, ResourceUtils.getString2(R.string.july)));
			allMonths.add(new ItemData(8, ResourceUtils.getString2(R.string.august)));
			allMonths.add(new ItemData(9, ResourceUtils.getString2(R.string.september)));
			allMonths.add(new ItemData(10, ResourceUtils.getString2(R.string.october)));
			allMonths.add(new ItemData(11, ResourceUtils.getString2(R.string.november)));
			allMonths.add(new ItemData(12, ResourceUtils.getString2(R.string.december)));
		}
	}

	public int getSelectedMonth() {
		return selectedMonth;
	}

	public void selectMonth(int month, boolean animation) {
		// Positions count from startMonth: with startMonth 4, month 6 is position 2.
		int position = month - startMonth;
		setCurrentPosition(position, animation);
	}

	public void updateDisplayMonths() {
		displayMonths.clear();
		for (int i = startMonth; i <= endMonth; i++) {
			// Month numbers start at 1 and list indexes at 0, so month 1 is allMonths index 0.
			displayMonths.add(allMonths.get(i - 1));
		}
		setDataList(displayMonths);
	}

	public void setMaxDate(long maxDate) {
		this.maxDate = maxDate;
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(maxDate);
		// Keeps only the year here; setYear reads the month again from maxDate when it needs it.
		maxYear = calendar.get(Calendar.YEAR);
	}

	public void setMinDate(long minDate) {
		this.minDate = minDate;
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(minDate);
		minYear = calendar.get(Calendar.YEAR);
	}

	public void setOnMonthSelectedListener(OnMonthSelectedListener monthSelectedListener) {
		this.monthSelectedListener = monthSelectedListener;
	}

	public void setSelectedMonth(int month) {
		selectMonth(month, true);
	}

	public void setYear(int year) {
		// Reset to the full year first, so limits from a previously set year don't carry over to a
		// year the bounds don't touch.
		startMonth = minMonth;
		endMonth = maxMonth;

		// When the year is maxDate's year, the list stops at maxDate's month: a maxDate in
		// September (Calendar month 8) gives endMonth 9.
		if (maxDate != 0 && maxYear == year) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(maxDate);
			endMonth = calendar.get(Calendar.MONTH) + 1;
		}

		if (minDate != 0 && minYear == year) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(minDate);
			startMonth = calendar.get(Calendar.MONTH) + 1;
		}

		updateDisplayMonths();

		// Clamps the selection into the new range: with range 3..9, a stored month of 11 selects 9
		// and a stored month of 1 selects 3.
		if (selectedMonth > endMonth) {
			selectMonth(endMonth, false);
		} else if (selectedMonth < startMonth) {
			selectMonth(startMonth, false);
		} else {
			selectMonth(selectedMonth, false);
		}
	}

	public interface OnMonthSelectedListener {
		void onMonthSelected(int month);
	}

}
