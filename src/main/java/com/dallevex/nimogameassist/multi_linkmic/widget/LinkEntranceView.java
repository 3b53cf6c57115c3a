/*
 * Shows a circular entrance image for multi-person mic linking. A tap posts a ShowAction event and
 * reports a click statistic. The view follows the activity-scoped MultiLinkViewModel's requesting
 * LiveData. When the value is true, it becomes visible and loads the linked user's avatar from the
 * current seat value; when it is false, it hides. The observer is registered in the constructor
 * and again on attach, and removed on detach. The context must be a FragmentActivity, because it
 * is cast to one for both the ViewModel and the lifecycle owner.
 */
package com.dallevex.nimogameassist.multi_linkmic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.multi_linkmic.bean.SeatInfo;
import com.dallevex.nimogameassist.multi_linkmic.viewmodel.MultiLinkViewModel;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.utils.PicassoUtils;

/**
 * 多人连麦的入口view
 */
public class LinkEntranceView extends ConstraintLayout {

    private static final String TAG = "LinkEntranceView";

    private MultiLinkViewModel viewModel;

    private ImageView entranceImage;
    private Observer<Boolean> visibilityObserver;
    private Context context;

    public LinkEntranceView(Context context) {
        this(context, null);
    }

    public LinkEntranceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinkEntranceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.br_multi_link_entrance_view, this, true);
        initView();
        bindViewModel();
    }

    private void initView() {
        entranceImage = (ImageView) findViewById(R.id.iv_link_entrance);
        entranceImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted first, then the click is reported under the current user id.
                EventBusUtil.post(new EBMessage.ShowAction());
                StatisticsEvent.reportEvent(
                        UserMgr.getInstance().getUdbUserId(),
                        "usr/click/mutiplayer_connection_entry/showlive",
                        "");
            }
        });
    }

    private void bindViewModel() {
        // Scoping to the activity gives this view the same ViewModel instance as other code in
        // that activity; a non-FragmentActivity context throws ClassCastException here.
        viewModel = ViewModelProviders.of(((FragmentActivity) context)).get(MultiLinkViewModel.class);
        visibilityObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean requesting) {
                updateVisibility(requesting);
            }

            public void updateVisibility(Boolean handling) {
                // Auto-unboxing means a null value from the LiveData would throw a
                // NullPointerException.
                if (handling) {
                    if (getVisibility() == GONE) {
                        setVisibility(VISIBLE);
                    }
                    // Relies on the seat LiveData already holding a SeatInfo with linked user info
                    // by the time requesting turns true.
                    SeatInfo seatInfo = (SeatInfo) viewModel.getSeatLiveData().getValue();
                    PicassoUtils.loadCircleAvatar(seatInfo.mLinkUserInfo.userInfo.getAvatar(), entranceImage, false);
                } else if (getVisibility() == VISIBLE) {
                    setVisibility(GONE);
                }
            }
        };
        // The observer is tied to the activity's lifecycle, not the view's, so it keeps receiving
        // values until it is removed on detach.
        viewModel.getRequestingLiveData().observe(((FragmentActivity) context), visibilityObserver);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-adds the observer removed on detach. LiveData ignores a repeat registration with the
        // same owner, so the first attach after construction does not register it twice.
        viewModel.getRequestingLiveData().observe(((FragmentActivity) context), visibilityObserver);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the activity-scoped registration made in the constructor or on attach, so the
        // detached view stops reacting and is no longer referenced.
        viewModel.getRequestingLiveData().removeObserver(visibilityObserver);
    }
}
