package com.dallevex.sdk.newapi.HYPlayer;

/**
 * Stand-in for the base of the native live media SDK's stream configs (the media engine is not
 * part of this build).
 */
public class HYStreamConfig {
}
