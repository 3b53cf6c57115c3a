/*
 * Callback through which the folder picker reports the tapped folder and its row position.
 */
package com.dallevex.nimo.common.widget.picselector;

/**
 * <p>文件描述：选择照片时，选择目录的回调接口<p>
 */

public interface FolderSelectorCallback {
    void onFolderSelected(int position, FolderBean folder);
}
