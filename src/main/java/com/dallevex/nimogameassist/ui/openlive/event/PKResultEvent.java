/*
 * Event pairing a PKOver result with a success flag, both public fields assigned from constructor
 * arguments.
 */
package com.dallevex.nimogameassist.ui.openlive.event;

import com.duowan.NimoStreamer.PKOver;

public class PKResultEvent {
    public PKOver result;
    public boolean success;
    public PKResultEvent(PKOver over, boolean success) {
        this.result = over;
        this.success = success;
    }
}
