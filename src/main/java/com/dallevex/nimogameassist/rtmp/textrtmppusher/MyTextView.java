package com.dallevex.nimogameassist.rtmp.textrtmppusher;

import android.content.Context;
import android.widget.TextView;

/**
 * The text that the push test screen shows over other apps.
 */
public class MyTextView extends TextView {

    public MyTextView(Context context) {
        super(context);
    }
}
