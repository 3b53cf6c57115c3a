/*
 * Shows the guide's selectable games as a grid of rows, each with the game's icon and name. The
 * selection state lives in the GuideSelectGameBean items rather than in the adapter. Tapping a row
 * marks that item selected and every other item unselected, posts a sticky start-live event for
 * the chosen game, tells the result listener, and then redraws every row. The selected row takes
 * the purple colour resource and the others take the fans-number colour.
 */
package com.dallevex.nimogameassist.view.guide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.bean.response.GameListSettingRsp;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.utils.PicassoUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideSelectGameAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The adapter's own list. setItems copies the caller's elements into it instead of keeping the
     * caller's list, so the caller can later clear its own list without emptying the adapter.
     * getItems returns this live list, not a copy.
     */
    private List<GuideSelectGameBean> items = new ArrayList<>();
    private int selectedPosition = 0;
    private IGuideSelectGameResult resultListener;

    public GuideSelectGameAdapter(Context context) {
        this.context = context;
    }

    public void setResultListener(IGuideSelectGameResult listener){
        resultListener = listener;
    }

    public List<GuideSelectGameBean> getItems(){
        return items;
    }

    /**
     * Replaces the whole contents and redraws every row. Each bean's selected flag decides which
     * row is highlighted.
     */
    public void setItems(List<GuideSelectGameBean> items) {
        if(this.items == null){
            return;
        }
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.br_guide_select_game_list_item, parent, false);
        return new GuideSelectGameViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if(viewHolder instanceof GuideSelectGameViewHolder){
            final GuideSelectGameViewHolder holder = (GuideSelectGameViewHolder) viewHolder;
            GameListSettingRsp.GameList.GameDetailListBean bean = items.get(position).getGameDetail();

            holder.gameName.setText(bean.getName());

            PicassoUtils.loadImage(bean.getMobileGamesIcon(), holder.gameIcon);

            // A new listener replaces the old one on every bind, so the captured position is the
            // one from the row's latest bind.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GuideSelectGameBean guideSelectGameBean;
                    // Rewrites the flag of every item, not just the tapped one. For example, with
                    // three items and a tap on position 1, the flags become false, true, false.
                    // The event and the listener fire once, for item 1, with true as the second
                    // argument.
                    for(int i = 0 ; i < items.size() ; i++){
                        if(i == position){
                            guideSelectGameBean = items.get(i);
                            guideSelectGameBean.setSelected(true);
                            postGuideToStartLive(items.get(i).getGameDetail());
                            if(resultListener != null){
                                resultListener.onGameSelect(items.get(i).getGameDetail(), true);
                            }
                        }else{
                            guideSelectGameBean = items.get(i);
                            guideSelectGameBean.setSelected(false);
                        }
                    }
                    // A full refresh is needed because the previously selected row must also lose
                    // its highlight, not just the tapped row gain one.
                    notifyDataSetChanged();
                }
            });

            // Both branches set the state and the colour because holders are recycled. Without the
            // else branch, a reused row could keep a stale purple highlight.
            if(items.get(position).isSelected()){
                holder.itemLayout.setSelected(true);
                holder.gameName.setTextColor(context.getResources().getColor(R.color.br_color_default_purple));
            }else{
                holder.itemLayout.setSelected(false);
                holder.gameName.setTextColor(context.getResources().getColor(R.color.br_fans_number));
            }
        }

    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     *  启动引导开播
     */
    public void postGuideToStartLive(GameListSettingRsp.GameList.GameDetailListBean bean){
        // The event is posted sticky, so a subscriber that registers after the tap still receives
        // the last chosen game.
        EBMessage.GuideToStartLive guideToStartLive = new EBMessage.GuideToStartLive(bean, false, true);
        EventBusUtil.postSticky(guideToStartLive);
    }

    /**
     * Looks up the icon, name and clickable layout once per inflated row, so binding doesn't
     * search the view tree again.
     */
    class GuideSelectGameViewHolder extends RecyclerView.ViewHolder{
        private ImageView gameIcon;
        private TextView gameName;
        private LinearLayout itemLayout;
        public GuideSelectGameViewHolder(View itemView) {
            super(itemView);
            gameIcon = (ImageView)itemView.findViewById(R.id.guide_game_select_img1);
            gameName = (TextView)itemView.findViewById(R.id.guide_game_select_text1);
            itemLayout = (LinearLayout)itemView.findViewById(R.id.guide_game_select_layout);
        }
    }

}
