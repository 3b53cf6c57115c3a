/*
 * Stores a list of long ids as one comma-separated string and reads it back into a list.
 */
package com.dallevex.nimo.im.db.bean;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 *
 * Description: GreenDao不支持ArrayList类型，简单转化一下
 */
public class MsgAtConverter {

    /**
     * Null gives null and an empty string gives an empty list; any non-numeric piece throws
     * NumberFormatException.
     */
    public ArrayList convertToEntityProperty(String databaseValue) {
        if(databaseValue == null){
            return null;
        }

        ArrayList<Long> members = new ArrayList<>();

        if(!TextUtils.isEmpty(databaseValue)){
            String[] objStr = databaseValue.split(",");
            for (int i = 0; i < objStr.length; i++) {
                
                Long obj = Long.parseLong(objStr[i]);
                members.add(obj);
            }
        }

        return members;
    }

    /**
     * Each id is followed by a comma, so [5, 7] becomes "5,7,"; split drops the trailing empty
     * piece, so reading it back gives [5, 7]. An empty list becomes "".
     */
    public String convertToDatabaseValue(ArrayList entityProperty) {
        if(entityProperty == null){
            return null;
        }

        StringBuilder builder = new StringBuilder();

        ArrayList<Long> members = entityProperty;
        for (long obj: members){
            builder.append(Long.toString(obj));
            builder.append(",");
        }

        return builder.toString();
    }
}
