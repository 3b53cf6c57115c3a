/*
 * Builds a ClipInfo for a media file from its path, trim range, name and origin. If building
 * fails, or a non-image clip is too short, it shows a toast and stops. Otherwise it posts a
 * ClipReadyTask to the main thread with the built clip, and that task places the clip.
 */
package com.duowan.live.anchor.uploadvideo.activity;

import com.duowan.auk.ui.widget.ArkToast;
import com.duowan.live.anchor.uploadvideo.sdk.data.ClipInfo;
import com.duowan.live.anchor.uploadvideo.util.TimelineUtil;
import com.duowan.live.anchor.videoedit.impl.R;
import com.dallevex.mtp.utils.ThreadUtils;
import com.dallevex.svkit.basic.utils.BitmapUtils;

class ClipBuildTask implements Runnable {

    final VideoEditActivity activity;
    final String path;
    final int sourceType;
    final long trimIn;
    final long trimOut;
    final String extraName;
    final String comeFrom;
    final int requestType;
    final boolean replace;

    ClipBuildTask(final VideoEditActivity activity, final String path, final int sourceType,
                  final long trimIn, final long trimOut, final String extraName, final String comeFrom,
                  final int requestType, final boolean replace) {
        this.activity = activity;
        this.path = path;
        this.sourceType = sourceType;
        this.trimIn = trimIn;
        this.trimOut = trimOut;
        this.extraName = extraName;
        this.comeFrom = comeFrom;
        this.requestType = requestType;
        this.replace = replace;
    }

    @Override
    public void run() {
        final ClipInfo clip = TimelineUtil.buildClipInfo(path, sourceType, trimIn, trimOut, extraName, comeFrom, null);
        // Images skip the length check; for any other file a duration under 100, in the units
        // getDuration returns, is rejected, so 99 is refused and 100 passes.
        if (clip == null || (!BitmapUtils.isImageFile(path) && clip.getDuration() < 100)) {
            ArkToast.show(R.string.ve_video_min_limit);
            return;
        }
        // ClipReadyTask works with the activity's listener and timeline, so it is queued on the
        // main thread; it reads the request type, path and replace flag back from this task.
        ThreadUtils.runOnMainThread(new ClipReadyTask(this, clip));
    }


}
