package com.dallevex.sdk.newapi.HYPlayer;

public class HYStreamConfig {
}
