package com.dallevex.live.sdk.videoedit.api;

/**
 * The host app's hook into the video editor: told when the user starts and stops editing.
 */
public interface IVideoEditSdkApi {
    void isEditing(boolean editing);
}
