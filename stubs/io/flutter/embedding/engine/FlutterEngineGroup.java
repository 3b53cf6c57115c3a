/*
 * Stand-in for io.flutter.embedding.engine.FlutterEngineGroup (Flutter's Android embedding, which Maven Central does not serve).
 * No Dart engine runs here: an engine runs no code, so pages stay empty and messages to Dart get no answer.
 */
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

/** Makes engines that would share one runtime. */
public class FlutterEngineGroup {

    public FlutterEngineGroup(Context context) {
    }

    /** A new engine; the entry point would run in it. */
    public FlutterEngine createAndRunEngine(Context context, DartExecutor.DartEntrypoint dartEntrypoint) {
        return new FlutterEngine(context);
    }
}
