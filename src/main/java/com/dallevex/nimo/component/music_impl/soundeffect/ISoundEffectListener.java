/*
 * Callback that receives the file path of a selected sound effect.
 */
package com.dallevex.nimo.component.music_impl.soundeffect;

public interface ISoundEffectListener {
    void onSoundEffectSelected(String filepath);
}
