package com.dallevex.nimo.demand.serviceapi.response;

import java.io.Serializable;

/**
 * One element of a video's multi-resolution stream list (DemandVideoInfoBean, DemandComposeBean).
 * Serialized with its holder; the app reads none of its fields.
 */
public class DemandVideoStreamBean implements Serializable {

    private static final long serialVersionUID = 1L;
}
