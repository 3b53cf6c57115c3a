/*
 * Shows live-room chat messages as barrage over the video on a GL surface view, driven by
 * event-bus subscriptions and one message-bus observer. initViews reads the game flag and starts
 * watching chat-mode changes. loadData then sets up the surface's layering, translucency and
 * alpha, registers the callback, and applies the current area. updateBarragePosition decides
 * visibility and position from LandBarrageChatStatusHelper's chat mode and area. Incoming chat
 * notices from two event types share one path: landscape and chat-mode filtering, an optional
 * cached icon for pick-me or interactive gifts, and a tracking event when the current user sends
 * in a room of sort 1.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.transdown.TransDownRankUpRsp;
import com.dallevex.nimo.event.BarrageEvent;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.GameEnterBarrageEvent;
import com.dallevex.nimo.event.LivingClickEvent;
import com.dallevex.nimo.event.LivingSeekEvent;
import com.dallevex.nimo.event.LotteryResultEvent;
import com.dallevex.nimo.event.RankBarrageEvent;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.event.PayChatBarrageEvent;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.utils.LivingTempUtil;
import huya.com.libcommon.glbarrage.BarragePos;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.GLBarrageViewForLiveRoom;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.IBarrageCallBack;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.shell.ShellBuilder;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimobase.BSLotteryEndBoardcast;
import com.calnorel.wup.nimobase.MessageNotice;
import com.calnorel.wup.nimobase.NewUserEnterRoomNotice;

import huya.com.libcommon.CommonApplication;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播间弹幕
 */

public class LivingBarrageFragment extends LivingRoomBaseFragment implements IBarrageCallBack{
    /**
     * Filled in by LivingBarrageFragment_ViewBinding and set to null again by its unbind, which is
     * why updateBarragePosition and setBarrageVisible check it for null.
     */
    @BindView(R.id.barrageView)
    GLBarrageViewForLiveRoom mGlBarrageView;


    private Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * Read from the "game" argument in initViews; loadData uses it to choose how the GL surface is
     * layered. Defaults to false when no arguments are present.
     */
    private boolean gameMode=false;

