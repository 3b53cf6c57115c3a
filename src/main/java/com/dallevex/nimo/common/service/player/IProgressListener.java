/*
 * Receives playback progress as the current position and the total duration.
 */
package com.dallevex.nimo.common.service.player;

public interface IProgressListener {

    void onProgress(int current, long duration);

}
