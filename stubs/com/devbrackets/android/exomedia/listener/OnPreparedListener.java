/*
 * Stand-in for com.devbrackets.android.exomedia.listener.OnPreparedListener (ExoMedia, which no registry here serves; the code calls some
 * members by short names). Working replacement: playback goes through Android's own VideoView.
 */
package com.devbrackets.android.exomedia.listener;

/** Told when the media is ready to play. */
public interface OnPreparedListener {

    void onPrepared();
}
