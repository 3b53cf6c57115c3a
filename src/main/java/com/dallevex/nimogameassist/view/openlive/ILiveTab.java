/*
 * Callbacks a custom tab receives for selection changes, offset and index.
 */
package com.dallevex.nimogameassist.view.openlive;

/**
 * 自定义Tab接口
 */
public interface ILiveTab {

    void onTabSelected();

    void onTabUnselected();

    void setTabOffset(int offset);

    void setTabIndex(int position);

}
