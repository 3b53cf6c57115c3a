/*
 * Source-only annotation whose string constants name game control commands, such as loading or
 * removing a game and setting, reading or clearing script attributes and parameters.
 */
package com.dallevex.mint.filter.api.beatuty.game;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * With SOURCE retention the annotation is dropped at compile time, but the constants remain usable
 * compiled-in strings.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface GameControlAction{
    String LOAD_GAME = "loadGame";
    String REMOVE_GAME = "removeGame";
    String GET_LUA_STATE = "getLuaState";
    String SET_SCRIPT_INITIAL_PARAM = "setScriptInitialParam";
    String CLEAR_SCRIPT_PARAMS = "clearScriptParams";
    String REMOVE_SCRIPT_CUSTOM_ATTRIBUTE = "removeScriptCustomAttribute";
    String SET_SCRIPT_CUSTOM_ATTRIBUTE = "setScriptCustomAttribute";
    String ADD_STRING_TO_SCRIPT_CUSTOM_ARRAY = "addString2ScriptCustomArray";
    String GET_SCRIPT_CUSTOM_ATTRIBUTE = "getScriptCustomAttribute";
}
