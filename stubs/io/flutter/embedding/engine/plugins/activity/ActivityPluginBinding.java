/*
 * Stand-in for io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding (Flutter's Android embedding, which Maven Central does not serve).
 * No Dart engine runs here: an engine runs no code, so pages stay empty and messages to Dart get no answer.
 */
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

/** The activity that shows an engine's page. */
public interface ActivityPluginBinding {
    Activity getActivity();
}
