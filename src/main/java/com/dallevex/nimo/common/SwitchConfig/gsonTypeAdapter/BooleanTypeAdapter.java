/*
 * Gson deserializer that maps a numeric JSON value to a Boolean. The element is read as an int,
 * and any nonzero value gives true, so 1 becomes true and 0 becomes false.
 */
package com.dallevex.nimo.common.SwitchConfig.gsonTypeAdapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class BooleanTypeAdapter implements JsonDeserializer {

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return toBoolean(json, typeOfT, context);
    }

    public Boolean toBoolean(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        int asInt = json.getAsInt();
        return asInt != 0;
    }
}
