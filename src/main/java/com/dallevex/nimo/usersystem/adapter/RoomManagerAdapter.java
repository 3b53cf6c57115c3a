/*
 * Lists room managers or candidate users, one row per UserInfo, showing avatar, nickname, id, last
 * login date and an action button. The mode given to the constructor decides whether the button
 * reads cancel or add, and whether the relation icon can appear. Callers replace the whole list
 * with setUsers and receive button taps through ActionButtonListener, along with the tapped user.
 */
package com.dallevex.nimo.usersystem.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.TimeUtils;

import huya.com.image.manager.ImageLoadManager;
import com.dallevex.nimogameassist.bean.tafbean.UserInfo;
import huya.com.libcommon.utils.ResourceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class RoomManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * onBindViewHolder treats any mode other than MODE_MANAGE as add mode.
     */
    public static final int MODE_MANAGE = 0;
    public static final int MODE_ADD = 1;


    Context context;
    ArrayList<UserInfo> users = new ArrayList<>();
    ActionButtonListener actionListener;
    int mode;
    /**
     * A single formatter serves every bind; its pattern yields day.month.four-digit-year with dots
     * as separators.
     */
    private final SimpleDateFormat dateFormat;

    public RoomManagerAdapter(Context context, int type) {
        super();
        this.context = context;
        this.mode = type;
        // The locale is fixed when the adapter is built, so a later change to the default locale
        // does not reach this formatter.
        dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context rather than the parent's, while still resolving
        // layout params against the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.room_manager_item, parent, false);
        return new ManagerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final UserInfo user = users.get(position);
        // A null or empty avatar URL loads the placeholder resource directly; otherwise the URL is
        // loaded, with the placeholder shown until it arrives.
        if (user.getSAvatarUrl() != null && !"".equals(user.getSAvatarUrl())) {
            ImageLoadManager.getInstance().with(context)
                    .url(user.getSAvatarUrl())
                    .placeHolder(R.drawable.place_holder_avatar_circle)
                    .into(((ManagerViewHolder) holder).avatarView);
        } else {
            ImageLoadManager.getInstance().with(context)
                    .res(R.drawable.place_holder_avatar_circle)
                    .into(((ManagerViewHolder) holder).avatarView);
        }
        ((ManagerViewHolder) holder).nameView.setText(user.sNickName);
        ((ManagerViewHolder) holder).userIdView.setText(ResourceUtils.getString(R.string.tmp_manager_id) + ":" + user.lUidLocal);
        // The last-login milliseconds pass through TimeUtils.convertTime and are then formatted
        // with dateFormat; the label becomes the resource text, a colon, then the date.
        String lastString = TimeUtils.formatTime(TimeUtils.convertTime(user.getLLastLoginTimeMs()), dateFormat);
        ((ManagerViewHolder) holder).lastTimeView.setText(ResourceUtils.getString(R.string.tmp_last_login) + ":" + lastString);
        // The button text follows the mode alone, so every row in one adapter shows the same
        // action.
        if (mode == MODE_MANAGE) {
            ((ManagerViewHolder) holder).actionView.setText(ResourceUtils.getString(R.string.manager_cancelbutton_text));
        } else {
            ((ManagerViewHolder) holder).actionView.setText(ResourceUtils.getString(R.string.manager_addbutton_text));
        }
        if (mode == MODE_MANAGE) {
            // The relation icon is visible only in manage mode when iRelationShip is 2; every
            // other case sets it GONE explicitly, so recycled rows never keep a stale icon.
            if (user.iRelationShip == 2) {
                ((ManagerViewHolder) holder).relationIcon.setVisibility(View.VISIBLE);
            } else {
                ((ManagerViewHolder) holder).relationIcon.setVisibility(View.GONE);
            }
        }
        else {
            ((ManagerViewHolder) holder).relationIcon.setVisibility(View.GONE);
        }

        ((ManagerViewHolder) holder).actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until setActionListener has been called.
                if (actionListener != null) {
                    actionListener.onActionClick(user);
                }
            }
        });
    }

    public void setActionListener(ActionButtonListener listener) {
        this.actionListener = listener;
    }

    @Override
    public int getItemCount() {
        // setUsers can store null, so the count falls back to zero rather than failing.
        if (users != null) {
            return users.size();
        } else {
            return 0;
        }
    }

    /**
     * Stores the caller's list reference without copying it, so later edits to that list appear
     * only after another notify call.
     */
    public void setUsers(ArrayList<UserInfo> list) {
        this.users = list;
        notifyDataSetChanged();
    }

    /**
     * Positions past the end return null; for example, with three users, position 3 gives null.
     */
    public UserInfo getUser(int position) {
        if (position > users.size() -1){
            return null;
        }
        return users.get(position);
    }

    public interface ActionButtonListener {
        void onActionClick(UserInfo user);
    }

    /**
     * Holds the row's views, looked up once per inflated row.
     */
    public static class ManagerViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView nameView;
        TextView actionView;
        TextView userIdView;
        TextView lastTimeView;
        ImageView relationIcon;
        ViewGroup rootView;

        public ManagerViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_avatar);
            nameView = (TextView) itemView.findViewById(R.id.tv_user);
            actionView = (TextView) itemView.findViewById(R.id.tv_action);
            userIdView = (TextView) itemView.findViewById(R.id.tv_user_id);
            lastTimeView = (TextView) itemView.findViewById(R.id.tv_last_time);
            relationIcon = (ImageView) itemView.findViewById(R.id.imv_relationShip);
            rootView = (ViewGroup) itemView.findViewById(R.id.lly_search_user_root);
        }
    }
}
