/*
 * Holds the player context and timeline shared by the editing screens; releaseTimeline frees the
 * timeline through HyTimelineUtil and clears the field so it is not used again.
 */
package com.duowan.live.anchor.uploadvideo.activity;

import android.os.Bundle;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.anchor.uploadvideo.sdk.utils.HyTimelineUtil;
import com.dallevex.svkit.edit.PlayerContext;
import com.dallevex.svkit.edit.SvTimeline;

public abstract class VideoBaseEditActivity extends VideoBaseActivity {

    protected PlayerContext playerContext;
    protected SvTimeline timeline;
    protected void releaseTimeline() {
        HyTimelineUtil.releaseTimeline(timeline);
        timeline = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base onCreate has already finished the screen in this case; here there is no return,
        // because nothing follows.
        if (ArkValue.gContext == null) {
            L.error("base api need init");
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
