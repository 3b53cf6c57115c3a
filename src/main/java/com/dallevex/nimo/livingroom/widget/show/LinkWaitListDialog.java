/*
 * Shows a link-mic popup with two guest seats, the queue of waiting users and one action button
 * whose label, colors and click action follow applyState: apply, cancel the request, or
 * disconnect. The queue shown is the same List object as LivingShowLinkManager's waitUsers, so the
 * adapter reads whatever the manager or onMcListResult puts in it. refreshView rebuilds the whole
 * view from the manager's current data, onWaitListEvent applies single join, leave, seat and
 * unseat changes, and onMcListResult replaces the whole queue. Button and seat clicks don't change
 * applyState themselves; they post numeric events on the event bus, send tracking events and often
 * dismiss the popup.
 */
package com.dallevex.nimo.livingroom.widget.show;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.duowan.NimoStreamer.GetRoomMcListRsp;
import com.calnorel.wup.nimobase.McUser;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.livingroom.event.LinkFragmentEvent;
import com.dallevex.nimo.livingroom.event.LinkWaitListViewEvent;
import com.dallevex.nimo.livingroom.event.MediaFragmentEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.NiMoLoaderManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import huya.com.libcommon.utils.BitmapPoolUtil;
import huya.com.libcommon.utils.ResourceUtils;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import huya.com.nimoarch.core.ModuleCoreResult;

import java.util.HashMap;
import java.util.List;

class LinkWaitListDialog extends PopupWindow implements View.OnClickListener {

    /**
     * Taken from the content view in initViews; used for resources and image loading.
     */
    Context context;

    private static final String TAG = "LinkWaitListDialog";
    /**
     * Values of applyState; they are compared only with applyState and are separate from the event
     * type codes handled in onWaitListEvent.
     */
    private static final int STATE_CANCEL = 111;
    private static final int STATE_DISCONNECT = 112;
    private static final int STATE_APPLY = 113;

    private TextView waitCountText, applyText, guest1Name, guest2Name;
    private AvatarView guest1Avatar, guest2Avatar;
    private FrameLayout applyLayout;
    private LinearLayout emptyLayout;
    private LinearLayout guideLayout;
    private RecyclerView waitListView;
    private McAdapter adapter;
    /**
     * Shared with LivingShowLinkManager rather than copied, so it is edited in place and never
     * reassigned after initViews.
     */
    private List<McUser> waitList;
    /**
     * Stays 0 until refreshView sets it; after that the most recent of refreshView,
     * updateWaitCount, bindGuest, unbindGuest, onWaitListEvent and onMcListResult decides what the
     * button does.
     */
    private int applyState;

    class VH extends RecyclerView.ViewHolder {
        AvatarView avatarView;
        TextView nameText;
        ImageView vipIcon;

        VH(View view) {
            super(view);
            avatarView = view.findViewById(R.id.imv_wait_user_head);
            nameText = view.findViewById(R.id.txt_wait_user_name);
            vipIcon = view.findViewById(R.id.imv_vip_decoration);
        }
    }

    class McAdapter extends RecyclerView.Adapter<VH> {

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItem(parent, viewType);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            bindItem(holder, position);
        }

