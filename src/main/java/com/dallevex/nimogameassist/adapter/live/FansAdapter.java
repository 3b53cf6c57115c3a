/*
 * Lists fans with an avatar, a name, a formatted count and a relationship button whose look and
 * click target follow each fan's relationship value. bindItem draws the relationship state through
 * bindRelationship and wires the button through bindFollowButton. A press on the button is handed
 * to an IFansListener, while a press on the row opens a user-info dialog. That dialog's follow and
 * unfollow callbacks write the new relationship back into the fan object and redraw the button.
 * Because fan objects are changed in place, a relationship set this way survives later rebinds of
 * the same row.
 */
package com.dallevex.nimogameassist.adapter.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.response.NewFanListRsp;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.dialog.BaseDialog;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.UserInfoDialog;
import com.dallevex.nimogameassist.utils.PicassoUtils;

import java.util.ArrayList;
import java.util.List;

public class FansAdapter extends RecyclerView.Adapter<FansAdapter.ViewHolder> {

    /**
     * Holds the dialog opened by the most recent row click; each click builds a new one and
     * replaces it.
     */
    private UserInfoDialog userInfoDialog;

    private List<NewFanListRsp.DataBean.ResultBean.ContentBean> fans =  new ArrayList<>();

    private NewFanListRsp.DataBean.ResultBean.ContentBean currentBean;

    private Context context;

    private IFansListener listener;

    /**
     * Callbacks receive the button's container and text view along with the fan, so the receiver
     * can restyle the button directly or pass them on to updateRelationship.
     */
    public interface IFansListener{
        void onAddFriendClick(LinearLayout layout, TextView text, NewFanListRsp.DataBean.ResultBean.ContentBean bean);
        void onFollowedClick(LinearLayout layout, TextView text, NewFanListRsp.DataBean.ResultBean.ContentBean bean);
    }


    public FansAdapter(Context context) {
        this.context = context;
    }


    /**
     * Returns the adapter's live list, not a copy, so changes made through it skip the
     * notifications RecyclerView needs.
     */
    public List<NewFanListRsp.DataBean.ResultBean.ContentBean> getFans() {
        return fans;
    }

    public void setListener(IFansListener listener) {
        this.listener = listener;
    }

    /**
     * Clearing first makes originSize zero inside addFans, so a reset always ends in a full
     * refresh.
     */
    public void setFans(List<NewFanListRsp.DataBean.ResultBean.ContentBean> newFans){
        fans.clear();
        addFans(newFans);
    }

