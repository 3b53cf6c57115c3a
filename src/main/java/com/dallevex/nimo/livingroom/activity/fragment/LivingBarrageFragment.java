/*
 * Draws live-room chat as scrolling bullet comments on a GL surface laid over the stream, only
 * while the room is in landscape. The "game" flag from the argument bundle is read in
 * initViewsAndEvents and decides, in onFirstUserVisible, how the surface is layered. That
 * first-visible step also applies the saved transparency, posts the saved brightness and positions
 * the barrage. Event bus subscribers add messages and apply speed, transparency, size and area
 * changes; onEventComing reposts some EventCenter codes as typed events; a message-bus observer
 * hides or restores the barrage when the chat mode changes. Visibility and area both come from the
 * LandBarrageChatStatusHelper singleton.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.duowan.taf.jce.JceInputStream;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.entity.transdown.TransDownRankUpRsp;
import com.dallevex.nimo.common.websocket.bean.CopyChatBarrageGuideEvent;
import com.dallevex.nimo.common.websocket.bean.GameEnterBarrageEvent;
import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.nimo.common.websocket.bean.LotteryResultEvent;
import com.dallevex.nimo.common.websocket.bean.RankBarrageEvent;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.livingroom.event.BarrageEvent;
import com.dallevex.nimo.livingroom.event.LivingClickEvent;
import com.dallevex.nimo.livingroom.event.LivingSeekEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.glbarrage.BarragePos;
import huya.com.libcommon.glbarrage.GLBarrageViewForLiveRoom;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.IBarrageCallBack;
import huya.com.libcommon.glbarrage.shell.ShellBuilder;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.calnorel.wup.nimobase.BSLotteryEndBoardcast;
import com.duowan.NimoStreamer.DecorationInfo;
import com.calnorel.wup.nimobase.MessageNotice;
import com.calnorel.wup.nimobase.MsgCommDecoIcon;
import com.calnorel.wup.nimobase.NewUserEnterRoomNotice;
import huya.com.libcommon.utils.BitmapPoolUtil;
import huya.com.libcommon.utils.BitmapUtils;
import huya.com.libcommon.utils.DensityUtil;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingBarrageFragment extends LivingRoomBaseFragment implements IBarrageCallBack {

    public static final String TAG = "LivingBarrageFragment";
    /**
     * Cache key under which the scaled pick-me icon is kept in BitmapPoolUtil.
     */
    public static final String PICK_ME_ICON_KEY = "living_pick_me_icon_url";

    @BindView(R.id.gl_barrage_view)
    GLBarrageViewForLiveRoom mGlBarrageView;

    /**
     * Set from the "game" argument in initViewsAndEvents, before onFirstUserVisible reads it to
     * choose the surface layering.
     */
    private boolean gameMode;

    /**
     * The flag travels in the argument bundle under "game"; a missing bundle or key leaves
     * gameMode false.
     */
    public static LivingBarrageFragment newInstance(boolean b) {
        LivingBarrageFragment fragment = new LivingBarrageFragment();
        Bundle data = new Bundle();
        data.putBoolean("game", b);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.living_room_barrage;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onFirstUserVisible() {
        // Stored as a percent with 50 as default, so the default alpha is 50 / 100.0f = 0.5.
        int barrageTrans = SharedPreferenceManager.ReadIntPreferences("preference_setting", "barrage_trans", 50);
        // In game mode the surface uses media-overlay ordering, above another media surface but
        // below the window; otherwise it is placed above the window itself.
        if (gameMode) {
            mGlBarrageView.setZOrderMediaOverlay(true);
        } else {
            mGlBarrageView.setZOrderOnTop(true);
        }
        // A translucent pixel format lets the stream show through wherever no barrage is drawn.
        mGlBarrageView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        mGlBarrageView.changeBarrageAlpha(barrageTrans / 100.0f);
        // -1 is the default when no brightness was saved; the value is posted as code 2013, which
        // this fragment's own LivingSeekEvent handler does not act on.
        int screenValue = SharedPreferenceManager.ReadIntPreferences("preference_setting", "screen_brightness", -1);
        EventBusManager.post(new LivingSeekEvent(2013, screenValue));
        mGlBarrageView.setBarrageCallBack(this);
        // Applies the helper's current area, which also hides the barrage when the helper's status
        // is not 1.
        refreshChatMode();
    }

    private void refreshChatMode() {
        setBarragePosition(LandBarrageChatStatusHelper.getInstance().getBarrageArea());
    }


    @Override
    protected void initViewsAndEvents() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            gameMode = arguments.getBoolean("game", false);
        }
        // observe is given this fragment as owner; a value of 1 reapplies the current area, while
        // any other value, including null (treated as 0), hides the barrage.
        NiMoMessageBus.getInstance().with("barrage_chat_mode_changed", Integer.class).observe(this, new Observer() {

            @Override
            public void onChanged(Object o) {
                handleModeChanged((Integer) o);
            }

            public void handleModeChanged(Integer value) {
                boolean visible = (value != null ? value : 0) == 1;
                if (visible) {
                    int mode = LandBarrageChatStatusHelper.getInstance().getBarrageArea();
                    setBarragePosition(mode);
                } else {
                    setBarrageVisible(false);
                }
            }
        });
    }

    private void setBarrageVisible(boolean visible) {
        // Null-checked so calls after unbind has cleared the field do nothing.
        if (mGlBarrageView != null) {
            mGlBarrageView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Every EventCenter code is ignored outside landscape.
        if (!mIslandScape) {
            return;
        }
        // Code 12: only rank responses of type 1 are reposted, as RankBarrageEvent 11.
        if (eventCenter.getEventCode() == 12) {
            if (eventCenter.getData() != null) {
                TransDownRankUpRsp dataRsp = (TransDownRankUpRsp) eventCenter.getData();
                if (dataRsp.getType() == 1) {
                    EventBusManager.post(new RankBarrageEvent(11, (TransDownRankUpRsp) eventCenter.getData()));
                }
            }
        } else if (eventCenter.getEventCode() == 17) {
            // Code 17: a lottery result is reposted as LotteryResultEvent 12 only when it lists at
            // least one winner and its room id matches the current room. Each branch casts
            // getData() to the type tied to its code, so a different payload type throws
            // ClassCastException.
            BSLotteryEndBoardcast result = (BSLotteryEndBoardcast) eventCenter.getData();
            if (result.getVWinners() != null && result.getVWinners().size() > 0) {
                if (result.getLRoomId() == LivingRoomManager.getInstance().getRoomId()) {
                    EventBusManager.post(new LotteryResultEvent(12, (BSLotteryEndBoardcast) eventCenter.getData()));
                }
            }
        } else if (eventCenter.getEventCode() == 1037) {
            // Code 1037 is forwarded unchanged as a GameEnterBarrageEvent; other codes are
            // dropped.
            EventBusManager.post(new GameEnterBarrageEvent(1037, (NewUserEnterRoomNotice) eventCenter.getData()));
        }

    }

    /**
     * Copies content and font colour from the message, sets isMine when the logged-in user's id
     * equals the sender's lUid, and fills iconUrl only when the first decoration has iViewType 2.
     */
    private CopyChatBarrageGuideEvent buildGuideEvent(MessageNotice livingRoomMessageEvent) {
        List<DecorationInfo> list = livingRoomMessageEvent.vDecorationPrefix;
        CopyChatBarrageGuideEvent event = new CopyChatBarrageGuideEvent();
        event.content = livingRoomMessageEvent.sContent;
        if (UserMgr.getInstance().isLoggedIn() &&
                UserMgr.getInstance().getUserInfo().udbUserId == livingRoomMessageEvent.tUserInfo.lUid) {
            event.isMine = true;
            // For the user's own messages in rooms whose sort is 1, an "esport_live_message_sent"
            // event records whether the first decoration is a badge (iViewType 2).
            if (((RoomBean) LivingRoomManager.getInstance().getLivingRoomInfo().getPropertiesValue()).getRoomSort() == 1) {
                HashMap<String, String> map = new HashMap<>();
                if (livingRoomMessageEvent.vDecorationPrefix != null && livingRoomMessageEvent.vDecorationPrefix.size() > 0
                        && livingRoomMessageEvent.vDecorationPrefix.get(0).iViewType == 2) {
                    map.put("type", "badge");
                } else {
                    map.put("type", "nobadge");
                }
                DataTrackerManager.getInstance().onEvent("esport_live_message_sent", map);
            }
        }
        if (list != null && list.size()>0) {
            DecorationInfo info = list.get(0);
            if (info.iViewType == 2) {
                MsgCommDecoIcon msgCommDecoIcon = new MsgCommDecoIcon();
                // The decoration's vData bytes are Jce-encoded; reading them into MsgCommDecoIcon
                // yields the icon URL.
                JceInputStream jceInputStream = new JceInputStream(info.vData);
                msgCommDecoIcon.readFrom(jceInputStream);
                event.iconUrl = msgCommDecoIcon.sUrl;
            }
        }
        event.fontColor = livingRoomMessageEvent.tBulletFormat.iFontColor;
        return event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivingRoomMessageEvent livingRoomMessageEvent) {
        boolean barrageStatus = LandBarrageChatStatusHelper.getInstance().isBarrageOpen();
        // A message is drawn only when messageType2 is 2, the screen is landscape, the barrage is
        // switched on and bFindSWord is false.
        if (livingRoomMessageEvent.messageType2 == 2 && mIslandScape && barrageStatus && !((MessageNotice) livingRoomMessageEvent.getMessage()).bFindSWord) {
            MessageNotice messageNotice = (MessageNotice) livingRoomMessageEvent.getMessage();
            boolean isMeSpeak = false;
            if (UserMgr.getInstance().isLoggedIn() &&
                    UserMgr.getInstance().getUserInfo().udbUserId == messageNotice.tUserInfo.lUid) {
                isMeSpeak = true;
            }
            // Appends a space to the shared MessageNotice itself, so any later reader of the same
            // object sees the extra character.
            messageNotice.sContent += " ";
            // Pick-me messages that get an icon are drawn with it and return early, skipping the
            // own-message tracking below; without an icon bitmap they fall through to the normal
            // path.
            if (messageNotice.bIsPickMe) {
                Bitmap bitmap = getPickMeIconBitmap();
                if (bitmap != null) {
                    // Stores the bitmap under PICK_ME_ICON_KEY so the next pick-me message can
                    // reuse it.
                    BitmapPoolUtil.getInstance().addBitmapToCache(PICK_ME_ICON_KEY, bitmap);
                    mGlBarrageView.addBarrage(messageNotice, true, bitmap);
                    return;
                }
            }
            if (isMeSpeak) {
                mGlBarrageView.addBarrage(messageNotice, true, null);

                // Same badge/nobadge tracking as in buildGuideEvent, for the user's own messages
                // in rooms whose sort is 1.
                if (((RoomBean) LivingRoomManager.getInstance().getLivingRoomInfo().getPropertiesValue()).getRoomSort() == 1) {
                    HashMap<String, String> map = new HashMap<>();
                    if (messageNotice.vDecorationPrefix != null
                            && messageNotice.vDecorationPrefix.size() > 0
                            && messageNotice.vDecorationPrefix.get(0).iViewType == 2) {
                        map.put("type", "badge");
                    } else {
                        map.put("type", "nobadge");
                    }
                    DataTrackerManager.getInstance().onEvent("esport_live_message_sent", map);
                }
            } else {
                mGlBarrageView.addBarrage(messageNotice, false, null);
            }
        }
    }

    /**
     * Returns the cached icon when it exists and is not recycled; otherwise decodes the drawable
     * again and scales it to the default barrage height less 4 dp, keeping its aspect ratio.
     * Example: with a 60 px default and 4 dp equal to 8 px the height is 52, and a 120 x 40 source
     * (ratio 3) gets width 156. Returns null when decoding fails.
     */
    private Bitmap getPickMeIconBitmap() {
        Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmapFromCache(PICK_ME_ICON_KEY);
        Context context = NiMoApplication.getContext();
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.nm_pick_me_ic_barrage);
            if (bitmap != null) {
                int barrageHeight = ShellBuilder.getDefaultBarrageHeight() - DensityUtil.dip2px(context, 4);
                int barrageWidth = (int) (barrageHeight * (bitmap.getWidth() * 1.0f / bitmap.getHeight()));
                bitmap = BitmapUtils.scale(bitmap, barrageWidth, barrageHeight);
            }
        } else {
            if (bitmap.isRecycled()) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.nm_pick_me_ic_barrage);
                if (bitmap != null) {
                    int barrageHeight = ShellBuilder.getDefaultBarrageHeight() - DensityUtil.dip2px(context, 4);
                    int barrageWidth = (int) (barrageHeight * (bitmap.getWidth() * 1.0f / bitmap.getHeight()));
                    bitmap = BitmapUtils.scale(bitmap, barrageWidth, barrageHeight);
                }
            }
        }

        return bitmap;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBarrageSetEvent(LivingSeekEvent livingSeekEvent) {
        // Code 2012 sets the speed, 2011 the transparency as a percent (30 becomes alpha 0.3), and
        // 2010 the size; other codes, such as 2013 for brightness, are ignored here.
        if (livingSeekEvent.getEventCode() == 2012) {
            mGlBarrageView.setSpeed(livingSeekEvent.getData());
        } else if (livingSeekEvent.getEventCode() == 2011) {
            mGlBarrageView.changeBarrageAlpha(livingSeekEvent.getData() / 100.0F);
        } else if (livingSeekEvent.getEventCode() == 2010) {
            mGlBarrageView.onBarrageSizeChanged(livingSeekEvent.getData());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBarrageAreaEvent(LivingClickEvent livingClickEvent) {
        // Code 2009 carries the area value that setBarragePosition maps.
        if (livingClickEvent.getEventCode() == 2009) {
            setBarragePosition(livingClickEvent.getData());
        }
    }


    /**
     * The helper's status decides first: anything but 1 hides the barrage whatever the position.
     * Otherwise 1 shows it over the full area, 2 over half, and any other value hides it again
     * right after it was made visible.
     */
    private void setBarragePosition(int position) {
        if (mGlBarrageView == null) {
            return;
        }
        if (LandBarrageChatStatusHelper.getInstance().getBarrageStatus() != 1) {
            setBarrageVisible(false);
            return;
        }
        setBarrageVisible(true);
        switch (position) {
            case 1:
                mGlBarrageView.changeBarragePosition(BarragePos.FULL);
                break;
            case 2:
                mGlBarrageView.changeBarragePosition(BarragePos.HALF);
                break;
            default:
                setBarrageVisible(false);
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // mGlBarrageView is used here without a null check, so it must be bound whenever the
        // fragment resumes or pauses.
        mGlBarrageView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mGlBarrageView.onPause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // mIslandScape is read after the super call; landscape restores the helper's area, and any
        // other orientation hides the barrage.
        if (mIslandScape) {
            refreshChatMode();
        } else {
            setBarrageVisible(false);
        }
    }

    @Override
    public void isShowGuild(Boolean isShowGuide) {
        // Only a true value posts BarrageEvent 2014; false does nothing.
        if (isShowGuide) {
            EventBusManager.post(new BarrageEvent(2014, isShowGuide));
        }
    }
}
