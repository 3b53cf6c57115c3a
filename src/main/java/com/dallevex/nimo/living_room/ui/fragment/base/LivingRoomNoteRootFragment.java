/*
 * Root fragment of the node tree. After its view is created it reads node tags from the
 * "attachNodeTag" argument array, builds a LivingNodesHelper with them, initialises it and
 * attaches it to the fragment manager. The event bus is enabled for this fragment.
 */
package com.dallevex.nimo.living_room.ui.fragment.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNodesHelper;
import com.dallevex.nimo.utils.LogUtil;

/**
 *
 * 类描述：认知节点的根节点基类。
 */
public abstract class LivingRoomNoteRootFragment<T, R extends AbsBasePresenter<T>> extends LivingRoomBaseFragment<T, R> {

    protected LivingNodesHelper nodesHelper = null;

    private String[] getAttachNodeTags() {
        Bundle bundle = getArguments();
        if(bundle != null){
            return bundle.getStringArray("attachNodeTag");
        }
        return null;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String[] attachedNodeTags = getAttachNodeTags();
        // Missing arguments or a missing array become an empty array, so the helper is still
        // created.
        if(attachedNodeTags == null){
            attachedNodeTags = new String[]{};
        }
        nodesHelper = new LivingNodesHelper(attachedNodeTags);
        nodesHelper.init();
        FragmentManager fragmentManager = getCompatFragmentManager();
        // With no fragment manager the helper stays initialised but unattached, and only an error
        // is logged.
        if (fragmentManager == null) {
            LogUtil.error("NodeRoot", "get fragment manager null");
            return;
        }
        nodesHelper.attach(fragmentManager);
    }

}
