/*
 * Converts an Android Rect into a JSON object with left, top, right and bottom keys for the layout
 * fields of cloud mix input items.
 */
package com.dallevex.mint.common.cloudmix;

import android.graphics.Rect;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CloudMixHelper {
    public static JSONObject rectToJson(Rect rect) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("left", rect.left);
            obj.put("top", rect.top);
            obj.put("right", rect.right);
            obj.put("bottom", rect.bottom);
            return obj;
        } catch (JSONException e) {
            e.printStackTrace();

        }
        return null;
    }
}
