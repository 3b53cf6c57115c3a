package com.dallevex.mint.common.data;

/**
 * The detection result that travels with a frame.
 */
public interface IDetectResultInfoWrapper {
}
