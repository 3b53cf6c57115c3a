/*
 * DemandPlayer calls this listener with each raw player event code it receives.
 */
package com.dallevex.nimo.demand.manager;

public interface OnPlayStateListener {
    public void onPlayStateChanged(int playState);
}
