/*
 * Extends ModuleCoreResult with an anchorId kept alongside the data and error passed to the super
 * constructor.
 */
package com.dallevex.nimo.livingroom.serviceapi.response;

import huya.com.nimoarch.core.ModuleCoreResult;

public class WarpGuideResponse <T> extends ModuleCoreResult<T> {

    public long anchorId;

    public WarpGuideResponse(T data, Throwable error, long anchorId) {
        super(data, error);
        this.anchorId = anchorId;
    }
}
