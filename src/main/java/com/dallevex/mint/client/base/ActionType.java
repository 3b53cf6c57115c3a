package com.dallevex.mint.client.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Define action type
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ActionType {

    /**
     * Unknown type
     */
    int UNKNOWN = -1;

    // push type begin

    /**
     * Start stream push
     */
    int START_PUSH = 1001;

    /**
     * Stop stream push
     */
    int STOP_PUSH = 1002;

    /**
     * Pause stream push
     */
    int PAUSE_PUSH = 1003;

    // push type end

    // capture type begin

    /**
     * Start video capture
     */
    int START_CAPTURE = 2001;

    /**
     * Stop video capture
     */
    int STOP_CAPTURE = 2002;

    /**
     * Switch camera id
     */
    int SWITCH_CAMERA = 2003;

    /**
     * Toggle flash
     */
    int TOGGLE_FLASH = 2004;

    // capture type end

    /**
     * Set filter
     */
    int SET_FILTER = 3001;
}