    /**
     * Stores the flag in the arguments Bundle rather than a field, so initViews can read it back
     * under the same "game" key.
     */
    public static LivingBarrageFragment newInstance(boolean gameMode) {
        LivingBarrageFragment fragment = new LivingBarrageFragment();
        Bundle args = new Bundle();
        args.putBoolean("game",gameMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_barrage;
    }

    @Override
    protected void initViews() {
        Bundle arg=getArguments();
        if(arg!=null){
            gameMode=arg.getBoolean("game",false);
        }
        //监听聊天模式变化
        NiMoMessageBus.getInstance().getOrCreateObservable(
                "barrage_chat_mode_changed", Integer.class
        ).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // A null emission counts as 0, so only the value 1 leads to positioning; any other
                // value hides the barrage.
                boolean match = (integer != null ? integer : 0) == 1;
                if (match) {
                    // The emitted value is only used as a trigger; the area comes fresh from the
                    // helper.
                    int mode = LandBarrageChatStatusHelper.getInstance().getBarrageArea();
                    updateBarragePosition(mode);
                } else {
                    setBarrageVisible(false);
                }
            }
        });
    }

    /**
     * Visible only when chat mode is 1 and the area is 1 (FULL) or 2 (HALF). For example, mode 1
     * with area 2 shows at HALF, mode 1 with area 0 hides, and mode 0 hides whatever the area.
     */
    private void updateBarragePosition(int barrageArea) {
        if (mGlBarrageView == null) return;

        int mode = LandBarrageChatStatusHelper.getInstance().getChatMode();
        if (mode != 1) {
            setBarrageVisible(false);
            return;
        }

        // Shown before the switch, so the default branch has to hide it again for unknown areas.
        setBarrageVisible(true);

        switch (barrageArea) {
            case 2:
                mGlBarrageView.setBarragePosition(BarragePos.HALF);
                break;
            case 1:
                mGlBarrageView.setBarragePosition(BarragePos.FULL);
                break;
            default:
                setBarrageVisible(false);
                break;
        }
    }

    @Override
    protected void loadData() {
        // Transparency is stored as a percentage with a default of 50, which becomes alpha 0.5f
        // below.
        int barrageTrans = SharedPreferenceManager.getInt("preference_setting", "barrage_trans", 50);

        // In game mode the surface is placed as a media overlay, above another surface but still
        // under the window. Otherwise it goes on top of the whole window.
        if(gameMode){
            mGlBarrageView.setZOrderMediaOverlay(true);
        }else{
            mGlBarrageView.setZOrderOnTop(true);
        }
        // A translucent pixel format lets the video show through wherever the barrage is not
        // drawn.
        mGlBarrageView.getHolder().setFormat(PixelFormat.TRANSLUCENT);

        mGlBarrageView.applyBarrageAlpha((float) barrageTrans / 100);
        // The brightness setting (default -1) is only forwarded with code 2013 to other
        // subscribers; onBarrageSetEvent here ignores 2013.
        int barrageLight = SharedPreferenceManager.getInt("preference_setting", "screen_brightness", -1);
        EventBusManager.postIfHasSubscriber(new LivingSeekEvent(2013, barrageLight));
        // Registering the callback lets the view call onFastSpeedChanged.
        mGlBarrageView.setBarrageCallBack(LivingBarrageFragment.this);

        // Runs last so the visibility and position decision acts on a fully set-up view.
        refreshBarragePosition();
    }

    private void refreshBarragePosition() {
        int barrageArea = LandBarrageChatStatusHelper.getInstance().getBarrageArea();
        updateBarragePosition(barrageArea);
    }

    private void setBarrageVisible(boolean visible) {
        if (mGlBarrageView != null) {
            mGlBarrageView.setVisibility(visible ? View.VISIBLE : View.GONE);

        }
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onNetworkStateChanged(int connected) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    /**
     * Forwarding pause and resume keeps the GL rendering in step with the fragment's lifecycle.
     */
    @Override
    public void onPause() {
        super.onPause();
        mGlBarrageView.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        mGlBarrageView.onResume();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBarrageAreaEvent(LivingClickEvent event){
        // Code 2009 carries the new area as a boxed Integer. Other LivingClickEvent codes are
        // ignored.
        if(event.getEventCode()==2009){
            int barrageArea= (int) event.getData();
            updateBarragePosition(barrageArea);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBarrageSetEvent(LivingSeekEvent event){
        // Code 2012 sets the speed, 2011 sets the alpha from a percentage (80 gives 0.8f), and
        // 2010 sets the font size. Any other code does nothing.
        if (event.getEventCode() == 2012) {
            mGlBarrageView.setSpeed((int) event.getData());
        } else if (event.getEventCode() == 2011) {
            mGlBarrageView.applyBarrageAlpha((float) ((int) event.getData()) / 100f);
        }else if(event.getEventCode()== 2010){
            mGlBarrageView.setFontSize((int)event.getData());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only when an area has been chosen and the chat mode is 1 does visibility follow
        // orientation: shown in landscape, hidden in portrait. Otherwise visibility is left as it
        // was.
        boolean isBarrageAreaUnSet = LandBarrageChatStatusHelper.getInstance().isBarrageAreaUnset();
        boolean isChatModeOne = LandBarrageChatStatusHelper.getInstance().isChatModeOne();
        if (!isBarrageAreaUnSet && isChatModeOne) {
            setBarrageVisible(isLandscape);
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // None of the relays below runs in portrait.
        if(!isLandscape){
            return;
        }

        if (eventCenter.getEventCode() == 12) {
            // Code 12: only rank-up responses of type 1 are re-posted, as RankBarrageEvent code
            // 11.
            if (eventCenter.getData() != null && ((TransDownRankUpRsp) eventCenter.getData()).getType() == 1) {
                EventBusManager.postIfHasSubscriber(new RankBarrageEvent(11,(TransDownRankUpRsp) eventCenter.getData()));
            }
        } else if (eventCenter.getEventCode() == 17) {
            BSLotteryEndBoardcast bsLotteryEndBoardcast = (BSLotteryEndBoardcast)eventCenter.getData();
            // Code 17: a lottery result is re-posted as code 12 only when it has at least one
            // winner and its room id equals the current room.
            if (bsLotteryEndBoardcast.getVWinners() != null && bsLotteryEndBoardcast.getVWinners().size() > 0) {
                if (bsLotteryEndBoardcast.getLRoomId() == LivingRoomManager.getInstance().getCurrentRoomId()) {
                    EventBusManager.postIfHasSubscriber(new LotteryResultEvent(12, (BSLotteryEndBoardcast) eventCenter.getData()));
                }
            }
        } else if (eventCenter.getEventCode() == 1037) {
            // Code 1037: the new-user entry notice is passed on unchanged under the same code.
            EventBusManager.postIfHasSubscriber(new GameEnterBarrageEvent(1037,(NewUserEnterRoomNotice) eventCenter.getData()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivingRoomMessageEvent event) {
        boolean isChatModeOne = LandBarrageChatStatusHelper.getInstance().isChatModeOne();
        if (event.type == 2 && isLandscape &&isChatModeOne) {
            if (((MessageNotice)event.getData()).bFindSWord) {
                return;
            }

            MessageNotice messageNotice = (MessageNotice) event.getData();
            // False when no user is logged in; otherwise compares the logged-in user's id with the
            // sender's uid.
            boolean isMine = UserMgr.getInstance().hasUserInfo()&& UserMgr.getInstance().getUserInfo().udbUserId == messageNotice.tUserInfo.lUid;
            // Appends a space by changing the notice object itself rather than a copy.
            messageNotice.sContent += " ";
            //互动礼物图标
            if(messageNotice.bIsPickMe){
                Bitmap bitmap = getPickMeIcon(messageNotice.iExtraStyle);
                if (bitmap != null) {
                    mGlBarrageView.addNotice(messageNotice,true,bitmap);
                    return;
                }
            } else if (LivingTempUtil.isInterGift(messageNotice.tMessageBussInfo)) {
                Bitmap bitmap = getInterGiftIcon();
                if (bitmap != null) {
                    mGlBarrageView.addNotice(messageNotice,true,bitmap);
                    return;
                }
            }

            // The sender's own message is added with true, as icon notices are; others are added
            // with false.
            if(isMine){
                mGlBarrageView.addNotice(messageNotice,true,null);
                RoomBean gameRoomInfo = (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
                // Tracking happens only in rooms of sort 1. It is labelled "badge" when the first
                // decoration prefix has view type 2, and "nobadge" otherwise, including for a null
                // or empty list.
                if (gameRoomInfo.getRoomSort() == 1) {
                    HashMap<String, String> map = new HashMap<>();
                    if (messageNotice.vDecorationPrefix == null || messageNotice.vDecorationPrefix.size() <=0 ||
                           messageNotice.vDecorationPrefix.get(0).iViewType != 2) {
                        map.put("type", "nobadge");
                    } else {
                        map.put("type", "badge");
                    }
                    DataTrackerManager.getInstance().track("esport_live_message_sent",map);
                }
            } else{
                mGlBarrageView.addNotice(messageNotice,false,null);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuardianBadgeEvent(PayChatBarrageEvent event){

        boolean isChatModeOne = LandBarrageChatStatusHelper.getInstance().isChatModeOne();
        if(event!=null && isLandscape &&isChatModeOne){
            if(event.getMessageNotice().bFindSWord) return;

            MessageNotice messageNotice = event.getMessageNotice();
            boolean isMine = UserMgr.getInstance().hasUserInfo()&& UserMgr.getInstance().getUserInfo().udbUserId == messageNotice.tUserInfo.lUid;
            messageNotice.sContent += " ";
            //互动礼物图标
            if(event.getMessageNotice().bIsPickMe){
                Bitmap bitmap = getPickMeIcon(messageNotice.iExtraStyle);
                if (bitmap != null) {
                    mGlBarrageView.addNotice(messageNotice,true,bitmap);
                    return;
                }
            } else if (LivingTempUtil.isInterGift(event.getMessageNotice().tMessageBussInfo)) {
                Bitmap bitmap = getInterGiftIcon();
                if (bitmap != null) {
                    mGlBarrageView.addNotice(messageNotice,true,bitmap);
                    return;
                }
            }

            if(isMine){
                mGlBarrageView.addNotice(messageNotice,true,null);
                RoomBean gameRoomInfo = (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
                if (gameRoomInfo.getRoomSort() == 1) {
                    HashMap<String, String> map = new HashMap<>();
                    if (messageNotice.vDecorationPrefix == null || messageNotice.vDecorationPrefix.size() <=0 ||
                            messageNotice.vDecorationPrefix.get(0).iViewType != 2) {
                        map.put("type", "nobadge");
                    } else {
                        map.put("type", "badge");
                    }
                    DataTrackerManager.getInstance().track("esport_live_message_sent",map);
                }
            } else{
                mGlBarrageView.addNotice(messageNotice,false,null);
            }

        }




    }

    @Override
    public void onFastSpeedChanged(Boolean toggle) {
        if(toggle){
            EventBusManager.postIfHasSubscriber(new BarrageEvent(2014,toggle));
        }

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Keeps one scaled icon in the bitmap pool under a fixed key, and decodes and rescales it
     * again if it is missing or recycled.
     */
    private Bitmap getInterGiftIcon(){
        Bitmap bitmap = BitmapPoolUtil.getInstance().get("living_inter_gift_icon_url");
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = BitmapFactory.decodeResource(CommonApplication.getContext().getResources(), R.drawable.ic_interact_gift);
            if (bitmap != null) {
                // Height is the default barrage height minus 4dp, and width keeps the source
                // aspect ratio. For example, a barrage height of 40px at 3x density gives h = 40 -
                // 12 = 28, and a 60x30 source gives w = 56.
                int h = ShellBuilder.getDefaultBarrageHeight() - DensityUtil.dip2px(CommonApplication.getContext(), 4.0f);
                int w = (int) (h * (bitmap.getWidth() * 1.0f / bitmap.getHeight()));
                bitmap = BitmapUtils.scaleBitmap(bitmap, w, h);
                BitmapPoolUtil.getInstance().put("living_inter_gift_icon_url", bitmap);
            }
        }
        return bitmap;


    }
    private Bitmap getPickMeIcon(int type){
        // Each type has its own cache key: type 2 uses the red icon, type 3 the green one, and any
        // other type the default icon.
        Bitmap bitmap = BitmapPoolUtil.getInstance().get("living_pick_me_icon_url" + type);
        if (bitmap == null || bitmap.isRecycled()) {
            int res;
            Context context = CommonApplication.getContext();
            if(type==2){
                res = R.drawable.ic_pick_me_red;
            }else if(type==3){
                res = R.drawable.ic_pick_me_green;
            }else {
                res = R.drawable.ic_pick_me;
            }
            bitmap = BitmapFactory.decodeResource(context.getResources(),res);
            if (bitmap != null) {
                // Scaled the same way as the interactive-gift icon.
                int h = ShellBuilder.getDefaultBarrageHeight() - DensityUtil.dip2px(context, 4.0f);
                int w = (int) (h * (bitmap.getWidth() * 1.0f / bitmap.getHeight()));
                bitmap = BitmapUtils.scaleBitmap(bitmap, w, h);
                BitmapPoolUtil.getInstance().put("living_pick_me_icon_url" + type, bitmap);
            }
        }
        return bitmap;
    }
}
