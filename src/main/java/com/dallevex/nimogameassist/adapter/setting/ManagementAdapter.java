/*
 * Lists users with avatar, name, id, last login time and a friendship icon, plus one action button
 * whose text and behaviour depend on the mode fixed at construction. In MODE_CANCEL the button
 * forwards the row to onCancelClick, and tapping the row opens a user info dialog. In MODE_ADD the
 * button forwards to onAddClick, unless the entry is already marked as managed, in which case a
 * one-button message dialog appears instead. Button taps are throttled to one per second. Follow
 * or unfollow actions in the dialog update both the icon and the entry's stored relationship
 * value, so later rebinds show the same state.
 */
package com.dallevex.nimogameassist.adapter.setting;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.management.ManagementDataBean;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.core.util.RxClickUtils;
import com.dallevex.nimogameassist.dialog.BaseDialog;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.OneBtnMsgDialog;
import com.dallevex.nimogameassist.dialog.UserInfoDialog;
import com.dallevex.nimogameassist.utils.PicassoUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ManagementAdapter extends RecyclerView.Adapter {

    private List<ManagementDataBean> dataList = new ArrayList<>();
    private Context context;
    private UserInfoDialog userInfoDialog;
    /**
     * With a mode other than these two constants, the button keeps its layout defaults and gets no
     * click handling.
     */
    public static final int MODE_CANCEL = 1;
    public static final int MODE_ADD = 2;

    private int mode;
    private IOnManagementClick clickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder is the only place holders are created.
        bindViewHolder((ManagmentViewHolder) holder, position);
    }

    public ManagementAdapter(Context context, int mode, IOnManagementClick clickListener) {
        this.context = context;
        this.mode = mode;
        this.clickListener = clickListener;
    }

    public List<ManagementDataBean> getDataList() {
        return this.dataList;
    }

    /**
     * Replaces the contents of the adapter's own list and redraws, so the caller's list is not
     * held.
     */
    public void setDataList(List<ManagementDataBean> data) {
        this.dataList.clear();
        this.dataList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Empties the existing list object and redraws; the reference returned by getDataList stays
     * valid.
     */
    public void clearData(){
        if(this.dataList != null ){
            this.dataList.clear();
            notifyDataSetChanged();
        }
    }
    class ManagmentViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatarView;
        private TextView nameView;
        private TextView idView;
        private TextView timeView;
        private TextView actionButton;
        private ImageView friendshipImage;
        private RelativeLayout itemLayout;

        public ManagmentViewHolder(View itemView) {
            super(itemView);
            this.avatarView = (ImageView) itemView.findViewById(R.id.head);
            this.nameView = (TextView) itemView.findViewById(R.id.name);
            this.idView = (TextView) itemView.findViewById(R.id.people_id);
            this.timeView = (TextView) itemView.findViewById(R.id.last_time);
            this.actionButton = (TextView) itemView.findViewById(R.id.release_text);
            this.friendshipImage = (ImageView) itemView.findViewById(R.id.manager_friendship_img);
            this.itemLayout = (RelativeLayout) itemView.findViewById(R.id.management_item_layout);
        }

    }

    /**
     * Every row uses the same layout, and viewType is not used.
     */
    public ManagmentViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.br_management_add_layout,parent,false);
        ManagmentViewHolder holder = new ManagmentViewHolder(view);
        return holder;
    }

    public void bindViewHolder(final ManagmentViewHolder holder, final int position) {
        if (holder != null) {
            holder.nameView.setText(dataList.get(position).getNickName());
            // Concatenating with an empty string turns the id into text before it is set on the
            // view.
            holder.idView.setText(dataList.get(position).getUserId()+"");
            holder.timeView.setText(CommonUtil.formatDateTime(dataList.get(position).getLastLoginTime()));
            PicassoUtils.loadImage(dataList.get(position).getAvatarUrl(),holder.avatarView,true);
            if(mode == MODE_CANCEL){
                holder.actionButton.setText(context.getResources().getString(R.string.br_manager_cancelbutton_text));
                holder.actionButton.setTextColor(Color.WHITE);
                holder.actionButton.setBackgroundResource(R.drawable.br_account_withdraw_btn);
                // throttleFirst lets the first click through and drops further clicks for the next
                // 1000 ms, so a quick double tap reaches the listener once.
                RxClickUtils.clicks(holder.actionButton).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The click stream emits the clicked view, which is cast back to View.
                        handleClick((View) o);
                    }

                    public void handleClick(View v) throws Exception {
                        if (clickListener != null) {
                            // The entry and position come from the bind-time position captured by
                            // this closure.
                            clickListener.onCancelClick(dataList.get(position), position);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Supplying an error consumer keeps stream errors away from RxJava's default
                    // error handler; here they are ignored.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });

                // Only cancel mode attaches the row tap that opens the user info dialog.
                showUserInfoDialog(holder,position);

            }else if(mode == MODE_ADD){
                holder.actionButton.setText(context.getResources().getString(R.string.br_manager_addbutton_text));
                holder.actionButton.setTextColor(Color.WHITE);
                holder.actionButton.setBackgroundResource(R.drawable.br_account_withdraw_btn);
                RxClickUtils.clicks(holder.actionButton).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleClick((View) o);
                    }

                    public void handleClick(View v) throws Exception {
                        // An entry already flagged as managed is not forwarded; instead a message
                        // dialog opens, and its confirm button only dismisses it.
                        if(!dataList.get(position).isManagement()){
                            if (clickListener != null) {
                                clickListener.onAddClick(dataList.get(position), position);
                            }
                        } else {
                            DialogBuild.with(context).setDialogClass(OneBtnMsgDialog.class).setMessage(context.getString(R.string.br_streamer_center_addmanager_repeat)).setConfirmListener(new BaseDialog.OnDialogClickListener() {
                                @Override
                                public void onClick(BaseDialog baseDialog, View view) {
                                    baseDialog.dismiss();
                                }
                            }).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
            }
            // 好友关系
            if(dataList.get(position).getRelationShip() == 2){
                holder.friendshipImage.setVisibility(View.VISIBLE);
            }else{
                // Hidden explicitly for every relationship value other than 2, because a recycled
                // holder may still show the icon from an earlier row.
                holder.friendshipImage.setVisibility(View.GONE);
            }
        }
    }

    private void showUserInfoDialog(final ManagmentViewHolder holder, final int position) {

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bounds check covers a list that shrank after binding; for example, after
                // clearData, a captured position of 3 against an empty list opens nothing.
                if (position >= 0 && dataList != null && position < dataList.size()) {
                    ManagementDataBean data = dataList.get(position);

                    // show() returns the dialog instance, which is cast to UserInfoDialog so the
                    // follow listener can be attached to it.
                    BaseDialog baseDialog = DialogBuild.with(context)
                            .setDialogClass(UserInfoDialog.class, 4)
                            .setData(new UserInfoDialog.DialogUserInfoParam(data.getUdbUserId(), data.getNickName(), data.getAvatarUrl(),
                                    0, data.getUserId(), false, 4, null))
                            .show();
                    // Holds only the most recently opened dialog; each row tap overwrites it.
                    userInfoDialog = (UserInfoDialog) baseDialog;
                    userInfoDialog.setClickListener(new UserInfoDialog.IUserInfoClickListener() {
                        @Override
                        public void onUnfollow(int relationShip) {
                            if (relationShip == 2) {
                                holder.friendshipImage.setVisibility(View.VISIBLE);
                            } else {
                                holder.friendshipImage.setVisibility(View.GONE);
                            }
                            // Writing the new value into the entry makes a later rebind draw the
                            // same icon state that was just set on the holder.
                            dataList.get(position).setRelationShip(relationShip);
                        }

                        @Override
                        public void onFollow(int relationShip) {
                            if (relationShip == 2) {
                                holder.friendshipImage.setVisibility(View.VISIBLE);
                            } else {
                                holder.friendshipImage.setVisibility(View.GONE);
                            }
                            dataList.get(position).setRelationShip(relationShip);
                        }
                    });
                }
            }
        });
    }

    /**
     * Receives the entry and the position captured when its row was bound.
     */
    public interface IOnManagementClick {
        void onCancelClick(ManagementDataBean data, int pos);
        void onAddClick(ManagementDataBean data, int pos);
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
