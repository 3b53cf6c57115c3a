package com.dallevex.nimo.living_room.ui.widget.webp;

import android.widget.TextView;

/**
 * A span bound to the TextView that shows it, and released when it is dropped.
 */
public interface IWebp {

    void attachTo(TextView textView);

    void detach();
}
