/*
 * Shows a bottom popup that lists the users waiting to link to the mic, fills two guest slots, and
 * drives one apply button whose look and click action follow the state field. refresh() rebuilds
 * everything from the shared data in LivingShowLinkManager. It sets the apply look first, then
 * updateWaitList may switch to the cancel look, then fillGuestSlot may switch to the disconnect
 * look, so the last match wins. After that, handleWaitListEvent applies single changes and
 * updateWaitListData replaces the whole list. Every method writes to views, so all of them must
 * run on the main thread.
 */
package com.dallevex.nimo.living_room.ui.widget.show;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.NimoStreamer.GetRoomMcListRsp;
import com.calnorel.wup.nimobase.McUser;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.AvatarViewV2;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.LinkFragmentEvent;
import com.dallevex.nimo.event.LinkWaitListViewEvent;
import com.dallevex.nimo.event.MediaFragmentEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.manager.file.NiMoLoaderManager;

import java.util.HashMap;
import java.util.List;

class LinkWaitListDialog extends PopupWindow implements View.OnClickListener {

    /**
     * The three values of state are only compared with each other. state decides what a click on
     * the apply area posts: cancel posts MediaFragmentEvent(105), apply posts
     * MediaFragmentEvent(101), and disconnect posts LinkFragmentEvent(102).
     */
    private static final int STATE_CANCEL = 111;
    private static final int STATE_DISCONNECT = 112;
    private static final int STATE_APPLY = 113;
    private AvatarViewV2 guest1Avatar;
    private AvatarViewV2 guest2Avatar;
    private TextView guest1Name;
    private TextView guest2Name;
    private TextView applyText;
    private TextView waitCountText;
    private FrameLayout applyLayout;
    private RecyclerView waitListView;
    private LinearLayout emptyLayout;
    private LinearLayout guideLayout;

    /**
     * -1 marks an empty slot. onClick uses it to choose between opening the occupant's user info
     * and starting an apply from that slot.
     */
    private long guest1Uid = -1;
    private long guest2Uid = -1;

    /**
     * The same list object that LivingShowLinkManager holds, not a copy. The adapter,
     * updateWaitList and the manager all read one list, and updateWaitListData refills it in place
     * so this reference stays valid.
     */
    private List<McUser> waitList;
    private McAdapter adapter;

    private static final String TAG = "LinkWaitListDialog";

    /**
     * Taken from the content view in bindViews. It is used to load drawables, build the layout
     * manager and load images.
     */
    Context context;
    private int state;

