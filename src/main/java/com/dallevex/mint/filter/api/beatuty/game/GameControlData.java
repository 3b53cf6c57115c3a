/*
 * Mutable carrier for one game control command: a name, plus either a string, a boolean, a key and
 * value pair, or a boolean with a key and value. Which of these it holds depends on the
 * constructor used. IGameControl.sendCommand takes one and returns one.
 */
package com.dallevex.mint.filter.api.beatuty.game;

public class GameControlData {

    public String name;

    public String stringValue;

    public boolean boolValue;

    public String key;

    public Object value;

    /**
     * No constructor sets extra, so it stays null unless a caller assigns it directly.
     */
    public Object extra;


    public GameControlData(String name)
    {
        this.name = name;
    }

    public GameControlData(String name,String stringValue)
    {
        this.name = name;
        this.stringValue = stringValue;
    }

    public GameControlData(String name,boolean boolValue)
    {
        this.name = name;
        this.boolValue = boolValue;
    }

    public GameControlData(String name,String key,Object value)
    {
        this.name = name;
        this.key = key;
        this.value = value;
    }

    public GameControlData(String name,boolean boolValue,String key,Object value)
    {
        this.name = name;
        this.boolValue = boolValue;
        this.key = key;
        this.value = value;
    }
}
