/*
 * Contract the manager uses to place a bottom-bar item in the row, match it by id and update its
 * badge.
 */
package com.dallevex.nimogameassist.live.livesetting.bottom;

import android.view.View;

public interface ILiveSettingBottomView {

    View getView();

    void updateRedNum(boolean showRedNum, int redNum, boolean visible);

    int getItemId();

    int getLayout();

    /**
     * Item ids returned by getItemId and switched on by the manager's dispatch.
     */
    @interface ILiveSettingItem {
        int MESSAGE = 1;
        int RECRUIT = 2;
        int HELP = 3;
    }
}
