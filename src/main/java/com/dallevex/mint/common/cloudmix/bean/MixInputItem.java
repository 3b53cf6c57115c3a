/*
 * Describes one input of a cloud mix and turns it into a JSON object. Content is required. type,
 * content and z_order are always written, and every other key is written only when its field
 * differs from its default, with -1 meaning unset for mixType, volume and phonyUid.
 */
package com.dallevex.mint.common.cloudmix.bean;

import android.graphics.Rect;
import android.text.TextUtils;

import com.dallevex.mint.common.cloudmix.CloudMixHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class MixInputItem {
    public String type = "av_stream"; // 设置默认值
    public int mixType = -1;
    public String content;
    public int zOrder;
    public Rect putRect;
    public Rect cropRect;
    public int coverMode;
    public String coverBackgroundColor;
    public String defaultImage;
    public int volume = -1;
    public long phonyUid = -1;

    public JSONObject toJson() {
        // Empty or null content yields null, and BaseMixParam then drops the item from its input
        // list.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            JSONObject obj = new JSONObject();
            obj.put("type", type);
            if (mixType != -1) {
                obj.put("mix_type", mixType);
            }
            obj.put("content", content);
            obj.put("z_order", zOrder);

            // Rects are written as left, top, right and bottom objects through CloudMixHelper.
            if (putRect != null) {
                obj.put("put_rect", CloudMixHelper.rectToJson(putRect));
            }

            if (cropRect != null) {
                obj.put("crop_rect", CloudMixHelper.rectToJson(cropRect));
            }

            // A nonzero cover mode writes the mode and its background color together.
            // coverBackgroundColor is ignored while coverMode is 0.
            if (coverMode != 0) {
                obj.put("cover_mode", coverMode);
                obj.put("cover_background_color", coverBackgroundColor);
            }

            if (!TextUtils.isEmpty(defaultImage)) {
                obj.put("default_image", defaultImage);
            }

            if (volume != -1) {
                obj.put("volume", volume);
            }

            if (phonyUid != -1) {
                obj.put("phony_uid", phonyUid);
            }
            return obj;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

}
