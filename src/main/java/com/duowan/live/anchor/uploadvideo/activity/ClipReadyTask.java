/*
 * Routes a built clip on the main thread. Request type 11 goes to the activity's clip listener
 * along with a material-click report; any other type is checked with checkClipValid and then
 * either replaces the clip at the task's path or is added to the timeline.
 */
package com.duowan.live.anchor.uploadvideo.activity;

import com.duowan.live.anchor.uploadvideo.data.VideoProperties;
import com.duowan.live.anchor.uploadvideo.sdk.data.ClipInfo;
import com.duowan.live.anchor.uploadvideo.util.VideoReportUtil;

class ClipReadyTask implements Runnable {
    final ClipBuildTask task;
    final ClipInfo info;

    ClipReadyTask(final ClipBuildTask task, final ClipInfo info) {
        this.task = task;
        this.info = info;
    }

    @Override
    public void run() {
        if (this.task.requestType == 11) {
            // With no listener set, a type-11 clip is dropped and nothing is reported.
            if (this.task.activity.clipListener != null) {
                this.task.activity.clipListener.onClipAdded(info);
                VideoReportUtil.reportMaterialClick(VideoProperties.lastUpdateTime + "");
            }
        } else {
            final boolean enough = this.task.activity.checkClipValid(info);
            if (this.task.replace) {
                this.task.activity.replaceClip(this.task.path, info);
            } else {
                this.task.activity.addClipToTimeline(info, enough);
            }
        }

    }
}
