/*
 * Relays three CameraMediaClient callbacks to an optional ICloudStreamTaskListener: task progress
 * maps, task results with code, message and URL, and the stream reset as a stop notice. With no
 * listener set, each callback does nothing.
 */
package com.dallevex.nimogameassist.beauty;

import com.dallevex.mint.client.camera.CameraMediaClient;

import java.util.Map;

public class NimoCameraMediaClient extends CameraMediaClient {
    /**
     * Null until setTaskListener runs; passing null later turns forwarding off again.
     */
    private ICloudStreamTaskListener taskListener;

    public void setTaskListener(ICloudStreamTaskListener taskListener) {
        this.taskListener = taskListener;
    }

    @Override
    public void modifyCloudStream(String taskId, Map<String, String> map) {
        if (taskListener != null) {
            taskListener.onTaskProgress(taskId, map);
        }
    }

    @Override
    public void setParams(String taskId, String code, String message, String extrUrl) {
        if (taskListener != null) {
            taskListener.onTaskResult(taskId, code, message, extrUrl);
        }
    }

    @Override
    public void resetParams() {
        if (taskListener != null) {
            taskListener.onStreamStopped();
        }
    }
}
