/*
 * Contract shared by tool views and their container: background, visibility and whether the tool
 * can be toggled.
 */
package com.dallevex.nimogameassist.view.liveRoomTools;

import android.graphics.drawable.Drawable;

public interface ILiveRoomTools {
    void setToolsBg(Drawable drawable);

    void setVisible(boolean visible);

    boolean isToggleable();
}
