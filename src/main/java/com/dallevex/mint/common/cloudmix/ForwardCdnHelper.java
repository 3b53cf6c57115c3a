/*
 * Builds the JSON for a task that forwards one input stream to one CDN output stream, and can also
 * wrap that JSON in a one-entry map. Each overload fills the options it lacks with defaults
 * (detectNoStream false, sei false, rtmpTransferParams null) and then delegates. Only the
 * six-argument builder does the work. On a JSONException that builder prints the stack trace and
 * returns null, so callers, and the map value, can receive null.
 */
package com.dallevex.mint.common.cloudmix;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ForwardCdnHelper {

    /**
     * 直传CDN
     *
     * @param inputStreamName 流名称
     * @param outputStreamName 输出的CDN
     */
    public static String buildForwardCdnJson(boolean switchStreamName, String inputStreamName, String outputStreamName) {
        return buildForwardCdnJson(switchStreamName, inputStreamName, outputStreamName, false);
    }

    public static String buildForwardCdnJson(boolean switchStreamName, String inputStreamName, String outputStreamName, boolean detectNoStream) {
        return buildForwardCdnJson(switchStreamName, inputStreamName, outputStreamName, detectNoStream, null);
    }

    public static String buildForwardCdnJson(boolean switchStreamName, String inputStreamName, String outputStreamName, String rtmpTransferParams) {
        return buildForwardCdnJson(switchStreamName, inputStreamName, outputStreamName, false, rtmpTransferParams);
    }

    public static String buildForwardCdnJson(boolean switchStreamName, String inputStreamName, String outputStreamName, boolean detectNoStream, String rtmpTransferParams) {
        return buildForwardCdnJson(switchStreamName, inputStreamName, outputStreamName, detectNoStream, false, rtmpTransferParams);
    }

    public static String buildForwardCdnJson(boolean switchStreamName, String inputStreamName, String outputStreamName, boolean detectNoStream, boolean sei, String rtmpTransferParams) {
        //输入流集合
        JSONArray inputJsonArray = null;
        JSONObject inputJsonObject = null;
        //输出流
        JSONObject outputStreamJsonObject = null;
        try {
            JSONObject mainJsonObject = new JSONObject();
            //输入流
            inputJsonObject = new JSONObject();
            // When switchStreamName is true, the input name is first passed through
            // StreamNameMgr's buildStreamName with true; otherwise it is written unchanged.
            inputJsonObject.put("stream_name", switchStreamName ? StreamNameMgr.getInstance().buildStreamName(true, inputStreamName) : inputStreamName);
            // With sei set, the input gains an empty nested object at codec.other.scriptag, giving
            // {"codec":{"other":{"scriptag":{}}}}. Without sei, no codec key is written.
            if (sei) {
                // codec
                JSONObject codec = new JSONObject();
                {
                    // codec/other
                    JSONObject other = new JSONObject();
                    {
                        JSONObject flag = new JSONObject();
                        other.put("scriptag",flag);
                    }
                    codec.put("other", other);
                }
                inputJsonObject.put("codec",codec);
            }

            // The input list holds exactly one entry, the object built above.
            inputJsonArray = new JSONArray();
            inputJsonArray.put(inputJsonObject);

            //输出流
            outputStreamJsonObject = new JSONObject();
            outputStreamJsonObject.put("stream_name", outputStreamName);
            // rtmp_transfer_params is left out when the parameter is null or empty.
            if (!TextUtils.isEmpty(rtmpTransferParams)) {
                outputStreamJsonObject.put("rtmp_transfer_params", rtmpTransferParams);
            }
            mainJsonObject.put("node_type",CloudMixConstants.NodeType.NODE_FORWARD_CDN);
            // need_task_status is written only when detection is requested; otherwise the key is
            // absent rather than false.
            if (detectNoStream) {
                mainJsonObject.put("need_task_status", true);
            }
            mainJsonObject.put("output_stream", outputStreamJsonObject);
            mainJsonObject.put("input_stream_list", inputJsonArray);
            return mainJsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns a map with one entry under FORWARD_CDN_KEY. sei is always false on this path, and
     * the value is null if building the JSON failed.
     */
    public static Map<String, String> buildForwardCdnMap(boolean switchStreamName, String inputStreamName, String outputStreamName, boolean detectNoStream, String rtmpTransferParams) {
        Map<String, String> mapValue = new HashMap<>();
        mapValue.put(CloudMixConstants.CloudMixTaskKey.FORWARD_CDN_KEY, buildForwardCdnJson(switchStreamName, inputStreamName, outputStreamName, detectNoStream, rtmpTransferParams));
        return mapValue;
    }
}
