/*
 * Shows users waiting for an interaction slot, one row per user with avatar, name, sex icon,
 * avatar frame, royal badge, an agree button and a close button. The adapter owns a mutable list
 * that callers replace, extend or change one user at a time through replaceUsers, addUsers,
 * addUser and removeUser, and each of these redraws the whole list. Taps on the close and agree
 * buttons go to an IWaittingUserListener, and single adds or removals also report the new list
 * size to it. Refuse mode, set through setRefuseMode, swaps the agree button's background and
 * stops agree taps from reaching the listener.
 */
package com.dallevex.nimogameassist.adapter.openlive;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnorel.wup.nimobase.McUser;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.live.liveroom.LiveRoomEventBusEvent;
import com.dallevex.nimogameassist.manager.DecorationManager;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.utils.PicassoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OpenLiveInteractWaittingAdapter extends RecyclerView.Adapter {
    /**
     * Optional callback; every call site checks it for null, so the adapter works with no listener
     * set.
     */
    private IWaittingUserListener listener;
    private Context context;
    /**
     * Backing list; it starts empty and is only replaced when addUser finds it null. getUsers
     * returns this same instance, so changes made through it do not trigger a redraw.
     */
    private List<McUser> users = new ArrayList<>();
    /**
     * User of the row bound most recently; each bind overwrites it, and it is read nowhere else in
     * this class.
     */
    private McUser currentUser;
    /**
     * When true, rows show the refuse background on the click button and agree taps are ignored.
     */
    private boolean refuseMode = false;

    public OpenLiveInteractWaittingAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createWaittingViewHolder(parent, viewType);
    }

    public WaittingUsersViewHolder createWaittingViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.br_open_live_waitting_user_item, parent, false);
        return new WaittingUsersViewHolder(view);
    }

    public void setListener(IWaittingUserListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindUser((WaittingUsersViewHolder) holder, position);
    }

    /**
     * Fills one row from the user at the given position and wires its click handlers. A null entry
     * returns early and leaves whatever the recycled row showed before.
     */
    public void bindUser(WaittingUsersViewHolder holder, final int position) {
        currentUser = users.get(position);

        if(null == currentUser) {
            return;
        }

        PicassoUtils.loadCircleAvatar(currentUser.sImageUrl, holder.headImage, false);
        holder.nameText.setText(currentUser.getSName());

        // Sex code 1 shows the male icon, 2 the female icon, and any other value hides the icon,
        // so a recycled row never keeps a stale icon.
        if(currentUser.getISex() == 1) {
            holder.sexIcon.setVisibility(View.VISIBLE);
            holder.sexIcon.setBackground(context.getResources().getDrawable(R.drawable.br_man));
        } else if(currentUser.getISex() == 2){
            holder.sexIcon.setVisibility(View.VISIBLE);
            holder.sexIcon.setBackground(context.getResources().getDrawable(R.drawable.br_woman));
        } else {
            holder.sexIcon.setVisibility(View.GONE);
        }
        // A null or empty frame URL hides the frame view; otherwise the decoration is loaded over
        // the avatar.
        if (!TextUtils.isEmpty(currentUser.sAvatarBoxUrl)) {
            holder.avatarBoxIcon.setVisibility(View.VISIBLE);
            PicassoUtils.loadDecoration(currentUser.sAvatarBoxUrl, holder.avatarBoxIcon);
        }else {
            holder.avatarBoxIcon.setVisibility(View.GONE);
        }


        // The royal badge shows only when the level is above zero and DecorationManager returns a
        // non-empty URL for the key; in every other case it is hidden. For level 3 the key string
        // is "25018_3".
        if (currentUser.iRoyalLevel > 0) {
            // decoration key: decoration type and royal level
            String playTurtleUrl = DecorationManager.getInstance().getIconUrl(String.format(Locale.US,
                    "%d_%d", 25018, currentUser.iRoyalLevel));
            if (!TextUtils.isEmpty(playTurtleUrl)) {
                holder.royalImage.setVisibility(View.VISIBLE);
                PicassoUtils.loadDecoration(playTurtleUrl, holder.royalImage);
            } else {
                holder.royalImage.setVisibility(View.GONE);
            }
        } else {
            holder.royalImage.setVisibility(View.GONE);
        }

        // Every bind sets the button background again, so recycled rows follow the current mode.
        if(refuseMode) {
            holder.clickButton.setBackgroundResource(R.drawable.br_open_live_refuse_bg);
        } else {
            holder.clickButton.setBackgroundResource(R.drawable.br_open_live_agree_bg);
        }

        // Listeners are set again on every bind because the handlers capture this row's position
        // and user.
        setClickListeners(holder, position, currentUser);
    }

    /**
     * Changing the mode rebinds every row so all buttons switch background together.
     */
    public void setRefuseMode(boolean value) {
        refuseMode = value;
        notifyDataSetChanged();
    }

    /**
     * The close and agree handlers keep the position captured at bind time and look the user up
     * again when tapped. The avatar handler uses the user object captured at bind time.
     */
    private void setClickListeners(WaittingUsersViewHolder holder, final int position, McUser user) {
        holder.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Returns when the list has shrunk below the captured index, which happens if
                    // users are removed before the row is rebound.
                    if(null == users || position >= users.size()) {
                        return;
                    }
                    if(null != listener) {
                        listener.onRefuse(users.get(position), position);
                    }

                    // Reports the refuse click with the logged-in user's id, or 0 when no user
                    // info is available. The report is sent even when no listener is set.
                    StatisticsEvent.reportEvent(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0L,
                            "live_room_mics_refuse_click",  "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        holder.clickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if(null == users || position >= users.size()) {
                        return;
                    }
                    // In refuse mode an agree tap does nothing, which leaves the close button as
                    // the only action.
                    if(null != listener && !refuseMode) {
                        listener.onAgree(users.get(position), position);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        holder.headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a profile-open event with the user's uid in both id fields; the final
                // argument 6 is passed to the event unchanged.
                EventBusUtil.post((new LiveRoomEventBusEvent.UserNameClickEvent(user.getLUid(), user.getLUid(), user.getSName(),
                        false, 6)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return users!=null?users.size():0;
    }

    /**
     * Copies the given users into the adapter's own list, so later changes to the caller's list do
     * not show here; a null argument throws.
     */
    public void replaceUsers(List<McUser> users) {
        this.users.clear();
        this.users.addAll(users);
        notifyDataSetChanged();
    }

    /**
     * Appends without checking for users already present, so a repeated user shows twice.
     */
    public void addUsers(List<McUser> users) {
        this.users.addAll(users);
        notifyDataSetChanged();
    }

    public List<McUser> getUsers() {
        return users;
    }

    /**
     * List.remove drops the first element equal to user. The listener is told of the removal and
     * the remaining size even when nothing matched.
     */
    public void removeUser(McUser user) {
        if(users != null) {
            users.remove(user);
            notifyDataSetChanged();
            if (null != listener) {
                listener.onWaitingUserRemoved(user, users.size());
            }
        }
    }

    /**
     * The listener receives the size after the add, so the first user added to an empty list
     * reports 1.
     */
    public void addUser(McUser user) {
        if(null == users) {
            users = new ArrayList<>();
        }
        users.add(user);
        notifyDataSetChanged();
        if (null != listener) {
            listener.onWaitingUserAdded(user, users.size());
        }
    }

    /**
     * Looks up the row's child views once per inflated layout so that binds do not repeat the
     * lookups.
     */
    class WaittingUsersViewHolder extends RecyclerView.ViewHolder{
        private ImageView headImage;
        private ImageView avatarBoxIcon;
        private ImageView royalImage;

        private ImageView clickButton;
        private ImageView closeButton;

        private TextView nameText;
        private ImageView sexIcon;

        public WaittingUsersViewHolder(@NonNull View itemView) {
            super(itemView);
            headImage = itemView.findViewById(R.id.open_live_waitting_head);
            nameText = itemView.findViewById(R.id.open_live_waitting_name);
            clickButton = itemView.findViewById(R.id.open_live_waitting_click);
            closeButton = itemView.findViewById(R.id.open_live_waitting_close);
            sexIcon = itemView.findViewById(R.id.open_live_users_waitting_sex);
            avatarBoxIcon = itemView.findViewById(R.id.open_live_waitting_head_icon);
            royalImage = itemView.findViewById(R.id.open_live_royal_img);

        }
    }
}
