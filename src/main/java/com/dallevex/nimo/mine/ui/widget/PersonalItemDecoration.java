/*
 * Lays out and paints the sections of a personal-profile list, keyed by the ItemDataBean stored as
 * each row view's tag. Enabled rows whose content is avatar, nickname, streamer_desc or
 * social_link get a 12dp band above them. The phone row gets a 40dp header band with the "Personal
 * Information" caption, and ID, birthday and sex get only a 1dp bottom gap. getItemOffsets
 * reserves the space and onDraw fills it, so both switches must list the same content keys to stay
 * aligned.
 */
package com.dallevex.nimo.mine.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.personal_view.R;
import com.dallevex.nimo.repository.account.bean.ItemDataBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;

public class PersonalItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Doubles as the caption's text size and as the caption's baseline distance above the phone
     * row.
     */
    private int textSize = DensityUtil.dpToPx(NiMoAppApi.getContext(), 12f);
    private int dividerHeight;
    private int topSpacing;
    private int headerHeight;
    private int sideInset;
    private Paint dividerPaint = new Paint();
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.LINEAR_TEXT_FLAG);

    public PersonalItemDecoration(Context context) {
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(textSize);
        topSpacing = DensityUtil.dpToPx(NiMoAppApi.getContext(), 12);
        dividerHeight = DensityUtil.dpToPx(NiMoAppApi.getContext(), 1);
        headerHeight = DensityUtil.dpToPx(NiMoAppApi.getContext(), 40);
        sideInset = DensityUtil.dpToPx(NiMoAppApi.getContext(), 14);
    }

    /**
     * Draws birthday and sex dividers in two parts: a side strip of sideInset in common_bg on the
     * text-start side, and the rest of the line in common_bg_dark. At 14dp with density 2.0, in
     * LTR the strip spans 0 to 28px and the dark line spans 28px to right. In RTL the dark line
     * spans 0 to right minus 28px.
     */
    private void drawItemDivider(Canvas canvas, RecyclerView parent, View view) {
        int startX = 0;
        int stopX = view.getRight();
        if (CommonUtil.isRtlLocale()) {
            stopX = view.getRight() - sideInset;
            dividerPaint.setColor(parent.getContext().getResources().getColor(R.color.common_bg));
            canvas.drawRect(stopX, view.getBottom(), view.getRight(), view.getBottom() + dividerHeight,  dividerPaint);
        } else {
            dividerPaint.setColor(parent.getContext().getResources().getColor(R.color.common_bg));
            canvas.drawRect(0, view.getBottom(), sideInset, view.getBottom() + dividerHeight,  dividerPaint);
            startX = sideInset;
        }
        dividerPaint.setColor(parent.getContext().getResources().getColor(R.color.common_bg_dark));
        canvas.drawRect(startX, view.getBottom(), stopX, view.getBottom() + dividerHeight,  dividerPaint);
    }

    /**
     * A null title is drawn as empty text. The band fills the full headerHeight above the child,
     * and the caption's x is sideInset while its baseline is the given top.
     */
    private void drawHeaderText(Canvas canvas, RecyclerView parent, View child, float top, String text) {
        String titleText = text == null ? "" : text;
        int childRight = child.getRight();
        dividerPaint.setColor(parent.getContext().getResources().getColor(R.color.common_bg_dark));
        textPaint.setColor(parent.getContext().getResources().getColor(R.color.common_text_color_light_grey));
        canvas.drawRect(0, child.getTop() - headerHeight, childRight, child.getTop(), dividerPaint);
        canvas.drawText(titleText, sideInset, top, textPaint);
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Rows without an ItemDataBean tag, disabled rows and unlisted content keys fall through
        // with the empty rect from super, so they get no spacing.
        Object itemTag = view.getTag();
        if (itemTag != null && itemTag instanceof ItemDataBean) {
            ItemDataBean itemDataBean = (ItemDataBean) itemTag;
            if (itemDataBean.isEnable()) {
                String tag = itemDataBean.getContent();
                // A switch on a String throws NullPointerException when getContent returns null,
                // so enabled beans need non-null content.
                switch (tag){
                    case "avatar":
                    case "nickname":
                    case "streamer_desc":
                    case "social_link":
                        outRect.set(0, topSpacing, 0, dividerHeight);
                        break;
                    case "phone":
                        outRect.set(0, headerHeight, 0, dividerHeight);
                        break;
                    case "ID":
                    case "birthday":
                    case "sex":
                        outRect.set(0, 0, 0, dividerHeight);
                        break;
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            Object itemTag = child.getTag();
            if (itemTag != null && itemTag instanceof ItemDataBean) {
                ItemDataBean itemDataBean = (ItemDataBean) itemTag;
                if (itemDataBean.isEnable()) {
                    // ID reserves a bottom gap in getItemOffsets, but this switch draws nothing
                    // for it.
                    switch (itemDataBean.getContent()) {
                        case "social_link":
                        case "avatar":
                        case "nickname":
                        case "streamer_desc":
                            dividerPaint.setColor(parent.getResources().getColor(R.color.common_bg_dark));
                            c.drawRect(0, child.getTop() - topSpacing, child.getRight(), child.getTop(), dividerPaint);
                            break;
                        case "phone":
                            // With a 40dp header and a 12dp text size, the baseline sits 12dp
                            // above the row, so the caption fits in the lower part of the band.
                            drawHeaderText(c, parent, child, child.getTop() - textSize, "Personal Information");
                            break;
                        case "sex":
                        case "birthday":
                            drawItemDivider(c, parent, child);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }
}
