/*
 * Holds the settings of a cloud mix output stream and serializes them, with its input items, into
 * one JSON configuration string. toJsonString nests the video and audio codec settings under
 * out_stream.codec, adds the node type and task status flag at the top level, and appends each
 * input item's own JSON to input_stream_list. Optional keys are written only when their flag is
 * set or their value is present. The method returns null when there are no inputs or serialization
 * fails.
 */
package com.dallevex.mint.common.cloudmix.bean;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseMixParam {

    public int nodeType = 108;
    public boolean needTaskStatus; // 需要混流状态

    public String streamName; // 输出流名称
    public int fps = 16;
    public int kbps = 800;
    public String videoCodec = "h264";
    public int audioChannels = 2;
    public int sampleRate = 44100;
    public String audioCodec = "aac";

    public String backgroundColor;
    public boolean videoEnabled;
    public int width, height; // 画布宽高
    public boolean audioEnabled;

    //sei jsonstring
    public String layoutSei;

    public boolean scriptTagEnabled;

    /**
     * Raw list whose elements are cast to MixInputItem during serialization. An element of another
     * type would throw a ClassCastException, which toJsonString does not catch.
     */
    public ArrayList inputItems;

    public float ratio = 1f;

    public String toJsonString() {
        // Without input items no configuration is produced, so callers must add at least one item
        // first.
        if (inputItems == null || inputItems.size() == 0) {
            return null;
        }
        try {

            JSONObject codecJson = new JSONObject();
            // Codec blocks are added only when enabled, so with both flags off the codec object
            // stays empty.
            if (videoEnabled) {
                JSONObject videoJson = new JSONObject();
                videoJson.put("width", width);
                videoJson.put("height", height);
                videoJson.put("fps", fps);
                videoJson.put("kbps", kbps);
                videoJson.put("codec", videoCodec);
                codecJson.put("video", videoJson);
            }

            if (audioEnabled) {
                JSONObject audioJson = new JSONObject();
                audioJson.put("channel", audioChannels);
                audioJson.put("sample_rate", sampleRate);
                audioJson.put("codec", audioCodec);
                codecJson.put("audio", audioJson);
            }

            JSONObject outStreamJson = new JSONObject();
            outStreamJson.put("codec", codecJson);
            outStreamJson.put("stream_name", streamName);

            if (!TextUtils.isEmpty(backgroundColor)) {
                outStreamJson.put("background_color", backgroundColor);
            }

            // layoutSei is stored as a string value, so it appears escaped inside the output
            // rather than nested as an object.
            if (layoutSei != null) {
                outStreamJson.put("layout_sei_v2", layoutSei);
            }

            JSONObject configObject = new JSONObject();
            configObject.put("node_type", nodeType);
            configObject.put("need_task_status", needTaskStatus);
            configObject.put("out_stream", outStreamJson);

            // codecJson is already nested in out_stream, so the empty scriptag object added here
            // still appears under out_stream.codec.other.
            if (scriptTagEnabled) {
                JSONObject otherJson = new JSONObject();
                JSONObject scriptObj = new JSONObject();
                otherJson.put("scriptag", scriptObj);
                codecJson.put("other", otherJson);
            }

            // 拼入流
            if (inputItems != null && inputItems.size() > 0) {
                JSONArray array = new JSONArray();
                for (int i = 0; i < inputItems.size(); ++i) {
                    MixInputItem item = (MixInputItem) inputItems.get(i);
                    JSONObject itemJson = item.toJson();
                    // Items with empty content return null and are left out, so the array can be
                    // shorter than inputItems.
                    if (itemJson != null) {
                        array.put(itemJson);
                    }
                }
                configObject.put("input_stream_list", array);
            }

            return configObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

}
