/*
 * Lists a room's managers in one of two modes and forwards action-button taps to a caller-set
 * listener with that row's UserInfo. Mode 0 labels the button as cancel and shows an admin badge
 * for users whose relationship value is 2. Any other mode labels it as add and never shows the
 * badge. Each row also shows the avatar, nickname, UID and last-login time.
 */
package com.dallevex.nimo.mine.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimogameassist.bean.tafbean.UserInfo;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class RoomManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    ArrayList managers = new ArrayList();
    ActionButtonListener listener;
    /**
     * Mode 0 selects the cancel label and badge logic; every other value selects the add label.
     */
    int mode;
    /**
     * Built once in the constructor with the device's default locale and pattern day.month.year,
     * then reused for every row's login date.
     */
    private final SimpleDateFormat dateFormat;

    public RoomManagerAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
        dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final UserInfo user = (UserInfo) managers.get(position);
        // A null or empty avatar URL loads the circular placeholder resource instead of a URL.
        if (user.getSAvatarUrl() != null && !"".equals(user.getSAvatarUrl())) {
            ImageLoadManager.getInstance().with(context).url(user.getSAvatarUrl()).placeHolder(R.drawable.place_holder_avatar_circle).into(((ManagerViewHolder) holder).avatarImage);
        } else {
            ImageLoadManager.getInstance().with(context).res(R.drawable.place_holder_avatar_circle).into(((ManagerViewHolder) holder).avatarImage);
        }
        ((ManagerViewHolder) holder).nicknameText.setText(user.sNickName);
        ((ManagerViewHolder) holder).uidText.setText(ResourceUtils.getString2(R.string.manager_uid) + ":" + user.lUidLocal);
        String date = TimeUtils.reformatIfParsable(TimeUtils.formatDefaultTime(user.getLLastLoginTimeMs()), dateFormat);
        ((ManagerViewHolder) holder).timeText.setText(ResourceUtils.getString2(R.string.manager_last_login) + ":" + date);
        if (mode == 0) {
            ((ManagerViewHolder) holder).actionButton.setText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.manager_cancelbutton_text));
        } else {
            ((ManagerViewHolder) holder).actionButton.setText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.manager_addbutton_text));
        }

        // The badge is set on every bind, so a recycled row never keeps a badge from another user.
        if (mode == 0) {
            if (user.iRelationShip == 2) {
                ((ManagerViewHolder) holder).badgeImage.setVisibility(View.VISIBLE);
            } else {
                ((ManagerViewHolder) holder).badgeImage.setVisibility(View.GONE);
            }
        } else {
            ((ManagerViewHolder) holder).badgeImage.setVisibility(View.GONE);
        }
        ((ManagerViewHolder) holder).actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onActionClick(user);
                }
            }
        });
    }

    /**
     * Returns null when position is past the last item; for example, with 3 managers, position 3
     * gives null.
     */
    public UserInfo getManager(int position) {
        if (position > managers.size() - 1) {
            return null;
        }
        return (UserInfo) managers.get(position);
    }

    public void setActionListener(ActionButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return managers != null ? managers.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ManagerViewHolder(LayoutInflater.from(context).inflate(R.layout.manager_item, parent, false));
    }

    /**
     * The given list itself is kept, not a copy, and every row is refreshed.
     */
    public void setManagers(ArrayList userList) {
        this.managers = userList;
        notifyDataSetChanged();
    }

    public static class ManagerViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarImage;
        ImageView badgeImage;
        TextView nicknameText;
        TextView uidText;
        TextView actionButton;
        ViewGroup badgeContainer;
        TextView timeText;

        public ManagerViewHolder(View convertView) {
            super(convertView);
            avatarImage = (ImageView) convertView.findViewById(R.id.manager_avatar);
            nicknameText = (TextView) convertView.findViewById(R.id.manager_nickname);
            actionButton = (TextView) convertView.findViewById(R.id.manager_action);
            uidText = (TextView) convertView.findViewById(R.id.manager_uid);
            timeText = (TextView) convertView.findViewById(R.id.manager_login_time);
            badgeImage = (ImageView) convertView.findViewById(R.id.tv_manager_admin_tag);
            badgeContainer = (ViewGroup) convertView.findViewById(R.id.badge_container);
        }
    }

    /**
     * Receives the UserInfo of the row whose action button was tapped.
     */
    public interface ActionButtonListener {
        void onActionClick(UserInfo user);
    }


}
