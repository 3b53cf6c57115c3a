/*
 * Landscape room activity whose isPickmeEnabled override always returns false.
 */
package com.dallevex.nimogameassist.ui.openlive;

public class OpenLiveRoomActivityLandscape extends OpenLiveRoomActivity {

    @Override
    protected boolean isPickmeEnabled() {
        return false;
    }
}
