/*
 * Contract for loading the star wall home data for a country and the list of country tabs, as
 * Observables.
 */
package com.dallevex.nimo.repository.star_wall.model;

import com.dallevex.nimo.repository.home.bean.StarWallResponse;
import com.dallevex.nimo.repository.home.bean.StarWallTabResponse;

import io.reactivex.Observable;

/**
 * 星志model
 */

public interface IStarWallModel {
    Observable<StarWallResponse> getStarWall(String country);

    Observable<StarWallTabResponse> getStarWallTabs();
}
