/*
 * Shows end-of-stream summary rows in two layouts, chosen by each item's own id. Items with id 3
 * get a tips row: their content is read as a number, rounded to two decimals and put into a string
 * resource, with the number highlighted by buildHighlightText. All other items get a row with an
 * optional icon, a title and a content line. Every bound row also stores its item as the view's
 * tag.
 */
package com.dallevex.nimogameassist.adapter.live;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.live.LiveFinishData;
import com.dallevex.nimogameassist.core.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LiveFinishAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<LiveFinishData> items = new ArrayList<>();

    public LiveFinishAdapter(Context context) {
        this.context = context;
    }

    /**
     * newItems must not be null. All rows are replaced at once.
     */
    public void setItems(List<LiveFinishData> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's getItemId() is used as the view type, which onCreateViewHolder compares with
        // 3. A null or out-of-range entry falls back to the default type 0, which gets the normal
        // layout.
        if (items != null && position < items.size() && items.get(position) != null) {
            return items.get(position).getItemId();
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // view type 3 is the subscribe tips item
        if (viewType == 3) {

            View tipsView = LayoutInflater.from(context).inflate(R.layout.br_live_finish_tips_item, parent, false);
            return new TipsViewHolder(tipsView);
        }

        View normalView = LayoutInflater.from(context).inflate(R.layout.br_live_finish_item, parent, false);
        return new NormalFinishDataViewHolder(normalView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Null entries are skipped completely, including the tag set at the end.
        if (items.get(position) == null) {
            return;
        }

        if (holder instanceof NormalFinishDataViewHolder) {
            NormalFinishDataViewHolder dataHolder = (NormalFinishDataViewHolder) holder;
            dataHolder.titleText.setText(items.get(position).getTitle());
            dataHolder.contentText.setText(items.get(position).getContent());

            // Only a positive drawableId sets the icon; otherwise the image view keeps what it
            // showed before.
            if (items.get(position).drawableId > 0) {
                dataHolder.titleImage.setImageDrawable(context.getResources().
                        getDrawable(items.get(position).drawableId));
            }
        } else if (holder instanceof TipsViewHolder) {
            TipsViewHolder tipsViewHolder = (TipsViewHolder) holder;
            String content = items.get(position).content;

            // Any parse or format failure, such as null or non-numeric content, is caught and
            // leaves the tips text unchanged. Locale.ENGLISH keeps a dot as the decimal separator,
            // so "7.5" becomes "7.50".
            try {
                Double dContent = Double.parseDouble(content);
                // 保留两位小数
                content = String.format(Locale.ENGLISH, "%.2f", dContent);
                SpannableString s = buildHighlightText(
                        context.getResources().getString(R.string.br_subscribe_end_gemnuber), content,
                        context.getResources().getColor(R.color.br_ffc000), 13);
                tipsViewHolder.tipsText.setText(s);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        ((RecyclerView.ViewHolder) holder).itemView.setTag(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Formats source with highlight as its argument, then colours, bolds and resizes the first
     * occurrence of highlight. For source "Total %s" and highlight "7.50", the text is "Total
     * 7.50" and the spans cover 6 to 10. textSize is given in dp and converted to pixels, and an
     * empty source or highlight gives empty text.
     */
    private SpannableString buildHighlightText(String source, String highlight, int hightlightColor, int textSize) {

        if (TextUtils.isEmpty(source) || TextUtils.isEmpty(highlight)) {
            return new SpannableString("");
        }

        try {
            source = String.format(source, highlight);
            SpannableString sp = new SpannableString(source);
            int indexStart = source.indexOf(highlight);

            int indexEnd = indexStart + highlight.length();

            // With a non-empty highlight this check passes even when indexOf returns -1. In that
            // case setSpan throws, and the catch returns the formatted text without spans. If
            // String.format itself throws, the catch returns the unformatted source.
            if (indexEnd <= indexStart || indexEnd > source.length()) {
                return new SpannableString(source);
            }
            LogUtils.b("jdoe getSpannableString source : " + source);
            // SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at the start of the range take the
            // styling, but not text inserted at its end.
            sp.setSpan(new ForegroundColorSpan(hightlightColor), indexStart, indexEnd,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            sp.setSpan(new StyleSpan(Typeface.BOLD), indexStart, indexEnd,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            sp.setSpan(new AbsoluteSizeSpan(ViewUtil.dpToPx(textSize)), indexStart, indexEnd,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            return sp;

        } catch (Exception e) {
            e.printStackTrace();
            return new SpannableString(source);
        }
    }

    public class NormalFinishDataViewHolder extends RecyclerView.ViewHolder {

        public ImageView titleImage;
        public TextView titleText;
        public TextView contentText;

        public NormalFinishDataViewHolder(View view) {
            super(view);

            titleImage = view.findViewById(R.id.title_img);
            titleText = view.findViewById(R.id.title_text);
            contentText = view.findViewById(R.id.content_text);
        }
    }

    public class TipsViewHolder extends RecyclerView.ViewHolder {

        public TextView tipsText;

        public TipsViewHolder(View view) {
            super(view);

            tipsText = view.findViewById(R.id.tips_text);
        }
    }
}
