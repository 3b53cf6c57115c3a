/*
 * Display callbacks for a game list: one delivers the game entities, the other an error code and
 * message.
 */
package com.dallevex.nimo.homepage.ui.view;

import com.dallevex.nimo.homepage.data.response.GameEntity;

import huya.com.libcommon.view.base.IBaseView;

import java.util.List;

public interface GameListView extends IBaseView {

    void showGames(List<GameEntity> gameList);

    void showError(int code, String message);
}
