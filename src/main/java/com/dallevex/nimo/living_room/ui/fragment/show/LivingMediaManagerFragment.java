/*
 * Root of the living-room media area. It reads room id, anchor id, room type, template type, ratio
 * strategy and the floating flag from its arguments, then puts the matching child fragment into
 * flt_root: LivingShowMediaFragment for template 2, LivingAudioMcFragment for template 3. After
 * that it reacts to three sources. "changePlayer" swaps between the linker and show-media
 * children. The activity-scoped view model's current room rebuilds the child when the room, anchor
 * or template changes. "changePullStream" may leave all media channels before asking the view
 * model for pull info. The room fields are shared state for all these handlers, and initViews must
 * call initViewModel before observeMessages because observeMessages reads viewModel.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.RePullEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.audio.LivingAudioMcFragment;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.LivingShowScrollBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.LogUtil;

import org.greenrobot.eventbus.Subscribe;

/**
 * 直播页 media root fragment
 */
public class LivingMediaManagerFragment extends LivingRoomBaseFragment {

    public static final String TAG="LivingMediaManagerFragment";

    private long currentRoomId;
    private long currentAnchorId;
    private long roomType;
    /**
     * Starts at -1, which matches neither template branch, so no child is placed until a real
     * template arrives.
     */
    private int templateType = -1;
    private boolean floating;
    /**
     * Default used when the arguments carry no ratioStrategy value.
     */
    private int ratioStrategy = 2;//视频比例

    @BindView(R.id.flt_root)
    FrameLayout flt_root;

    private NiMoLivingRoomInfoViewModel viewModel;
    private RoomBean currentRoom;

    /**
     * These keys must match the ones read in initViews. Note that roomType is stored under
     * "room_type_list".
     */
    public static LivingMediaManagerFragment newInstance(long roomId, long anchorId,long roomType, int ratioStrategy, boolean floating, int templateType){
        LivingMediaManagerFragment livingMediaManagerFragment=new LivingMediaManagerFragment();
        Bundle bundle=new Bundle();
        bundle.putLong("roomId",roomId);
        bundle.putLong("anchorId",anchorId);
        bundle.putBoolean("float",floating);
        bundle.putInt("templateType",templateType);
        bundle.putLong("room_type_list",roomType);
        bundle.putInt("ratioStrategy",ratioStrategy);
        livingMediaManagerFragment.setArguments(bundle);
        return livingMediaManagerFragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.living_media_manager_fragment;
    }

