/*
 * Shows a loaded game list, or a load failure given as an error code and message.
 */
package com.dallevex.nimo.room_list.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseView;

import java.util.List;

/**
 * 游戏列表view
 */

public interface GameListView extends IBaseView {

    void showGameList(List gameEntities);

    void showLoadError(int errCode, String errMsg);
}
