/*
 * Shows the users linked by mic in a room and opens a user's room on tap. updateUsers stores the
 * list and picks a mode: hidden when empty, a single avatar-and-nickname row for one user, or for
 * several a horizontal avatar strip that expands into a vertical list with nicknames. Both
 * adapters read the same users field, so notifying them after updateUsers is enough to refresh
 * either list. A tap on the strip or any of its avatars switches to the vertical list, and
 * tv_multi_link_vertical switches back.
 */
package com.dallevex.nimo.living_room.ui.widget.show;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.linkmicserverbase.LinkMicListUser;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;

import java.util.ArrayList;

public class NiMoMultiLinkInfoView extends FrameLayout implements View.OnClickListener {
    @BindView(R.id.ll_multi_link_one)
    LinearLayout ll_multi_link_one;
    @BindView(R.id.ll_multi_link_horizontal)
    LinearLayout ll_multi_link_horizontal;
    @BindView(R.id.fl_multi_link_vertical)
    FrameLayout fl_multi_link_vertical;
    @BindView(R.id.imv_multi_link_avatar)
    ImageView imv_multi_link_avatar;
    @BindView(R.id.tv_multi_link_nick)
    TextView tv_multi_link_nick;
    @BindView(R.id.tv_multi_link_vertical)
    TextView tv_multi_link_vertical;
    @BindView(R.id.recycle_view_vertical)
    RecyclerView recycle_view_vertical;
    @BindView(R.id.recycle_view_horizontal)
    RecyclerView recycle_view_horizontal;
    /**
     * Shared by both adapters and by onClick; it is replaced on each updateUsers call and holds
     * LinkMicListUser items.
     */
    private ArrayList users;
    private MultiLinkInfoAdapter horizontalAdapter;
    private MultiLinkInfoAdapter verticalAdapter;

    public NiMoMultiLinkInfoView(@NonNull Context context) {
        this(context, null);
    }

