/*
 * Callbacks for bottom-bar taps with empty defaults, so callers override only the ones they need.
 */
package com.dallevex.nimogameassist.live.livesetting.bottom;

public class LiveBottomListener {

    public void onMessage() {}

    public void onRecruit() {}

    public void onHelp() {}

}
