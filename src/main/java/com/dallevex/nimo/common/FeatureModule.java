/*
 * Enumerates the named feature modules, whose names are their lowercase identifiers.
 */
package com.dallevex.nimo.common;

public enum FeatureModule {

    streamer_assist,
    wxminigame  // 小程序游戏

}
