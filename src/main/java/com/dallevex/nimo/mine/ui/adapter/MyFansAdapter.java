/*
 * Backs a RecyclerView of a user's fans, showing each fan's avatar, name, follower count and a
 * follow button whose look follows the fan's status code. Pages of FollowFanInfo are appended with
 * addFans, and a fan's status changes through updateFanStatus or through the button's click
 * handlers after a follow or unfollow request succeeds. Status 1 draws a purple follow button,
 * while 0 and 2 draw grey followed states, and tapping either grey state opens an unfollow
 * confirmation. Row clicks go to an optional OnItemClickListener, and follow actions are reported
 * to DataTrackerManager.
 */
package com.dallevex.nimo.mine.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.homepage.util.NotificationsUtils;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimo_buss.FollowFanInfo;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyFansAdapter extends RecyclerView.Adapter<MyFansAdapter.FansViewHolder> {
    /**
     * Supplies color resources, and the follow and unfollow paths cast it to Activity, so those
     * paths need an Activity here.
     */
    private Context context;
    /**
     * Rows in display order. addFans and clearFans change the list itself, while updateFanStatus
     * and the follow handlers change entries' status fields in place.
     */
    private List<FollowFanInfo> fans;
    private OnItemClickListener itemClickListener;

    public MyFansAdapter(Context context) {
        this.context = context;
        fans = new ArrayList<>();
    }

    /**
     * Linear search by fanId. Only the first match is updated and redrawn, and an unknown id or an
     * empty list does nothing.
     */
    public void updateFanStatus(long fanId, int status) {
        if (fans != null && fans.size() > 0) {
            for (int i = 0; i < fans.size(); i++) {
                FollowFanInfo fanInfo = fans.get(i);
                if (fanInfo.fanId == fanId) {
                    fanInfo.status = status;
                    // Redraws just this row, whose bind then maps the new status to a button
                    // style.
                    notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    /**
     * 设置已关注按钮样式
     */
    public void showFollowedButton(RelativeLayout buttonLayout, ImageView indicator, TextView followText) {

        // Followed style: a 3dp-rounded rectangle in a fixed grey, with the followed label shown
        // and the indicator icon hidden.
        GradientDrawable gradient = new GradientDrawable();
        gradient.setShape(GradientDrawable.RECTANGLE);
        gradient.setCornerRadius(DensityUtil.dip2px(CommonApplication.getContext(), 3));
        gradient.setColor(Color.parseColor("#ffc6c6c6"));
        buttonLayout.setBackground(gradient);
        followText.setVisibility(View.VISIBLE);
        followText.setText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.has_follow));
        indicator.setVisibility(View.GONE);

    }

    /**
     * Maps status to a style: 0 is followed, 1 is follow and 2 is the grey icon button. Any other
     * value leaves the recycled row's previous styling in place.
     */
    public void bindFollowButton(FollowFanInfo fanInfo, RelativeLayout followButtonLayout, ImageView followIcon, TextView followText) {

        if (fanInfo.status == 0) {
            showFollowedButton(followButtonLayout, followIcon, followText);
        } else if (fanInfo.status == 1) {
            showFollowButton(followButtonLayout, followIcon, followText);
        } else if (fanInfo.status == 2) {
            showGreyFollowButton(followButtonLayout, followIcon, followText);
        }

    }

    /**
     * Grey style that hides the text and shows only the indicator icon. The follow callback also
     * uses it after a successful follow.
     */
    private void showGreyFollowButton(RelativeLayout buttonLayout, ImageView indicator, TextView followText) {

        GradientDrawable gradient = new GradientDrawable();
        gradient.setShape(GradientDrawable.RECTANGLE);
        gradient.setCornerRadius(DensityUtil.dip2px(CommonApplication.getContext(), 3));
        gradient.setColor(context.getResources().getColor(R.color.common_btn_color_grey));
        buttonLayout.setBackground(gradient);
        followText.setVisibility(View.GONE);
        indicator.setVisibility(View.VISIBLE);

    }

    /**
     * Purple style with a "+ " prefixed follow label and the indicator hidden.
     */
    private void showFollowButton(RelativeLayout buttonLayout, ImageView indicator, TextView followText) {
        GradientDrawable gradient = new GradientDrawable();
        gradient.setShape(GradientDrawable.RECTANGLE);
        gradient.setCornerRadius(DensityUtil.dip2px(CommonApplication.getContext(), 3));
        gradient.setColor(context.getResources().getColor(R.color.common_btn_color_purple));
        buttonLayout.setBackground(gradient);
        followText.setVisibility(View.VISIBLE);
        followText.setText("+ " + ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.follow));
        indicator.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return fans != null ? fans.size() : 0;
    }

    /**
     * Appends a page and picks a notification. For example, 20 existing rows plus 10 new ones
     * gives notifyItemRangeInserted(20, 10). A first page (0 existing rows) or an empty page falls
     * back to a full refresh.
     */
    public void addFans(List<FollowFanInfo> list) {
        int preSize = fans.size();
        int newSize = list.size();
        fans.addAll(list);
        if (preSize > 0 && newSize > 0) {
            notifyItemRangeInserted(preSize, newSize);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the list and refreshes the whole view.
     */
    public void clearFans() {
        fans.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(FansViewHolder holder, final int position) {
        final FollowFanInfo fanInfo = fans.get(position);
        // A null entry binds nothing.
        if (fanInfo == null) {
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Reports the position this row was bound with, and reads the fan at that
                    // index when the click happens.
                    itemClickListener.onItemClick(v, position, fans.get(position));
                }
            }
        });

        holder.nameView.setText(fanInfo.fanName);
        // The followers string is a format pattern that takes the fan count as a string argument.
        holder.followersView.setText(String.format(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.followers),
                String.valueOf(fanInfo.fanCount)));

        // Falls back to the placeholder avatar when there is no image URL. The loader also uses it
        // while loading and on error.
        if (!CommonUtil.isEmptyString(fanInfo.fanImage)) {
            ImageLoadManager.getInstance().with(CommonApplication.getContext())
                    .placeHolder(R.drawable.place_holder_avatar)
                    .error(R.drawable.place_holder_avatar)
                    .url(fanInfo.fanImage)
                    .into(holder.avatarView);
        } else {
            holder.avatarView.setImageResource(R.drawable.place_holder_avatar);
        }

        bindFollowButton(fanInfo, holder.followButtonLayout, holder.followIcon, holder.followText);
        // The button handler acts only when the user has user info loaded: status 1 sends a follow
        // request, and status 0 or 2 asks for unfollow confirmation.
        holder.followButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fanInfo.status == 1 && UserMgr.getInstance().hasUserInfo()) {
                    //关注
                    NotificationsUtils.showSelfStartGuide((Activity) context);
                    LivingRoomUtil.followAnchor(fanInfo.fanId, -1L, LivingRoomUtil.ContentType.OTHER, "myFans", new Consumer<FollowResult>() {
                        @Override
                        public void accept(FollowResult result) {
                            if (result.isSuccess()) {
                                // Stores the relationship the server returned, but the button
                                // switches to the grey icon style whatever that value is.
                                fanInfo.status = result.getRelationShip();
                                trackFollow(result.getRelationShip());
                                showGreyFollowButton(holder.followButtonLayout, holder.followIcon, holder.followText);
                            }
                        }
                    });
                } else if ((fanInfo.status == 0 || fanInfo.status == 2) && UserMgr.getInstance().hasUserInfo()) {
                    //已关注
                    showUnfollowDialog(fanInfo, holder.followButtonLayout, holder.followIcon, holder.followText);
                }
            }
        });
    }

    private void showUnfollowDialog(final FollowFanInfo fanInfo, final RelativeLayout buttonLayout,
                                    final ImageView indicator, final TextView followText) {
        // Skips the dialog unless the context is an Activity that is not finishing.
        if (!isActivityAlive()) {
            return;
        }
        CommonTextDialog dialog = new CommonTextDialog((Activity) context);
        // The positive button ("never mind") only dismisses. The negative button performs the
        // unfollow.
        dialog.setPositiveText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.never_mind))
                .setNegativeText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.unfollow))
                .setMessage(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.unfollow_dialog))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                        // Logged when the user confirms the unfollow, before the request result is
                        // known.
                        DataTrackerManager.getInstance().track("starshow_follow_cancel", null);
                        LivingRoomUtil.unfollowAnchor(fanInfo.fanId, LivingRoomUtil.ContentType.OTHER, "myfan", new Consumer<FollowResult>() {
                            @Override
                            public void accept(FollowResult result) {
                                if (result.isSuccess()) {
                                    // On success the fan goes back to status 1, so the next tap
                                    // offers follow again. A failure only shows a toast and keeps
                                    // the current style.
                                    fanInfo.status = 1;
                                    trackFollow(1);
                                    showFollowButton(buttonLayout, indicator, followText);
                                } else {
                                    ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.unfollow_failed);
                                }
                            }
                        });
                    }
                }).show();
        // Logged every time the dialog is opened, whatever the user chooses.
        DataTrackerManager.getInstance().track("follow_cancel", null);
    }

    private void trackFollow(int relationship) {
        // Relationship 1 is reported as "unfollow" and any other value as "follow".
        String followResult = relationship == 1 ? "unfollow" : "follow";
        HashMap<String, String> reportParams = new HashMap<>();
        reportParams.put("result", followResult);
        DataTrackerManager.getInstance().track("me_myfans_follow", reportParams);
    }

    @Override
    public FansViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feature_mine_item_fans, parent, false);
        return new FansViewHolder(view);
    }

    private boolean isActivityAlive() {
        // True only for a non-null Activity that CommonViewUtil reports as not finishing.
        return context != null && context instanceof Activity && !CommonViewUtil.isActivityFinishing((Activity) context);
    }

    /**
     * Strips from the given list, in place, every element equal (by equals) to a fan already
     * shown, then returns that same list. A null or empty list, or an adapter with no fans,
     * returns the input unchanged.
     */
    public List removeExistingFans(List list) {
        if (list != null && list.size() > 0 && fans != null && fans.size() > 0) {
            list.removeAll(fans);
        }
        return list;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, FollowFanInfo fanInfo);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Caches the row's child views once per inflated row, so binds avoid repeated lookups.
     */
    public static class FansViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView nameView;
        TextView followersView;
        RelativeLayout followButtonLayout;
        ImageView followIcon;
        TextView followText;

        public FansViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.avatar_view);
            nameView = itemView.findViewById(R.id.name_view);
            followersView = itemView.findViewById(R.id.followers_view);
            followButtonLayout = itemView.findViewById(R.id.btn_follow_layout);
            followIcon = itemView.findViewById(R.id.follow_icon);
            followText = itemView.findViewById(R.id.follow_text);
        }
    }
}
