/*
 * Serializable event describing a show request with a type, room, sender name and a business type
 * as both an int and an object.
 */
package com.dallevex.nimo.gifteffect.event;

import java.io.Serializable;

public class EnvelopeShowEvent implements Serializable {

    /**
     * Values for mType: 0 for the other kind, 1 for the envelope kind.
     */
    public static final int otherType = 0;
    public static final int envelopeType = 1;
    public int mType;
    public String senderName;
    public int iBussType;
    public Object oBussType;
    public long roomId;

    public EnvelopeShowEvent(int mType, long roomId,String senderName, int iBussType, Object oBussType) {
        this.mType = mType;
        this.roomId = roomId;
        this.senderName = senderName;
        this.iBussType = iBussType;
        this.oBussType = oBussType;
    }
}
