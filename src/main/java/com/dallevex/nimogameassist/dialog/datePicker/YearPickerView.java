/*
 * Wheel picker with one item per year from startYear to endYear inclusive; each item's value is
 * the year and its label is the decimal string. A wheel position maps to a year as year minus
 * startYear, so every range change rebuilds the list and selects again. The range comes from XML
 * attributes, and the starting selection is the current calendar year. Scrolling writes
 * selectedYear through the wheel listener and passes it on to an optional OnYearSelectedListener.
 */
package com.dallevex.nimogameassist.dialog.datePicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.dallevex.nimo.commons.views.widget.datePicker.ItemData;
import com.dallevex.nimo.commons.views.widget.datePicker.WheelView;
import com.dallevex.nimogameassist.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class YearPickerView extends WheelView<Integer> {

    private int startYear;
    private int endYear;
    private int selectedYear;

    private List<ItemData<Integer>> yearItems;
    private OnYearSelectedListener yearSelectedListener;

    public YearPickerView(Context context) {
        this(context, null);
    }

    public YearPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YearPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run before populateYears, which reads startYear and endYear. Without attributes it
        // returns before setting any field, so range and selection keep their zero defaults.
        readAttributes(context, attrs);
        setItemMaxWidthText("0000");

        yearItems = new ArrayList<>();

        populateYears();
        // Jumps without animation to the position of the initial year; for example, range
        // 1900–2100 with 2024 selected gives position 124.
        selectYear(selectedYear, false);

        setOnWheelChangeListener(new OnWheelChangeListener<Integer>() {
            @Override
            public void onWheelSelected(Integer item, int position) {
                // selectedYear is assigned only here and in readAttributes; selectYear and
                // setYearRange move the wheel position without writing the field.
                selectedYear = item;
                if (yearSelectedListener != null) {
                    yearSelectedListener.onYearSelected(selectedYear);
                }
            }
        });
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null)  {
            return;
        }

        // The current year is the initial selection, while 1900 and 2100 are the range defaults
        // when the attributes are absent.
        Calendar calendar = Calendar.getInstance();
        selectedYear = calendar.get(Calendar.YEAR);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.br_YearPickerView);
        startYear = typedArray.getInteger(R.styleable.br_YearPickerView_br_startYear, 1900);
        endYear = typedArray.getInteger(R.styleable.br_YearPickerView_br_endYear, 2100);
        typedArray.recycle();
    }

    private void populateYears() {
        // Empties and refills the same list instance, so it always matches the current range; when
        // startYear is greater than endYear the wheel gets an empty list.
        yearItems.clear();

        if (startYear <= endYear) {
            for (int year = startYear; year <= endYear; year++) {
                yearItems.add(new ItemData<>(year, String.valueOf(year)));
            }
        }
        setDataList(yearItems);
    }

    public void setStartYear(int startYear) {
        setYearRange(startYear, this.endYear);
    }

    public void setEndYear(int endYear) {
        setYearRange(this.startYear, endYear);
    }

    public void setYearRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
        populateYears();

        // A selection outside the new range moves to the nearest end: with range 2000–2010 and
        // 1995 selected, position 0 (year 2000) is chosen. The third check selects an in-range
        // year again because its position shifts with startYear.
        if (this.startYear > selectedYear) {
            selectYear(this.startYear, false);
        }
        if (this.endYear < selectedYear) {
            selectYear(this.endYear, false);
        }
        if (this.startYear <= selectedYear && selectedYear <= this.endYear) {
            selectYear(selectedYear, false);
        }
    }

    public void setSelectedYear(int year) {
        selectYear(year, true);
    }

    public void selectYear(int year, boolean smoothScroll) {
        // Year 2005 with startYear 2000 gives position 5; the year is expected to lie within the
        // current range.
        setCurrentPosition(year - startYear, smoothScroll);
    }

    public int getSelectedYear() {
        return selectedYear;
    }

    public void setOnYearSelectedListener(OnYearSelectedListener listener) {
        this.yearSelectedListener = listener;
    }

    public interface OnYearSelectedListener {
        void onYearSelected(int year);
    }
}
