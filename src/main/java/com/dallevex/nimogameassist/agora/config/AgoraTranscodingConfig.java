/*
 * Produces VideoLayoutTranscoding canvas settings for the mixed live output stream, either from a
 * set of fixed presets or from a DefinitionInfo looked up in DefinitionManager. Builder picks a
 * starting layout through one of its static factories. Its setters then overwrite single fields on
 * that same object, and build hands that object back. Every layout here uses mono 128 audio at
 * 44100 with the HIGH codec profile and low latency off; the layouts differ in bitrate, frame
 * rate, GOP, size and bitrate bounds.
 */
package com.dallevex.nimogameassist.agora.config;

import com.dallevex.nimogameassist.core.definition.DefinitionInfo;
import com.dallevex.nimogameassist.core.definition.DefinitionManager;

/**
 * 直播旁路配置
 */
public class AgoraTranscodingConfig {
    /**
     * Definition levels accepted by Builder.forDefinition. Its fallback switch matches the
     * literals 1, 2 and 3, so changing these constants alone does not change which preset is
     * chosen.
     */
    public static final int DEFINITION_LOW = 1;
    public static final int DEFINITION_MEDIUM = 2;

    public static final int DEFINITION_HIGH = 3;

    /**
     * 创建一个占位用的布局（低清晰度配置）
     */
    public static VideoLayoutTranscoding createPlaceholderLayout(){
        // A 16 by 16 canvas at bitrate 100. minBitrate and maxBitrate are not set here, so they
        // keep whatever a new VideoLayoutTranscoding starts with.
        VideoLayoutTranscoding layout = new VideoLayoutTranscoding();
        layout.videoBitrate = 100;
        layout.lowLatency = false;
        layout.videoFramerate = 20;
        layout.audioChannels = 1;
        layout.audioBitrate = 128;
        layout.videoCodecProfile = VideoLayoutTranscoding.VideoCodecProfileType.HIGH;
        layout.audioSampleRate = VideoLayoutTranscoding.AudioSampleRateType.TYPE_44100;
        layout.width = 16;
        layout.height = 16;

        layout.videoGop = 20;

        return layout;
    }

    private static VideoLayoutTranscoding createLowLayout() {
        // 480 by 864 at bitrate 1200 and 20 fps, with no min or max bitrate. It is reached only
        // through forLowLayout, never through forDefinition.
        VideoLayoutTranscoding layout = new VideoLayoutTranscoding();
        layout.videoBitrate = 1200;
        layout.lowLatency = false;
        layout.videoFramerate = 20;
        layout.audioChannels = 1;
        layout.audioBitrate = 128;
        layout.videoCodecProfile = VideoLayoutTranscoding.VideoCodecProfileType.HIGH;
        layout.audioSampleRate = VideoLayoutTranscoding.AudioSampleRateType.TYPE_44100;
        layout.width = 480;
        layout.height = 864;

        layout.videoGop = 20;

        return layout;
    }

    private static VideoLayoutTranscoding createHighLayout() {
        // 720 by 1280 at 24 fps, with bitrate bounded between 1800 and 2000. It is used by
        // forHighLayout and as the forDefinition fallback for level 3.
        VideoLayoutTranscoding layout = new VideoLayoutTranscoding();
        layout.videoBitrate = 2000;
        layout.lowLatency = false;
        layout.videoFramerate = 24;
        layout.audioChannels = 1;
        layout.audioBitrate = 128;
        layout.videoCodecProfile = VideoLayoutTranscoding.VideoCodecProfileType.HIGH;
        layout.audioSampleRate = VideoLayoutTranscoding.AudioSampleRateType.TYPE_44100;
        layout.width = 720;
        layout.height = 1280;
        layout.videoGop = 20;
        layout.minBitrate = 1800;
        layout.maxBitrate = 2000;

        return layout;
    }

