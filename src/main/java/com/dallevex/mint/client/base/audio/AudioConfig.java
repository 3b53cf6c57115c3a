/*
 * Carries the settings AudioHandler reads when a stream starts and when capture starts, plus the
 * listener that receives PCM, output chunks, events and volume.
 */
package com.dallevex.mint.client.base.audio;

import android.content.Context;

import java.lang.ref.WeakReference;

public class AudioConfig {
    public int sampleRate;
    public int bitrate;
    public int channelCount;
    public int bitWidth;
    public boolean adtsEnabled;
    public boolean encodeEnabled;
    public boolean micRemixEnabled;
    public boolean doubleFrameEnabled = true;
    public WeakReference<Context> context;
    public AudioHandler.Listener listener;
}