    /**
     * bindViews runs straight after super, so every view field is set before refresh or any event
     * can touch it. A background drawable together with outside-touchable lets a touch outside the
     * window close it.
     */
    public LinkWaitListDialog(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        bindViews(contentView);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.showPopupAnimation);
        setFocusable(true);
        setOutsideTouchable(true);
    }


    private void bindViews(View contentView) {

        // Assigned first because the layout manager and the later drawable lookups need it.
        context = contentView.getContext();

        ((TextView) contentView.findViewById(com.dallevex.nimo.living_room.R.id.txt_guest1_lab))
                .setText(ResourceUtils.getString(R.string.starshow_iiveroom_guest) + " 1");
        ((TextView) contentView.findViewById(com.dallevex.nimo.living_room.R.id.txt_guest2_lab))
                .setText(ResourceUtils.getString(R.string.starshow_iiveroom_guest) + " 2");
        guest1Avatar = (AvatarViewV2) contentView.findViewById(com.dallevex.nimo.living_room.R.id.imv_guest1);
        guest2Avatar = (AvatarViewV2) contentView.findViewById(com.dallevex.nimo.living_room.R.id.imv_guest2);
        guest1Name = (TextView) contentView.findViewById(com.dallevex.nimo.living_room.R.id.txt_guest1_name);
        guest2Name = (TextView) contentView.findViewById(com.dallevex.nimo.living_room.R.id.txt_guest2_name);
        waitCountText = (TextView) contentView.findViewById(com.dallevex.nimo.living_room.R.id.txt_wait_count);
        applyText = (TextView) contentView.findViewById(com.dallevex.nimo.living_room.R.id.txt_apply_link);
        applyLayout = (FrameLayout) contentView.findViewById(com.dallevex.nimo.living_room.R.id.flt_apply);
        waitListView = (RecyclerView) contentView.findViewById(com.dallevex.nimo.living_room.R.id.rlv_wait_mcuser);
        emptyLayout = (LinearLayout) contentView.findViewById(com.dallevex.nimo.living_room.R.id.llt_wait_list_empty);
        guideLayout = (LinearLayout) contentView.findViewById(com.dallevex.nimo.living_room.R.id.llt_guide);

        guest1Avatar.setOnClickListener(this);
        guest2Avatar.setOnClickListener(this);

        // Must be assigned before the adapter is attached, because getItemCount and bindItem read
        // this field.
        waitList = LivingShowLinkManager.getInstance().waitList;

        adapter = new McAdapter();
        waitListView.setAdapter(adapter);
        waitListView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

    }


    /**
     * Rebuilds the whole popup. Each run starts from the apply look and clears both guest slots,
     * so nothing left over from a previous showing survives.
     */
    public void refresh() {

        resetGuests();

        applyLayout.setBackground(context.getResources().getDrawable(R.drawable.nimo_btn_bg_base_selector));
        applyText.setText(ResourceUtils.getString(R.string.starshow_guestlive_applyconnect));
        applyText.setTextColor(ResourceUtils.getColor(R.color.color_ffffffff));
        applyText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_apply_link, 0, 0, 0);

        state = STATE_APPLY;

        // Runs after the apply look is set, so that if the current user is found in the wait list
        // the cancel look replaces it.
        updateWaitList();

        // Only a user who is not the anchor gets a click listener. For the anchor the listener is
        // removed and the disabled background replaces whatever look was set above, while the
        // label text stays as it is.
        if (UserMgr.getInstance().getUserId() != LivingRoomManager.getInstance().getAnchorId()) {
            applyLayout.setOnClickListener(this);
        } else {
            //主播自己不能申请连麦
            applyLayout.setBackground(context.getResources().getDrawable(R.drawable.living_show_no_click_bg_selector));
            applyLayout.setOnClickListener(null);
        }

        //填充嘉宾槽位
        for (McUser guest : LivingShowLinkManager.getInstance().guestList) {
            // Runs after updateWaitList, so a current user who sits in a slot and is on mic ends
            // in the disconnect state even if the wait list had set cancel.
            fillGuestSlot(guest);
        }
        // The guide shows at most once per install. The flag must still be false, and the label
        // must still read the apply text, so it does not show once the button says cancel or
        // disconnect. The flag is written at once, so closing early does not bring the guide back.
        if (!SharedPreferenceManager.getBoolean("living_preference", "link_wait_list_guide", false) &&
                ResourceUtils.getString(R.string.starshow_guestlive_applyconnect).contentEquals(applyText.getText())) {

            guideLayout.setVisibility(View.VISIBLE);
            SharedPreferenceManager.putBoolean("living_preference", "link_wait_list_guide", true);
            NiMoLoaderManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // The task runs 5000 ms later on the loader. It hides the guide only if the
                    // popup is still showing, and onClick may already have hidden it.
                    if (guideLayout != null && isShowing()) {
                        guideLayout.setVisibility(View.GONE);
                    }
                }
            }, 5000);

        }
    }

    /**
     * Puts both slots back to the placeholder image and -1. Without this, a guest who has left
     * would stay on screen after refresh.
     */
    private void resetGuests() {
        guest1Name.setText("");
        guest1Avatar.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_link_mic_header));
        guest1Uid = -1;
        guest2Name.setText("");
        guest2Avatar.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_link_mic_header));
        guest2Uid = -1;
    }

    @Override
    public void onClick(View v) {
        // Any click on a registered view hides the guide first, so it never overlaps the next
        // action.
        guideLayout.setVisibility(View.GONE);
        switch (v.getId()) {
            case com.dallevex.nimo.living_room.R.id.flt_apply:
                HashMap<String, String> map = new HashMap<>();
                map.put("type", !UserMgr.getInstance().isLogin() ? "no_login" : "logined");
                // The click is tracked before the login check, so it is also recorded for users
                // who are not logged in.
                DataTrackerManager.getInstance().trackEvent("starshow_guestlive_ask_click", map);

                // If the login check fails, the popup just closes. If it passes, the action
                // follows state: cancel and disconnect close the popup after posting, while apply
                // leaves it open.
                if (LivingRoomUtil.checkLogin(context, "starshow", false, 51)) {
                    if (state == STATE_CANCEL) {
                        //取消连麦申请
                        EventBusManager.post(new MediaFragmentEvent<>(105));
                        dismiss();
                    } else if (state == STATE_APPLY) {
                        MediaFragmentEvent event = new MediaFragmentEvent(101);
                        EventBusManager.post(event);
                    } else if (state == STATE_DISCONNECT) {
                        //断开连麦
                        LinkFragmentEvent event = new LinkFragmentEvent(102);
                        EventBusManager.post(event);
                        HashMap<String, String> map2 = new HashMap<>();
                        map2.put("way", "details");
                        DataTrackerManager.getInstance().trackEvent("starshow_guestlive_leave", map2);
                        dismiss();
                    }
                } else {
                    dismiss();
                }

                break;

            // An occupied slot opens that user's info through the message bus. An empty slot is
            // tracked only when mcSetting is present. It then acts like the apply button, but only
            // in STATE_APPLY; in any other state a passed login check does nothing.
            case com.dallevex.nimo.living_room.R.id.imv_guest1:
                if (guest1Uid != -1) {
                    NiMoMessageBus.getInstance().with("show_user_info_dialog", Long.class).post(guest1Uid);
                } else {
                    HashMap<String, String> map1 = new HashMap<>();
                    if (LivingShowLinkManager.getInstance().mcSetting != null) {
                        map1.put("type", !UserMgr.getInstance().isLogin() ? "no_login" : "logined");
                        map1.put("status", LivingShowLinkManager.getInstance().mcSetting.isAutoMc ? "free" : "ask");
                        // The position value is the slot number as text ("1" here, "2" for the
                        // second slot).
                        map1.put("position", 1 + "");
                        DataTrackerManager.getInstance().trackEvent("starshow_guestlive_detailsguest_click", map1);
                    }

                    if (LivingRoomUtil.checkLogin(context, "starshow", false, 51)) {
                        if (state == STATE_APPLY) {
                            MediaFragmentEvent event = new MediaFragmentEvent(101);
                            EventBusManager.post(event);
                        }
                    } else {
                        dismiss();
                    }

                }
                break;

            // Mirrors the first slot, using guest2Uid and position "2".
            case com.dallevex.nimo.living_room.R.id.imv_guest2:
                if (guest2Uid != -1) {
                    NiMoMessageBus.getInstance().with("show_user_info_dialog", Long.class).post(guest2Uid);
                } else {
                    HashMap<String, String> map1 = new HashMap<>();
                    if (LivingShowLinkManager.getInstance().mcSetting != null) {
                        map1.put("type", !UserMgr.getInstance().isLogin() ? "no_login" : "logined");
                        map1.put("status", LivingShowLinkManager.getInstance().mcSetting.isAutoMc ? "free" : "ask");
                        map1.put("position", 2 + "");
                        DataTrackerManager.getInstance().trackEvent("starshow_guestlive_detailsguest_click", map1);
                    }

                    if (LivingRoomUtil.checkLogin(context, "starshow", false, 51)) {
                        if (state == STATE_APPLY) {
                            MediaFragmentEvent event = new MediaFragmentEvent(101);
                            EventBusManager.post(event);
                        }
                    } else {
                        dismiss();
                    }

                }
                break;

            default:
                break;
        }
    }

    /**
     * Sets the count label, e.g. 3 users gives "(3)" and 150 gives "(99+)". It also switches
     * between the list and the empty view. It moves state to cancel when the current user's uid is
     * in the list and stops at the first match. If the user is not found it leaves state and the
     * button untouched, so callers set the apply look first.
     */
    public void updateWaitList() {

        if (waitList.size() > 0) {
            //有人排队
            waitCountText.setText("(" + (waitList.size() > 99 ? "99+" : waitList.size()) + ")");

            for (McUser user : waitList) {
                if (user.lUid == UserMgr.getInstance().getUserId()) {
                    //如果是自己，则为取消状态
                    applyLayout.setBackground(context.getResources().getDrawable(R.drawable.living_show_cancel_click_bg_selector));
                    applyText.setText(ResourceUtils.getString(R.string.starshow_guestlive_connectcancel));
                    applyText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    applyText.setTextColor(ResourceUtils.getColor(R.color.color_ffffffff));
                    state = STATE_CANCEL;

                    break;
                }
            }

            emptyLayout.setVisibility(View.GONE);
            waitListView.setVisibility(View.VISIBLE);
        } else {
            //无人排队
            waitCountText.setText("(" + 0 + ")");
            waitListView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);

        }

    }


    /**
     * iIndex 1 or 2 picks the slot, and any other index fills neither slot. The check for the
     * current user still runs in every case, so a matching uid can switch the button to disconnect
     * even without a slot. The disconnect state also requires isOnMic() to be true.
     */
    private void fillGuestSlot(McUser user) {
        String avaterFrameUrl = user.sDynamicAvatarBoxUrl;

        if (user.iIndex == 1) {
            guest1Name.setText(user.sName);
            guest1Avatar.loadAvatar(user.sImageUrl,avaterFrameUrl);
            guest1Uid = user.lUid;
        } else if (user.iIndex == 2) {
            guest2Name.setText(user.sName);
            guest2Avatar.loadAvatar(user.sImageUrl,avaterFrameUrl);
            guest2Uid = user.lUid;
        }

        if (user.lUid == UserMgr.getInstance().getUserId()) {
            if (LivingShowLinkManager.getInstance().isOnMic()) {
                state = STATE_DISCONNECT;
                //如果是自己，则为断开连麦状态
                applyLayout.setBackground(context.getResources().getDrawable(R.drawable.living_show_down_mc_click_bg_selector));
                applyText.setText(ResourceUtils.getString(R.string.starshow_guestlive_guestdisconnect));
                applyText.setTextColor(ResourceUtils.getColor(R.color.color_fffa5848));
                applyText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    }

    /**
     * Reverses fillGuestSlot for the slot named by iIndex. If the removed user is the current
     * user, the button and state go back to apply.
     */
    private void clearGuestSlot(McUser user) {
        if (user.iIndex == 1) {
            guest1Name.setText("");
            guest1Avatar.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_link_mic_header));

            guest1Uid = -1;
        } else if (user.iIndex == 2) {
            guest2Name.setText("");
            guest2Avatar.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_link_mic_header));
            guest2Uid = -1;
        }

        if (user.lUid == UserMgr.getInstance().getUserId()) {
            //如果是自己，则恢复为申请状态
            state = STATE_APPLY;
            applyLayout.setBackground(context.getResources().getDrawable(R.drawable.nimo_btn_bg_base_selector));
            applyText.setText(ResourceUtils.getString(R.string.starshow_guestlive_applyconnect));
            applyText.setTextColor(ResourceUtils.getColor(R.color.color_ffffffff));
            applyText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_apply_link, 0, 0, 0);
        }

    }

    /**
     * Applies one change posted on the event bus, chosen by event.getPosition(). For 111 through
     * 114, getItem() must be a McUser, or the cast throws. Any other position is ignored.
     */
    public void handleWaitListEvent(LinkWaitListViewEvent event) {
        // Refreshes the count and list and always shows the list view. If the item is the current
        // user, the button switches to cancel.
        if (event.getPosition() == 111) {
            waitCountText.setText("(" + (waitList.size() <= 99 ? waitList.size() : "99+") + ")");
            adapter.notifyDataSetChanged();
            waitListView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);

            McUser user = (McUser) event.getItem();
            if (user.lUid == UserMgr.getInstance().getUserId()) {
                //如果是自己，则为取消状态
                applyLayout.setBackground(context.getResources().getDrawable(R.drawable.living_show_cancel_click_bg_selector));
                applyText.setText(ResourceUtils.getString(R.string.starshow_guestlive_connectcancel));
                applyText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                applyText.setTextColor(ResourceUtils.getColor(R.color.color_ffffffff));
                state = STATE_CANCEL;
            }

        } else if (event.getPosition() == 112) {

            // Refreshes the count and toggles the empty view when the list is empty. If the item
            // is the current user, the button goes back to apply.
            if (waitList.size() > 0) {
                waitCountText.setText("(" + (waitList.size() <= 99 ? waitList.size() : "99+") + ")");
                adapter.notifyDataSetChanged();
            } else {
                waitCountText.setText("(" + 0 + ")");
                waitListView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }
            McUser user = (McUser) event.getItem();
            if (user.lUid == UserMgr.getInstance().getUserId()) {
                applyLayout.setBackground(context.getResources().getDrawable(R.drawable.nimo_btn_bg_base_selector));
                applyText.setText(ResourceUtils.getString(R.string.starshow_guestlive_applyconnect));
                applyText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_apply_link, 0, 0, 0);
                applyText.setTextColor(ResourceUtils.getColor(R.color.color_ffffffff));
                state = STATE_APPLY;
            }
        } else if (event.getPosition() == 113) {
            // 113 fills the guest slot and 114 clears it; both use the item's iIndex.
            fillGuestSlot((McUser) event.getItem());
        } else if (event.getPosition() == 114) {
            clearGuestSlot((McUser) event.getItem());
        }
    }

    /**
     * A null response only writes a log. Otherwise the shared list is replaced in place and
     * LinkWaitListViewEvent(122) is posted. That position is ignored by handleWaitListEvent.
     */
    public void updateWaitListData(GetRoomMcListRsp mcListRsp) {
        if (mcListRsp != null) {
            waitList.clear();
            waitList.addAll(mcListRsp.vUserList);
            EventBusManager.post(new LinkWaitListViewEvent(122));
            // Cancel falls back to apply so that updateWaitList can set it again only if the user
            // is still in the new list. Disconnect is left alone here.
            if (state == STATE_CANCEL) {
                applyLayout.setBackground(context.getResources().getDrawable(R.drawable.nimo_btn_bg_base_selector));
                applyText.setText(ResourceUtils.getString(R.string.starshow_guestlive_applyconnect));
                applyText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_apply_link, 0, 0, 0);
                applyText.setTextColor(ResourceUtils.getColor(R.color.color_ffffffff));
                state = STATE_APPLY;
            }
            updateWaitList();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            LogUtil.d(TAG, "");
        }
    }

    /**
     * Reads waitList directly and keeps no copy. Every change to the list must be followed by
     * notifyDataSetChanged, or the positions go stale.
     */
    class McAdapter extends RecyclerView.Adapter {

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindItem((VH) holder, position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return newViewHolder(parent, viewType);
        }

        public VH newViewHolder(ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(parent.getContext())
                    .inflate(com.dallevex.nimo.living_room.R.layout.link_wait_item, parent, false));
        }

        /**
         * Binds one row from waitList at the given position. Every view is set in each branch, so
         * a recycled holder never shows the previous user's icon, badge or click target.
         */
        public void bindItem(VH h, int position) {
            final McUser mcUser = waitList.get(position);
            h.nameView.setText(mcUser.sName);

            int sexRource = 0;

            // iSex 1, 2 and 3 pick an icon placed to the right of the name. Any other value leaves
            // 0, which clears the icon.
            switch (mcUser.iSex) {

                case 1:
                    sexRource = R.drawable.ic_male;
                    break;
                case 2:
                    sexRource = R.drawable.ic_female;
                    break;
                case 3:
                    sexRource = R.drawable.ic_user_info_other;
                    break;
            }

            if (sexRource != 0) {
                h.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, sexRource, 0);
            } else {
                h.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            h.avatarView.loadAvatar(mcUser.sImageUrl, mcUser.sDynamicAvatarBoxUrl);

            //贵族等级
            if (mcUser.iRoyalLevel > 0) {
                if (mcUser.iRoyalLevel > 5) {
                    mcUser.iRoyalLevel = 5;
                }
                Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmap("NobleVIP_" + mcUser.iRoyalLevel);
                if (bitmap != null && !bitmap.isRecycled()) {
                    h.vipView.setImageBitmap(bitmap);
                } else {
                    String stylUrl = (String) NobleVipStyleUtil.getStyleUrls().get(mcUser.iRoyalLevel);
                    ImageLoadManager.getInstance().
                            with(context).
                            url(stylUrl).asCircle().
                            into(h.vipView);
                }
                h.vipView.setVisibility(View.VISIBLE);
            } else {
                h.vipView.setVisibility(View.GONE);
            }
            // A new listener is set on every bind, so a recycled row opens the user now shown
            // rather than an earlier one.
            h.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NiMoMessageBus.getInstance().with("show_user_info_dialog", Long.class).post(mcUser.lUid);
                    DataTrackerManager.getInstance().trackEvent("starshow_guestlive_imformation_click", null);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 while waitList is null.
            return waitList != null ? waitList.size() : 0;
        }
    }

    /**
     * Holds the avatar, name and badge views of one row, looked up once when the row is inflated.
     */
    class VH extends RecyclerView.ViewHolder {

        AvatarViewV2 avatarView;
        /**
         * 名字
         */
        TextView nameView;

        ImageView vipView;


        VH(View itemView) {
            super(itemView);
            avatarView = (AvatarViewV2) itemView.findViewById(com.dallevex.nimo.living_room.R.id.imv_wait_user_head);
            nameView = (TextView) itemView.findViewById(com.dallevex.nimo.living_room.R.id.txt_wait_user_name);
            vipView = (ImageView) itemView.findViewById(com.dallevex.nimo.living_room.R.id.imv_vip_decoration);
        }
    }
}
