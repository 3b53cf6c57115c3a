/*
 * Binds team cards into a carousel that loops when there is more than one team. In that case the
 * count becomes Integer.MAX_VALUE and getTeam maps any position onto the list by remainder. Card
 * width is derived from the RecyclerView's height when each holder is created. Tapping the cover
 * scrolls the list to that card, while tapping the card body hands the team to the
 * CardItemListener.
 */
package com.dallevex.nimo.homepage.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.homepage.data.bean.TeamBean;
import com.dallevex.nimo.usersystem.util.AreaCodeUtil;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 战队卡片适配器
 **/
public class TeamCardAdapter extends RecyclerView.Adapter {
    /**
     * setTeams replaces this by reference, and getTeams returns this same list.
     */
    private List<TeamBean.DataBean.TeamListBean> teams;
    /**
     * While null, card taps do nothing.
     */
    CardItemListener clickListener;

    private final Context context;

    public TeamCardAdapter(Context context) {
        this.teams = new ArrayList<>();
        this.context = context;
    }

    public List<TeamBean.DataBean.TeamListBean> getTeams() {
        return teams;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.team_item,parent,false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Integer math runs left to right and truncates at each division. A parent 608px high
        // gives 608 * 100 / 152 = 400, then 400 / 13 = 30, then 30 * 8 = 240px.
        params.width  = parent.getHeight()*100/152/13*8;
        view.setLayoutParams(params);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position1) {
        // Final copy so the anonymous listeners can capture the position.
        final int position =position1;
        ViewHolder viewHolder = (ViewHolder) holder;
                // getTeam returns null only for an empty list or a negative position.
                if (getTeam(position)!=null){
                    final TeamBean.DataBean.TeamListBean bean= getTeam(position);
                    // An empty or null logo clears the image so a recycled card does not keep
                    // another team's logo.
                    if(bean.getLogo() !=null && !bean.getLogo().equals("")){
                        ImageLoadManager.getInstance().with(context).url(bean.getLogo()).into(viewHolder.coverImage);
                    }else{
                        viewHolder.coverImage.setImageDrawable(null);
                    }

                    //点击封面时滚动到该卡片
                    viewHolder.coverLayer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((RecyclerView) holder.itemView.getParent()).smoothScrollToPosition(position);
                        }
                    });
                    viewHolder.nameText.setText(bean.getTitle());
                    viewHolder.descText.setText(bean.getTeamDescription());
                    viewHolder.countryText.setText(bean.getCountryName());
                    // The flag is set as a background and shown only for a positive resource id;
                    // otherwise it is hidden.
                    int res= AreaCodeUtil.getCountryFlagResId(bean.getCountryCode());
                    if(res>0){

                        viewHolder.countryFlag.setBackgroundResource(res);
                        viewHolder.countryFlag.setVisibility(View.VISIBLE);
                    }else{
                        viewHolder.countryFlag.setVisibility(View.GONE);
                    }
                    viewHolder.cardLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Returns silently while no listener is set.
                            if (clickListener==null) return;
                            clickListener.onCardClick(bean);
                        }
                    });
                }
    }



    /**
     * Example: with three teams, position 7 maps to index 7 % 3 = 1. Returns null for an empty
     * list or a negative position.
     */
    public TeamBean.DataBean.TeamListBean getTeam(int position){
        if (teams.size()==0||position<0){
            return null;
        }
        if (position%teams.size()<teams.size()){
            return teams.get(position%teams.size());
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // A single team gives one card with no looping; an empty list gives none.
        if (teams.size()==1){
            return 1;
        }else if (teams.size()>1){
            //多于一个时循环展示
            return Integer.MAX_VALUE;
        }
        return 0;
    }

    /**
     * Stores the list by reference and refreshes, which switches the count to Integer.MAX_VALUE
     * once more than one team is present.
     */
    public void setTeams(List<TeamBean.DataBean.TeamListBean> teams) {
        this.teams = teams;
        notifyDataSetChanged();
    }

    public void setClickListener(CardItemListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Caches the team_item views used by onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        RelativeLayout cardLayout;
        FrameLayout coverLayer;
        ImageView coverImage;
        TextView nameText;
        TextView descText;
        TextView countryText;
        ImageView countryFlag;
        TextView moreText;
        public ViewHolder(View itemView) {
            super(itemView);
            cardLayout =itemView.findViewById(R.id.rlt_card);
            coverLayer = itemView.findViewById(R.id.shape_cover);
            coverImage = itemView.findViewById(R.id.iv_cover);
            nameText = itemView.findViewById(R.id.tv_name);
            descText = itemView.findViewById(R.id.tv_desc);
            countryText = itemView.findViewById(R.id.tv_country);
            countryFlag = itemView.findViewById(R.id.iv_country);
            moreText = itemView.findViewById(R.id.tv_more);
        }

    }

    public interface CardItemListener{
        void onCardClick(TeamBean.DataBean.TeamListBean item);
    }
}
