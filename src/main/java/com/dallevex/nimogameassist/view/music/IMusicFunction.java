/*
 * Declares the playback commands that the music button panel invokes on clicks.
 */
package com.dallevex.nimogameassist.view.music;

public interface IMusicFunction extends IMusicBaseFunction{
    void play();
    void pause();
    boolean next();
    void openSource();
    void close();
}
