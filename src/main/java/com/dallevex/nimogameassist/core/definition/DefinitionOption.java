/*
 * Wraps a list of DefinitionInfo that Gson fills from a JSON object whose "definitions" array
 * holds entries named after DefinitionInfo's fields.
 */
package com.dallevex.nimogameassist.core.definition;

import com.google.gson.Gson;

import java.util.List;

/**
 * 档位配置列表，可从 json 解析。
 */
public class DefinitionOption {

    private List<DefinitionInfo> definitions;

    public List<DefinitionInfo> getDefinitions() {
        return definitions;
    }

    public void setDefinitions(List<DefinitionInfo> definitions) {
        this.definitions = definitions;
    }

    /**
     * Returns null for null or empty input and for any exception Gson throws, so malformed JSON
     * and no input look the same to the caller.
     */
    public static DefinitionOption parse(String jsonStr){
        if(jsonStr == null || jsonStr.length() <= 0){
            return null;
        }
        try {
            Gson gson = new Gson();
            return gson.fromJson(jsonStr,DefinitionOption.class);
        }catch (Exception e){

        }
        return null;
    }
}
