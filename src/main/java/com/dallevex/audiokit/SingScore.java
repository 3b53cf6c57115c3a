/*
 * Declares the native interface of a singing scorer in hyaudiokit. Init takes paths named
 * SongScoreFile, SongScoreLrc and SongScoreMidi plus a channel count and sample rate and returns a
 * handle, and every other native takes a handle first. Only GetCurrentScoreFromTime,
 * GetIndexFromTime and GetSentIndexFromTime are public, each mapping a float time to a result.
 */
package com.dallevex.audiokit;

public class SingScore {

    static {
        // Same library as AudioKitWrapper; loading it again from the same class loader does
        // nothing.
        System.loadLibrary("hyaudiokit");
    }

    /**
     * Two modes, kSolo at ordinal 0 and kChorus at 1; SetChorusParam takes its mode as a plain int
     * along with an int array named midiTrackNum.
     */
    public enum SingMode {
        kSolo,
        kChorus
    }

    private native long Init(String SongScoreFile, String SongScoreLrc, String SongScoreMidi, int channel, int fs);
    private native void Uninit(long handle);
    private native float Process(long handle, byte[] inputData);
    private native void Enable(long handle, boolean enable);
    private native void SetCurrentIndex(long handle, int index);
    private native void SetChorusParam(long handle, int mode, int[] midiTrackNum);
    private native void SetPitchFactor(long handle, float value);
    private native void SetPitchWeight(long handle, float value);
    private native float[] GetSentenceScore(long handle);
    private native float[] GetSentencePitchScore(long handle);
    private native float[] GetSentenceRhythmScore(long handle);
    private native float GetCurrentScore(long handle);
    public native float GetCurrentScoreFromTime(long handle, float time);
    private native int GetSentenceCount(long handle);
    private native int GetCurrentIndex(long handle);
    public native int GetIndexFromTime(long handle, float time);
    public native int GetSentIndexFromTime(long handle, float time);
    private native float GetCurrentSemitone(long handle);
    private native float GetTotalTime(long handle);
    private native float[] GetSemitone(long handle);
    private native float GetSkipAccompanyTime(long handle, float time);
    private native int GetSkipAccompanyIndex(long handle, float time);
    /**
     * MIDI start times, end times and pitches come back as three separate arrays, the times as
     * floats and the pitches as ints.
     */
    private native float[] GetMidiStartTime(long handle);
    private native float[] GetMidiEndTime(long handle);
    private native int[] GetMidiPitch(long handle);
    private native int GetMidiBeatCount(long handle);
    private native int GetLyricsSentenceCount(long handle);
    private native float[] GetLyricsStartTime(long handle);
    private native String[] GetLyricsLyric(long handle);
    private native int AudioEncoder(long handle, String inputSongPath, String outputSongPath);
    private native int AudioDecoder(long handle, String inputSongPath, String outputPcmPath);

}
