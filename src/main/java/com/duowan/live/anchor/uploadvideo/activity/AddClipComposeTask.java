/*
 * Runnable that hides the activity's loading indicator and then starts composing the clip's file
 * through the activity's composer helper, with an AddClipComposeCallback carrying this task so the
 * result can reach the activity.
 */
package com.duowan.live.anchor.uploadvideo.activity;

import com.duowan.live.anchor.uploadvideo.event.VideoEditInterface;

class AddClipComposeTask implements Runnable {

    final VideoEditActivity activity;
    final VideoEditInterface.AddClipInfo info;

    AddClipComposeTask(final VideoEditActivity activity, final VideoEditInterface.AddClipInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void run() {
        activity.hideLoading();
        activity.composerHelper.startComposer(activity.getContext(), info.path,
                new AddClipComposeCallback(this));
    }
}
