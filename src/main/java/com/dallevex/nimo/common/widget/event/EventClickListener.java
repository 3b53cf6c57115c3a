package com.dallevex.nimo.common.widget.event;

/**
 * Callbacks for opening an activity and for booking it.
 */
public interface EventClickListener {
    void onActivityClick(long id, String link, long liveId, long udbUserId);
    void onActivityBook(long id, String link, long liveId, long udbUserId);
}
