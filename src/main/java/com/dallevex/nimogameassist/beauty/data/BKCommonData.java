/*
 * Parses a JSON document whose top-level "data" array lists beauty effect entries, turning each
 * node into an ItemParam and resolving its name strings into enum constants from BKRenderWrapper
 * and BKCommon. Each load appends to items, so loading twice keeps both sets. getNames then
 * exposes the names in that same order.
 */
package com.dallevex.nimogameassist.beauty.data;

import com.dallevex.beautykit.BKRenderWrapper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BKCommonData {

    /**
     * Non-static inner class, so every ItemParam is created inside a BKCommonData instance;
     * clearEffects stays null when the node has no clearEffectNames key.
     */
    public class ItemParam {
        public String name;
        public float intensity;
        public BKRenderWrapper.BKRenderParams renderParam;
        public BKCommon.HBKEffects effect;
        public BKCommon.HBKSubEffects subEffect;
        public String effectPath;
        public ArrayList<BKCommon.HBKEffects> clearEffects;
    }

    public ArrayList<ItemParam> items = new ArrayList<>();

    public BKCommonData() {
    }

    public BKCommonData(String json) {
        loadFromJson(json);
    }

    /**
     * A JSONException stops parsing at the failing node but keeps the items already added; an
     * unknown enum name makes valueOf throw IllegalArgumentException, which this catch does not
     * cover, so it reaches the caller.
     */
    public void loadFromJson(String json) {
        if (json == null) {
            return;
        }

        try {
            JSONArray array = new JSONObject(json).getJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                JSONObject node = array.getJSONObject(i);

                ItemParam item = new ItemParam();

                item.name = node.optString("name");
                // optDouble gives NaN when "intensity" is missing or not numeric, so intensity is
                // NaN in that case.
                item.intensity = (float) node.optDouble("intensity");

                // optString returns an empty string for a missing key, which the check below
                // treats as no render parameter, leaving renderParam null.
                String paramName = node.optString("paramIndexName");
                if (paramName != null && !paramName.equals("")) {
                    // Converts the JSON naming to the enum naming, e.g. "RenderParamWhiteness"
                    // becomes "kWhiteness".
                    paramName = paramName.replace("RenderParam", "k");

                    // Any name containing Whiteness gains a 2 after it, so "kWhiteness" resolves
                    // to the constant kWhiteness2.
                    if (paramName.contains("Whiteness")) {
                        paramName = paramName.replace("Whiteness", "Whiteness2");
                    }

                    item.renderParam = BKRenderWrapper.BKRenderParams.valueOf(paramName);
                }

                // Defaults to HBKEffectNone so an entry without effectName still has a non-null
                // key when BeautyData files it in its effect map.
                item.effect = BKCommon.HBKEffects.HBKEffectNone;
                String effectName = node.optString("effectName");
                if (effectName != null && !effectName.equals("")) {
                    item.effect = BKCommon.HBKEffects.valueOf(effectName);
                }

                String subEffectName = node.optString("subEffectName");

                item.subEffect = BKCommon.HBKSubEffects.HBKSubEffectNone;
                if (subEffectName != null && !subEffectName.equals("")) {
                    item.subEffect = BKCommon.HBKSubEffects.valueOf(subEffectName);
                }

                item.effectPath = node.optString("effectPath");

                if (node.has("clearEffectNames")) {
                    JSONArray effectArray = node.getJSONArray("clearEffectNames");
                    if (effectArray != null) {
                        item.clearEffects = new ArrayList<>();
                        for (int j = 0; j < effectArray.length(); j++) {
                            String str = effectArray.getString(j);
                            // Empty strings in clearEffectNames are skipped instead of being
                            // passed to valueOf.
                            if (str != null && !str.equals("")) {
                                BKCommon.HBKEffects clearEffect = BKCommon.HBKEffects.valueOf(str);
                                item.clearEffects.add(clearEffect);
                            }
                        }
                    }
                }

                items.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Names in items order; before any successful load this is an empty array.
     */
    public String[] getNames() {
        if (items != null) {
            String[] ret = new String[items.size()];
            for (int i = 0; i < items.size(); i++) {
                ret[i] = items.get(i).name;
            }
            return ret;
        }
        return null;
    }
}
