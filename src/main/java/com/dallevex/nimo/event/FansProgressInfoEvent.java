/*
 * Carries one intimacy progress bar response; the field is package-private with only a getter, so
 * code outside this package cannot replace it.
 */
package com.dallevex.nimo.event;

import com.calnorel.wup.nimotransdown.GetIntimacyProgressBarResponse;

public class FansProgressInfoEvent {
    GetIntimacyProgressBarResponse progressInfo;

    public FansProgressInfoEvent(GetIntimacyProgressBarResponse progressInfo) {
        this.progressInfo = progressInfo;
    }

    public GetIntimacyProgressBarResponse getProgressInfo() {
        return progressInfo;
    }
}
