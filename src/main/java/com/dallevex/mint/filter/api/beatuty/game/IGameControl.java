/*
 * Declares control of a game: load it by name, start it, destroy it, and check whether it is
 * loaded. It offers typed setters for attributes and parameters, typed attribute getters that take
 * a caller default, a string-array append, attribute removal, a timestamp, and a generic
 * sendCommand that uses GameControlData.
 */
package com.dallevex.mint.filter.api.beatuty.game;

public interface IGameControl {
    void loadGame(String gameName);
    void destroy();
    void start();
    boolean isLoaded();

    /**
     * Attributes and params have separate setter families; only attributes have getters and
     * removal in this interface.
     */
    void setStringAttribute(String key, String value);

    void setIntAttribute(String key, int value);

    void setFloatAttribute(String key, float value);

    void setBooleanAttribute(String key, boolean value);

    void setStringParam(String key, String value);

    void setIntParam(String key, int value);

    void setFloatParam(String key, float value);

    void setBoolParam(String key, boolean value);

    void appendStringToArray(String key, String value);

    float getFloatAttribute(String key, float defaultValue);

    int getIntAttribute(String key, int defaultValue);

    boolean getBooleanAttribute(String key, boolean defaultValue);

    GameControlData sendCommand(GameControlData gameControlData);

    void removeAttribute(String key);

    long getTimestamp();
}
