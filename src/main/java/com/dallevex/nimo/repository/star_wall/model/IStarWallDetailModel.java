/*
 * Contract for loading one star wall team's detail, identified by team id and language, as an
 * Observable.
 */
package com.dallevex.nimo.repository.star_wall.model;

import com.dallevex.nimo.repository.home.bean.StarWallDetailBean;

import io.reactivex.Observable;

/**
 * 星志详情model
 */

public interface IStarWallDetailModel {
    Observable<StarWallDetailBean> getStarWallDetail(long teamId, String language);
}
