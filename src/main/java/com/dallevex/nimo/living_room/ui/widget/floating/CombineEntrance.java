/*
 * Callbacks for a floating entrance being shown or hidden, identified by an integer index.
 */
package com.dallevex.nimo.living_room.ui.widget.floating;

public interface CombineEntrance {

    void onFloatingShown(int index);


    void onFloatingHidden(int index);
}
