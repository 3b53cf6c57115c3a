/*
 * Extends a mix input with text styling. The base item JSON is built first, then language, size,
 * color, alignment, font, border, lean angle and border version go into a nested property object
 * attached to it. Color fields are held as Android ARGB ints and converted to hex strings here.
 */
package com.dallevex.mint.common.cloudmix.bean;

import android.graphics.Color;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MixTextInputItem extends MixInputItem {

    public String lang;
    public String textAlignment;
    public String fontType;
    public int borderWidth;
    public int borderColor;
    public int leanAngle;
    public int borderVersion;
    public int size;
    public int color; // argb

    @Override
    public JSONObject toJson() {
        // Checked here and again in the parent, so empty content yields null before any styling is
        // built.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        JSONObject subObj = super.toJson();
        if (subObj == null) {
            return null;
        }
        try {

            JSONObject obj = new JSONObject();

            if (!TextUtils.isEmpty(lang)) {
                obj.put("lang", lang);
            }
            obj.put("size", size);

            // A zero alpha writes #RRGGBB, so 0x00FF8000 becomes #FF8000. Any other alpha moves
            // the alpha byte to the end, so 0x80FF0000 becomes (0xFF0000 << 8) | 0x80, written as
            // #FF000080.
            int alpha = Color.alpha(color);
            if (alpha == 0) { // 要构造 #RRGGBB
                String str = String.format("#%06X", color & 0xFFFFFF);
                obj.put("color", str);
            } else { // 要构造 #RRGGBBAA
                String str = String.format("#%08X", ((color & 0xFFFFFF) << 8) | alpha);
                obj.put("color", str);
            }

            if (!TextUtils.isEmpty(textAlignment)) {
                obj.put("text_alignment", textAlignment);
            }

            if (!TextUtils.isEmpty(fontType)) {
                obj.put("font_type", fontType);
            }

            // The border color is written only with a positive width and always as #RRGGBB,
            // dropping its alpha byte.
            if (borderWidth > 0) {
                obj.put("border_width", borderWidth);
                String str = String.format("#%06X", borderColor & 0xFFFFFF);
                obj.put("border_color", str);
            }

            if (leanAngle != 0) {
                obj.put("lean_angle", leanAngle);
            }

            if (borderVersion > 0) {
                obj.put("border_version", borderVersion);
            }

            // The styling object is attached under property to the parent's JSON, so the base keys
            // and the text keys arrive in one item.
            subObj.put("property", obj);
            return subObj;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;

    }

}
