/*
 * Receives the outcome of composing an added clip's file and, on success, hands the result path
 * with the clip's kind, trim range, name, origin and tag to the activity's addClip; failure and
 * cancel do nothing.
 */
package com.duowan.live.anchor.uploadvideo.activity;

import com.duowan.live.anchor.uploadvideo.helper.VideoComposerHelper;

class AddClipComposeCallback implements VideoComposerHelper.VideoComposerCallBack {

    private final AddClipComposeTask task;

    AddClipComposeCallback(final AddClipComposeTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(final String newPath, final int width, final int height) {
        // The composed output path replaces the stored one, so addClip and any later reader of
        // info.path use the composed file.
        if (!task.info.path.equals(newPath)) {
            task.info.path = newPath;
        }
        this.task.activity.addClip(this.task.info.path,
                this.task.activity.replaceMode,
                this.task.info.getClipInfo().resourceKind, this.task.info.trimIn, this.task.info.trimOut,
                this.task.info.extraName, this.task.info.getClipInfo().comeFrom, this.task.info.extraTag);
    }

    @Override
    public void onFailed() {

    }

    @Override
    public void onCancel() {

    }
}
