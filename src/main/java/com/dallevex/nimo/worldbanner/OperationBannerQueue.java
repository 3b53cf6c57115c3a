/*
 * Bounded queue of banner events, kept in a list sorted by descending priority; the head is the
 * next event to show.
 */
package com.dallevex.nimo.worldbanner;

import java.util.ArrayList;

public class OperationBannerQueue{
    int capacity = 100; // maximum number of queued events
    ArrayList<OperationBannerEvent> events = new ArrayList<OperationBannerEvent>();

    public void clear(){
        events.clear();
    }

    public boolean isEmpty(){
        return events.isEmpty();
    }

    public void enqueue(OperationBannerEvent ele) {
        // Once 100 events are queued, new ones are dropped without notice.
        if(events.size() >= capacity)
            return;
        if(events.size() >0){
            for(int i = 0; i < events.size(); i++){
                // Only a strictly greater priority goes in front, so equal priorities stay first
                // in, first out: [5,3] plus a 3 gives [5,3,3], and plus a 4 gives [5,4,3].
                if( ele.priority > events.get(i).priority ){
                    events.add(i, ele);
                    if(events.size() == 0)
                        break;
                    return;
                }
            }
        }

        events.add(ele);
    }

    public OperationBannerEvent dequeue() {
        if(events.size() >0 )
            return events.remove(0);
        // Returns null when the queue is empty.
        return null;
    }
}
