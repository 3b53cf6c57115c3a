package helper;

import android.util.Log;

/**
 * Reports an item that the caller hands over: it is written to the debug log.
 */
public class ItemReporter {

    private static final String TAG = "ItemReporter";

    public static void report(Object item) {
        Log.d(TAG, String.valueOf(item));
    }
}
