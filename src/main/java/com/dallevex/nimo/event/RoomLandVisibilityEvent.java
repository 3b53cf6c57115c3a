/*
 * Shows or hides the live list through a code and a Boolean.
 */
package com.dallevex.nimo.event;

/**
 * 控制直播列表的显示
 * update land visibility
 */
public class RoomLandVisibilityEvent extends EventCenter<Boolean> {

    public RoomLandVisibilityEvent(int code,Boolean visible){
        super(code,visible);
    }

}
