/*
 * Hooks for spans that need a host view and explicit teardown.
 */
package com.dallevex.nimogameassist.ui.liveroom.publicscreen.dynamic;

import android.widget.TextView;

public interface IWebp {

    void attachView(TextView view);

    void release();
}
