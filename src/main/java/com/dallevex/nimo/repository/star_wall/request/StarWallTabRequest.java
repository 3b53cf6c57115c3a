package com.dallevex.nimo.repository.star_wall.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

/**
 * Body of the star wall's country tab list request: the inherited account parameters only.
 */
public class StarWallTabRequest extends AccountBaseRequest {
}
