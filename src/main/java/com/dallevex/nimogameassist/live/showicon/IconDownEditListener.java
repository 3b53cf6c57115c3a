/*
 * Receives an icon edit's start, path changes, completion, success or failure.
 */
package com.dallevex.nimogameassist.live.showicon;

public interface IconDownEditListener {

    void onEditSuccess(String iconPath);

    void onEditFailed();

    void onEditStart();

    void onEditPathChanged(String iconPath);

    void onEditCompleted(String iconPath);
}
