/*
 * Callbacks for tool clicks and expand/collapse changes in the tool layout.
 */
package com.dallevex.nimogameassist.ui.liveroom.tools.base;

public interface ILiveToolsListener {

    void onToolClicked(int itemID);

    void onExpandChanged(boolean bExpand);

}
