/*
 * Holds a language and a game type. toMap returns an empty map each time and, as a side effect,
 * sets language to the app's current language id. The game type only goes in and out through its
 * getter and setter.
 */
package com.dallevex.nimo.livingroom.serviceapi.request;

import huya.com.libcommon.utils.LanguageUtil;
import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class RecommendRoomInfoRequest extends BaseRequest {


    private String language;
    private long gameType ;

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> params = new HashMap<>();
        language = LanguageUtil.getAppLanguageId();
        return params;
    }

    /**
     * Stays null until toMap has run at least once, because toMap is the only code that assigns
     * language.
     */
    public String getLanguage() {
        return language;
    }

    public long getGameType() {
        return gameType;
    }

    public void setGameType(long gameType) {
        this.gameType = gameType;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
