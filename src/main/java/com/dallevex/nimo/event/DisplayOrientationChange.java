/*
 * Event keyed by a display id, with an optional Integer rotation payload; both constructors pass
 * their arguments straight to the parent constructors.
 */
package com.dallevex.nimo.event;

public class DisplayOrientationChange extends EventCenter<Integer> {
    public DisplayOrientationChange(int displayId) {
        super(displayId);
    }

    public DisplayOrientationChange(int displayId, Integer rotation) {
        super(displayId, rotation);
    }
}