        public VH createItem(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.link_wait_item, parent, false);
            return new VH(view);
        }

        public void bindItem(VH holder, int position) {
            final McUser user = waitList.get(position);
            holder.nameText.setText(user.sName);
            int drawableId = 0;
            // Sex 1 adds the male icon and 2 the female one; any other value leaves drawableId at
            // 0, which clears the right-hand drawable.
            switch (user.iSex) {
                case 1:
                    drawableId = R.drawable.ic_male;
                    break;
                case 2:
                    drawableId = R.drawable.ic_female;
                    break;
            }
            holder.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0);
            holder.avatarView.loadAvatar(user.sImageUrl, user.sAvatarBoxUrl);
            if(user.iRoyalLevel > 0){
                // Caps the level at 5 by writing into the shared McUser itself, so level 7 is
                // stored and shown as 5 from then on.
                if(user.iRoyalLevel > 5) user.iRoyalLevel = 5;
                // The cache key is built from the level, e.g. "NobleVIP_3"; on a miss or a
                // recycled bitmap the icon URL for that level from NobleVipStyleUtil is loaded
                // instead.
                Bitmap vipBitmap = BitmapPoolUtil.getInstance().getBitmapFromCache("NobleVIP_" + user.iRoyalLevel);
                if(vipBitmap != null && !vipBitmap.isRecycled()){
                    holder.vipIcon.setImageBitmap(vipBitmap);
                }else{
                    String url = (String) NobleVipStyleUtil.getNobleIconUrls().get(user.iRoyalLevel);
                    ImageLoadManager.getInstance().with(context).url(url).asCircle().into(holder.vipIcon);
                }
                holder.vipIcon.setVisibility(View.VISIBLE);
            }else{
                holder.vipIcon.setVisibility(View.GONE);
            }
            holder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts the row user's uid on the show_user_info_dialog channel, then records
                    // the click.
                    NiMoMessageBus.getInstance().with("show_user_info_dialog", Long.class).post(user.lUid);
                    DataTrackerManager.getInstance().onEvent("starshow_guestlive_imformation_click",null);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts zero while no list is set.
            return waitList == null ? 0 : waitList.size();
        }
    }

    public LinkWaitListDialog(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        initViews(contentView);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A background drawable, here fully transparent, is set so that setOutsideTouchable can
        // close the popup on outside touches; the input modes above let the soft keyboard resize
        // it.
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.showPopupAnimation);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    private void initViews(View contentView) {
        context = contentView.getContext();
        ((TextView)contentView.findViewById(R.id.txt_guest1_lab))
                .setText(ResourceUtils.getString(R.string.starshow_iiveroom_guest)+" 1");
        ((TextView)contentView.findViewById(R.id.txt_guest2_lab))
                .setText(ResourceUtils.getString(R.string.starshow_iiveroom_guest)+" 2");
        guest1Avatar =  contentView.findViewById(R.id.imv_guest1);
        guest2Avatar =  contentView.findViewById(R.id.imv_guest2);

        guest1Name = contentView.findViewById(R.id.txt_guest1_name);
        guest2Name = contentView.findViewById(R.id.txt_guest2_name);

        waitCountText = contentView.findViewById(R.id.txt_wait_count);
        applyText = contentView.findViewById(R.id.txt_apply_link);
        applyLayout = contentView.findViewById(R.id.flt_apply);
        waitListView = contentView.findViewById(R.id.rlv_wait_mcuser);
        emptyLayout = contentView.findViewById(R.id.llt_wait_list_empty);
        guideLayout = contentView.findViewById(R.id.llt_guide);

        guest1Avatar.setOnClickListener(this);
        guest2Avatar.setOnClickListener(this);
        // Keeps a reference to the manager's list, not a copy, so updates made through the manager
        // reach this adapter.
        waitList = LivingShowLinkManager.getInstance().waitUsers;
        adapter = new McAdapter();
        waitListView.setAdapter(adapter);
        waitListView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    public void refreshView() {
        // Order matters: the button is reset to apply first, updateWaitCount may switch it to
        // cancel if the current user is queued, and bindGuest may switch it to disconnect if that
        // user holds a seat during a link, so disconnect wins over cancel and cancel over apply.
        resetGuestViews();
        applyLayout.setBackground(context.getResources().getDrawable(R.drawable.nimo_btn_bg_base_selector));
        applyText.setText(ResourceUtils.getString(R.string.starshow_guestlive_applyconnect));
        applyText.setTextColor(ResourceUtils.getColor(R.color.color_ffffffff));
        applyText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_apply_link, 0, 0, 0);
        applyState = STATE_APPLY;
        updateWaitCount();

        // The anchor gets a disabled-looking button with no click listener; every other user can
        // press it.
        if (UserMgr.getInstance().getUdbUserId() != LivingRoomManager.getInstance().getAnchorId()) {
            applyLayout.setOnClickListener(this);
        } else {
            applyLayout.setBackground(context.getResources().getDrawable(R.drawable.living_show_no_click_bg_selector));
            applyLayout.setOnClickListener(null);
        }
        // Seats follow linkUsers by each user's iIndex; a seat no user names keeps the placeholder
        // set by resetGuestViews.
        for (McUser user : LivingShowLinkManager.getInstance().linkUsers) {
            bindGuest(user);
        }

        // The guide shows only when the stored flag is unset and the button ended in the apply
        // state, checked by comparing its text with the apply string; the flag is written at once,
        // so the guide won't show again while it stays set.
        if (!SharedPreferenceManager.ReadBooleanPreferences("living_preference",
                "link_wait_list_guide", false) &&
                ResourceUtils.getString(R.string.starshow_guestlive_applyconnect).contentEquals(applyText.getText())) {
            guideLayout.setVisibility(View.VISIBLE);
            SharedPreferenceManager.WriteBooleanPreferences("living_preference",
                    "link_wait_list_guide", true);

            // Hides the guide after 5000 ms, but only if the popup is still showing then.
            NiMoLoaderManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    if(guideLayout!=null&&isShowing()){
                        guideLayout.setVisibility(View.GONE);
                    }
                }
            }, 5000L);
        }

    }

    private void resetGuestViews() {
        guest1Name.setText("");
        guest1Avatar.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_link_mic_header));
        guest1Avatar.setClickable(true);
        guest2Name.setText("");
        guest2Avatar.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_link_mic_header));
        guest2Avatar.setClickable(true);
    }

    @Override
    public void onClick(View v) {
        // Any click hides the guide.
        guideLayout.setVisibility(View.GONE);
        switch (v.getId()) {
            // bindGuest marks occupied seats non-clickable. A seat click records its position when
            // linkInfo is known, then acts like the apply button in the apply state.
            case R.id.imv_guest1:
                if(LivingShowLinkManager.getInstance().linkInfo!=null){
                    HashMap<String,String> data = new HashMap<>();
                    data.put("type",UserMgr.getInstance().isLoggedIn()?"logined":"no_login");
                    data.put("status",LivingShowLinkManager.getInstance().linkInfo.isAutoMc?"free":"ask");
                    data.put("position","1");
                    DataTrackerManager.getInstance().onEvent("starshow_guestlive_detailsguest_click",data);
                }
                // When checkUserState returns false the popup closes and nothing is posted.
                if(!LivingRoomUtil.checkUserState(context, "starshow",false, 51)){
                    dismiss();
                    return;
                }
                if(applyState == STATE_APPLY){
                    EventBusManager.post(new MediaFragmentEvent<>(101));
                }
                break;
            case R.id.imv_guest2:
                if(LivingShowLinkManager.getInstance().linkInfo!=null){
                    HashMap<String,String> data = new HashMap<>();
                    data.put("type",UserMgr.getInstance().isLoggedIn()?"logined":"no_login");
                    data.put("status",LivingShowLinkManager.getInstance().linkInfo.isAutoMc?"free":"ask");
                    data.put("position","2");
                    DataTrackerManager.getInstance().onEvent("starshow_guestlive_detailsguest_click",data);
                }
                if(!LivingRoomUtil.checkUserState(context, "starshow",false, 51)){
                    dismiss();
                    return;
                }
                if(applyState == STATE_APPLY){
                    EventBusManager.post(new MediaFragmentEvent<>(101));
                }
                break;
            case R.id.flt_apply:
                //登录打点start
                HashMap<String,String> data = new HashMap<>();
                data.put("type",UserMgr.getInstance().isLoggedIn()?"logined":"no_login");
                DataTrackerManager.getInstance().onEvent("starshow_guestlive_ask_click",data);
                //登录打点end
                if (!LivingRoomUtil.checkUserState(context, "starshow",false, 51)){
                    dismiss();
                    return;
                }
                // Cancel posts 105 and closes; apply posts 101 and leaves the popup open;
                // disconnect posts LinkFragmentEvent 102 with a leave tracking event and closes.
                // applyState is left for later events to update.
                if (applyState == STATE_CANCEL) {
                    EventBusManager.post(new MediaFragmentEvent<>(105));
                    dismiss();
                } else if((applyState == STATE_APPLY)) {
                    EventBusManager.post(new MediaFragmentEvent<>(101));
                } else if (applyState == STATE_DISCONNECT) {
                    EventBusManager.post(new LinkFragmentEvent<>(102));
                    //下麦打点  start
                    HashMap<String, String> hashmap = new HashMap<>();
                    hashmap.put("way","details");
                    DataTrackerManager.getInstance().onEvent("starshow_guestlive_leave", hashmap);
                    //下麦打点  end

                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    public void updateWaitCount() {
        // Shows the count capped for display: 7 users give "(7)", 150 give "(99+)". It can only
        // move applyState to cancel, when the current user is queued; callers reset it to apply
        // beforehand.
        if (waitList.size() > 0) {
            waitCountText.setText("(" + (waitList.size() > 99 ? "99+" : waitList.size())+")");
            for (McUser user : waitList) {
                if (user.lUid == UserMgr.getInstance().getUdbUserId()) {
                    applyLayout.setBackground(context.getResources().getDrawable(R.drawable.living_show_cancel_click_bg_selector));
                    applyText.setText(ResourceUtils.getString(R.string.starshow_guestlive_connectcancel));
                    applyText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    applyText.setTextColor(ResourceUtils.getColor(R.color.color_ffffffff));
                    applyState = STATE_CANCEL;
                    break;
                }
            }
            emptyLayout.setVisibility(View.GONE);
            waitListView.setVisibility(View.VISIBLE);
        } else {
            waitCountText.setText("(0)");
            waitListView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    private void bindGuest(final McUser user) {
        // iIndex 1 or 2 picks the seat, which is filled and made non-clickable; any other index
        // fills no seat but still goes through the check below.
        if (user.iIndex == 1) {
            guest1Name.setText(user.sName);
            guest1Avatar.loadAvatar(user.sImageUrl, user.sAvatarBoxUrl);
            guest1Avatar.setClickable(false);
        } else if (user.iIndex == 2) {
            guest2Name.setText(user.sName);
            guest2Avatar.loadAvatar(user.sImageUrl, user.sAvatarBoxUrl);
            guest2Avatar.setClickable(false);
        }
        // The button becomes disconnect only when the seated user is the current user and the
        // manager reports an active link.
        if(user.lUid == UserMgr.getInstance().getUdbUserId() && LivingShowLinkManager.getInstance().isLinking()){
            applyState = STATE_DISCONNECT;
            applyLayout.setBackground(context.getResources().getDrawable(R.drawable.living_show_down_mc_click_bg_selector));
            applyText.setText(ResourceUtils.getString(R.string.starshow_guestlive_guestdisconnect));
            applyText.setTextColor(ResourceUtils.getColor(R.color.color_fffa5848));
            applyText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    private void unbindGuest(final McUser user) {
        if (user.iIndex == 1) {
            guest1Name.setText("");
            guest1Avatar.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_link_mic_header));
            guest1Avatar.setClickable(true);
        } else if (user.iIndex == 2) {
            guest2Name.setText("");
            guest2Avatar.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_link_mic_header));
            guest2Avatar.setClickable(true);
        }
        // Unseating the current user sets the button back to apply, whichever state it was in.
        if(user.lUid == UserMgr.getInstance().getUdbUserId()){
            applyState = STATE_APPLY;
            applyLayout.setBackground(context.getResources().getDrawable(R.drawable.nimo_btn_bg_base_selector));
            applyText.setText(ResourceUtils.getString(R.string.starshow_guestlive_applyconnect));
            applyText.setTextColor(ResourceUtils.getColor(R.color.color_ffffffff));
            applyText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_apply_link, 0, 0, 0);
        }
    }

    public void onWaitListEvent(final LinkWaitListViewEvent event) {
        // Type 111 is a user joining the queue; the shared waitList must already hold them, since
        // only its size is read here. If that user is the current one the button switches to
        // cancel.
        if (event.getType() == 111) {
            waitCountText.setText("(" + (waitList.size() > 99 ? "99+" : waitList.size())+")");
            adapter.notifyDataSetChanged();
            waitListView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            McUser joinMcUser = (McUser) event.getData();
            if (joinMcUser.lUid == UserMgr.getInstance().getUdbUserId()) {
                applyLayout.setBackground(context.getResources().getDrawable(R.drawable.living_show_cancel_click_bg_selector));
                applyText.setText(ResourceUtils.getString(R.string.starshow_guestlive_connectcancel));
                applyText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                applyText.setTextColor(ResourceUtils.getColor(R.color.color_ffffffff));
                applyState = STATE_CANCEL;
            }
        } else if (event.getType() == 112) {
            // Type 112 is a user leaving; an empty queue switches to the empty view, and if the
            // current user left, the button returns to apply.
            if (waitList.size() > 0) {
                waitCountText.setText("(" + (waitList.size() > 99 ? "99+" : waitList.size()) + ")");
                adapter.notifyDataSetChanged();
            } else {
                waitCountText.setText("(0)");
                waitListView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }
            McUser removeMcUser = (McUser) event.getData();
            if (removeMcUser.lUid == UserMgr.getInstance().getUdbUserId()) {
                applyLayout.setBackground(context.getResources().getDrawable(R.drawable.nimo_btn_bg_base_selector));
                applyText.setText(ResourceUtils.getString(R.string.starshow_guestlive_applyconnect));
                applyText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_apply_link, 0, 0, 0);
                applyText.setTextColor(ResourceUtils.getColor(R.color.color_ffffffff));
                applyState = STATE_APPLY;
            }
        } else if (event.getType() == 113) {
            // Type 113 seats a guest and 114 below unseats one.
            bindGuest((McUser) event.getData());
        } else if (event.getType() == 114) {
            unbindGuest((McUser) event.getData());
        }
    }

    public void onMcListResult(ModuleCoreResult<GetRoomMcListRsp>result){
        if(result.data!=null){
            // Replaces the contents in place, which also changes the manager's waitUsers since it
            // is the same list, then posts event 122 for other listeners.
            waitList.clear();
            waitList.addAll(result.data.vUserList);
            EventBusManager.post(new LinkWaitListViewEvent<>(122));
            // A pending cancel is reset to apply first, and updateWaitCount sets it back only if
            // the current user is still in the new list; a disconnect state is left as it is.
            if (applyState == STATE_CANCEL) {
                applyLayout.setBackground(context.getResources().getDrawable(R.drawable.nimo_btn_bg_base_selector));
                applyText.setText(ResourceUtils.getString(R.string.starshow_guestlive_applyconnect));
                applyText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_apply_link, 0, 0, 0);
                applyText.setTextColor(ResourceUtils.getColor(R.color.color_ffffffff));
                applyState = STATE_APPLY;
            }
            updateWaitCount();
            if(adapter != null)
                adapter.notifyDataSetChanged();
        }else if(result.error!=null){
            // Errors are only logged; the queue and button keep their previous state.
            LogManager.e(TAG, result.error.getLocalizedMessage());
        }
    }
}
