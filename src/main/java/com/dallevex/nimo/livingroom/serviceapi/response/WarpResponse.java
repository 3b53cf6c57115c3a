/*
 * Extends ModuleCoreResult with a final uuid string, set once alongside the data and error given
 * to super.
 */
package com.dallevex.nimo.livingroom.serviceapi.response;

import huya.com.nimoarch.core.ModuleCoreResult;

public class WarpResponse<T> extends ModuleCoreResult<T> {

    public final String uuid;

    public WarpResponse(T data, Throwable error, String uuid) {
        super(data, error);
        this.uuid = uuid;
    }
}
