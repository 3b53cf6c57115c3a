/*
 * Adds no fields or overrides, so it sends only what AccountBaseRequest itself provides.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

public class AnchorThirdAccountListRequest extends AccountBaseRequest {

}
