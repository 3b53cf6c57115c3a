/*
 * Stand-in for com.devbrackets.android.exomedia.listener.VideoControlsButtonListener (ExoMedia, which no registry here serves; the code calls some
 * members by short names). Working replacement: playback goes through Android's own VideoView.
 */
package com.devbrackets.android.exomedia.listener;

/**
 * Told about clicks on the controls' buttons (a: play/pause, b: previous, c: next, d: rewind,
 * e: fast forward); answering true means the click was handled and the controls do nothing more.
 */
public interface VideoControlsButtonListener {

    boolean a();

    boolean b();

    boolean c();

    boolean d();

    boolean e();
}
