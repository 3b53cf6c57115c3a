/*
 * Stand-in for io.flutter.embedding.android.FlutterActivity (Flutter's Android embedding, which Maven Central does not serve).
 * No Dart engine runs here: the page it shows is empty.
 */
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterEngine;

/** An activity showing a Flutter page: an empty view, with the engine that subclasses provide. */
public class FlutterActivity extends Activity {

    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = provideFlutterEngine(this);
        setContentView(new FrameLayout(this));
    }

    /** The engine to show; null lets the activity make its own, which here is none. */
    public FlutterEngine provideFlutterEngine(Context context) {
        return null;
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }
}
