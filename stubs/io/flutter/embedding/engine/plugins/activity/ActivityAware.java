/*
 * Stand-in for io.flutter.embedding.engine.plugins.activity.ActivityAware (Flutter's Android embedding, which Maven Central does not serve).
 * No Dart engine runs here: an engine runs no code, so pages stay empty and messages to Dart get no answer.
 */
package io.flutter.embedding.engine.plugins.activity;

/** A plugin that wants to know the activity showing its engine. */
public interface ActivityAware {
    void onAttachedToActivity(ActivityPluginBinding binding);

    void onDetachedFromActivityForConfigChanges();

    void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding);

    void onDetachedFromActivity();
}
