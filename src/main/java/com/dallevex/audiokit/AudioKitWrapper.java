/*
 * Java front to the native hyaudiokit audio effect engine. Init creates a native instance whose
 * handle is stored in a field and passed to every native call; release frees it and resets the
 * handle to 0, so init must come first and release last. Effect choices are turned into ints: type
 * enums by ordinal(), parameter enums by their explicit index(). Buffers go in through
 * setAudioData and come out through getAudioData into a caller-supplied array.
 */
package com.dallevex.audiokit;

public class AudioKitWrapper {

    static {
        // Loaded when the class initializes so the native methods below can bind; a missing
        // library fails with UnsatisfiedLinkError.
        System.loadLibrary("hyaudiokit");
    }

    /**
     * Native instance pointer; 0 means none, which is the state before init and after release.
     */
    private long handle;

    public AudioKitWrapper() {
        handle = 0;
    }

    public void init() {
        // Fixed setup of 44100 Hz in and out, 2 channels and 2 bytes per sample, so one second of
        // audio is 44100 × 2 × 2 = 176400 bytes.
        handle = Init(44100,44100,2,2);
    }

    public void release() {
        Uninit(handle);
        // Later calls then pass 0 instead of the freed pointer.
        handle = 0;
    }

    public int process() {
        return AudioProcess(handle);
    }

    public void enable(int type) {
        Enable(handle,type);
    }

    public void disable(int type) { Disable(handle,type); }

    public int setAudioEffectModType(AudioModEffectType type) {
        // Sent by declaration order, so kNoEffect is 0 and kWahWah is 6; inserting or reordering
        // constants changes what native code receives.
        return SetAudioEffectModType(handle,type.ordinal());
    }

    public void setReverbType(ReverbType reverbType) {
        // Also by ordinal: kKtv sends 1, and NoEffect, declared last, sends 6 rather than 0.
        SetReverbType(handle, reverbType.ordinal());
    }

    public float setReverbParam(ReverbParam param, int value) {
        // Uses the explicit 1-based index, so kRoomSize sends 3 though its ordinal is 2; the float
        // result comes straight from native code.
        return SetReverbParam(handle, param.index(), value);
    }

    public void setChangePlusType(ChangePlusType type) {
        // By ordinal: kYUANSHENG is 0 and kDASHU is 2.
        SetChangePlusType(handle,type.ordinal());
    }

    public float setChangeParam(ChangeParam param, int value) {
        // kShift sends 1 and kRatio sends 2 through index().
        return SetChangeParam(handle, param.index(), value);
    }

    /**
     * Hands the caller's byte array to the native instance and returns its int result.
     */
    public int setAudioData(byte[] data) {
        return SetAudioData(handle,data);
    }

    public int getAudioOutputSize() {
        return GetAudioOutputSize(handle);
    }

    public int getAudioData(byte[] data) {
        // The native side writes into the caller's array, and its int result is returned
        // unchanged.
        return GetAudioData(handle,data);
    }

    public void setGender(int gender) {
        // Gender is passed as a raw int with no enum mapping.
        SetGender(handle,gender);
    }

    /**
     * Native side of the public methods above; every native after this one takes the handle
     * returned by Init as its first argument.
     */
    private native long Init(int samplingRate, int outSamplingRate, int channels, int sampleBytes);

    private native void Uninit(long handle);

    private native int AudioProcess(long handle);

    private native int AudioProcessFlush(long handle);

    private native void Enable(long handle, int type);

    private native void Disable(long handle, int type);

    private native void DisableAll(long handle);

    private native int OpenAndroidDebugLog(long handle);

    private native void Process(long handle, int inputSize, int channels, byte[] inter_leave_buf, int input_type,int output_type,byte[] output_data);

    private native int SetAudioEffectModType(long handle, int type);

    private native void SetReverbType(long handle, int type);

    private native float SetReverbParam(long handle, int reverbparam, int value);

    private native void SetChangeType(long handle, int type);

    private native void SetChangePlusType(long handle, int type);

    private native float SetChangeParam(long handle, int changeparam, int value);

    private native int setChangePlusPitchStrength(long handle, float pitch_strength, int type);

    private native float SetPitchParam(long handle, int param, int value);

    private native void SetResampleParam(long handle, float audio_minus_pitch_strength, int speed_factor_den, int pitch_factor_num);

    private native float SetTimeScaleParam(long handle, int param, int value);

    private native void SetPVPitchShiftValue(long handle, float pvpitchshift_pitch_value);

    private native int GetOutputLength(long handle, int inputLength);

    private native int SetAudioData(long handle, byte[] data);

    private native void GenderModelSwitch(long handle, int status);

    private native int GetGender(long handle, int gender);

    private native int LoadModel(long handle, String ModelPath);

    private native void GetProcessTime(long handle, int[] time);

    private native float SetLPFilterParam(long handle, int type, int val);

    private native float SetHPFilterParam(long handle, int type, int val);

    private native float SetGeqParam(long handle, int type, int val, int freq);

    private native float SetDrcParam(long handle, int type, int val);

    private native int SetLimiterParam(long handle, float fAdvance, float fExistTime, float fBackTime);

