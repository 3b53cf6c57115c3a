/*
 * Per-user settings for spoken comments: enabled flag, voice type, speed, interval between
 * readings and a list of filter words. load and save keep them as one comma-separated string under
 * the last login uid plus "SpeechConfig". The fields are stored in the order enabled, voiceType,
 * speed, rate, then each filter word with its commas escaped as a backslash plus comma. load falls
 * back to the defaults when fewer than four fields are stored.
 */
package com.dallevex.live.common.speech;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.Config;
import com.dallevex.component.login.api.LoginApi;

import java.util.ArrayList;

public class SpeechConfig {
    public boolean enabled = false;
    public String voiceType = "0";
    public float speed = 1f;
    public int rate = 20;//语音弹幕默认播放频率
    public int maxFilterWords = 10;//最大的过滤词数量
    /**
     * maxFilterWords is only the initial capacity here; the cap is applied by canAddFilterWord,
     * not by addFilterWord.
     */
    public ArrayList<String> filterWords = new ArrayList<>(maxFilterWords);

    private void reset() {
        enabled = false;
        voiceType = "0";
        speed = 1f;
        rate = 20;
        maxFilterWords = 10;
        filterWords.clear();
    }

    public int addFilterWord(String filterWord) {
        filterWords.add(filterWord);
        return filterWords.size();
    }

    public boolean canAddFilterWord(){
        return filterWords.size() < maxFilterWords;
    }

    public void load() {
        String settingString = Config.getInstance(ArkValue.gContext).getString(LoginApi.getLastLoginUid() + "SpeechConfig", "");
        // Splits on commas not preceded by a backslash, so an escaped comma stays inside its
        // filter word. Example: true,0,1.0,20,a\,b,c splits into six fields, and the filter words
        // become "a,b" and "c".
        String[] params = settingString.split("(?<!\\\\),");
        if (params.length >= 4) {
            try {
                enabled = Boolean.parseBoolean(params[0]);
                voiceType = params[1];
                speed = Float.parseFloat(params[2]);
                rate = Integer.parseInt(params[3]);
                filterWords.clear();
                if (params.length > 4) {
                    for (int i = 4; i < params.length; i++) {
                        filterWords.add(params[i].replace("\\,", ","));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            reset();
        }
    }

    public int removeFilterWord(int position) {
        // An index past the end changes nothing; in both branches the current list size is
        // returned.
        if (position >= filterWords.size()) {
            return filterWords.size();
        }
        filterWords.remove(position);
        return filterWords.size();
    }

    public void save() {
        StringBuilder sb = new StringBuilder();
        sb.append(enabled);
        sb.append(",");
        sb.append(voiceType);
        sb.append(",");
        sb.append(speed);
        sb.append(",");
        sb.append(rate);
        if (filterWords != null && !filterWords.isEmpty()) {
            for (String filterWord : filterWords) {
                sb.append(",");
                sb.append(filterWord.replace(",", "\\,"));
            }
        }

        // Written asynchronously, under the same per-uid key that load reads.
        Config.getInstance(ArkValue.gContext).setStringAsync(LoginApi.getLastLoginUid() + "SpeechConfig", sb.toString());
    }
}
