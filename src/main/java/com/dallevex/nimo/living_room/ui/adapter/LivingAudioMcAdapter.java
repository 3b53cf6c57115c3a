/*
 * Renders the seats of a voice room in an AdapterView, reading the seat list live from the
 * LivingAudioManager singleton on every count and item lookup. getView inflates or reuses a row,
 * then bindSeat draws it as locked, occupied or empty, adds the charm value and headwear from
 * CharmManager, and finally calls bindPickup to overlay the pairing controls. Pairing appearance
 * depends on state pushed in through setPickupMode, setPickupType, setPickedUid and
 * setPairingInfoMap, and none of these setters refresh the view. Taps are forwarded to the
 * McItemCallback when one is set.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.commons.views.widget.NiMoUserLevelView;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.manager.LivingAudioManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.voice.CharmManager;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.calnorel.wup.livemeetingserverbase.MeetingSeat;
import com.calnorel.wup.pairingv2servant.UserPairingInfo;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;

import java.util.HashMap;
import java.util.Map;

public class LivingAudioMcAdapter extends BaseAdapter {
    Context context;
    private McItemCallback callback;
    private boolean pickupMode = false;
    /**
     * Pairing phase: bindPickup shows pickup controls only for 2 or 3, and the default 0 hides
     * them.
     */
    private int pickupType = 0;
    /**
     * Uid of the picked seat. It starts at -1, so no seat shows as picked until setPickedUid is
     * given a seat's lUID.
     */
    private long pickedUid = -1;
    /**
     * Pairing state keyed by seat lUID and read only by bindPickup; setPairingInfoMap replaces it
     * as a whole.
     */
    private Map<Long, UserPairingInfo> pairingInfoMap = new HashMap<>();

    public LivingAudioMcAdapter(Context context) {
        this.context = context;
    }

    public interface McItemCallback {
        void onSeatEmptyClick(int index);

        void onSeatUserClick(MeetingSeat seat, int index);

        void onPickupClick(MeetingSeat seat, int index, boolean selected);

        void onLockClick(int index);
    }

    /**
     * Passes whether this seat's user is already the picked one, so the callback can toggle the
     * selection; nothing happens without a callback.
     */
    private void onSeatClicked(MeetingSeat seat, int index, View view) {
        if (callback != null) {
            callback.onPickupClick(seat, index, pickedUid == seat.lUID);
        }
    }

    /**
     * Caches every view of one seat row and is stored as the row's tag, so reused rows skip the
     * findViewById lookups.
     */
    public class McHolder {
        View itemView;
        AvatarView avatar;
        TextView nickname;
        TextView charmValue;
        NiMoAnimationView animation;
        View frame;
        ImageView upIcon;
        ImageView lockIcon;
        ImageView royalIcon;
        ImageView micIcon;
        TextView seatNumber;
        LinearLayout infoLayout;
        FrameLayout pickupContainer; ///新匹配 如果没有发布，显示个空框，发布了显示已发布和用户信息
        TextView pickupButton;
        NiMoUserLevelView levelView; ///用户等级
        ImageView decorIcon;  ///头饰
        ImageView pickupAvatar; ///已发布昵称左侧图像

        public McHolder(View itemView) {
            this.itemView = itemView;
            avatar = (AvatarView) itemView.findViewById(R.id.adapter_mc_item_avatar);
            nickname = (TextView) itemView.findViewById(R.id.adapter_mc_item_txt_nickname);
            charmValue = itemView.findViewById(R.id.adapter_mc_item_txt_charm_value);
            animation = (NiMoAnimationView) itemView.findViewById(R.id.adapter_mc_item_animation);
            frame = itemView.findViewById(R.id.adapter_mc_item_frame);
            upIcon = itemView.findViewById(R.id.adapter_mc_item_up_icon);
            lockIcon = itemView.findViewById(R.id.adapter_mc_item_lock_icon);
            royalIcon = (ImageView) itemView.findViewById(R.id.adapter_mc_item_royal);
            micIcon = itemView.findViewById(R.id.adapter_mc_item_mic_icon);
            seatNumber = itemView.findViewById(R.id.adapter_mc_item_txt_number);
            infoLayout = itemView.findViewById(R.id.adapter_mc_item_info_layout);
            pickupContainer = itemView.findViewById(R.id.adapter_mc_item_btn_pickup_container);
            pickupButton = itemView.findViewById(R.id.adapter_mc_item_btn_pickup);
            levelView = itemView.findViewById(R.id.adapter_mc_item_level);
            decorIcon = itemView.findViewById(R.id.adapter_mc_item_decor_icon);
            pickupAvatar = itemView.findViewById(R.id.adapter_mc_item_pickup_avatar);
        }
    }


    /**
     * Every listener is reattached on each bind, so a recycled row reports the seat and index it
     * now shows. Each state branch sets the visibility of every widget it uses, because the row
     * may still hold another seat's state.
     */
    private void bindSeat(McHolder holder, MeetingSeat seat, int index) {
        final int position = index;
        if (CommonUtil.isRtlLocale()) {
            // Mirrors the headwear horizontally for right-to-left locales.
            holder.decorIcon.setRotationY(180);
        }
        holder.upIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onSeatEmptyClick(position);
                }
            }
        });
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onSeatUserClick(seat, position);
                }
            }
        });
        holder.pickupButton.setOnClickListener(v -> {
            onSeatClicked(seat, index, v);
        });
        holder.lockIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onLockClick(position);
                }
            }
        });
        //座位状态
        if (seat.iSeatStatus == 1) {
            //锁定
            holder.upIcon.setVisibility(View.GONE);
            // Status 1 is tested first, so a locked seat shows the lock even when a user id is
            // set.
            holder.avatar.setVisibility(View.GONE);
            holder.lockIcon.setVisibility(View.VISIBLE);
            holder.micIcon.setVisibility(View.GONE);
            holder.animation.setVisibility(View.GONE);
            holder.nickname.setVisibility(View.GONE);
            holder.royalIcon.setVisibility(View.GONE);
            holder.levelView.setVisibility(View.GONE);
            holder.seatNumber.setVisibility(View.VISIBLE);

            // Clears any role badge background that the occupied branch may have left on this
            // recycled row.
            holder.seatNumber.setBackground(null);
            holder.lockIcon.setImageResource(R.drawable.icon_lock_mc);
            // Index 0 is the host seat and gets the host label; every other seat shows its iIndex.
            if (position == 0) {
                holder.seatNumber.setText(R.string.voiceroom_room_host);
                holder.lockIcon.setImageResource(R.drawable.icon_lock_mc);
            } else {
                holder.seatNumber.setText(String.valueOf(seat.iIndex));
                holder.lockIcon.setImageResource(R.drawable.icon_lock_mc);
                // The seat at position 7 uses the hospitality lock while the room's entertain
                // status is 1.
                if (position == 7 && LivingAudioManager.getInstance().getEntertainStatus() == 1) {
                    holder.lockIcon.setImageResource(R.drawable.icon_lock_mc_hospitality);
                }
            }
        } else if (seat.lUID != 0 && seat.iSeatStatus == 2) {
            //有人坐
            holder.upIcon.setVisibility(View.GONE);
            // Reached only when the status is 2 and a user id is set; a status-2 seat with lUID 0
            // falls through to the empty branch.
            holder.avatar.setVisibility(View.VISIBLE);
            holder.lockIcon.setVisibility(View.GONE);
            // Falls back to the placeholder avatar when the user info or its avatar URL is
            // missing, still passing the avatar box when the info exists.
            if (seat.tUserInfo != null && seat.tUserInfo.sAvatar != null && !seat.tUserInfo.sAvatar.isEmpty()) {
                holder.avatar.setAvatarAndCrown(seat.tUserInfo.sAvatar, seat.tUserInfo.sDynamicAvatarBox);
            } else {
                holder.avatar.setAvatarResAndCrownUrl(huya.com.libcommon.R.drawable.place_holder_avatar_circle,
                        seat.tUserInfo != null ? seat.tUserInfo.sDynamicAvatarBox : null);
            }

            // Mic status 1 and 2 both show the mic icon; any other value hides it.
            if (seat.iMicStatus == 1 || seat.iMicStatus == 2) {
                holder.micIcon.setVisibility(View.VISIBLE);
            } else {
                holder.micIcon.setVisibility(View.GONE);
            }
            // For occupied seats the number label is hidden, and it is shown again below only as a
            // role badge with empty text.
            holder.seatNumber.setVisibility(View.GONE);
            if (seat.tUserInfo != null) {
                holder.nickname.setVisibility(View.VISIBLE);
                holder.nickname.setText(seat.tUserInfo.sNickname);

                //身份标识：主播、成员类型3、成员类型1
                if (seat.tUserInfo.lUID == LivingRoomManager.getInstance().getCurrentAnchorId()) {
                    // The checks run in order, so the current anchor's badge wins over club member
                    // types 3 and 1; a user matching none of them keeps the label hidden.
                    holder.seatNumber.setVisibility(View.VISIBLE);
                    holder.seatNumber.setBackgroundResource(R.drawable.ic_voice_guild_mc);
                    holder.seatNumber.setText("");
                } else if (seat.tUserInfo.iClubMemberType == 3) {
                    holder.seatNumber.setVisibility(View.VISIBLE);
                    holder.seatNumber.setBackgroundResource(R.drawable.ic_voice_manage_mc);
                    holder.seatNumber.setText("");
                } else if (seat.tUserInfo.iClubMemberType == 1) {
                    holder.seatNumber.setVisibility(View.VISIBLE);
                    holder.seatNumber.setBackgroundResource(R.drawable.ic_voice_member_mc);
                    holder.seatNumber.setText("");
                }

                //这里显示用户等级
                if (seat.tUserInfo.iUserLevel > 0) {
                    holder.levelView.setVisibility(View.VISIBLE);
                    holder.levelView.setUserLevel(seat.tUserInfo.iUserLevel);
                } else {
                    holder.levelView.setVisibility(View.GONE);
                }
                if (seat.tUserInfo.getIRoyalLevel() > 0) {
                    holder.royalIcon.setVisibility(View.VISIBLE);
                    // Looks up the pooled icon by royal level, so level 5 uses NobleVIP_5. If that
                    // bitmap is absent or recycled, the level's URL from the pending styles map is
                    // loaded as a circle.
                    Bitmap bitmap = BitmapPoolUtil.getInstance().get("NobleVIP_" + seat.tUserInfo.getIRoyalLevel());
                   if (bitmap == null || bitmap.isRecycled()) {
                       ImageLoadManager.getInstance().with(CommonApplication.getContext()).url((String) NobleVipStyleUtil.getPendingStyles().get(seat.tUserInfo.getIRoyalLevel())).asCircle().into(holder.royalIcon);

                    }else {
                       ///失败了那么久展示原始的资源
                       Bitmap scaledBitMap = BitmapUtils.scaleBitmap(bitmap, DensityUtil.dpToPx(CommonApplication.getContext(),17));
                       // Shows the copy scaled to 17dp, or the unscaled pooled bitmap when scaling
                       // returns null or a recycled bitmap.
                       if (scaledBitMap == null || scaledBitMap.isRecycled()) {
                           holder.royalIcon.setImageBitmap(bitmap);
                       }else {
                           holder.royalIcon.setImageBitmap(scaledBitMap);
                       }
                   }
                } else {
                    holder.royalIcon.setVisibility(View.GONE);
                }
            }
        } else {
            // 没人坐 没锁的麦位 : 主播位在未开播时对非主播显示锁
            holder.avatar.setVisibility(View.GONE);
            holder.micIcon.setVisibility(View.GONE);
            holder.animation.setVisibility(View.GONE);
            holder.nickname.setVisibility(View.GONE);
            holder.royalIcon.setVisibility(View.GONE);
            holder.levelView.setVisibility(View.GONE);
            holder.seatNumber.setVisibility(View.VISIBLE);
            holder.seatNumber.setBackground(null);
            if (position == 0) {
                holder.seatNumber.setText(R.string.voiceroom_room_host);
            } else {
                holder.seatNumber.setText(String.valueOf(seat.iIndex));
            }

            // Reset to the normal drawable first, so a recycled row does not keep the hospitality
            // variant.
            holder.upIcon.setImageResource(R.drawable.icon_voice_up_mc);
            // A viewer who is not the anchor sees a lock on the host seat instead of the up icon
            // while the room is not live. The anchor always sees the up icon.
            if (position == 0
                    && UserMgr.getInstance().getUdbUserId() != LivingRoomManager.getInstance().getCurrentAnchorId()
                    && !LivingRoomManager.getInstance().isLivePlaying()) {
                holder.upIcon.setVisibility(View.GONE);
                holder.lockIcon.setVisibility(View.VISIBLE);
                holder.lockIcon.setImageResource(R.drawable.icon_lock_mc);
            } else {
                holder.upIcon.setVisibility(View.VISIBLE);
                holder.lockIcon.setVisibility(View.GONE);
                if (position == 7 && LivingAudioManager.getInstance().getEntertainStatus() == 1) {
                    holder.upIcon.setImageResource(R.drawable.icon_voice_up_mc_hospitality);
                }
            }
        }

        // Charm values are looked up by seat lUID. With operations active, an occupied seat shows
        // its value with two decimals and any other seat keeps the label INVISIBLE, still taking
        // its space; without operations the label is GONE.
        CharmManager charmManager = LivingAudioManager.getInstance().getCharmManager();
        long guestCharmValue = charmManager.getGuestCharmValue(seat.lUID);
        if (charmManager.hasOperations() && seat.iSeatStatus == 2) {
            holder.charmValue.setText(NumberConvertUtil.formatCountTwoDecimals(guestCharmValue));
            holder.charmValue.setVisibility(View.VISIBLE);
        } else if (charmManager.hasOperations() && seat.iSeatStatus != 2) {
            holder.charmValue.setVisibility(View.INVISIBLE);
        } else {
            holder.charmValue.setVisibility(View.GONE);
        }

        ///处理头饰
        String hat = charmManager.getHatInfo(seat.lUID);
        // Headwear is looked up by seat lUID and shown only when the returned URL is non-empty.
        if (!TextUtils.isEmpty(hat)) {
           ImageLoadManager.getInstance().with(CommonApplication.getContext()).url(hat).into(holder.decorIcon);
           holder.decorIcon.setVisibility(View.VISIBLE);
        }else {
            holder.decorIcon.setVisibility(View.GONE);
        }
        // Runs last, so the pairing overlay is applied after the seat state.
        bindPickup(holder, seat);
    }

    private void bindPickup(McHolder holder, MeetingSeat seat) {
        // Pickup controls appear only in pickup mode, on seats with a user, and for pickup types 2
        // and 3; in every other case both pickup views are hidden.
        if (!pickupMode || seat.lUID == 0 || !(pickupType == 2 || pickupType == 3)) {
            holder.pickupAvatar.setVisibility(View.GONE);
            holder.pickupContainer.setVisibility(View.GONE);
            return;
        }
        if (pickupType == 2) {
            // Type 2: the pick button appears on other users' seats, and only while the current
            // user sits on some seat.
            holder.pickupContainer.setVisibility(seat.lUID != UserMgr.getInstance().getUdbUserId() && LivingAudioManager.getInstance().isOnAnySeat() ? View.VISIBLE : View.GONE);
            // Uses the same pickedUid test as onSeatClicked, so the button label and the selected
            // flag sent to the callback agree.
            if (pickedUid == seat.lUID) {
                holder.pickupContainer.setBackgroundResource(R.drawable.shape_pickup_btn_selected);
                holder.pickupButton.setText(R.string.voiceroom_pickup_button_picked);
            } else {
                holder.pickupContainer.setBackgroundResource(R.drawable.shape_pickup_btn_normal);
                holder.pickupButton.setText(R.string.voiceroom_pickup_button_pick);
            }
            UserPairingInfo pairingInfo = pairingInfoMap.get(seat.lUID);
            if (pairingInfo != null) {
                // The tick icon marks users whose iFinishPick is 1.
                holder.pickupAvatar.setVisibility(pairingInfo.iFinishPick == 1 ? View.VISIBLE : View.GONE);
                holder.pickupAvatar.setImageResource(R.drawable.ic_pickup_selected);
            } else {
                holder.pickupAvatar.setVisibility(View.GONE);
            }
        } else {
            // Type 3: state comes only from pairingInfoMap, and seats without an entry hide both
            // pickup views.
            UserPairingInfo pairingInfo = pairingInfoMap.get(seat.lUID);
            if (pairingInfo != null) {
                holder.pickupAvatar.setVisibility(pairingInfo.iFinishPick == 1 ? View.VISIBLE : View.GONE);
                // The button appears only when isCurrentSeatMine is true, the pairing is
                // unpublished and iFinishPick is non-zero.
                holder.pickupContainer.setVisibility(LivingAudioManager.getInstance().isCurrentSeatMine() &&
                        pairingInfo.iPublished != 1
                        && pairingInfo.iFinishPick != 0 ? View.VISIBLE : View.GONE);
                holder.pickupContainer.setBackgroundResource(R.drawable.shape_pickup_btn_normal);
                holder.pickupButton.setText(R.string.voiceroom_pickup_part2);
                // A published pairing loads sAvatarUrl as a circle through the URL-replacing
                // loader; an unpublished one shows the not-published icon.
                if (pairingInfo.iPublished == 1) {
                    ImageLoadManager.getInstance()
                            .with(CommonApplication.getContext())
                            .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                            .url(pairingInfo.sAvatarUrl).asCircle().into(holder.pickupAvatar);
                } else {
                    holder.pickupAvatar.setImageResource(R.drawable.ic_pickup_not_publish);
                }
            } else {
                holder.pickupContainer.setVisibility(View.GONE);
                holder.pickupAvatar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Layout that getView inflates for each new row; as a public method of a non-final class it
     * can be overridden.
     */
    public int getItemLayoutRes() {
        return R.layout.adapter_mc_item;
    }

    public void setCallback(McItemCallback callback) {
        this.callback = callback;
    }

    public void setPickedUid(long pickedUid) {
        this.pickedUid = pickedUid;
    }

    @Override
    public long getItemId(int position) {
        // Uses the position itself as the id.
        return position;
    }

    @Override
    public int getCount() {
        // Reads the manager's seat list on each call, so the count follows whatever the manager
        // holds at that moment.
        return LivingAudioManager.getInstance().getSeats().size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null past the end instead of throwing.
        if (position < getCount()) {
            return LivingAudioManager.getInstance().getSeats().get(position);
        }

        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        McHolder holder;

        // A new row is inflated and tagged with its McHolder; a recycled row takes its holder back
        // from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(getItemLayoutRes(), parent, false);
            holder = new McHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (McHolder) convertView.getTag();
        }

        // Positions past the current seat count, or whose seat is null, return the row without
        // binding it.
        if (getCount() > 0 && position < getCount() ) {
            MeetingSeat seat = (MeetingSeat) getItem(position);
            if (seat != null) {
                bindSeat(holder, seat, position);
            }
        }

        return convertView;
    }

    /**
     * This setter and the ones below only store state; rows reflect the change only after the
     * caller asks the adapter to redraw.
     */
    public void setPickupType(int pickupType) {
        this.pickupType = pickupType;
    }

    public void setPickupMode(boolean pickupMode) {
        this.pickupMode = pickupMode;
    }

    /**
     * Stores the passed map by reference, so later changes to that map are seen on the next bind.
     */
    public void setPairingInfoMap(Map<Long, UserPairingInfo> pairingInfoMap) {
        this.pairingInfoMap = pairingInfoMap;
    }
}