    @Override
    protected void onNetworkStateChanged(int type) {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return new AbsBasePresenter() {
            @Override
            public void attachView(Object o) {
                super.attachView(o);
            }
        };
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initViews() {
        Bundle bundle=getArguments();
        if (null!=bundle){
            currentRoomId=bundle.getLong("roomId");
            currentAnchorId=bundle.getLong("anchorId");
            floating=bundle.getBoolean("float",false);
            // getInt with no default gives 0 when the key is absent, not -1. Both 0 and -1 place
            // no child.
            templateType = bundle.getInt("templateType");
            roomType = bundle.getLong("room_type_list");
            ratioStrategy = bundle.getInt("ratioStrategy", ratioStrategy);
        }

        initViewModel();

        switchMediaFragment();

        observeMessages();
    }

    private void initViewModel() {
        // Scoped to the activity, so this fragment shares the same room data with other fragments
        // of that activity.
        viewModel = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);
    }
    private void switchMediaFragment(){
        // Template values other than 2 and 3 leave the container as it is. In portrait, both
        // branches keep the keyboard hidden at first. The show template resizes the window for
        // input, while the audio template pans it.
        if (templateType == 2) {
            replaceFragment(R.id.flt_root, LivingShowMediaFragment.newInstance(currentRoomId, currentAnchorId,roomType,ratioStrategy, floating,templateType),"LivingShowMediaFragment");
            if (!CommonViewUtil.isLandscape(getActivity())){
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        } else if (templateType == 3) {
            replaceFragment(R.id.flt_root,LivingAudioMcFragment.newInstance(currentRoomId, currentAnchorId,floating),"LivingAudioMcFragment");
            if (!CommonViewUtil.isLandscape(getActivity())) {
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            }
        }

    }

    /**
     * Both branches replace whatever child is in flt_root. Only the media branch passes floating,
     * the ratio strategy and the template on to the child.
     */
    private void switchShowFragment(boolean isShowLinker){
        if (isShowLinker) {
            replaceFragment(R.id.flt_root,LivingShowLinkerFragment.newInstance(currentRoomId, currentAnchorId),"LivingShowLinkerFragment");
        } else{
            replaceFragment(R.id.flt_root, LivingShowMediaFragment.newInstance(currentRoomId, currentAnchorId,roomType,ratioStrategy, floating,templateType),"LivingShowMediaFragment");
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void observeMessages(){

        //改变阳光媒体
        NiMoMessageBus.getInstance().with("changePlayer",Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer pkType) {
                LogUtil.e("LivingMediaManagerFragment","SHOW_LIVING_SHOW_CHANGE_PLAYER");
                if(isAdded()){
                    // The lock is tried before the null check. Events that fail
                    // Lock.tryAcquireWithInterval(1500), and null payloads, are dropped.
                    if (!Lock.tryAcquireWithInterval(1500) || null == pkType){
                        return;
                    }
                    // A positive pkType shows the linker and clears floating, so later pull
                    // requests go out as non-floating. Zero or a negative value shows the media
                    // fragment again and re-emits the same LivingShowScrollBean(20000, true, true)
                    // sent at setup, which runs the pull observer below.
                    if (pkType > 0){
                        floating = false;
                        switchShowFragment(true);
                    }else {
                        switchShowFragment(false);
                        NiMoMessageBus.getInstance().with("changePullStream", LivingShowScrollBean.class).setValue(new LivingShowScrollBean(20000,true,true));
                    }
                }
            }
        });

        //房间信息变化
        viewModel.currentRoomLiveData.observe(this, new Observer<RoomBean>() {
            @Override
            public void onChanged(RoomBean roomBean) {
                // Updates with a null room or a non-positive id are ignored.
                if (roomBean!=null
                        &&roomBean.getId()>0){
                    LogUtil.e(TAG,"roomBean onChanged currentRoom templateType :"+templateType+" id:"+currentRoomId+" ;new room:"+roomBean);
                    // A switch happens only when the id, anchor or template differs. Example: same
                    // id and anchor but template 2 becomes 3, so the audio child replaces the show
                    // child. A change in roomType alone is recorded only on the next switch.
                    if (currentRoomId!=roomBean.getId()||
                            currentAnchorId!=roomBean.getAnchorId()
                            ||templateType!=roomBean.getTemplateType()){
                        currentRoomId=roomBean.getId();
                        currentAnchorId=roomBean.getAnchorId();
                        templateType=roomBean.getTemplateType();
                        roomType=roomBean.getRoomType();
                        switchMediaFragment();
                    }


                }
            }
        });

        //阳光滑动切流
        NiMoMessageBus.getInstance().with("changePullStream", LivingShowScrollBean.class).observe( this, new Observer<LivingShowScrollBean>() {
            @Override
            public void onChanged(LivingShowScrollBean livingShowScrollBean) {
                if(!isAdded()){
                    return;
                }
                // The direction and position are only logged. The decision below depends on the
                // current room and player state.
                boolean isUpScroll = livingShowScrollBean.isUpScroll();//是否向上滑
                int position = livingShowScrollBean.getPagePosition();
                LogUtil.logFormat(TAG, "current scroll orientation is up:%b position:%d", isUpScroll,position);

                currentRoom = viewModel.currentRoomLiveData.getValue();
                // The flag is read and then cleared, so a pending picture-in-picture switch
                // affects only this one event.
                boolean needSwitchPip = LivingRoomManager.getInstance().isNeedSwitchPip();

                if (needSwitchPip) {
                    LivingRoomManager.getInstance().setNeedSwitchPip(false);
                }
                // Channels are left only when the stream has started, a room is known, the
                // fragment is not floating, the main player's room differs from the current one,
                // and no picture-in-picture switch is pending. Example: the player is on room 10
                // and the current room is 11, so all channels are left before the new pull.
                if (viewModel.isStreamStarted() && currentRoom !=null && !floating
                        && LivingMediaSessionManager.getInstance().getMainPlayer().getRoomId() != currentRoom.getId() && !needSwitchPip) {
                    LivingMediaSessionManager.getInstance().leaveAllChannel();
                }
                // With no current room the condition above is already false, so nothing is left
                // and nothing is requested.
                if (currentRoom == null) {
                    return;
                }
                LogUtil.e("LivingMediaManagerFragment","sendPullInfoRequest");
                viewModel.requestRoomPullInfo(currentRoom.getAnchorId(), floating);
            }
        });


        // Sent once after the observers are registered, as the first trigger of the pull observer.
        // Being lifecycle-bound, that observer handles it once this fragment is active.
        NiMoMessageBus.getInstance().with("changePullStream", LivingShowScrollBean.class).setValue( new LivingShowScrollBean(20000,true,true));

    }

    @Subscribe
    public void rePull(RePullEvent event) {
        if(event == null){
            return;
        }
        if(viewModel == null){
            return;
        }

        // Sends the same request as the scroll handler: the anchor of the view model's current
        // room plus the current floating flag.
        viewModel.requestRoomPullInfo(viewModel.currentRoomLiveData.getValue().getAnchorId(), floating);
    }
}
