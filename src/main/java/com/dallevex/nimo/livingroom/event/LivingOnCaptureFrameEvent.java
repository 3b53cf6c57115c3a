/*
 * An EventCenter subclass typed to Bitmap; each constructor leaves the event type to the parent
 * class.
 */
package com.dallevex.nimo.livingroom.event;

import android.graphics.Bitmap;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class LivingOnCaptureFrameEvent extends EventCenter<Bitmap>{
    /**
     * Relies on EventCenter having an accessible no-argument constructor.
     */
    public LivingOnCaptureFrameEvent(){

    }
    public LivingOnCaptureFrameEvent(int eventType) {
        super(eventType);
    }


}
