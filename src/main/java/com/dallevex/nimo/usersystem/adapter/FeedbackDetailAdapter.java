/*
 * Displays feedback detail rows with a single layout, each pairing the user's message with an
 * optional reply. Every item must be a FeedbackDetailDataBean, and onBindViewHolder can cast the
 * holder directly because onCreateViewHolder only ever creates ReplyMsgViewHolder.
 */
package com.dallevex.nimo.usersystem.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;
import com.dallevex.nimo.usersystem.bean.FeedbackDetailDataBean;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.CommonUtil;

public class FeedbackDetailAdapter extends BaseRcvAdapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindReplyMsg((ReplyMsgViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createReplyViewHolder(parent, viewType);
    }

    public ReplyMsgViewHolder createReplyViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_item_reply, parent, false);
        return new ReplyMsgViewHolder(view);
    }

    /**
     * Visibility is set in both directions for each part because holders are recycled and would
     * otherwise keep another row's state.
     */
    public void bindReplyMsg(ReplyMsgViewHolder holder, int position) {
        FeedbackDetailDataBean bean = (FeedbackDetailDataBean) items.get(position);

        //客户消息部分
        if(!CommonUtil.isEmpty(bean.getPostTimeStr())) {
            holder.tvEndTime.setVisibility(View.VISIBLE);
            holder.tvEndTime.setText(bean.getPostTimeStr());
        }else {
            holder.tvEndTime.setVisibility(View.GONE);
        }
        // The message text and avatar are filled only when the detail is non-empty; the avatar is
        // the signed-in user's own for every row and is not loaded while signed out.
        if(!CommonUtil.isEmpty(bean.getDetail())) {
            holder.tvEndContent.setText(bean.getDetail());

            if(UserMgr.getInstance().isLoggedIn()){
                ImageLoadManager.getInstance().with(NiMoApplication.getContext()).url(UserMgr.getInstance().getUserInfo().avatarUrl).into(holder.ivRightAvatar);
            }
        }

        // With a reply, the left avatar and text are shown, and the reply time is shown only if
        // present; without one, all three reply views are hidden.
        if(!CommonUtil.isEmpty(bean.getReply())) {
            holder.tvLeftContent.setVisibility(View.VISIBLE);
            holder.tvLeftContent.setText(bean.getReply());
            holder.ivLeftAvatar.setVisibility(View.VISIBLE);

            if(!CommonUtil.isEmpty(bean.getReplyTimeStr())){
                holder.tvLeftTime.setVisibility(View.VISIBLE);
                holder.tvLeftTime.setText(bean.getReplyTimeStr());
            }else {
                holder.tvLeftTime.setVisibility(View.GONE);
            }

        }else {
            holder.ivLeftAvatar.setVisibility(View.GONE);
            holder.tvLeftTime.setVisibility(View.GONE);
            holder.tvLeftContent.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The tvEnd fields are bound together with ivRightAvatar for the user's message, and the
     * tvLeft fields together with ivLeftAvatar for the reply.
     */
    public static class ReplyMsgViewHolder extends RecyclerView.ViewHolder {

        TextView tvEndTime;
        TextView tvEndContent;
        TextView tvLeftTime;
        TextView tvLeftContent;
        ImageView ivRightAvatar;
        ImageView ivLeftAvatar;

        public ReplyMsgViewHolder(View itemView) {
            super(itemView);

            tvEndTime = (TextView) itemView.findViewById(R.id.tv_end_time);
            tvEndContent = (TextView) itemView.findViewById(R.id.tv_end_content);

            tvLeftTime = (TextView) itemView.findViewById(R.id.tv_left_time);
            tvLeftContent = (TextView) itemView.findViewById(R.id.tv_left_content);

            ivRightAvatar = (ImageView)itemView.findViewById(R.id.iv_right_avatar);
            ivLeftAvatar = (ImageView)itemView.findViewById(R.id.iv_left_avatar);
        }
    }
}
