package com.dallevex.live.sdk.videoedit.api;

import java.util.List;

/**
 * Error reporting that the host app hands to the video editor.
 */
public interface IReportCustomErrorApi {
    void reportCustomError(String category, String action, String label, List paramList);

    void reportCustomError(String category, String action, String label, List paramList, List list2);

    void reportCustomError(String category, String action, String label, List paramList, boolean paramBoolean);
}
