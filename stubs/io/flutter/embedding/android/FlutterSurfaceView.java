/*
 * Stand-in for io.flutter.embedding.android.FlutterSurfaceView (Flutter's Android embedding, which Maven Central does not serve).
 * No Dart engine runs here: the page it shows is empty.
 */
package io.flutter.embedding.android;

import android.content.Context;
import android.view.SurfaceView;

/** The surface a Flutter page is drawn on. */
public class FlutterSurfaceView extends SurfaceView {

    public FlutterSurfaceView(Context context) {
        super(context);
    }
}
