/*
 * Hosts room-manager management. The main list fragment fills the `root` container, and a toolbar
 * add button lays a search fragment over it on the back stack. Back handling hides the search
 * fragment's keyboard, brings the add button back and restores the title before the default back
 * step. A message-bus observer opens the forbidden-words management web page when the posted id
 * matches that entry.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.commons.base.BaseActivityKt;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import huya.com.libcommon.utils.Constant;

public class ManagementActivity extends BaseActivityKt {

    /**
     * Hidden once the search fragment opens and shown again by `onBackPressed`, so it only appears
     * on the main list.
     */
    ImageView addButton;

    /**
     * Switched between the manager title and the add-manager title as the search fragment opens
     * and closes.
     */
    TextView titleView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_management;
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.management_activity_toolbar;
    }

    private void initToolbar() {
        if (toolbar != null) {
            titleView = toolbar.findViewById(R.id.title_text_view);
            titleView.setText(R.string.live_manager_title);

            addButton = toolbar.findViewById(R.id.roomAdminAdd);
            addButton.setVisibility(View.VISIBLE);
            addButton.setImageResource(R.drawable.ic_add_manager);
            // Opening the search fragment, tracking the click and hiding the button happen
            // together; the button returns only through `onBackPressed`.
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAddManagerFragment();
                    DataTrackerManager.getInstance().track("usr/click/add_pipe", null);
                    addButton.setVisibility(View.GONE);
                }
            });

            ImageView back = toolbar.findViewById(R.id.back_btn);
            back.setVisibility(View.VISIBLE);
            back.setImageResource(R.drawable.common_ic_back_gray_selector);
            // The rotation comes from an integer resource, which can mirror the back arrow for
            // some layouts.
            back.setRotationY(getResources().getInteger(R.integer.rotation));
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // Routed through `onBackPressed` so the toolbar arrow restores the title and
                   // button just as the system back key does.
                   onBackPressed();
                }
            });
        }
    }

    @Override
    protected void initView() {
        initToolbar();
        //监听禁言管理点击
        NiMoMessageBus.getInstance().getOrCreateObservable("msg_bus_click_key", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The posted value is a view id; only the forbidden-management id reacts, and null
                // or other ids are ignored.
                if (integer != null && integer == R.id.ll_forbidden_management) {
                    showForbiddenManagement();
                    DataTrackerManager.getInstance().track("usr/click/forbidden_manage", null);
                }
            }
        });
    }

    @Override
    public BaseFragment createFragment() {
        return ManagementMainFragment.newInstance();
    }

    /**
     * 进入禁言管理页
     */
    public void showForbiddenManagement() {
        // App parameters are appended to the forbidden-management page address before it opens,
        // with the localized title.
        WebBrowserActivity.openWebPageListenTitle(this, UrlUtil.appendAppParams(Constant.ROOM_ADMIN_BANNED), getString(R.string.forbidden_management), true);
    }

    public void showAddManagerFragment() {
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        // `add` keeps the main fragment beneath, and the tag lets `onBackPressed` find this
        // fragment to hide its keyboard.
        transaction.add(R.id.root, ManagementSearchFragment.newInstance(), "ManagementSearchFragment");
        transaction.addToBackStack("ManagementSearchFragment");
        // `commitAllowingStateLoss` does not throw if the state was already saved, but the
        // transaction can then be lost.
        transaction.commitAllowingStateLoss();
        titleView.setText(R.string.add_house_pipe);
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.root;
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = this.getSupportFragmentManager();
        // More than one fragment means the search fragment is on top, so its keyboard is hidden
        // before it is popped.
        if (fm.getFragments().size() > 1) {
            ManagementSearchFragment f = (ManagementSearchFragment) fm.findFragmentByTag("ManagementSearchFragment");
            if (f != null) {
                f.hideKeyboard();
            }
        }
        if (addButton != null) {
            addButton.setVisibility(View.VISIBLE);
        }
        titleView.setText(R.string.live_manager_title);
        // After the toolbar is reset, the default back step pops the search fragment or closes the
        // activity.
        super.onBackPressed();
    }


}
