package com.dallevex.nimogameassist.agora.listener;

import java.util.Map;

/**
 * Result of a cloud stream (mix) task.
 */
public interface ICloudStreamTaskResListener {
    void onTaskResult(String cmd, int errCode, int statusCode, Map<String, String> data);
}
