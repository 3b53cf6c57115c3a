/*
 * Event carrying one boolean, highlight, copied from its constructor argument.
 */
package com.dallevex.nimogameassist.ui.openlive.event;

public class PKHighLightEvent {
    public boolean highlight;
    public PKHighLightEvent(boolean hightlight) {
        this.highlight = hightlight;
    }
}
