/*
 * Shows a list of fans in a RecyclerView, each row with an avatar, a name, a follower count and a
 * follow button whose look depends on the row's relationship value. The adapter owns a mutable
 * list. Callers fill it with addFans, trim it with removeFan or clearFans, and patch it with
 * updateRelationship, and each change sends the matching RecyclerView notification. Tapping the
 * follow button calls LivingRoomUtil to follow, or to unfollow after a confirm dialog. The result
 * callback writes the new relationship back into the row's Content, restyles the button in place
 * and logs a follow-result event. Row taps go to an optional OnItemClickListener.
 */
package com.dallevex.nimo.usersystem.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.homepage.util.NotificationsUtils;
import com.dallevex.nimo.livingroom.bean.FollowResult;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.usersystem.bean.FanListResponse;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyFansAdapter extends RecyclerView.Adapter {

    /**
     * Backing list for the rows. It is created empty in the constructor and changed in place, so
     * adapter positions index straight into it.
     */
    private List<FanListResponse.Content> fans;
    /**
     * Used for colour resources and, cast to Activity, for the notification prompt and the
     * unfollow dialog. Follow-button taps therefore need it to be an Activity.
     */
    private Context context;
    private OnItemClickListener onItemClickListener;

    public MyFansAdapter(Context context) {
        this.context = context;
        fans = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFansViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFan((FansViewHolder) holder, position);
    }

    public FansViewHolder createFansViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_item_fans, parent, false);
        return new FansViewHolder(view);
    }

    /**
     * Scans for the first row whose fanID matches, stores the new relationship and redraws only
     * that row with notifyItemChanged. If no row matches or the list is empty, nothing changes.
     * The break means later rows sharing the same fanID keep their old value.
     */
    public void updateRelationship(long fansId, int relationship) {
        if(fans != null && fans.size() > 0) {
            for(int i=0; i<fans.size(); i++) {
                if(fans.get(i).fanID == fansId) {
                    fans.get(i).relationship = relationship;
                    notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Fills one row from the Content at position and wires its two click targets. The button style
     * comes from updateFollowButton, and tap handling depends on the relationship at tap time and
     * on the login state.
     */
    public void bindFan(final FansViewHolder holder, final int position) {
        final FanListResponse.Content content = fans.get(position);
        if(content == null) {
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null) {
                    // Reads the list again when clicked instead of using the captured content, so
                    // the listener gets whatever element sits at the bound position at that
                    // moment.
                    onItemClickListener.onItemClick(v, position, fans.get(position));
                }
            }
        });
        holder.nickname.setText(content.fanName);
        // The count is inserted as a string into the followers format, so a fanCount of 1200 fills
        // the placeholder with "1200".
        holder.count.setText(String.format(ResourceUtils.getString(R.string.followers), String.valueOf(content.fanCount)));
        // A missing or empty image URL sets the placeholder directly. Otherwise the loader shows
        // the placeholder while loading and again on error.
        if(!CommonUtil.isEmpty(content.fanImage)) {
            ImageLoadManager.getInstance().with(CommonApplication.getContext())
                    .placeHolder(R.drawable.place_holder_avatar)
                    .error(R.drawable.place_holder_avatar)
                    .url(content.fanImage)
                    .into(holder.avatar);
        } else {
            holder.avatar.setImageResource(R.drawable.place_holder_avatar);
        }
        // Values other than 0, 1 and 2 apply no style, so a recycled row keeps whatever style it
        // last had.
        updateFollowButton(content, holder.followLayout, holder.bothFollowIcon,  holder.followText);
        holder.followLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only logged-in taps act. Relationship 0 prompts for notifications and then
                // follows. Relationship 1 or 2 opens the unfollow dialog.
                if(content.relationship == 0 && UserMgr.getInstance().isLoggedIn()) {
                    NotificationsUtils.promptEnableNotifications((Activity) context);
                    LivingRoomUtil.followAnchor(content.fanID,
                            UserMgr.getInstance().getUdbUserId(), -1L, "myFans", new Consumer<FollowResult>() {
                                @Override
                                public void accept(FollowResult followResult) throws Exception {
                                    if(followResult.isSuccess()) {
                                        // Stores the server's relationship in the Content so later
                                        // binds and taps see it. The views are then restyled
                                        // directly, without rebinding the row.
                                        content.relationship = followResult.getRelationShip();
                                        trackFollowEvent(followResult.getRelationShip());
                                        applyMutualStyle(holder.followLayout, holder.bothFollowIcon,  holder.followText);
                                    }
                                }
                            });
                } else if((content.relationship == 1|| content.relationship == 2) && UserMgr.getInstance().isLoggedIn()) {
                    showUnfollowDialog(content, holder.followLayout, holder.bothFollowIcon,  holder.followText);
                }
            }
        });
    }

    /**
     * A value of 0 is logged as "unfollow" and any other value as "follow". It is sent under
     * FOLLOW_RESULT_EVENT in a one-entry map keyed "result".
     */
    private void trackFollowEvent(int follow) {
        String value = follow == 0 ? "unfollow" : "follow";
        HashMap<String, String> data = new HashMap<>();
        data.put("result", value);
        DataTrackerManager.getInstance().onEvent(LivingConstant.FOLLOW_RESULT_EVENT, data);
    }

    /**
     * On confirm, the dialog is dismissed, a cancel event is logged and unfollowAnchor is called.
     * On success, relationship becomes 0, the result is logged and the follow style is restored.
     * On failure, a toast is shown and the row is left unchanged. Cancel only dismisses the
     * dialog.
     */
    private void showUnfollowDialog(final FanListResponse.Content content, final RelativeLayout layout, final ImageView icon, final TextView text) {
        if(!isActivityInvalid()) {
            return;
        }
        new CommonTextDialog((Activity) context)
                .setCancelText(ResourceUtils.getString(R.string.never_mind))
                .setConfirmText(ResourceUtils.getString(R.string.unfollow))
                .setContentText(ResourceUtils.getString(R.string.unfollow_dialog))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onConfirmClick(BaseCommonDialog dialog, View v) {
                        dialog.dismissDialog();

                        DataTrackerManager.getInstance().onEvent("starshow_follow_cancel", null);

                        LivingRoomUtil.unfollowAnchor(content.fanID,
                                UserMgr.getInstance().getUdbUserId(), "myfan", new Consumer<FollowResult>() {
                                    @Override
                                    public void accept(FollowResult followResult) throws Exception {
                                        if(followResult.isSuccess()) {
                                            content.relationship = 0;
                                            trackFollowEvent(0);
                                            applyFollowStyle(layout, icon, text);
                                        } else {
                                            ToastUtil.showShort(R.string.unfollow_failed);
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onCancelClick(BaseCommonDialog dialog, View v) {
                        dialog.dismissDialog();
                    }
                })
                .showDialog();

        // Logged as soon as the dialog is shown, before the user answers.
        DataTrackerManager.getInstance().onEvent("follow_cancel", null);
    }

    /**
     * For an Activity context, returns true when CommonViewUtil reports the Activity as not valid.
     * A null or non-Activity context gives false.
     */
    private boolean isActivityInvalid() {
        if(context != null && context instanceof Activity) {
            return !CommonViewUtil.isValidActivity((Activity) context);
        }
        return false;
    }

    /**
     * Maps relationship 0 to the purple follow style, 1 to the grey followed text and 2 to the
     * mutual icon.
     */
    public void updateFollowButton(FanListResponse.Content content, RelativeLayout followLayout, ImageView bothFollowIcon,  TextView followText) {
        if(content.relationship == 0) {
            applyFollowStyle(followLayout, bothFollowIcon, followText);
        } else if(content.relationship == 1) {
            applyFollowedStyle(followLayout, bothFollowIcon, followText);
        } else if(content.relationship == 2) {
            applyMutualStyle(followLayout, bothFollowIcon, followText);
        }
    }

    /**
     * Each style method builds a fresh rounded rectangle with a 3dp radius. This one hides the
     * text and shows only the mutual icon.
     */
    private void applyMutualStyle(RelativeLayout followLayout, ImageView bothFollowIcon, TextView followText) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(DensityUtil.dip2px(NiMoApplication.getContext(), 3.0F));
        drawable.setColor(context.getResources().getColor(R.color.common_btn_color_grey));
        followLayout.setBackground(drawable);
        followText.setVisibility(View.GONE);
        bothFollowIcon.setVisibility(View.VISIBLE);
    }

    private void applyFollowStyle(RelativeLayout followLayout, ImageView bothFollowIcon, TextView followText) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(DensityUtil.dip2px(NiMoApplication.getContext(), 3.0F));
        drawable.setColor(context.getResources().getColor(R.color.common_btn_color_purple));
        followLayout.setBackground(drawable);
        followText.setVisibility(View.VISIBLE);
        followText.setText("+ " + ResourceUtils.getString(R.string.follow));
        bothFollowIcon.setVisibility(View.GONE);
    }

    public void applyFollowedStyle(RelativeLayout followLayout, ImageView bothFollowIcon, TextView followText) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(DensityUtil.dip2px(NiMoApplication.getContext(), 3.0F));
        // A literal ARGB grey is used here rather than a colour resource.
        drawable.setColor(Color.parseColor("#ffc6c6c6"));
        followLayout.setBackground(drawable);
        followText.setVisibility(View.VISIBLE);
        followText.setText(ResourceUtils.getString(R.string.has_follow));
        bothFollowIcon.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        if(fans != null) {
            return fans.size();
        } else {
            return 0;
        }
    }

    /**
     * Removes from the given list every element the adapter already holds, matched by the
     * elements' equals, and returns that same list object. The caller's list is therefore
     * modified. A null or empty input comes back untouched.
     */
    public List<FanListResponse.Content> filterNewFans(List<FanListResponse.Content> oldList) {
        if(oldList != null && oldList.size() > 0) {
            if(this.fans != null && this.fans.size() > 0) {
                oldList.removeAll(this.fans);
            }
        }
        return oldList;
    }

    /**
     * Appending 10 rows to 20 existing ones notifies an insert of 10 starting at 20. An empty
     * adapter or an empty batch triggers a full refresh instead.
     */
    public void addFans(List<FanListResponse.Content> fans) {
        int start = this.fans.size();
        int itemCount = fans.size();
        this.fans.addAll(fans);
        if(start > 0 && itemCount > 0) {
            notifyItemRangeInserted(start, itemCount);
        } else {
            notifyDataSetChanged();
        }
    }

    public void removeFan(int position) {
        // position must be within the list. notifyItemRemoved animates the removal and shifts the
        // later rows up.
        fans.remove(position);
        notifyItemRemoved(position);
    }

    public void clearFans() {
        this.fans.clear();
        notifyDataSetChanged();
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the tapped row view, its position and its Content.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, FanListResponse.Content content);
    }

    /**
     * Looks up the row's child views once, so binding reuses them.
     */
    public static class FansViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView nickname;
        TextView count;
        RelativeLayout followLayout;
        ImageView bothFollowIcon;
        TextView followText;

        public FansViewHolder(final View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_fans_avatar);
            nickname = itemView.findViewById(R.id.tv_fans_nickname);
            count = itemView.findViewById(R.id.tv_fans_count);
            followLayout = itemView.findViewById(R.id.rlt_follow_action);
            bothFollowIcon = itemView.findViewById(R.id.imv_follow_both);
            followText = itemView.findViewById(R.id.tv_follow);
        }
    }
}
