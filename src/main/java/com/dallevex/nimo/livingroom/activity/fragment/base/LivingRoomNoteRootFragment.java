/*
 * Root fragment that sets up a LivingNodesHelper for the node tags stored in its arguments.
 * setAttachNodeTags must run before the view is created, because onViewCreated reads the tags,
 * builds and initializes the helper, and attaches it to the fragment manager.
 */
package com.dallevex.nimo.livingroom.activity.fragment.base;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.dallevex.nimo.living_room.ui.utils.note.LivingNodesHelper;

import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;

public abstract class LivingRoomNoteRootFragment<T, R extends AbsBasePresenter<T>> extends LivingRoomBaseFragment<T, R> {

    protected static final String ATTACH_NODE_TAG = "attachNodeTag";
    protected LivingNodesHelper nodesHelper = null;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String[] attach = getAttachNodeTags();
        // Missing arguments or tags become an empty array, so the helper always receives a
        // non-null array.
        nodesHelper = new LivingNodesHelper(attach == null ? new String[0] : attach);
        nodesHelper.init();
        FragmentManager fm = getCompatFragmentManager();
        if (fm == null) {
            LogManager.e("NodeRoot", "get fragment manager null");
        } else {
            // With no fragment manager the helper is still initialized, but it is never attached.
            nodesHelper.attach(fm);
        }
    }

    /**
     * Replaces the whole arguments bundle, so any other arguments set earlier are lost.
     */
    protected void setAttachNodeTags(String... nodes) {
        Bundle bundle = new Bundle();
        bundle.putStringArray(ATTACH_NODE_TAG, nodes);
        setArguments(bundle);
    }

    private String[] getAttachNodeTags() {
        Bundle args = getArguments();
        if (args != null) {
            return args.getStringArray(ATTACH_NODE_TAG);
        }
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }


}
