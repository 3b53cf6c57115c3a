package com.dallevex.nimo.repository.star_wall.model;

/**
 * 星志详情model
 */

public interface IStarWallDetailModel {
}
