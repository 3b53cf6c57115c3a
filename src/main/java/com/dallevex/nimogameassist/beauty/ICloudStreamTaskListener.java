/*
 * Receives cloud stream task results, progress maps and stream-stop notices, as
 * NimoCameraMediaClient forwards them.
 */
package com.dallevex.nimogameassist.beauty;

import java.util.Map;

public interface ICloudStreamTaskListener {
    void onTaskResult(String taskId, String statusCode, String message, String url);

    void onTaskProgress(String taskId, Map<String, String> params);

    void onStreamStopped();
}