    private native int SetVolumeScale(long handle, float volume_scale);

    private native int SetAudioDataSize(long handle, byte[] proccessData, int data_size);

    private native void SetGender(long handle, int status);

    private native int GetAudioDataSize(long handle, byte[] proccessData, int data_size);

    private native int SetAudioBeautyType(long handle, int type);
    private native void SetPhonographGain(long audiokit_handle,float decay_volume);

    private native int GetAudioOutputSize(long handle);

    private native int GetAudioData(long handle, byte[] data);

    private native void SetReverbPlusType(long handle, int type);

    private native int SetMusicEffectType(long handle, int type);

    private native int GetMusicEffectType(long handle);

    public enum AudioBeautyType{
        kNoBeautyType,
        kChat,
        kLoFi,
        kPopular,
        kResonant
    }

    /**
     * 32 constants sent by ordinal, from 0 for kNoEffect through 31 for kHulk.
     */
    public enum AudioModEffectType {
        kNoEffect,
        k100Robot,
        k165Robot,
        k200Robot,
        kMChords0,
        kMChords1,
        kWahWah,
        kDoublepitch,
        kRingModulation,
        kFuzz,
        kPhaser,
        kFlanger,
        kTremole,
        kTractor,
        kWhisper,
        kDroppler,
        kDistortio0,
        kDistortio1,
        kDoublepitchUp,
        kDoublepitchDown,
        kXiaohuangren,
        kGuaishou,
        kNolinear,
        kTelephone,
        kMan2Woman,
        kWoMan2Man,
        kSecondEcho,
        kPanning,
        kLoudspeakers,
        kEightBit,
        kPig,
        kHulk
    }

    public enum ReverbType {
        kRecordStudio,
        kKtv,
        kPop,
        kDistant,
        kEthereal,
        kMagnetic,
        NoEffect,
    }

    public enum ChangeType{
        kMan2Woman,     // MAN to WOMAN
        kWoman2Man,     // WOMAN to MAN
        kMonster,       // MONSTER
        kYuJie,         // 御姐
        kLoli,          // 萝莉
        kUncle,         // 大叔
        kNoEffect,
    }

    /**
     * Explicit indices start at 1, so index() is one more than ordinal() for each constant.
     */
    public enum ReverbParam {
        kDry(1),
        kWet(2),
        kRoomSize(3),
        kDamp(4),
        kWidth(5);

        private int index;

        ReverbParam(int idx){
            this.index = idx;
        }

        public int index() {
            return index;
        }
    }

    public enum ChangeParam {
        kShift(1),
        kRatio(2);

        private int index;

        ChangeParam(int idx){
            this.index = idx;
        }

        public int index(){ return index; }
    }

    /**
     * Like ReverbParam, indices run from 1 to 5, one above each ordinal.
     */
    public enum DrcParam{
        kRatio(1),
        kCompThreshold(2),
        kGateThreshold(3),
        kAttackTime(4),
        kDecayTime(5);

        private int index;

        DrcParam(int idx){
            this.index = idx;
        }

        public int index(){
            return index;
        }
    }

    /**
     * Unlike the other parameter enums, indices start at 0 and equal the ordinals, ending at 9 for
     * k15K.
     */
    public enum GeqParam{
        k60(0),    //第一个频带60hz
        k170(1),
        k370(2),
        k600(3),
        k1K(4),
        k3K(5),
        k6K(6),
        k12K(7),
        k14K(8),
        k15K(9);

        private int index;

        GeqParam(int idx){
            this.index = idx;
        }

        public int index(){
            return index;
        }
    }

    /**
     * 1-based like the other parameter enums except GeqParam.
     */
    public enum TimeScaleParam {
        kPitchRatio(1),
        kTimeRatio(2),
        kFinal(3);

        private int index;

        TimeScaleParam(int idx){
            this.index = idx;
        }

        public int index() {
            return index;
        }
    }

    public enum ReverbPlusType{
        rLUYINPENG,
        rKTV,
        rGESHEN,
        rYOUYUAN,
        rKONGLING,
        rCIXING,
        rJUCHANG,
        rYINYUETING,
        rJIAOTANG,
        rQINFANG,
        rPhonograph,
        rNoEffect
    }

    public enum MusicEffectType{
        kNoEffect,
        kDigitalBar,
        kHIFISite,
        kBassBoost,
        rHifiManIR,
        rBeatsSolo2IR,
        rBeatsStudio3,
        rAKGK100,
        rSonyWH1000,
        rSimpleSurround
    }

    /**
     * 17 constants sent by ordinal through setChangePlusType, from 0 for kYUANSHENG to 16 for
     * kNAIGOU.
     */
    public enum ChangePlusType {
        kYUANSHENG,
        kLUOLI,
        kDASHU,
        kYUJIE,
        kZHENGTAI,
        kSHUAIGE,
        kFEIZAI,
        kKONGLING,
        kHUAINANHAI,
        kGANMAO,
        kZHONGJINSHU,
        kLUBAN,
        kQIANGDIANLIU,
        kJINGSONG,
        kKUNSHOU,
        kMOSHOU,
        kNAIGOU
    }
}