    public NiMoMultiLinkInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiMoMultiLinkInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with attachToRoot true returns this view itself, so binding the result fills
        // this view's annotated fields.
        View inflate = LayoutInflater.from(context).cloneInContext(context).inflate(R.layout.living_multi_link_info_view, this, true);
        ButterKnife.bind(inflate);
        // The three clickable views are told apart by id in onClick.
        ll_multi_link_one.setOnClickListener(this);
        ll_multi_link_horizontal.setOnClickListener(this);
        tv_multi_link_vertical.setOnClickListener(this);
    }


    private void openLivingRoom(LinkMicListUser user) {
        // A user id of 0 or below is ignored, so no room is opened for it.
        if (user.getLUID() > 0) {
            Intent intent = new Intent(getContext(), LivingRoomActivity.class);
            intent.putExtra("from", "multi_link_info");
            // The room id and user id go into the extras that the living-room screen reads, with
            // the source marked as the multi-link view.
            intent.putExtra("roomId", user.getLRoomID());
            intent.putExtra("anchorId", user.getLUID());
            LivingFloatingVideoUtil.gotoLivingRoom(getContext(), intent);
        }
    }

    public void updateUsers(ArrayList users) {
        this.users = users;
        // Null or empty hides the whole view; the stored field is still replaced first, so both
        // adapters report zero items.
        if (users == null || users.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        if (this.users.size() == 1) {
            ll_multi_link_horizontal.setVisibility(View.GONE);
            fl_multi_link_vertical.setVisibility(View.GONE);
            LinkMicListUser user = (LinkMicListUser) this.users.get(0);
            // A null single entry hides the row but keeps this view visible.
            if (user != null) {
                ll_multi_link_one.setVisibility(View.VISIBLE);
                tv_multi_link_nick.setText(user.getSNickName());
                ImageLoadManager.getInstance().with(CommonApplication.getContext())
                        .asCircle()
                        .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                        .placeHolder(R.drawable.place_holder_avatar_circle)
                        .url(user.getSAvatar())
                        .into(imv_multi_link_avatar);
            } else {
                ll_multi_link_one.setVisibility(View.GONE);
            }
        } else {
            ll_multi_link_one.setVisibility(View.GONE);
            // If the vertical list is already expanded, it stays open and the strip stays hidden
            // while the data refreshes.
            if (fl_multi_link_vertical.getVisibility() != View.VISIBLE) {
                ll_multi_link_horizontal.setVisibility(VISIBLE);
            }
            // Both adapters are created together the first time there are several users, and
            // reused on later calls.
            if (horizontalAdapter == null || verticalAdapter == null) {
                horizontalAdapter = new MultiLinkInfoAdapter(true);
                recycle_view_horizontal.setAdapter(horizontalAdapter);
                recycle_view_horizontal.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                verticalAdapter = new MultiLinkInfoAdapter(false);
                recycle_view_vertical.setAdapter(verticalAdapter);
                recycle_view_vertical.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            }
            // Both lists are notified because either may be the one on screen after a tap toggles
            // them.
            horizontalAdapter.notifyDataSetChanged();
            verticalAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_multi_link_one:
                // The single row is only visible after updateUsers was called with exactly one
                // user, so index 0 exists.
                openLivingRoom((LinkMicListUser) users.get(0));
                break;
            case R.id.ll_multi_link_horizontal:
                // Expands the strip into the vertical list.
                ll_multi_link_horizontal.setVisibility(View.GONE);
                fl_multi_link_vertical.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_multi_link_vertical:
                // Collapses the vertical list back to the strip.
                fl_multi_link_vertical.setVisibility(View.GONE);
                ll_multi_link_horizontal.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * One class serves both lists; the flag picks the item layout and whether a tap opens a room
     * or expands the list.
     */
    final class MultiLinkInfoAdapter extends RecyclerView.Adapter<LinkItemViewHolder> {
        private boolean horizontal;

        MultiLinkInfoAdapter(boolean horizontal) {
            this.horizontal = horizontal;
        }

        @NonNull
        @Override
        public LinkItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            @LayoutRes int resId = horizontal ? R.layout.layout_item_common_multi_link_avatar_horizontal :
                    R.layout.layout_item_common_multi_link_avatar_vertical;
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(resId, viewGroup, false);
            return new LinkItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull LinkItemViewHolder holder, int position) {
            LinkMicListUser user = (LinkMicListUser) users.get(position);
            if (user != null) {
                // An empty avatar URL sets the placeholder directly instead of going through the
                // image loader.
                if (TextUtils.isEmpty(user.getSAvatar())) {
                    holder.avatarView.setImageResource(R.drawable.place_holder_avatar_circle);
                } else {
                    ImageLoadManager.getInstance().with(CommonApplication.getContext())
                            .asCircle()
                            .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                            .placeHolder(R.drawable.place_holder_avatar_circle)
                            .url(user.getSAvatar())
                            .into(holder.avatarView);
                }
                // The vertical item shows the nickname and opens that user's room; the nickView
                // check covers a layout without tv_nick.
                if (!horizontal && holder.nickView != null) {
                    holder.nickView.setText(user.getSNickName());
                    holder.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openLivingRoom(user);
                        }
                    });
                } else {
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                    // Set on every bind, since a holder can be reused at another position: the
                    // first avatar has no start margin and the others get the n_dp10 gap.
                    layoutParams.setMarginStart(position == 0 ? 0 : (int) ResourceUtils.getDimension2(CommonApplication.getContext(), R.dimen.n_dp10));
                    holder.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Any avatar in the strip expands to the vertical list, the same as
                            // tapping the strip.
                            ll_multi_link_horizontal.setVisibility(View.GONE);
                            fl_multi_link_vertical.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            // Zero before any update or after a null list.
            return users != null ? users.size() : 0;
        }
    }

    /**
     * Looks up its views by id once at creation; findViewById gives null for an id the item layout
     * lacks.
     */
    static final class LinkItemViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView nickView;

        LinkItemViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.imv_avatar);
            nickView = itemView.findViewById(R.id.tv_nick);
        }
    }
}
