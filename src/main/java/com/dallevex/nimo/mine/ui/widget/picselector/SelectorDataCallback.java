/*
 * Callback contract for receiving either the selected pictures or one chosen path.
 */
package com.dallevex.nimo.mine.ui.widget.picselector;

import java.util.ArrayList;

public interface SelectorDataCallback {

    void onPicturesSelected(ArrayList<PictureBean> picturesSelected);

    void onPathSelected(String path);
}