    private static VideoLayoutTranscoding createMediumLayout() {
        // 544 by 960 at 15 fps with GOP 15 and bitrate bounds 800 to 1200. It is reached only
        // through forMediumLayout.
        VideoLayoutTranscoding layout = new VideoLayoutTranscoding();
        layout.videoBitrate = 1000;
        layout.lowLatency = false;
        layout.videoFramerate = 15;
        layout.audioChannels = 1;
        layout.audioBitrate = 128;
        layout.videoCodecProfile = VideoLayoutTranscoding.VideoCodecProfileType.HIGH;
        layout.audioSampleRate = VideoLayoutTranscoding.AudioSampleRateType.TYPE_44100;
        layout.width = 544;
        layout.height = 960;
        layout.videoGop = 15;
        layout.minBitrate = 800;
        layout.maxBitrate = 1200;

        return layout;
    }

    private static VideoLayoutTranscoding createStandardLayout() {
        // Same size, frame rate and GOP as the low preset, but with bitrate bounds 1000 to 1400.
        // It is the forDefinition fallback for level 2 and for any unknown level.
        VideoLayoutTranscoding layout = new VideoLayoutTranscoding();
        layout.videoBitrate = 1200;
        layout.lowLatency = false;
        layout.videoFramerate = 20;
        layout.audioChannels = 1;
        layout.audioBitrate = 128;
        layout.videoCodecProfile = VideoLayoutTranscoding.VideoCodecProfileType.HIGH;
        layout.audioSampleRate = VideoLayoutTranscoding.AudioSampleRateType.TYPE_44100;
        layout.width = 480;
        layout.height = 864;

        layout.videoGop = 20;

        layout.minBitrate = 1000;
        layout.maxBitrate = 1400;

        return layout;
    }

    private static VideoLayoutTranscoding createSmoothLayout() {
        // Holds the same values as the standard preset; forDefinition falls back to it for level
        // 1.
        VideoLayoutTranscoding layout = new VideoLayoutTranscoding();
        layout.videoBitrate = 1200;
        layout.lowLatency = false;
        layout.videoFramerate = 20;
        layout.audioChannels = 1;
        layout.audioBitrate = 128;
        layout.videoCodecProfile = VideoLayoutTranscoding.VideoCodecProfileType.HIGH;
        layout.audioSampleRate = VideoLayoutTranscoding.AudioSampleRateType.TYPE_44100;
        layout.width = 480;
        layout.height = 864;

        layout.videoGop = 20;

        layout.minBitrate = 1000;
        layout.maxBitrate = 1400;

        return layout;
    }

    /**
     * 根据清晰度配置创建布局配置
     *
     * @return 旁路配置
     */
    private static VideoLayoutTranscoding createLayoutFromDefinition(DefinitionInfo defInfo) {
        // Takes bitrate, its bounds, frame rate and size from the definition, while audio, profile
        // and GOP stay at the same fixed values as the presets. defInfo must be non-null, and
        // forDefinition only calls this after its null check.
        VideoLayoutTranscoding layout = new VideoLayoutTranscoding();
        layout.videoBitrate = defInfo.getDefaultBitrate();
        layout.lowLatency = false;
        layout.videoFramerate = defInfo.getFps();
        layout.audioChannels = 1;
        layout.audioBitrate = 128;
        layout.videoCodecProfile = VideoLayoutTranscoding.VideoCodecProfileType.HIGH;
        layout.audioSampleRate = VideoLayoutTranscoding.AudioSampleRateType.TYPE_44100;
        layout.width = defInfo.getWidth();
        layout.height = defInfo.getHeight();

        layout.videoGop = 20;
        layout.minBitrate = defInfo.getMinBitrate();
        layout.maxBitrate = defInfo.getMaxBitrate();
        return layout;
    }

    public static class Builder {
        /**
         * The layout being configured. It is set by exactly one static factory, since the
         * constructor is private, and is then changed in place by the setters.
         */
        private VideoLayoutTranscoding transcoding;

        private Builder() {
        }

