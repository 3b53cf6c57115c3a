package com.dallevex.nimo.libnimoplayer.nimoplayer.consumer;

import android.os.Bundle;

/**
 * Receives the events that consumers send out (requests to the player and events for the page).
 */
public interface OnConsumerEventListener {
    void onReceiveConsumerEvent(int eventCode, Bundle bundle);
}
