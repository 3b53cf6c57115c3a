/*
 * Serializes subclasses to JSON with Gson: toString gives the raw JSON text, while toJsonString
 * wraps that text as a quoted, escaped string literal for embedding in script.
 */
package com.dallevex.nimogameassist.bean.webview;

import com.google.gson.Gson;

import org.json.JSONObject;

public abstract class BaseJsInfo {
    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public String toJsonString() {
        // If quoting fails, the unquoted toString result is used; the value stays empty only if
        // that also throws.
        String json = "";
        try {
            json = JSONObject.quote(new Gson().toJson(this));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                json = this.toString();
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }
        return json;
    }
}
