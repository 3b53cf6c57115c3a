/*
 * Landscape variant of the open-live room screen built on BaseOpenLiveFragment. onCreateView
 * inflates the landscape layout, moves the shared message view into it and wires the landscape
 * tools container to the gift-box record and beauty controls held by the base class. initViews
 * then passes a snapshot of the current beauty values to the tools container. EventBus handlers
 * write slider changes back to beautyControl, refuse link invitations while in anchor interaction
 * mode, and hide the fragment and tools layouts while the beauty dialog is open.
 */
package com.dallevex.nimogameassist.ui.openlive;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.agora.interaction.ShowInteraction;
import com.dallevex.nimogameassist.base.BaseRoomInfoContainer;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.bean.openlive.BeautyControlData;
import com.dallevex.nimogameassist.beauty.IBeautyHelper;
import com.dallevex.nimogameassist.beauty.model.BeautyParam;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.event.BeautySettingDialogEvent;
import com.dallevex.nimogameassist.openlive.container.LandOpenLiveToolsContainer;
import com.dallevex.nimogameassist.openlive.container.OpenLiveRoomInfoContainer;
import com.dallevex.nimogameassist.ui.openlive.base.BaseOpenLiveFragment;
import com.dallevex.nimogameassist.view.openlive.OpenLiveToolsLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开放直播间
 */
public class OpenLiveFragmentLandscape extends BaseOpenLiveFragment {
    /**
     * Passed unchanged to OpenLiveRoomInfoContainer in createRoomInfoContainer.
     */
    private static final int ROOM_INFO_MODE = 4;
    private View rootView;
    /**
     * Kept so the beauty dialog handler can hide and restore the tools layout.
     */
    private OpenLiveToolsLayout toolsLayout2;
    private LandOpenLiveToolsContainer toolsContainer;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base call runs for its shared setup only; its returned view is discarded and the
        // landscape layout is inflated here.
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(getLayoutId(), container, false);
        // The shared messageView is placed in each newly created layout. Adding it while it still
        // has a parent would throw, so it is first removed from its old parent.
        if (messageView != null) {
            messageLayout = (FrameLayout) rootView.findViewById(R.id.open_live_message_layout);
            // Example: on a screen 1080 px wide the third argument is (int) (0.38 × 1080) = 410.
            resizeMessageLayoutDelayed("", ViewUtil.dpToPx(120f), (int) (0.38f * ViewUtil.getScreenWidth(getContext())), 0);
            if (messageView.getParent() instanceof ViewGroup) {
                ((ViewGroup) messageView.getParent()).removeView(messageView);
            }
            messageLayout.addView(messageView);
            // Records that the message view now sits in this fragment's layout.
            messageAttached = true;
        }
        toolsContainer = new LandOpenLiveToolsContainer(rootView);
        toolsContainer.setGiftBoxItemRecord(giftBoxRecord);
        toolsViewModel.setBeautyControl(beautyControl);
        toolsLayout2 = (OpenLiveToolsLayout) rootView.findViewById(R.id.open_live_tools_layout);
        return rootView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.br_open_live_fragment_landscape;
    }

    @Override
    protected View getActivityView() {
        return rootView;
    }

    @Override
    protected int getTopMargin() {
        return ViewUtil.dpToPx(10f);
    }

    @Override
    public void initViews() {
        // Copies the current white, thin-face, smooth, big-eye and filter-strength values plus the
        // current filter, so the tools panel opens showing the live settings.
        BeautyControlData beautyControlData = new BeautyControlData(
                beautyControl.getBeautyParam(IBeautyHelper.BeautyIndex.WHITE).value,
                beautyControl.getBeautyParam(IBeautyHelper.BeautyIndex.THIN_FACE).value,
                beautyControl.getBeautyParam(IBeautyHelper.BeautyIndex.SMOOTH).value,
                beautyControl.getBeautyParam(IBeautyHelper.BeautyIndex.BIG_EYE).value,
                beautyControl.getBeautyParam(IBeautyHelper.BeautyIndex.FILTER_STREATH).value,
                beautyControl.getFilter()
        );
        beautyControlData.setModeList(beautyControl.getLocalFilters());
        toolsContainer.setBeautyData(beautyControlData, beautyControl);
        toolsViewModel.setBeautyControl(beautyControl);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BeautyControlData s){
        if(null!=s){
            LogUtils.b("huehn open live beautyControl white : "+s.getWhite()+"    isFromMode : " + s.isFromMode());
            // Each panel value is written to its index: buffing to SMOOTH, face-lift to THIN_FACE
            // and mode progress to FILTER_STREATH.
            beautyControl.setBeautyParam(new BeautyParam(IBeautyHelper.BeautyIndex.WHITE,s.getWhite()));
            beautyControl.setBeautyParam(new BeautyParam(IBeautyHelper.BeautyIndex.SMOOTH,s.getBuffing()));
            beautyControl.setBeautyParam(new BeautyParam(IBeautyHelper.BeautyIndex.BIG_EYE,s.getBigEye()));
            beautyControl.setBeautyParam(new BeautyParam(IBeautyHelper.BeautyIndex.THIN_FACE,s.getFaceLift()));
            beautyControl.setBeautyParam(new BeautyParam(IBeautyHelper.BeautyIndex.FILTER_STREATH,s.getModeProgress()));

            // The filter path changes only when the panel has a non-empty mode list; otherwise the
            // current filter is kept.
            if (s.getModeList().size() > 0 ) {
                beautyControl.setFilterPath(s.getMode().name);
                Log.e("aa", "----mFilterStyle="+beautyControl.getFilterPath());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.LinkInviteType data) {
        // While the SDK helper is in ANCHOR interaction mode the invite is refused with a toast;
        // otherwise only type 3 posts ShowAction and other types do nothing.
        if (sdkHelper != null
                && sdkHelper.getInteractionMode() == ShowInteraction.InteractionMode.ANCHOR) {
            ToastHelper.showShortResId(R.string.br_starshow_streamerlive_connecting_tip);

            return;
        }

        if (data.getType() == 3) {
            EventBusUtil.post(new EBMessage.ShowAction());
        }
    }

    @Override
    protected BaseRoomInfoContainer createRoomInfoContainer(View view) {
        return new OpenLiveRoomInfoContainer(view, ROOM_INFO_MODE);
    }

    @Override
    public String applyWindowParams() {
        return OpenLiveFragmentLandscape.class.getName();
    }

    @Override
    public View getGestureView() {
        View gView = rootView.findViewById(R.id.open_live_content_lauyout);
        return gView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BeautySettingDialogEvent event) {
        // Both layouts are hidden while the beauty dialog is shown and restored when it closes;
        // setViewVisibility skips a null view.
        int visibility = event.shown ? View.GONE : View.VISIBLE;
        setViewVisibility(fragmentLayout, visibility);
        setViewVisibility(toolsLayout2, visibility);

    }

    private void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    @Override
    public int getGestureMode() {
        return 1;
    }
}
