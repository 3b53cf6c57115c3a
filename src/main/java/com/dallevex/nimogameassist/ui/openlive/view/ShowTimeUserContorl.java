/*
 * Tracks one ShowTimeUsersView per mic sequence. createView builds a view from a MicPositionParam
 * and stores it, replacing any earlier view for that sequence. getView looks a view up, and
 * releaseView empties the given container and drops the entry. getViewCount reports how many
 * sequences currently have a view.
 */
package com.dallevex.nimogameassist.ui.openlive.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.calnorel.wup.nimobase.McUser;
import com.dallevex.nimogameassist.agora.model.MicConts;
import com.dallevex.nimogameassist.agora.model.MicPositionParam;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.view.openlive.ShowTimeUsersView;

import java.util.LinkedHashMap;
import java.util.Map;

public class ShowTimeUserContorl {

    private static final String TAG = "ShowTimeUserContorl";

    /**
     * Insertion-ordered; storing a view for an existing sequence replaces the value but keeps the
     * sequence's original position.
     */
    private Map<MicConts.MIC_SEQUENCE, ShowTimeUsersView> viewsBySequence = new LinkedHashMap<>();

    public ShowTimeUsersView getView(MicConts.MIC_SEQUENCE micSequence) {
        ShowTimeUsersView showTimeUsers = viewsBySequence.get(micSequence);
        return showTimeUsers;
    }

    public ShowTimeUsersView createView(Context context, MicConts.MIC_SEQUENCE micSequence, MicPositionParam param) {

        // Falls back to an empty McUser when the param value is null or not a McUser, so the view
        // is always built with a user object.
        McUser mcUser = null;
        if (param.getValue() != null && param.getValue() instanceof McUser) {
            mcUser = (McUser) param.getValue();
        } else {
            mcUser = new McUser();
        }
        ShowTimeUsersView showTimeUsers = new ShowTimeUsersView(context, micSequence, mcUser);
        showTimeUsers.setUid(param.getUid());
        // The view's stream key is set from the param's timestamp.
        showTimeUsers.setStreamKey(param.getTimestamp());
        viewsBySequence.put(micSequence, showTimeUsers);

        LogManager.info(5, TAG, "OpenLiveRoomActviity createShowTimeUsersView ");
        return showTimeUsers;
    }

    /**
     * Removes every child of the passed layout, not only the view for this sequence, then drops
     * the map entry.
     */
    public synchronized void releaseView(MicConts.MIC_SEQUENCE micSequence, FrameLayout mFrUsers) {
        mFrUsers.removeAllViews();
        removeView(micSequence);
    }

    /**
     * A sequence with no stored view leaves the map unchanged.
     */
    private void removeView(MicConts.MIC_SEQUENCE micSequence) {
        if (viewsBySequence.containsKey(micSequence)) {
            viewsBySequence.remove(micSequence);
        }
    }

    public int getViewCount() {
        return viewsBySequence.size();
    }
}
