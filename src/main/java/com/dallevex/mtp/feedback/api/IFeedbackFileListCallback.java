package com.dallevex.mtp.feedback.api;

import java.io.File;
import java.util.List;

/**
 * Lets the app choose the log files of a time range itself.
 */
public interface IFeedbackFileListCallback {
    List<File> getFileList(long beginTime, long endTime);
}
