/*
 * Shows game articles in a RecyclerView, each row with title, relative publish time, screenshot
 * and a rounded source label, and opens the article page in WebBrowserActivity when a row is
 * tapped. The list is handed in through setArticles and read by getItemCount and onBindViewHolder,
 * which casts each entry to Article. The label's corner rounding is fixed in the constructor from
 * the locale's text direction.
 */
package com.dallevex.nimo.room_list.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.utils.TimePersonalityUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.repository.home.bean.Article;
import com.dallevex.nimo.utils.CommonUtil;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;
import huya.com.libcommon.utils.Constant;

import java.util.List;

public class ArticleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private View view;
    private float[] cornerRadii;

    public ArticleViewAdapter(Context context) {
        this.context = context;
        float cornerRadius = CommonApplication.getContext().getResources().getDimension(R.dimen.dp4);
        // In a right-to-left locale the rounded and zero pairs swap places, so the label's
        // rounding is mirrored compared with left-to-right.
        if (CommonUtil.isRtlLocale()) {
            this.cornerRadii = new float[]{0, 0, cornerRadius, cornerRadius, 0, 0, cornerRadius, cornerRadius};
        } else {
            this.cornerRadii = new float[]{cornerRadius, cornerRadius, 0, 0, cornerRadius, cornerRadius, 0, 0};
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return articles != null ? articles.size() : 0;
    }

    /**
     * Raw list; every element must be an Article, or the cast in onBindViewHolder throws
     * ClassCastException.
     */
    public List articles;

    public void setArticles(List articles) {

        // A null or empty list is ignored, so the previous articles stay on screen and no refresh
        // is sent.
        if (articles != null && articles.size() > 0) {
            this.articles = articles;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (articles == null || articles.size() == 0) {
            return;
        }
        final Article article = (Article) articles.get(position);
        articleViewHolder holder_ = (articleViewHolder) holder;
        holder_.title.setText(article.getTitle());
        // The empty-string prefix turns the result into a String; a null result would show as the
        // text null.
        String time = "" + TimePersonalityUtil.getRelativeTimeText(article.getPublishTime());
        holder_.time.setText(time);
        // With an empty screenshot URL, no load starts and the image view is cleared.
        if (!CommonUtil.isEmptyString(article.getShowScreenshots()))
            ImageLoadManager.getInstance().with(CommonApplication.getContext())
                    .url(article.getShowScreenshots())
                    .into(holder_.screenshot);
        else
            holder_.screenshot.setImageDrawable(null);

        CommonUtil.setRoundedBackground(holder_.source, cornerRadii, context.getResources().getColor(R.color.color_248BF2));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page URL is Constant.GAME_ARTICLE_URL followed by the article id, and the
                // third argument is an empty string.
                WebBrowserActivity.openUrl(context, Constant.GAME_ARTICLE_URL + article.getId(), "");
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new row view is also stored in the view field, which therefore holds the most
        // recently inflated row.
        view = LayoutInflater.from(context).inflate(R.layout.item_gamearticle, null);
        return new articleViewHolder(view);
    }

    public static class articleViewHolder extends RecyclerView.ViewHolder {

        public ImageView screenshot;
        public TextView title;
        public TextView time;
        public TextView source;

        public articleViewHolder(View itemView) {
            super(itemView);
            screenshot = itemView.findViewById(R.id.game_cover);
            title = itemView.findViewById(R.id.title);
            time = itemView.findViewById(R.id.time);
            source = itemView.findViewById(R.id.source);
        }
    }
}
