/*
 * Adds nothing of its own, so it sends only what AccountBaseRequest provides.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

public class ObtainPushSwitchStatusRequestPush extends AccountBaseRequest {

}
