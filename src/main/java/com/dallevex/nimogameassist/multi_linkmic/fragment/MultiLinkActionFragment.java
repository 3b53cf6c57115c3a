package com.dallevex.nimogameassist.multi_linkmic.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.CommonDialogFragment;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.multi_linkmic.bean.SeatInfo;
import com.dallevex.nimogameassist.multi_linkmic.manager.MultiLinkManager;
import com.dallevex.nimogameassist.multi_linkmic.widget.IOnSeatClickListener;
import com.dallevex.nimogameassist.multi_linkmic.widget.LinkMicSeatGroup;

/**
 * The multi-link panel: the four guest seats, and the entries to the invitation records and the
 * invite settings. An empty seat opens the invite list for that seat; a tap on an invited seat
 * cancels the invitation, on an occupied one ends that guest's link.
 */
public class MultiLinkActionFragment extends CommonDialogFragment implements IOnSeatClickListener {

    private static final String TAG_ACTION = MultiLinkActionFragment.class.getSimpleName();

    private LinkMicSeatGroup seatGroup;

    public static MultiLinkActionFragment newInstance(FragmentManager manager) {
        MultiLinkActionFragment fragment = (MultiLinkActionFragment) manager.findFragmentByTag(TAG_ACTION);
        return fragment == null ? new MultiLinkActionFragment() : fragment;
    }

    @Override
    protected int getLandscapeLayout() {
        return R.layout.br_fragment_multi_link_action;
    }

    @Override
    protected int getPortraitLayout() {
        return R.layout.br_fragment_multi_link_action;
    }

    @Override
    protected int getLandscapeWidth() {
        return (int) (ViewUtil.getRealScreenWidth() * 0.5);
    }

    @Override
    protected int getPortraitHeight() {
        return DensityUtil.dip2px(getActivity(), 320.0f);
    }

    @Override
    protected void initViews() {
        seatGroup = findView(R.id.seat_group);
        seatGroup.setOnSeatClickListener(this);
        for (SeatInfo seat : MultiLinkManager.getInstance().getSeats()) {
            seatGroup.refreshSeat(seat);
        }
        findView(R.id.tv_record).setOnClickListener(this);
        findView(R.id.tv_setting).setOnClickListener(this);
        ImageView close = findView(R.id.iv_back);
        close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            dismissSafely();
        } else if (id == R.id.tv_record) {
            dismissSafely();
            EventBusUtil.post(new EBMessage.ShowRecord());
        } else if (id == R.id.tv_setting) {
            dismissSafely();
            EventBusUtil.post(new EBMessage.ShowSetting());
        }
    }

    @Override
    public void onSeatClick(int seatId) {
        dismissSafely();
        EventBusUtil.post(new EBMessage.ShowInviteList(seatId));
    }

    @Override
    public void onSeatLongClick(int seatId) {
        SeatInfo seat = MultiLinkManager.getInstance().getSeat(seatId);
        if (seat == null) {
            return;
        }
        if (seat.isOnMic()) {
            MultiLinkManager.getInstance().kickUser(seatId);
        } else {
            MultiLinkManager.getInstance().cancelInvite(seatId);
        }
    }

    @Override
    protected void onBackPressed() {
        dismissSafely();
    }

    @Override
    protected String getFragmentTag() {
        return TAG_ACTION;
    }
}
