/*
 * Callback for a tap or long press on a seat, given its seat id.
 */
package com.dallevex.nimogameassist.multi_linkmic.widget;

public interface IOnSeatClickListener {

    void onSeatClick(int seatId);

    void onSeatLongClick(int seatId);
}
