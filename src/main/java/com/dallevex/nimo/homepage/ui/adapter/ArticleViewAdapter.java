/*
 * Shows articles as rows with cover, title, formatted publish time and a rounded label, and opens
 * an article's web page when a row is tapped. setArticles replaces the list and refreshes the
 * whole adapter, while getItemCount and onBindViewHolder tolerate the list being unset. The
 * label's corner radii are fixed once in the constructor from the layout direction.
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
import com.dallevex.nimo.common.utils.TimePersonalityUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.repository.home.bean.Article;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.Constant;

import java.util.List;

public class ArticleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<Article> articles;
    private Context context;
    private View itemView;
    private float[] radii;

    /**
     * Radii come as four x/y pairs; in right-to-left layouts the radius moves from the first and
     * third pairs to the second and fourth, mirroring the label's rounded corners.
     */
    public ArticleViewAdapter(Context context) {
        this.context = context;
        float cornerRadius = NiMoApplication.getContext().getResources().getDimension(R.dimen.dp4);
        if (CommonUtil.isLayoutRTL()) {
            radii = new float[]{0, 0, cornerRadius, cornerRadius, 0, 0, cornerRadius, cornerRadius};
        } else {
            radii = new float[]{cornerRadius, cornerRadius, 0, 0, cornerRadius, cornerRadius, 0, 0};
        }
    }

    public void setArticles(List<Article> articles) {
        // Null or empty input is ignored, so the previous list and display stay as they were
        // rather than being cleared.
        if (articles == null || articles.size() <= 0) {
            return;
        }
        this.articles = articles;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(context).inflate(R.layout.game_region_article_item_layout, null);
        return new articleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder articleholder, int position) {
        // Guards binding before any list has been set; getItemCount returns zero in that case.
        if (this.articles == null || this.articles.size() == 0) {
            return;
        }
        final Article article = this.articles.get(position);
        articleViewHolder holder = (articleViewHolder) articleholder;
        holder.title.setText(article.getTitle());
        // Concatenation makes sure the formatted time is passed as text.
        holder.playTime.setText(TimePersonalityUtil.formatTime(article.getPublishTime()) + "");
        if (!CommonUtil.isEmpty(article.getShowScreenshots())) {
            ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                    .url(article.getShowScreenshots())
                    .into(holder.cover);
        } else {
            // Clearing the image matters because holders are reused: without it a row whose
            // article has no screenshots would keep the previous article's cover.
            holder.cover.setImageDrawable(null);
        }
        CommonUtil.setRoundRectDrawable(holder.gameName, radii, context.getResources().getColor(R.color.color_248BF2));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The article URL is the GAME_ARTICLE_URL constant followed by the article id,
                // using the article captured at this bind.
                WebBrowserActivity.launch(ArticleViewAdapter.this.context, Constant.GAME_ARTICLE_URL + article.getId(), "");
            }
        });
    }

    @Override
    public int getItemCount() {
        if (articles != null) {
            return articles.size();
        }
        return 0;
    }

    /**
     * Looks up the four views once per holder, so binding does no view searches.
     */
    public static class articleViewHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public TextView title;
        public TextView playTime;
        public TextView gameName;

        public articleViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.game_cover);
            title = itemView.findViewById(R.id.tv_game_region_title);
            playTime = itemView.findViewById(R.id.tv_game_play_time);
            gameName = itemView.findViewById(R.id.game_article_name);
        }
    }
}
