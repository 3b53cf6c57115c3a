/*
 * Shows a wheel of two-digit minute labels from 00 to 59, formatted with at least two integer
 * digits so that 5 reads 05. Items for every minute are built once, and the rangeStart..rangeEnd
 * slice is copied into displayItems and given to the wheel. Wheel changes flow through
 * notifySelected, which stores selectedMinute and then informs the listener.
 */
package com.dallevex.nimo.commons.views.widget.datePicker

import android.content.Context
import android.util.AttributeSet
import java.text.NumberFormat

/**
 * 分钟选择器
 */
class MinutePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WheelView<Int>(context, attrs) {

    private var minuteItems = mutableListOf<ItemData<Int>>()
    private var displayItems = mutableListOf<ItemData<Int>>()
    var onMinuteSelectedListener: OnMinuteSelectedListener? = null

    private var startMinute = 0;
    private val endMinute = 59;
    /**
     * Both range bounds are indices into minuteItems and also minute values, and the two agree
     * only while startMinute is 0.
     */
    private var rangeStart = 0;
    private var rangeEnd = 0;
    var selectedMinute = 0;

    init {
        rangeStart = startMinute
        rangeEnd = endMinute
        selectedMinute = rangeStart
        setItemMaxWidthText("00")
        populateItems();
        updateDisplayList();
        setOnWheelChangeListener { item, _ ->
            notifySelected(item)
        }
    }

    private fun populateItems() {
        minuteItems = arrayListOf()
        displayItems = arrayListOf()
        val numberFormat = NumberFormat.getNumberInstance()
        numberFormat.minimumIntegerDigits = 2;
        for (i in startMinute..endMinute) {
            minuteItems.add(
                ItemData<Int>(i, numberFormat.format(i))
            )
        }
    }

    private fun updateDisplayList() {
        displayItems.clear()
        for (i in rangeStart..rangeEnd) {
            displayItems.add(minuteItems.get(i));
        }
        setDataList(displayItems)
    }


    fun scrollToMinute(minute: Int, smoothScroll: Boolean) {
        // Converts a minute to a list position: minute 30 with rangeStart 0 is position 30.
        scrollToPosition(minute - rangeStart, smoothScroll)
    }


    private fun notifySelected(item: Int?) {
        selectedMinute = item!!
        onMinuteSelectedListener?.onMinuteSelected(item)
    }

    interface OnMinuteSelectedListener {
        fun onMinuteSelected(minute: Int)
    }
}
