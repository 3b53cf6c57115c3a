/*
 * Contract for a single tool button: its identity, position, visibility, label and backgrounds;
 * getItemView exposes the concrete Android view.
 */
package com.dallevex.nimogameassist.ui.liveroom.tools.base;

import android.graphics.drawable.Drawable;

public interface ILiveToolsView {

    void updateState(boolean on, int type, boolean visibility);

    void setBg(Drawable drawable);

    void setLayoutBackGrounp(Drawable drawable);

    void setSeat(int seat);

    int getSeat();

    int getItemId();

    BaseLiveToolsView getItemView();

    void setVisitable(boolean visible);

    void setLabel(String res);

    int[] getXY();

}
