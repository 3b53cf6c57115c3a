/*
 * Generic event that pairs a position with an optional item; position starts at -1 and item at
 * null. The single-argument constructor chains with a null item, and both setters change their
 * field independently.
 */
package com.dallevex.nimo.event;

public class MediaFragmentEvent<T> {
    private int position = -1;
    private T item;

    public MediaFragmentEvent() {
    }

    public MediaFragmentEvent(int position, T item) {
        this.position = position;
        this.item = item;
    }

    public MediaFragmentEvent(int position) {
        this(position, null);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public T getItem() {
        return item;
    }

    public void setItem(T item) {
        this.item = item;
    }
}
