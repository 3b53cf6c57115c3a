/*
 * Request bean for the star wall home call; it adds nothing to the account base parameters.
 */
package com.dallevex.nimo.repository.star_wall.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

public class StarWallRequest extends AccountBaseRequest {
}
