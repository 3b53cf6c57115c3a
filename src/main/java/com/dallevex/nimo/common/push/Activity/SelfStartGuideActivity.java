/*
 * Guide screen with no presenter and no event-bus registration. Tapping anywhere on the root
 * layout records a tracking event and closes the screen.
 */
package com.dallevex.nimo.common.push.Activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;

public class SelfStartGuideActivity extends BaseActivity {

    @BindView(R.id.flt_root)
    FrameLayout flt_root;

    @Override
    protected int getStatusBarColor() {
        return -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_self_start_guide;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }


    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onRetry() {

    }

    @Override
    protected void onViewClicked(int viewId) {

    }

    @Override
    protected void onEventReceived(EventCenter event) {

    }

    @Override
    protected void initViews() {

        // The click listener sits on the root FrameLayout, so any tap on the screen dismisses the
        // guide.
        flt_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The event is sent with null properties before finish, so it is logged even
                // though the screen closes at once.
                DataTrackerManager.getInstance().onEvent("app_inlaunch_guideclick",null);
                finish();
            }
        });
    }
}
