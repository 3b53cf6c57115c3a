/*
 * Declares volume read, write and range queries for the sound panel.
 */
package com.dallevex.nimogameassist.view.music;

public interface IMusicSoundFunction extends IMusicBaseFunction{
    void setVolume(int volume);
    int getMinVolume();
    int getMaxVolume();
    int getVolume();
}
