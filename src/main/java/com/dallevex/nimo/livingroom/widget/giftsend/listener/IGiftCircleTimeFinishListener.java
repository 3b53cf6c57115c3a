/*
 * Single-callback interface whose one method reports that a timed cycle finished.
 */
package com.dallevex.nimo.livingroom.widget.giftsend.listener;

public interface IGiftCircleTimeFinishListener {
    void onTimeFinish();
}
