/*
 * Base type for audio capture. Subclasses must implement init, setEnabled, destroy and start,
 * while every other control is a no-op hook they may override. It defines the Listener that
 * receives raw and processed data with sample counts and nanosecond timestamps, plus errors and
 * status. It also groups constants for data-type prefixes and echo-cancellation modes, and enums
 * for reverb, voice gender and voice-change presets, each mapping to an int index.
 */
package com.dallevex.mint.capture.api.audio;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.ByteBuffer;

public abstract class IAudioCapture
{
    public abstract void init(int samplesPerSec, int bytesPerSample, int channels);

    public abstract void setEnabled(boolean enabled);

    public abstract void destroy();

    public abstract void start();

    @Retention(RetentionPolicy.SOURCE)
    public @interface AudioDataType
    {
        /**
         * String constants grouped under a source-retained annotation, which itself leaves nothing
         * in the class files.
         */
        String LINK_CLOUD_PREFIX = "link_cloud_";
        String LINK_LOCAL_PREFIX = "link_local_";
        String MUSIC_PREFIX = "music_";
        String BGM_PREFIX = "bgm_";
        String RN_GAME_PREFIX = "rn_game_";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface AecType
    {
        int AEC_OFF = 0;
        int AEC_SOFT = 1;
        int AEC_HARD = 2;
    }

    public enum ReverbType
    {
        /**
         * The index is independent of the ordinal: kPianoRoom is 9 and kConcertHall is 7, and no
         * constant has 6 or 8.
         */
        kNone(-1),
        kRecordStudio(0),
        kKtv(1),
        kPop(2),
        kDistant(3),
        kEthereal(4),
        kMagnetic(5),
        kPianoRoom(9),
        kConcertHall(7),
        rPhonograph(10);

        private int index;

        ReverbType(int index)
        {
            this.index = index;
        }

        public int index()
        {
            return index;
        }

        /**
         * Overloads the generated valueOf(String) with a linear search over index values. An
         * unmatched int, such as 6 or 8, returns kNone instead of throwing.
         */
        public static ReverbType valueOf(int i)
        {
            for( int j = 0; j < ReverbType.values().length; j++ )
            {
                if( i == ReverbType.values()[j].index() )
                {
                    return ReverbType.values()[j];
                }
            }
            return kNone;
        }
    }

    public enum Gender
    {
        kMALE(0),
        kFEMALE(1),
        kAUTO(2);

        private int index;

        Gender(int index)
        {
            this.index = index;
        }

        public int index()
        {
            return index;
        }

        /**
         * An unmatched index, for example 3, falls back to kAUTO.
         */
        public static Gender valueOf(int i)
        {
            for( int j = 0; j < values().length; j++ )
            {
                if( i == values()[j].index )
                {
                    return values()[j];
                }
            }
            return kAUTO;
        }
    }

    public enum ChangePlusType
    {
        /**
         * Indices run 0 to 15 in declaration order, so here each index equals the ordinal.
         */
        kYUANSHENG(0),
        kLUOLI(1),
        kDASHU(2),
        kYUJIE(3),
        kZHENGTAI(4),
        kSHUAIGE(5),
        kFEIZAI(6),
        kKONGLING(7),
        kHUAINANHAI(8),
        kGANMAO(9),
        kZHONGJINSHU(10),
        kLUBAN(11),
        kQIANGDIANLIU(12),
        kJINGSONG(13),
        kKUNSHOU(14),
        kMOSHOU(15);

        private int index;

        ChangePlusType(int index)
        {
            this.index = index;
        }

        public int index()
        {
            return index;
        }

        /**
         * An unmatched index, for example 16 or -1, falls back to kYUANSHENG.
         */
        public static ChangePlusType valueOf(int i)
        {
            for( int j = 0; j < ChangePlusType.values().length; j++ )
            {
                if( i == ChangePlusType.values()[j].index() )
                {
                    return ChangePlusType.values()[j];
                }
            }
            return kYUANSHENG;
        }
    }

    /**
     * The base version ignores its arguments and returns 0.
     */
    public int process(String type, ByteBuffer data, int size, int channels, int sampleRateIdx, int bytesPerSample)
    {
        return 0;
    }

    public void setListener(Listener listener)
    {
        this.listener = listener;
    }

    /**
     * A single listener that each setListener call replaces; nothing here rejects null.
     */
    protected Listener listener;

    /**
     * 音频采集的回调接口.
     */
    public interface Listener
    {
        public void onStart();

        public void onRawData(byte[] data, int numSamples, long timestampNano);

        public void onData(byte[] data, int numSamples, long timestampNano);

        public void onError(int err);

        public void onStatus(int status);
    }

    /**
     * mute
     */
    public void mute()
    {
    }

    public void setAutoGainControl(boolean autoGainControl)
    {

    }

    public void setNoiseSuppression(boolean noiseSuppression)
    {

    }

    public void setLoopback(boolean isLoopback)
    {
    }

    public void pause()
    {
    }

    public void resume()
    {
    }

    public void setMusicVolume(int volume)
    {
    }

    public void setReverbVolume(int volume)
    {
    }

    public void setVolume(int volume)
    {
    }

    public void playEffect(String path, int key)
    {
    }

    public void enableEffects()
    {
    }

    public void setBgmPath(String path)
    {
    }

    public void setEarMonitor(boolean on)
    {
    }

    public void setEchoCancel(boolean echoCancel)
    {
    }

    public void setReverbType(ReverbType reverbType)
    {
    }

    public void setChangePlusType(ChangePlusType changePlusType)
    {
    }

    public void setGender(Gender gender)
    {
    }

    public Gender getGender()
    {
        // The base version returns null, not a Gender, unless a subclass overrides it.
        return null;
    }

    public void setHighPass(boolean highPass)
    {

    }

    public void setPitch(int pitch)
    {
    }

    public void release()
    {
    }

    /**
     * StringBuilder appends "null" for a null argument, so concat(null, "x") returns "nullx".
     */
    public static String concat(String input1, String input2)
    {
        StringBuilder input = new StringBuilder();
        input.append(input1);
        input.append(input2);
        return input.toString();
    }
}
