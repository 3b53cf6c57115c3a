/*
 * Lists the operations on the open state of swipe rows, by position or by layout, plus the mode
 * switch; RecyclerSwipeAdapter and SwipeItemMangerImpl implement it.
 */
package com.dallevex.nimogameassist.view.Swipe;

import java.util.List;

public interface SwipeItemMangerInterface {
    void openItem(int position);

    void closeItem(int position);

    /***
     *  关闭除skip以外的layout
     */
    void closeAllExcept(SwipeLayout skip);

    void closeAll();

    List<Integer> getOpenItems();

    List<SwipeLayout> getOpenLayouts();

    void removeOpenLayout(SwipeLayout layout);

    boolean isOpen(int position);

    Attributes.Mode getMode();

    void setMode(Attributes.Mode mode);
}
