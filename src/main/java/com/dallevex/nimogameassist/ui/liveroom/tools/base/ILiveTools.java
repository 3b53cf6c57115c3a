/*
 * Contract for querying and changing tool selection in a tool layout.
 */
package com.dallevex.nimogameassist.ui.liveroom.tools.base;

public interface ILiveTools {

    int getSelectedId();

    ILiveToolsView findItemView(int itemId);

    void setToolSelected(int toolId, boolean isPositive);


}
