/*
 * Stand-in for com.facebook.react.bridge.JSBundleLoaderDelegate (a modified build of React Native, of which no fitting version is served;
 * its host engine is not rebuilt). A host engine stand-in: no JavaScript runs, a React page shows an
 * empty view; maps, arrays and module bookkeeping work as plain Java data.
 */
package com.facebook.react.bridge;

import android.content.res.AssetManager;

/** Loads script files into the JavaScript engine. */
public interface JSBundleLoaderDelegate {

    void loadScriptFromAssets(AssetManager assetManager, String assetURL, boolean loadSynchronously);

    void loadScriptFromFile(String fileName, String sourceURL, boolean loadSynchronously);
}
