/*
 * Lists detection parameter keys, of which there is one: the face-count limit.
 */
package com.dallevex.HYHumanAction.utils;

public enum HYDetectParamType {

    /**
     * 人脸检测个数
     */
    HY_PARAM_FACELIMIT,
}
