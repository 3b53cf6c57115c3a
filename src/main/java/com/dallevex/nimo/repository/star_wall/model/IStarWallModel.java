package com.dallevex.nimo.repository.star_wall.model;

/**
 * 星志model
 */

public interface IStarWallModel {
}
