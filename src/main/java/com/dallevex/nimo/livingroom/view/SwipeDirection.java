/*
 * Int constants one to four naming the four swipe directions.
 */
package com.dallevex.nimo.livingroom.view;

public interface SwipeDirection {

    int swipeLeft = 0x01;

    int swipeRight = 0x02;

    int swipeUp = 0x03;

    int swipeDown = 0x04;
}
