package com.dallevex.nimogameassist.agora.config;

import android.content.Context;

import com.dallevex.nimogameassist.agora.interaction.ShowInteraction;

/**
 * What SDKHelper.initAgora needs to start the media session: the context, the definition, the
 * stream name and publish url, the orientation, the first interaction mode and the audio record
 * quality level.
 */
public class SDKConfig {
    public Context context;
    public int definitionType;
    public String streamName;
    public boolean isPortrait;
    public ShowInteraction.InteractionMode interactionOption;
    public int audioQualityLevel;
    public String publishUrl;

    public SDKConfig(Context context, int definitionType, String streamName, boolean isPortrait,
                     ShowInteraction.InteractionMode interactionOption, int audioQualityLevel, String publishUrl) {
        this.context = context;
        this.definitionType = definitionType;
        this.streamName = streamName;
        this.isPortrait = isPortrait;
        this.interactionOption = interactionOption;
        this.audioQualityLevel = audioQualityLevel;
        this.publishUrl = publishUrl;
    }
}
