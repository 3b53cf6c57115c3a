/*
 * Stand-in for com.sensetime.stmobile.STMobileHumanActionNative (the SenseTime face and hand detection SDK, a native engine
 * that no registry serves). Not rebuilt: its licence is never activated, no model loads, and a frame
 * yields no face and no hand.
 */
package com.sensetime.stmobile;

import android.content.res.AssetManager;

import com.sensetime.stmobile.model.STHumanAction;

/** The detector; with no native engine and no licence, creating it fails. */
public class STMobileHumanActionNative {

    /** The error code of a licence that is not valid. */
    private static final int ST_E_INVALID_AUTH = -1;

    public int createInstance(String modelPath, int config) {
        return ST_E_INVALID_AUTH;
    }

    public int createInstanceFromAssetFile(String assetModelPath, int config, AssetManager assetManager) {
        return ST_E_INVALID_AUTH;
    }

    public int addSubModel(String modelPath) {
        return ST_E_INVALID_AUTH;
    }

    public int addSubModelFromAssetFile(String assetModelPath, AssetManager assetManager) {
        return ST_E_INVALID_AUTH;
    }

    public int removeSubModelByConfig(int config) {
        return ST_E_INVALID_AUTH;
    }

    public int setParam(int type, float value) {
        return ST_E_INVALID_AUTH;
    }

    /** A frame's result: no face and no hand. */
    public STHumanAction humanActionDetect(byte[] imageData, int imageFormat, long detectConfig, int rotate, int imageWidth, int imageHeight) {
        return new STHumanAction();
    }

    public int reset() {
        return 0;
    }

    public void destroyInstance() {
    }
}
