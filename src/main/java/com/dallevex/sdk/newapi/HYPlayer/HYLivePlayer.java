package com.dallevex.sdk.newapi.HYPlayer;

/**
 * Stand-in for the live player interface of the native live media SDK (the media engine is not
 * part of this build).
 */
public interface HYLivePlayer extends HYPlayer {
}
