/*
 * Stand-in for io.flutter.embedding.engine.loader.FlutterLoader (Flutter's Android embedding, which Maven Central does not serve).
 * No Dart engine runs here: an engine runs no code, so pages stay empty and messages to Dart get no answer.
 */
package io.flutter.embedding.engine.loader;

import android.content.Context;
import android.os.Handler;

/** Prepares the Flutter runtime; there is none to load here, so it is ready at once. */
public class FlutterLoader {

    private boolean initialized;

    public boolean initialized() {
        return initialized;
    }

    public void startInitialization(Context applicationContext) {
    }

    public void ensureInitializationComplete(Context applicationContext, String[] args) {
        initialized = true;
    }

    public void ensureInitializationCompleteAsync(Context applicationContext, String[] args, Handler callbackHandler,
            Runnable callback) {
        initialized = true;
        callbackHandler.post(callback);
    }

    /** Where the app's Dart code would lie; there is none. */
    public String findAppBundlePath() {
        return "flutter_assets";
    }
}
