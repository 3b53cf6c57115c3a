/*
 * Contract for loading one game by its numeric id.
 */
package com.dallevex.nimo.repository.room_list.model;

import io.reactivex.Observable;

public interface IShowGameModel {

    Observable loadGameById2(int gameId);

}
