/*
 * Stand-in for io.flutter.embedding.android.RenderMode (Flutter's Android embedding, which Maven Central does not serve).
 * No Dart engine runs here: the page it shows is empty.
 */
package io.flutter.embedding.android;

/** How a Flutter page is drawn. */
public enum RenderMode {
    surface,
    texture,
    image
}
