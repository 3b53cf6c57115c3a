/*
 * Callback pair taking an activity's id, title, start and end time.
 */
package com.dallevex.nimo.common.widget.event;

public interface EventClickListener {
    void onActivityClick(long activityId, String title, long startTime, long endTime);
    void onActivityBook(long activityId, String title, long startTime, long endTime);
}
