/*
 * Hosts a single MessageCenterFragment, passing it the display type and a view mode read from the
 * launch bundle. While the activity is resumed it sets Constant.flag to 2, and it sets the flag
 * back to 0 on pause.
 */
package com.dallevex.nimo.im.ui;

import android.os.Bundle;
import android.view.View;

import com.dallevex.nimo.commons.base.BaseDisplayActivity;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.im.R;
import com.dallevex.nimo.im.constdata.Constant;
import com.dallevex.nimo.im.ui.fragment.MessageCenterFragment;

public class ImMessageCenterActivity extends BaseDisplayActivity {

    MessageCenterFragment fragment;
    /**
     * Defaults to 0 and is replaced from the launch bundle in initData3; initView passes it on
     * only if initData3 has already run.
     */
    private int displayMode = 0;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onEventReceived(EventCenter eventCenter) {
    }

    @Override
    protected void initView() {
        fragment = new MessageCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("display_type", getDisplayType());
        bundle.putInt("message_view_dao_mode", displayMode);
        fragment.setArguments(bundle);
        addFragment(R.id.messageCenter_container, fragment, "messageCenterFragment");
        // The fragment is marked visible here, and onDestroy clears that mark.
        fragment.setUserVisibleHint(true);
    }

    @Override
    protected void initView2() {

    }

    @Override
    protected void initData3(Bundle bundle) {
        super.initData3(bundle);
        if (bundle != null) {
            displayMode = bundle.getInt("message_view_dao_mode", 0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The visibility mark is cleared only when the killed flag is false.
        if (!killed) {
            fragment.setUserVisibleHint(false);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The flag is 2 only between onResume and onPause.
        Constant.flag = 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Constant.flag = 2;
    }

}
