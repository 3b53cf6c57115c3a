/*
 * Renders one region's game data as cards from the bean handed to setRegionData. setRegionData
 * stores the bean and refreshes. getItemCount and getItemViewType both read the bean's two lists,
 * and onBindViewHolder asks getItemViewType again for each row to decide what to fill. Each card's
 * tap opens WebBrowserActivity with a URL built from a Constant prefix plus the item's id. The
 * corner shape for the name labels is fixed once in the constructor from the layout direction at
 * that moment.
 */
package com.dallevex.nimo.homepage.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.repository.home.bean.Article;
import com.dallevex.nimo.repository.home.bean.LiveVideoViewBean;
import com.dallevex.nimo.repository.home.bean.GameRegionResponse;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.Constant;

/**
 * Shows at most one video card at position 0 and one article card after it, each taken from
 * the first element of its list.
 */
public class GameRegionViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The fallback type 0 from getItemViewType matches neither constant, so onCreateViewHolder's
     * else branch would inflate an article layout for it.
     */
    private static final int TYPE_VIDEO = 1;
    private static final int TYPE_ARTICLE = 2;

    private Context context;
    /**
     * Null until setRegionData receives a non-null bean; getItemCount returns 0 before then.
     */
    public GameRegionResponse.RegionGameDataBean regionData;

    private View videoView;
    private View articleView;

    /**
     * Eight radii, two per corner: LTR rounds the first and third pairs and RTL the second and
     * fourth. It is computed once, so a later direction change is not picked up.
     */
    private float[] cornerRadii;

    public GameRegionViewAdapter(Context context) {
        this.context = context;
        float cornerRadius = NiMoApplication.getContext().getResources().getDimension(R.dimen.dp4);
        if (CommonUtil.isLayoutRTL()){
            cornerRadii = new float[]{0f, 0f, cornerRadius, cornerRadius, 0f, 0f, cornerRadius, cornerRadius};
        }else {
            cornerRadii = new float[]{cornerRadius, cornerRadius, 0f, 0f, cornerRadius, cornerRadius, 0f, 0f};
        }
    }

    /**
     * A null argument is ignored, so the previous bean and its rows stay on screen.
     */
    public void setRegionData(GameRegionResponse.RegionGameDataBean regionData) {
        if (regionData != null) {
            this.regionData = regionData;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == TYPE_VIDEO) {
            // Inflated with no parent; the most recent view of each type is also kept in videoView
            // and articleView.
            videoView = LayoutInflater.from(context).inflate(R.layout.game_region_video_item_layout, null);
            return new videoViewHolder(videoView);
        } else {
            articleView = LayoutInflater.from(context).inflate(R.layout.game_region_article_item_layout, null);
            return new articleViewHolder(articleView);
        }
    }

    @Override
    public int getItemViewType(int position) {

        // The type depends on position and list contents. Position 0 is video only when videos
        // exist. The article, when articles exist, follows it at position 1, or takes position 0
        // when there are no videos. getItemCount gives one row per non-empty list, so every row
        // is a video or an article; the final 0 is only a fallback that no row reaches.
        if (position == 0 && regionData.liveVideoView != null && regionData.liveVideoView.size() > 0) {
            return TYPE_VIDEO;
        } else if (position <= 1 && regionData.articleList != null && regionData.articleList.size() > 0) {
            return TYPE_ARTICLE;
        } else {
            return 0;
        }

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // getItemViewType is evaluated again here, so the branch follows the current data rather
        // than the holder's type.
        if (getItemViewType(position) == TYPE_VIDEO) {
            // Guards the read of index 0; only the first video is ever shown.
            if (regionData.liveVideoView == null || regionData.liveVideoView.size() == 0) {
                return;
            }
            //获取精彩视频列表里面的第一条
            LiveVideoViewBean mdata = regionData.liveVideoView.get(0);

            videoViewHolder viewHolder = (videoViewHolder) holder;

            //标题
            viewHolder.zoomTitle.setText(mdata.getTitle());

            //视频时长
            viewHolder.videoDuration.setText("" + CommonUtil.getHourFormatDate(mdata.getPlayDuration()));

            //创建时间
            viewHolder.playTime.setText("" + CommonUtil.stampToDate(mdata.getCreatedTime()));

            //播放数量
            viewHolder.playNum.setText("" + mdata.getPlayNum());

            // The cover loads only for a non-empty screenshot URL.
            if (!CommonUtil.isEmpty(mdata.getShowScreenshots())) {
                ImageLoadManager.getInstance().with(NiMoApplication.getContext()).url(mdata.getShowScreenshots())
                        .into(viewHolder.cover);
            }
            //更新游戏名称文字背景
            CommonUtil.setRoundRectDrawable(viewHolder.gameName, cornerRadii,
                    context.getResources().getColor(R.color.color_ffc000));

            //点击事，传url路径加resourceId
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens GAME_VIDEO_PLAY_URL followed by the resource id of the video captured
                    // at this bind, with an empty second argument.
                    WebBrowserActivity.start(context, Constant.GAME_VIDEO_PLAY_URL + mdata.getResourceId(), "");
                }
            });

        } else if (getItemViewType(position) == TYPE_ARTICLE) {
            if (regionData.liveVideoView == null || regionData.articleList.size() == 0) {
                return;
            }

            //获取文章列表里面的第一条数据
            Article article = regionData.articleList.get(0);

            // Only the first article is bound, with its title, publish time, cover and the rounded
            // name background.
            articleViewHolder viewHolder = (articleViewHolder) holder;

            //文章标题
            viewHolder.title.setText(article.getTitle());

            //文章时间
            viewHolder.playTime.setText("" + CommonUtil.stampToDate(article.getPublishTime()));

            // As with the video, the cover loads only for a non-empty screenshot URL.
            if (!CommonUtil.isEmpty(article.getShowScreenshots())) {
                ImageLoadManager.getInstance().with(NiMoApplication.getContext()).url(article.getShowScreenshots())
                        .into(viewHolder.cover);
            }
            //更新游戏名称文字背景
            CommonUtil.setRoundRectDrawable(viewHolder.articleName, cornerRadii,
                    context.getResources().getColor(R.color.color_ffc000));
            //点击事，传url路径加id
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens GAME_ARTICLE_URL followed by the captured article's id; the listener
                    // is replaced on each bind.
                    WebBrowserActivity.start(context, Constant.GAME_ARTICLE_URL + article.getId(), "");
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (regionData != null) {
            // Both lists must be non-null once regionData is set. Each non-empty list gives one
            // row, so there are at most 2 rows.
            return (regionData.articleList.size() > 0 ? 1 : 0) + (regionData.liveVideoView.size() > 0 ? 1 : 0);
        } else {
            return 0;
        }
    }

    // 精彩视频
    public static class videoViewHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public TextView gameName;
        public TextView zoomTitle;    //精彩标题
        public TextView videoDuration;//视频时长
        public TextView playTime;    //播放日期
        public TextView playNum;     //播放数量

        /**
         * Views are found once per holder from the video item layout; the bind fills the title,
         * duration, date and play count as strings.
         */
        public videoViewHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.game_cover);
            gameName = itemView.findViewById(R.id.game_name);
            zoomTitle = itemView.findViewById(R.id.tv_game_zoom_title);
            videoDuration = itemView.findViewById(R.id.game_video_dur_time);
            playTime = itemView.findViewById(R.id.tv_game_play_time);
            playNum = itemView.findViewById(R.id.tv_game_play_num);
        }
    }

    // 精彩文章
    public static class articleViewHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public TextView title;    //精彩标题
        public TextView playTime;    //播放日期
        public TextView articleName; //文章标题

        /**
         * The bind sets title and playTime text and gives articleName the rounded background.
         */
        public articleViewHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.game_cover);
            title = itemView.findViewById(R.id.tv_game_region_title);
            playTime = itemView.findViewById(R.id.tv_game_play_time);
            articleName = itemView.findViewById(R.id.game_article_name);
        }
    }
}
