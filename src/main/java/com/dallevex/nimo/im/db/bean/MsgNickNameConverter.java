/*
 * Stores a list of UidNickName objects as a Gson JSON string and parses it back into an ArrayList
 * of UidNickName.
 */
package com.dallevex.nimo.im.db.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calnorel.wup.nimobase.UidNickName;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 *
 * Description: GreenDao不支持ArrayList类型，简单转化一下
 */
public class MsgNickNameConverter {
    /**
     * Null passes through as null; the TypeToken gives Gson the element type that the raw
     * ArrayList return type cannot carry.
     */
    public ArrayList convertToEntityProperty(String databaseValue) {
        if(databaseValue == null){
            return null; 
        }
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<UidNickName>>(){}.getType();
        return gson.fromJson(databaseValue,type);
    }

    public String convertToDatabaseValue(ArrayList entityProperty) {
        if(entityProperty == null){
            return null;
        }

        Gson gson = new Gson();
        return gson.toJson(entityProperty);
    }
}
