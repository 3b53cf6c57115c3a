package com.dallevex.sdk.newapi.HYPlayer;

public interface HYPlayer {
}
