/*
 * Lists followed streamers with an avatar, a name, a formatted fan count and a badge that appears
 * only for authenticated streamers. setFollows and addFollows feed the list and choose between a
 * ranged insert and a full refresh. bindItem fills each row, and a row press is passed on to an
 * IFollowListener with that row's streamer.
 */
package com.dallevex.nimogameassist.adapter.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.response.NewFollowListRsp;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.utils.PicassoUtils;

import java.util.ArrayList;
import java.util.List;

public class FollowAdapter extends RecyclerView.Adapter<FollowAdapter.FollowViewHolder> {

    private List<NewFollowListRsp.DataBean.ResultBean.ContentBean> follows = new ArrayList<>();

    private Context context;

    private NewFollowListRsp.DataBean.ResultBean.ContentBean currentBean;

    private IFollowListener listener;

    public interface IFollowListener{
        void onFollowItemClick(NewFollowListRsp.DataBean.ResultBean.ContentBean bean);
    }

    public FollowAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clearing first makes originSize zero inside addFollows, so a reset always takes the
     * full-refresh path.
     */
    public void setFollows(List<NewFollowListRsp.DataBean.ResultBean.ContentBean> newFollows){
        follows.clear();
        addFollows(newFollows);
    }

    /**
     * newFollows must not be null, because its size is read first. Appending 10 items to 20
     * announces positions 20 to 29 only. An empty start or an empty batch redraws everything.
     */
    public void addFollows(List<NewFollowListRsp.DataBean.ResultBean.ContentBean> newFollows){
        int originSize = follows.size();
        int addSize = newFollows.size();
        follows.addAll(newFollows);

        if(originSize > 0 && addSize > 0){
            notifyItemRangeInserted(originSize, addSize);
        }else{
            notifyDataSetChanged();
        }
    }

    public void setListener(IFollowListener listener) {
        this.listener = listener;
    }

    @Override
    public FollowViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    public FollowViewHolder inflateViewHolder(ViewGroup viewGroup , int position){
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.br_follow_item, viewGroup, false);

        return new FollowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FollowViewHolder viewHolder, int i) {
        bindItem(viewHolder, i);
    }

    public void bindItem(final FollowViewHolder viewHolder, int position){
        // currentBean only holds the most recently bound item. The click wiring gets it as an
        // argument, so each row reports its own streamer.
        currentBean = follows.get(position);

        if(currentBean == null){
            return;
        }

        //头像
        PicassoUtils.loadCircleAvatar(currentBean.getAnchorImage(), viewHolder.head, false);

        //昵称
        viewHolder.name.setText(currentBean.getAnchorName());

        //关注人数
        viewHolder.text.setText(SystemUtil.formatString(context.getResources().getString(R.string.br_fans_follow_text),""+ currentBean.getFanCount()));

        // The badge shows only when the flag is exactly 1; every other value hides it. The else
        // branch is needed because recycled rows may still show the badge from an earlier item.
        if(currentBean.getAuthenticatedAnchor() == 1){
            viewHolder.attestation.setVisibility(View.VISIBLE);
        }else{
            viewHolder.attestation.setVisibility(View.GONE);
        }

        bindItemClick(viewHolder, currentBean);
    }

    /**
     * The listener is read at click time, so setting it after binding still takes effect; with no
     * listener, clicks do nothing.
     */
    private void bindItemClick(final FollowViewHolder viewHolder, final NewFollowListRsp.DataBean.ResultBean.ContentBean bean){
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onFollowItemClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return follows != null ? follows.size() : 0;
    }

    public class FollowViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout itemLayout;
        private ImageView head;
        private ImageView attestation;
        private TextView name;
        private TextView text;

        public FollowViewHolder(View view){
            super(view);

            itemLayout = view.findViewById(R.id.follow_item_layout);
            head = view.findViewById(R.id.follow_head);
            attestation = view.findViewById(R.id.follow_attestation);
            name = view.findViewById(R.id.follow_name);
            text = view.findViewById(R.id.follow_text);
        }
    }
}