        /**
         * 根据清晰度创建
         *
         * @param definition      清晰度
         * @param isPortraitScene 是否竖屏直播场景
         */
        public static Builder forDefinition(int definition, boolean isPortraitScene) {
            // The level is turned into its decimal string as the lookup key, so level 2 queries
            // "2" together with the portrait flag. A found definition wins; otherwise the switch
            // picks a preset: 1 gives smooth, 2 standard, 3 high, and any other value, such as 0
            // or 4, gives standard. The portrait flag affects only the lookup, not the fallback.
            Builder transcodingBuilder = new Builder();
            DefinitionInfo defInfo = DefinitionManager.getInstance().getDefinition(String.valueOf(definition), isPortraitScene);
            if (defInfo != null) {
                transcodingBuilder.transcoding = createLayoutFromDefinition(defInfo);
            } else {
                switch (definition) {
                    case 1:
                        transcodingBuilder.transcoding = createSmoothLayout();
                        break;
                    case 2:
                        transcodingBuilder.transcoding = createStandardLayout();
                        break;
                    case 3:
                        transcodingBuilder.transcoding = createHighLayout();
                        break;
                    default:
                        transcodingBuilder.transcoding = createStandardLayout();
                }
            }
            return transcodingBuilder;
        }

        public static Builder forLowLayout() {
            Builder transcodingBuilder = new Builder();
            transcodingBuilder.transcoding = createLowLayout();
            return transcodingBuilder;
        }

        public static Builder forHighLayout() {
            Builder transcodingBuilder = new Builder();
            transcodingBuilder.transcoding = createHighLayout();
            return transcodingBuilder;
        }

        public static Builder forMediumLayout() {
            Builder transcodingBuilder = new Builder();
            transcodingBuilder.transcoding = createMediumLayout();
            return transcodingBuilder;
        }

        public static Builder forStandardLayout() {
            Builder transcodingBuilder = new Builder();
            transcodingBuilder.transcoding = createStandardLayout();
            return transcodingBuilder;
        }

        /**
         * 设置码率
         *
         * @param bitrate 视频的码流
         * @return 当前build对象
         */
        public Builder setVideoBitrate(int bitrate) {
            // Setters rely on a factory having filled transcoding. Each one returns this so that
            // calls can be chained.
            this.transcoding.videoBitrate = bitrate;
            return this;
        }


        /**
         * 设置是否开启低延时直播。
         *
         * @param enabled true: 开启
         */
        public Builder setEnabled(boolean enabled) {
            // Writes the lowLatency flag, which every preset starts as false.
            this.transcoding.lowLatency = enabled;

            return this;
        }

        /**
         * 设置帧率。
         *
         * @param framerate 帧率
         */
        public Builder setFrameRate(int framerate) {
            this.transcoding.videoFramerate = framerate;
            return this;
        }

        /**
         * 设置音频通道数量
         */
        public Builder setAudioChannels(int channels){
            this.transcoding.audioChannels = channels;
            return this;
        }

        /**
         * 设置音频比特率
         */
        public Builder setAudioBitrate(int bitrate){
            this.transcoding.audioBitrate = bitrate;
            return this;
        }

        /**
         * 设置编码格式
         */
        public Builder setProfile(VideoLayoutTranscoding.VideoCodecProfileType profile){
            this.transcoding.videoCodecProfile = profile;
            return this;
        }

        /**
         * 设置音频采样率
         */
        public Builder setSampleRate(VideoLayoutTranscoding.AudioSampleRateType sampleRate){
            this.transcoding.audioSampleRate = sampleRate;
            return this;
        }

        /**
         * 设置直播旁路图片宽度
         */
        public Builder setWidth(int width){
            this.transcoding.width = width;
            return this;
        }

        /**
         * 设置直播旁路图片的高度
         */
        public Builder setHeight(int height){
            this.transcoding.height = height;
            return this;
        }

        /**
         * 创建一个用用户设置的参数的livetranscoding对象
         *
         * @return livetranscoding对象
         */
        public VideoLayoutTranscoding build() {
            // Returns the builder's own object rather than a new one. Setters called after build
            // therefore still change the returned layout, and a second build returns the same
            // instance.
            return this.transcoding;
        }
    }

}
