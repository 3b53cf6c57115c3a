/*
 * Turns JSON strings from the ad service into AdConfig, AdResult and AdGdtResult objects using
 * org.json. Fields are read with the opt methods, so a missing key gives an empty string, 0 or,
 * for URL arrays, a null list rather than an error. parseAdConfig also splits the nested clickUri
 * and impressionUri arrays into third-party and other lists. On a JSONException each parser prints
 * the stack trace and returns null, which callers treat as nothing to do.
 */
package com.dallevex.adbusiness.toolbox;

import android.text.TextUtils;

import com.dallevex.adbusiness.util.AdStringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdJsonUtil {

    /**
     * Returns null, not an empty list, when the key is absent, so AdConfig list fields can be
     * null. Each element is read with optString.
     */
    private static List parseStringArray(JSONArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        List list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            list.add(jsonArray.optString(i));
        }
        return list;
    }

    public static AdGdtResult parseGdtResult(String result) {
        // A missing ret defaults to 0 and a missing msg to an empty string. Invalid JSON returns
        // null rather than this object.
        AdGdtResult gdtResult = new AdGdtResult();
        try {
            JSONObject object = new JSONObject(result);
            gdtResult.ret = object.optInt("ret");
            gdtResult.msg = object.optString("msg");
            JSONObject dataObject = object.optJSONObject("data");
            // Without a "data" object, such as in an error reply, data stays null; ret and msg
            // are still returned.
            if (dataObject == null) {
                return gdtResult;
            }
            AdGdtUrl data = new AdGdtUrl();
            data.dstlink = dataObject.optString("dstlink");
            data.clickid = dataObject.optString("clickid");
            gdtResult.data = data;
            return gdtResult;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only the "tt" and "gdt" origins fill the result. tt takes code from "code" and msg from
     * "data". gdt turns the int ret into text, so {"ret":0} and a missing ret both give "0". Any
     * other origin gets an untouched AdResult, which is still non-null when the body is valid
     * JSON.
     */
    public static AdResult parseAdResult(String adOrigin, final String result) {
        AdResult adResult = new AdResult();
        try {
            JSONObject object = new JSONObject(result);
            if (TextUtils.equals(adOrigin, "tt")) {
                adResult.code = object.optString("code");
                adResult.msg = object.optString("data");
            } else if (TextUtils.equals(adOrigin, "gdt")) {
                adResult.code = "" + object.optInt("ret");
                adResult.msg = object.optString("msg");
            }
            return adResult;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reparses the full content. In each of clickUri and impressionUri, object elements whose type
     * is 0 go to the third-party list; a missing type also counts as 0, since optInt defaults to
     * 0. All other types go to the mma list, and non-object elements are skipped. Example:
     * [{"type":0,"url":"a"},{"type":2,"url":"b"}] gives thirdClick [a] and mmaThirdClick [b]. An
     * absent array leaves both setters uncalled, while an empty one sets two empty lists.
     */
    private static void parseThirdUrls(AdConfig adConfig, final String result) throws JSONException {
        // clickUri impressionUri
        JSONObject jsonObject = new JSONObject(result);
        // 解析click
        JSONArray clickArr = jsonObject.optJSONArray("clickUri");
        if (clickArr != null) {
            List clickList = new ArrayList();
            List mmaClickList = new ArrayList();
            JSONObject temp;
            int type;
            for (int i = 0; i < clickArr.length(); i++) {
                temp = clickArr.optJSONObject(i);
                if (temp != null) {
                    //0:第三方,其他:mma
                    type = temp.optInt("type");
                    if (type == 0) {
                        clickList.add(temp.optString("url"));
                    } else {
                        mmaClickList.add(temp.optString("url"));
                    }
                }
            }
            adConfig.setThirdClick(clickList);
            adConfig.setMmaThirdClick(mmaClickList);
        }

        // 解析impression
        JSONArray impressionArr = jsonObject.optJSONArray("impressionUri");
        if (impressionArr != null) {
            List impressionList = new ArrayList();
            List mmaImpressionList = new ArrayList();
            JSONObject temp;
            int type;
            for (int i = 0; i < impressionArr.length(); i++) {
                temp = impressionArr.optJSONObject(i);
                if (temp != null) {
                    //0:第三方,其他:mma
                    type = temp.optInt("type");
                    if (type == 0) {
                        impressionList.add(temp.optString("url"));
                    } else {
                        mmaImpressionList.add(temp.optString("url"));
                    }
                }
            }
            adConfig.setThirdImpression(impressionList);
            adConfig.setMmaThirdImpression(mmaImpressionList);
        }
    }

    public static AdConfig parseAdConfig(final String content) {
        // Null or empty content returns null without parsing.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(content);
            AdConfig adConfig = new AdConfig();
            adConfig.setId(jsonObject.optString("id"));
            adConfig.setUuid(jsonObject.optString("uuid"));
            adConfig.setAdOrigin(jsonObject.optString("adOrigin"));
            adConfig.setInteractionType(jsonObject.optInt("interactionType"));
            adConfig.setDestUrl(jsonObject.optString("destUrl"));
            adConfig.setTitle(jsonObject.optString("title"));
            adConfig.setDescription(jsonObject.optString("description"));
            adConfig.setAppName(jsonObject.optString("appName"));
            adConfig.setPackageName(jsonObject.optString("pkgName"));
            adConfig.setClickUrl(parseStringArray(jsonObject.optJSONArray("clickUrl")));
            adConfig.setLandingUrl(jsonObject.optString("landingUrl"));
            adConfig.setDownloadUrl(jsonObject.optString("downloadUrl"));
            adConfig.setAdType(jsonObject.optInt("adType"));
            adConfig.setImpressionUrl(parseStringArray(jsonObject.optJSONArray("impressionUrl")));
            adConfig.setConversionUrl(parseStringArray(jsonObject.optJSONArray("conversionUrl")));
            adConfig.setSkipLink(parseStringArray(jsonObject.optJSONArray("skipLink")));
            adConfig.setSkipUrl(parseStringArray(jsonObject.optJSONArray("skipUrl")));
            adConfig.setLimpLink(parseStringArray(jsonObject.optJSONArray("limpLink")));
            String ext = jsonObject.optString("ext");
            // ext is URL-decoded only when non-empty. Otherwise setExt is never called and the
            // field keeps AdConfig's default.
            if (!TextUtils.isEmpty(ext)) {
                adConfig.setExt(AdStringUtil.urlDecode(ext));
            }
            adConfig.setClickLink(parseStringArray(jsonObject.optJSONArray("clickLink")));
            adConfig.setImpressionLink(parseStringArray(jsonObject.optJSONArray("impressionLink")));
            adConfig.setConversionLink(parseStringArray(jsonObject.optJSONArray("conversionLink")));
            adConfig.setViewid(jsonObject.optString("viewid"));
            adConfig.setPlayUrl(parseStringArray(jsonObject.optJSONArray("playUrl")));
            adConfig.setPlayLink(parseStringArray(jsonObject.optJSONArray("playLink")));
            adConfig.setVoiceLink(parseStringArray(jsonObject.optJSONArray("voiceLink")));
            adConfig.setReceiveLink(parseStringArray(jsonObject.optJSONArray("receiveLink")));
            adConfig.setE(jsonObject.optString("e"));
            // 多链接字段
            parseThirdUrls(adConfig, content);
            return adConfig;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


}