    /**
     * newFans must not be null, because its size is read before anything else. When rows already
     * exist and new rows arrive, only the appended range is announced: 20 existing plus 10 new
     * notifies positions 20 to 29. An empty start or an empty batch redraws everything.
     */
    public void addFans(List<NewFanListRsp.DataBean.ResultBean.ContentBean> newFans){
        int originSize = fans.size();
        int addSize = newFans.size();
        fans.addAll(newFans);

        if(originSize > 0 && addSize > 0){
            notifyItemRangeInserted(originSize, addSize);
        }else{
            notifyDataSetChanged();
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    public ViewHolder inflateViewHolder(ViewGroup viewGroup , int position){
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.br_fans_item_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        bindItem(viewHolder, i);
    }

    public void bindItem(final ViewHolder viewHolder, final int position){
        // currentBean is shared across binds and only holds the most recently bound fan. The click
        // wiring below gets the fan as an argument, so each row keeps its own fan.
        currentBean = fans.get(position);

        if (viewHolder == null || currentBean == null) {
            return;
        }

        //头像
        PicassoUtils.loadCircleAvatar(fans.get(position).getFanImage(), viewHolder.head, false);

        //昵称
        viewHolder.name.setText(fans.get(position).getFanName());

        //关注人数
        viewHolder.followButton.setText(SystemUtil.formatString(context.getResources().getString(R.string.br_fans_follow_text),""+ fans.get(position).getFanCount()));

        //绑定关注状态
        bindRelationship(viewHolder.followTextLayout, viewHolder.followText, currentBean);
        bindFollowButton(currentBean.getRelationship(), viewHolder.followTextLayout, viewHolder.followText, currentBean);

        //点击条目的点击事件
        bindItemClick(viewHolder, position ,currentBean);
    }

    /**
     * Builds a fresh dialog on every click, carrying the fan's id, name and avatar. Both of its
     * callbacks pass the reported relationship to updateRelationship, together with this row's
     * views and fan.
     */
    private void bindItemClick(final ViewHolder viewHolder, final int position, final NewFanListRsp.DataBean.ResultBean.ContentBean bean){
        viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseDialog baseDialog = DialogBuild.with(context).setDialogClass(UserInfoDialog.class, new Object[]{Integer.valueOf(4)}).setData((new UserInfoDialog.DialogUserInfoParam(bean.getFanID(), bean.getFanName(), bean.getFanImage(), 0, bean.getFanID(), false, 4,null))).build();
                userInfoDialog = (UserInfoDialog) baseDialog;
                userInfoDialog.setClickListener(new UserInfoDialog.IUserInfoClickListener() {
                    @Override
                    public void onUnfollow(int relationShip) {
                        updateRelationship(viewHolder.followTextLayout, viewHolder.followText, bean ,relationShip);
                    }

                    @Override
                    public void onFollow(int relationShip) {
                        updateRelationship(viewHolder.followTextLayout, viewHolder.followText, bean ,relationShip);
                    }
                });
            }
        });
    }

    /**
     * Only values 0, 1 and 2 get a listener: 0 reports onAddFriendClick, while 1 and 2 both report
     * onFollowedClick. Any other value leaves the listener the recycled view last had.
     */
    private void bindFollowButton(final int relationship, final LinearLayout followTextLayout, final TextView followText, final NewFanListRsp.DataBean.ResultBean.ContentBean bean){
        if(relationship == 0){
            followText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    notifyAddFriend( followTextLayout, followText, bean);
                }
            });
        }else if(relationship == 1){
            followText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    notifyFollowed( followTextLayout, followText, bean);
                }
            });
        }else if(relationship == 2){
            followText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    notifyFollowed( followTextLayout, followText, bean);
                }
            });
        }
    }

    /**
     * Does nothing when the button text view is null or not visible, so then neither the fan nor
     * the button changes. Otherwise the value is stored on the fan before redrawing, so a later
     * rebind draws the same state.
     */
    public void updateRelationship(LinearLayout followTextLayout, TextView followText, NewFanListRsp.DataBean.ResultBean.ContentBean bean , int relationShip){
        if(followText != null && followText.getVisibility() == View.VISIBLE){
            bean.setRelationship(relationShip);
            bindRelationship(followTextLayout, followText, bean);
        }
    }

    private void notifyAddFriend(LinearLayout followTextLayout, TextView followText, NewFanListRsp.DataBean.ResultBean.ContentBean bean){
        if(listener != null){
            listener.onAddFriendClick(followTextLayout, followText, bean);
        }
    }

    private void notifyFollowed(LinearLayout followTextLayout, TextView followText, NewFanListRsp.DataBean.ResultBean.ContentBean bean){
        if(listener != null){
            listener.onFollowedClick(followTextLayout, followText, bean);
        }
    }

    /**
     * Picks one of three looks from the fan's relationship, then re-wires the click target to
     * match. A value outside 0 to 2 leaves both the look and the listener as they were.
     */
    private void bindRelationship(LinearLayout followTextLayout, TextView followText, NewFanListRsp.DataBean.ResultBean.ContentBean bean){
        if(bean.getRelationship() == 0){
            //未关注
            showAddFriendState(followTextLayout, followText);
        }else if(bean.getRelationship() == 1){
            //已关注
            showFollowedState(followTextLayout, followText);
        }else if(bean.getRelationship() == 2){
            //互friend
            showFriendState(followTextLayout, followText);
        }

        //设置相关的点击事件
        bindFollowButton(bean.getRelationship(), followTextLayout, followText, bean);
    }

    /**
     * This state sets a solid background colour, while the other two states set a drawable
     * background. It also sets a 5dp gap between the icon and the text.
     */
    private void showAddFriendState(LinearLayout followTextLayout, TextView followText){
        followText.setText(context.getResources().getString(R.string.br_tab_fun_text));
        followText.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.br_friendship_add), null, null, null);
        followText.setCompoundDrawablePadding(ViewUtil.dpToPx(5.f));
        followTextLayout.setBackgroundColor(context.getResources().getColor(R.color.br_6f00ed));
    }

    private void showFollowedState(LinearLayout followTextLayout, TextView followText){
        followText.setText(context.getResources().getString(R.string.br_has_follow));
        followText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        followTextLayout.setBackground(context.getResources().getDrawable(R.drawable.br_two_btn_msg_dialog_cancle_bg));
    }

    /**
     * The friend state shows only the icon: the text is emptied and the drawable padding is set to
     * zero.
     */
    private void showFriendState(LinearLayout followTextLayout, TextView followText){
        followText.setText("");
        followText.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.br_friendship_friend_white), null, null, null);
        followText.setCompoundDrawablePadding(ViewUtil.dpToPx(0.f));
        followTextLayout.setBackground(context.getResources().getDrawable(R.drawable.br_two_btn_msg_dialog_cancle_bg));
    }

    @Override
    public int getItemCount() {
        return fans.size();
    }

    /**
     * contentLayout receives the row click, and followText receives the relationship-button click.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{

        private RelativeLayout contentLayout;
        private ImageView head;
        private TextView name;
        private TextView followButton;
        private TextView followText;
        private LinearLayout followTextLayout;

        public ViewHolder(View view){
            super(view);

            contentLayout = view.findViewById(R.id.fans_content_item_layout);
            head = view.findViewById(R.id.fan_head);
            name = view.findViewById(R.id.fan_name);
            followButton = view.findViewById(R.id.fan_follow);
            followText = view.findViewById(R.id.fan_follow_text);
            followTextLayout = view.findViewById(R.id.fan_follow_text_layout);
        }
    }
}
