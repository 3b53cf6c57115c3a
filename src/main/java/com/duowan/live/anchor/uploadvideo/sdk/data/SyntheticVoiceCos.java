/*
 * Builds the synthetic voice choices, each pairing a display label with a voice id string and a
 * relative music path, as a new list on every call.
 */
package com.duowan.live.anchor.uploadvideo.sdk.data;

import com.duowan.auk.ArkValue;
import com.duowan.live.anchor.videoedit.impl.R;

import java.util.ArrayList;
import java.util.List;

public abstract class SyntheticVoiceCos {
  public static class SyntheticVoiceTypeBean {

    public String label;
    public String voiceId;
    public String musicPath;

    public SyntheticVoiceTypeBean(String mLabel, String mVoiceId, String mMusicPath) {
      this.label = mLabel;
      this.voiceId = mVoiceId;
      this.musicPath = mMusicPath;
    }
  }

  /**
   * Labels are looked up through ArkValue.gContext at call time, so it must be set first; the four
   * entries come in fixed order, with "male_v4" at index 0.
   */
  public static List getSyntheticVoiceTypes() {
    List types = new ArrayList();
    types.add(new SyntheticVoiceTypeBean(ArkValue.gContext
        .getString(R.string.ve_synthetic_voice_type_boy), "male_v4", "video_edit_sdk/music/boy.mp3"));

    types.add(new SyntheticVoiceTypeBean(ArkValue.gContext
        .getString(R.string.ve_synthetic_voice_type_gird), "xiaoyu_v4", "video_edit_sdk/music/girl.mp3"));

    // The split literal joins to "video_edit_sdk/music/storytellers.mp3", the same pattern as the
    // other entries.
    types.add(new SyntheticVoiceTypeBean(ArkValue.gContext.getString(R.string
        .ve_synthetic_voice_type_storytellers), "xiaolong_v4", "video_edit_sdk/music/storytellers" +
        ".mp3"));

    types.add(new SyntheticVoiceTypeBean(ArkValue.gContext.getString(R.string
        .ve_synthetic_voice_type_lolita), "female_v4", "video_edit_sdk/music/lolita.mp3"));
    return types;
  }

}
