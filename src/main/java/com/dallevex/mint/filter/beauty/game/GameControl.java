/*
 * Maps named game-control commands onto one HBKCustomCollectionEffect. sendCommand picks a command
 * by its string name, chooses a typed setter or getter from the runtime class of data.value, and
 * forwards the call to the effect. Read results are written into data.extra, and the same object
 * is handed back to the caller. A local loaded flag is set by loadGame and cleared by start.
 */
package com.dallevex.mint.filter.beauty.game;

import com.dallevex.beautykit.HBKCustomCollectionEffect;
import com.dallevex.mint.filter.api.beatuty.game.GameControlData;
import com.dallevex.mint.filter.api.beatuty.game.IGameControl;

public class GameControl implements IGameControl{

    private HBKCustomCollectionEffect effect;
    /**
     * Reported by isLoaded. It becomes true when loadGame is called and false after start.
     */
    private boolean gameLoaded;

    public GameControl(HBKCustomCollectionEffect effect) {
        this.effect = effect;
    }

    @Override
    public GameControlData sendCommand(GameControlData data) {
        // The switch on a String compares with equals, so data and data.name must be non-null, or
        // a NullPointerException is thrown.
        switch (data.name) {
            case "loadGame":
                loadGame(data.stringValue);
                break;
            // The setter is chosen by the boxed runtime type. For example, an Integer 3 goes to
            // setIntParam. A Double or a Long matches no branch, and the command does nothing.
            case "setScriptInitialParam":
                if(data.value instanceof String) {
                    setStringParam(data.key, (String) data.value);
                } else if(data.value instanceof Float) {
                    setFloatParam(data.key, (Float) data.value);
                } else if (data.value instanceof Integer) {
                    setIntParam(data.key, (Integer) data.value);
                } else if(data.value instanceof Boolean)
                    setBoolParam(data.key, (Boolean) data.value);
                break;
            // This command calls start, which clears the loaded flag and resets the effect.
            case "removeGame":
                start();
                break;
            // This command calls destroy, which only clears the effect's script params.
            case "clearScriptParams":
                destroy();
                break;
            // Removes the named custom attribute from the effect.
            case "removeScriptCustomAttribute":
                removeAttribute(data.key);
                break;
            // Same type dispatch as setScriptCustomAttribute's sibling above, but it goes to the
            // custom-attribute setters. Unmatched types are ignored.
            case "setScriptCustomAttribute":
                if (data.value instanceof Float) {
                    setFloatAttribute(data.key, (Float) data.value);
                } else if (data.value instanceof Integer) {
                    setIntAttribute(data.key, (Integer) data.value);
                } else if (data.value instanceof String) {
                    setStringAttribute(data.key, (String) data.value);
                } else if (data.value instanceof Boolean) {
                    setBooleanAttribute(data.key, (Boolean) data.value);
                }
                break;
            // Only String values are appended. Any other value type leaves the effect untouched.
            case "addString2ScriptCustomArray":
                if(data.value instanceof String)
                    appendStringToArray(data.key, (String) data.value);
                break;
            // data.extra receives the value returned by getTimestamp.
            case "getLuaState":
                data.extra = getTimestamp();
                break;
            // data.value chooses the getter and is forwarded as its second argument. A String
            // value or a null value matches no branch, so extra keeps whatever it held before.
            case "getScriptCustomAttribute":
                if(data.value instanceof Float)
                    data.extra = getFloatAttribute(data.key, (Float)data.value);
                else if(data.value instanceof Integer)
                    data.extra = getIntAttribute(data.key, (Integer)data.value);
                else if (data.value instanceof Boolean)
                    data.extra = getBooleanAttribute(data.key, (Boolean)data.value);
                break;
            // An unknown command name leaves data unchanged.
            default:
                break;
        }
        // The incoming object is returned, so callers read results from extra on the same object
        // they passed in.
        return data;
    }


    @Override
    public void loadGame(String url) {
        // The flag is set before the effect config is loaded, so isLoaded reports true as soon as
        // loading has been requested.
        gameLoaded = true;
        effect.loadEffectConfig(url);
    }

    @Override
    public void start() {
        gameLoaded = false;
        // The flag is cleared even when effect is null. Only the reset call is skipped in that
        // case.
        if(effect != null)
            effect.reset();
    }

    @Override
    public boolean isLoaded() {
        return gameLoaded;
    }

    @Override
    public void setStringParam(String key, String value) {
        effect.setScriptInitialStringParam(key, value);
    }

    @Override
    public void setFloatParam(String key, float value) {
        effect.setScriptInitialFloatParam(key, value);
    }

    @Override
    public void setIntParam(String key, int value) {
        effect.setScriptInitialIntParam(key, value);
    }

    @Override
    public void setBoolParam(String key, boolean value) {
        effect.setScriptInitialBoolParam(key, value);
    }

    @Override
    public void destroy() {
        effect.clearScriptParams();
    }

    @Override
    public void removeAttribute(String key) {
        effect.removeScriptCustomAttribute(key);
    }


    @Override
    public void setFloatAttribute(String key, float value) {
        effect.setScriptCustomFloatAttribute(key, value);
    }

    @Override
    public void setIntAttribute(String key, int value) {
        effect.setScriptCustomIntAttribute(key, value);
    }

    @Override
    public void setStringAttribute(String key, String string) {
        effect.setScriptCustomStringAttribute(key, string);
    }

    @Override
    public void setBooleanAttribute(String key, boolean value) {
        effect.setScriptCustomBoolAttribute(key, value);
    }

    @Override
    public void appendStringToArray(String key, String value) {
        effect.addString2ScriptCustomArray(key, value);
    }

    /**
     * Forwards the key and the caller's value unchanged, and returns whatever the effect returns.
     * The int and boolean getters below work the same way.
     */
    @Override
    public float getFloatAttribute(String key, float value) {
        return effect.getScriptCustomFloatAttribute(key, value);
    }

    @Override
    public int getIntAttribute(String key, int value) {
        return effect.getScriptCustomIntAttribute(key, value);
    }

    @Override
    public boolean getBooleanAttribute(String key, boolean value) {
        return effect.getScriptCustomBoolAttribute(key, value);
    }

    @Override
    public long getTimestamp() {
        return 0;
    }
}
