/*
 * Shows a wheel of two-digit hour labels from 00 to 23 and reports the chosen hour. init builds
 * every hour item once, copies the rangeStart..rangeEnd slice into displayItems and hands that
 * list to the wheel. It then routes wheel changes to notifySelected, which updates selectedHour
 * before calling the listener.
 */
package com.dallevex.nimo.commons.views.widget.datePicker

import android.content.Context
import android.util.AttributeSet
import java.text.NumberFormat

class HourPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WheelView<Int>(context, attrs) {


    private var hourItems = mutableListOf<ItemData<Int>>()
    private var displayItems = mutableListOf<ItemData<Int>>()
    var onHourSelectedListener: OnHourSelectedListener? = null

    private var startHour = 0;
    private val endHour = 23;
    private var rangeStart = 0;
    private var rangeEnd = 0;
    var selectedHour = 0;

    init {
        rangeStart = startHour
        rangeEnd = endHour
        selectedHour = rangeStart
        setItemMaxWidthText("00")
        populateItems();
        updateDisplayList();
        setOnWheelChangeListener { item, _ ->
            notifySelected(item)
        }
    }

    private fun populateItems() {
        hourItems = arrayListOf()
        displayItems = arrayListOf()
        val numberFormat = NumberFormat.getNumberInstance()
        numberFormat.minimumIntegerDigits = 2
        for (i in startHour..endHour) {
            hourItems.add(ItemData<Int>(i, numberFormat.format(i)))
        }
    }

    private fun updateDisplayList() {
        displayItems.clear()
        for (i in rangeStart..rangeEnd) {
            // Hour values double as list indices only because startHour is 0, so item i holds hour
            // i.
            displayItems.add(hourItems.get(i));
        }
        setDataList(displayItems)
    }


    fun scrollToHour(hour: Int, smoothScroll: Boolean) {
        // Positions count from rangeStart: with rangeStart 0, hour 9 scrolls to position 9.
        scrollToPosition(hour - rangeStart, smoothScroll)
    }


    private fun notifySelected(item: Int?) {
        // A null item throws here, before the listener sees anything.
        selectedHour = item!!
        onHourSelectedListener?.onHourSelected(item)
    }

    interface OnHourSelectedListener {
        fun onHourSelected(hour: Int)
    }
}
