/*
 * Holds the settings for mixing several users' video into one output stream: canvas size, video
 * and audio encoding values, and a map from uid to each user's placement on the canvas. Callers
 * set the public fields or setters, then add, replace or remove per-user layouts. Every add,
 * replace and remove method rewrites userCount to the map size after changing the map, so the
 * count follows the map as long as only those methods are used. The nested
 * VideoUserLayoutTranscoding describes one user's rectangle, stacking order, opacity and audio
 * channel, and the two enums map profile and sample-rate choices to the integers they were built
 * with.
 */
package com.dallevex.nimogameassist.agora.config;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VideoLayoutTranscoding {

    public int width = 360;            // 最终成图宽度
    public int height = 640;           // 最终成图高度
    public int videoBitrate = 400;         // 码率
    public VideoCodecProfileType videoCodecProfile = VideoCodecProfileType.HIGH;
    public int videoGop = 30;
    public int videoFramerate = 15;
    public boolean lowLatency = false;

    public AudioSampleRateType audioSampleRate = AudioSampleRateType.TYPE_44100;
    public int audioBitrate = 48;         // 音频编码码率
    public int audioChannels = 1;         // 音频编码声道数目

    /**
     * Kept equal to userLayouts.size() by the add, replace and remove methods; setUserCount and
     * setUserLayouts change the count or the map on their own, so the two can differ after those
     * calls.
     */
    @Deprecated
    public int userCount;
    /**
     * Keyed by each layout's uid, so a second layout with the same uid replaces the first rather
     * than adding an entry.
     */
    private Map<Long, VideoUserLayoutTranscoding> userLayouts = new HashMap<>();
    @Deprecated
    public int backgroundColor = Color.BLACK;   // 背景的颜色
    public int minBitrate;            // 最小码率
    public int maxBitrate;            // 最大码率
    public String extraInfo = null;
    public String extraData = null;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getVideoBitrate() {
        return videoBitrate;
    }

    public void setVideoBitrate(int videoBitrate) {
        this.videoBitrate = videoBitrate;
    }

    public int getVideoFramerate() {
        return videoFramerate;
    }

    public void setVideoFramerate(int videoFramerate) {
        this.videoFramerate = videoFramerate;
    }

    public boolean isLowLatency() {
        return lowLatency;
    }

    public void setLowLatency(boolean lowLatency) {
        this.lowLatency = lowLatency;
    }

    public int getVideoGop() {
        return videoGop;
    }

    public void setVideoGop(int videoGop) {
        this.videoGop = videoGop;
    }

    public int getAudioBitrate() {
        return audioBitrate;
    }

    public void setAudioBitrate(int audioBitrate) {
        this.audioBitrate = audioBitrate;
    }

    public int getAudioChannels() {
        return audioChannels;
    }

    public void setAudioChannels(int audioChannels) {
        this.audioChannels = audioChannels;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getMinBitrate() {
        return minBitrate;
    }

    public void setMinBitrate(int minBitrate) {
        this.minBitrate = minBitrate;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setMaxBitrate(int maxBitrate) {
        this.maxBitrate = maxBitrate;
    }

    public String getExtraData() {
        return extraData;
    }

    public void setExtraInfo(String info) {
        this.extraInfo = info;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    /**
     * Returns the live map, not a copy; entries put into it directly do not update userCount.
     */
    public Map<Long, VideoUserLayoutTranscoding> getUserLayouts() {
        return userLayouts;
    }

    /**
     * Keeps the given map object itself, so the caller's later changes show through here, and
     * leaves userCount as it was; toString tolerates a null map.
     */
    public void setUserLayouts(Map<Long, VideoUserLayoutTranscoding> trans) {
        userLayouts = trans;
    }

    public AudioSampleRateType getAudioSampleRate() {
        return audioSampleRate;
    }

    public void setAudioSampleRate(AudioSampleRateType audioSampleRate) {
        this.audioSampleRate = audioSampleRate;
    }

    public VideoCodecProfileType getVideoCodecProfile() {
        return videoCodecProfile;
    }

    public void setVideoCodecProfile(
            VideoCodecProfileType codecProfileType) {
        this.videoCodecProfile = codecProfileType;
    }

    public int getMaxBitrate() {
        return maxBitrate;
    }

    /**
     * Merges into the existing layouts without clearing them; a layout whose uid is already
     * present overwrites the old one. A null list leaves the map unchanged but still resyncs
     * userCount.
     */
    public void addUserLayouts(ArrayList<VideoUserLayoutTranscoding> trans) {
        if (trans != null) {
            for (VideoUserLayoutTranscoding tran : trans) {
                userLayouts.put(tran.uid, tran);
            }
        }
        this.userCount = userLayouts.size();
    }

    /**
     * Clears first, so afterwards the map holds exactly the list's layouts, with the last one
     * winning for a repeated uid; a null list leaves it empty and userCount 0.
     */
    public void replaceUserLayouts(ArrayList<VideoUserLayoutTranscoding> trans) {
        userLayouts.clear();
        if (trans != null) {
            for (VideoUserLayoutTranscoding tran : trans) {
                userLayouts.put(tran.uid, tran);
            }
        }
        this.userCount = userLayouts.size();
    }

    /**
     * Returns -2 and changes nothing when the layout is null or its uid is 0; otherwise stores it,
     * replacing any layout with that uid, and returns 0. For example, adding uid 5 twice leaves
     * userCount at 1.
     */
    public int addUserLayout(VideoUserLayoutTranscoding tran) {
        if (tran == null || tran.uid == 0) {
            return -2;
        }
        userLayouts.put(tran.uid, tran);
        this.userCount = userLayouts.size();
        return 0;
    }

    /**
     * putAll copies the entries into this map after clearing it, so the caller's map object is not
     * kept; null empties the layouts.
     */
    public void replaceUserLayouts(Map<Long, VideoUserLayoutTranscoding> trans) {
        userLayouts.clear();
        if (trans != null) {
            userLayouts.putAll(trans);
        }
        this.userCount = userLayouts.size();
    }

    /**
     * Returns -2 when nothing is stored under uid, leaving userCount untouched; otherwise removes
     * the entry, resyncs the count and returns 0.
     */
    public int removeUserLayout(long uid) {
        if (!userLayouts.containsKey(uid)) {
            return -2;
        }
        userLayouts.remove(uid);
        this.userCount = userLayouts.size();
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("VideoLayoutTranscoding{");
        builder.append("width=").append(width).append(",");
        builder.append("height=").append(height).append(",");
        builder.append("videoBitrate=").append(videoBitrate).append(",");
        builder.append("videoFramerate=").append(videoFramerate).append(",");
        builder.append("lowLatency=").append(lowLatency).append(",");
        builder.append("videoGop=").append(videoGop).append(",");
        builder.append("audioBitrate=").append(audioBitrate).append(",");
        builder.append("maxBitrate=").append(maxBitrate).append(",");
        builder.append("minBitrate=").append(minBitrate).append(",");
        // 用户属性
        if (userLayouts != null) {
            for (Object tran : userLayouts.values()) {
                builder.append("VideoUserLayoutTranscoding=");
                if (tran == null) {
                    builder.append("{}");
                } else {
                    builder.append(tran);
                }
                builder.append(",");
            }
        }
        builder.append("}");
        return builder.toString();
    }

    /**
     * One user's placement in the mixed canvas, identified by uid; alpha starts at 1.0 while every
     * other field starts at zero.
     */
    public static class VideoUserLayoutTranscoding {

        public long uid;
        public int x;
        public int y;
        public int width;
        public int height;
        public int zOrder;
        public float alpha = 1.0f;
        public int audioChannel;

        public long getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getY() {
            return y;
        }

        public void setY(int y) {
            this.y = y;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getZOrder() {
            return zOrder;
        }

        public void setZOrder(int zOrder) {
            this.zOrder = zOrder;
        }

        public float getAlpha() {
            return alpha;
        }

        public void setAlpha(float alpha) {
            this.alpha = alpha;
        }

        public int getAudioChannel() {
            return audioChannel;
        }

        public void setAudioChannel(int audioChannel) {
            this.audioChannel = audioChannel;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("{");
            builder.append("uid=").append(uid).append(",");
            builder.append("x=").append(x).append(",");
            builder.append("y=").append(y).append(",");
            builder.append("width=").append(width).append(",");
            builder.append("height=").append(height).append(",");
            builder.append("zOrder=").append(zOrder).append(",");
            builder.append("alpha=").append(alpha).append(",");
            builder.append("audioChannel=").append(audioChannel);
            builder.append("}");
            return builder.toString();
        }
    }

    /**
     * Each constant carries the integer passed to its constructor. getValue is static and takes
     * the constant as an argument, so passing null throws NullPointerException when it reads
     * value.
     */
    public enum VideoCodecProfileType {
        BASELINE(66),
        MAIN(77),
        HIGH(100);

        private int value;

        VideoCodecProfileType(int value) {
            this.value = value;
        }

        public static int getValue(VideoCodecProfileType audioSampleRateType) {
            return audioSampleRateType.value;
        }
    }

    /**
     * Sample rates in hertz, read back through the static getValue; for example,
     * getValue(TYPE_44100) returns 44100.
     */
    public enum AudioSampleRateType {
        TYPE_32000(32000),
        TYPE_44100(44100),
        TYPE_48000(48000);

        private int value;

        AudioSampleRateType(int value) {
            this.value = value;
        }

        public static int getValue(AudioSampleRateType audioSampleRateType) {
            return audioSampleRateType.value;
        }
    }
}
