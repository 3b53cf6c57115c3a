/*
 * Reports which folder the user tapped, and its list index.
 */
package com.dallevex.nimo.mine.ui.widget.picselector;

/**
 * Describe: 文件夹选择回调
 */
public interface FolderSelectorCallback {

    void onFolderSelected(int index,FolderBean folderBean);
}
