/*
 * Contract through which the detail view's buttons trigger playback, navigation and closing
 * actions.
 */
package com.dallevex.nimo.component.music_impl;

public interface IMusicFunction extends IMusicBaseFunction {

    void close2();

    void showSource();

    boolean next2();

    void pause();

    void start();
}
