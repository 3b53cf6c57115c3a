/*
 * Shows the room management screen. The base activity hosts a main fragment in the root container,
 * under a custom toolbar whose title and back arrow are set up here. Fragments report clicks to
 * the activity as view ids over a message bus. One id opens the banned-users web page; another
 * stacks a search fragment over the main one and retitles the toolbar. Pressing back hides the
 * search fragment's keyboard when more than one fragment is attached, restores the main title,
 * then lets the base class pop the stack or finish.
 */
package com.dallevex.nimo.usersystem.activity;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.usersystem.fragment.ManagementMainFragment;
import com.dallevex.nimo.usersystem.fragment.ManagementSearchFragment;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.view.ui.BaseActivity;
import huya.com.libcommon.view.ui.BaseFragment;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

public class ManagementActivity extends BaseActivity {

    /**
     * Holds the toolbar title. It is set in initToolbar, switched when the search fragment is
     * shown, and reset in onBackPressed.
     */
    TextView titleView;

    @Override
    public BaseFragment getFragment() {

        return ManagementMainFragment.newInstance();
    }

    @Override
    protected boolean addFragmentToBack() {
        // The main fragment is not placed on the back stack; only the search fragment added in
        // showSearchFragment is.
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_room_manager_layout;
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.root_container;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {

        initToolbar();

        // The observer is registered with this activity as lifecycle owner. The bus carries the
        // clicked view id as an Integer, and null or unmatched ids are ignored.
        NiMoMessageBus.getInstance().with("msg_bus_click_key", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (integer != null) {
                    switch (integer) {
                        case R.id.txt_banned_manage:
                            // Each handled click also logs a tracking event with no extra
                            // parameters.
                            openBannedPage();
                            DataTrackerManager.getInstance().onEvent("usr/click/forbidden_manage",null);
                            break;
                        case R.id.txt_add_admin:
                            showSearchFragment();
                            DataTrackerManager.getInstance().onEvent("usr/click/add_pipe",null);
                            break;
                    }
                }
            }
        });

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getCustomToolBar() {
        return R.layout.management_toolbar_layout;
    }


    /**
     * Runs only when a custom toolbar was inflated. It reuses the history icon as a back arrow,
     * mirrored by the rotation integer resource, and routes it to onBackPressed so the title reset
     * there also applies.
     */
    private void initToolbar() {
        if (mToolbar != null) {
            titleView = (TextView) ButterKnife.findById(mToolbar, R.id.title);
            titleView.setText(R.string.live_manager_title);

            ImageView imgHelp =  (ImageView) ButterKnife.findById(mToolbar, R.id.history);
            imgHelp.setVisibility(View.VISIBLE);
            imgHelp.setImageResource(R.drawable.common_ic_back_gray_selector);
            imgHelp.setRotationY(getResources().getInteger(R.integer.rotation));
            imgHelp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ManagementActivity.this.onBackPressed();
                }
            });
        }
    }

    public void showSearchFragment(){

        // Uses add rather than replace, so the main fragment stays underneath. The back-stack
        // entry lets back pop it. commitAllowingStateLoss lets the commit go through even after
        // state is saved, but the transaction may then not survive a restore.
        getSupportFragmentManager().beginTransaction().add(R.id.root_container,
                 ManagementSearchFragment.newInstance(),"ManagementSearchFragment")
                .addToBackStack("ManagementSearchFragment")
                .commitAllowingStateLoss();

        titleView.setText(R.string.add_house_pipe);

    }

    public void openBannedPage(){

        // The banned URL is built with false as the second argument, passed through
        // UrlUtil.appendParams, and opened in the in-app browser under the forbidden-management
        // title.
        WebBrowserActivity.start(this,
                UrlUtil.appendParams(UrlUtil.buildUrl(Constant.ROOM_ADMIN_BANNED, false)),getString(R.string.forbidden_management));
}

    @Override
    public void onBackPressed() {

        FragmentManager fm=getSupportFragmentManager();
         int count=fm.getFragments().size();

         // With more than one attached fragment, the fragment found by the search tag has its soft
         // input hidden before being popped. The cast relies on that tag only ever naming a
         // ManagementSearchFragment.
         if(count>1){

             ManagementSearchFragment fragment=(ManagementSearchFragment)fm.
                     findFragmentByTag("ManagementSearchFragment");

             if(fragment!=null){
                 fragment.hideSoftInput();
             }
         }

        // The title is reset before super, so it shows the main title whether super pops the
        // search fragment or leaves the screen.
        titleView.setText(R.string.live_manager_title);

         super.onBackPressed();

    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
