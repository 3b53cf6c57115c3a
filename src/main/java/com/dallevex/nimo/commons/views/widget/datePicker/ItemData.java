/*
 * Pairs a value with the text label the date wheels show for it.
 */
package com.dallevex.nimo.commons.views.widget.datePicker;

public class ItemData<T> {
	private Object value;
	private String label;

	public ItemData(Object value, String label) {
		this.value = value;
		this.label = label;
	}

	public Object getValue() {
		return value;
	}

	public String getLabel() {
		return label;
	}
}
