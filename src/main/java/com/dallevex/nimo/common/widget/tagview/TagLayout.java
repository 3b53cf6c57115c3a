/*
 * Horizontal row of anchor-label text items, rebuilt from a list through setTagStart. Each item
 * reports its label to the registered ClickListener and records a tracking event containing its
 * index and label id. The layout itself consumes every touch that reaches it, while the clickable
 * items still receive their own taps.
 */
package com.dallevex.nimo.common.widget.tagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.repository.home.bean.AnchorLabelBean;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TagLayout extends LinearLayout {
    ClickListener listener;

    private Context context;

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public TagLayout(Context context) {
        super(context);
        setContext(context);
    }

    public TagLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    public TagLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContext(context);
    }

    private void setContext(Context context) {
        this.context = context;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true claims every touch that gets to this layout, so touches do not pass
        // through to the views behind it.
        return true;
    }

    public interface ClickListener{
        void onTagClick(AnchorLabelBean anchorLabelBean);
    }

    private List<AnchorLabelBean> tags;

    public void setMultiTagAndContent(@NonNull List<AnchorLabelBean> oLists) {
        setTagStart(oLists);
    }


    public void setTagStart(List<AnchorLabelBean> oLists) {
        // A null or empty list is ignored and the current items stay; any other list replaces all
        // existing children.
        if (oLists == null || oLists.size() <= 0) {
            return;
        }
        tags = oLists;
        removeAllViews();
        if (tags != null && tags.size() > 0 && getChildCount() == 0) {
            for (int i = 0; i < tags.size(); i++) {
                AnchorLabelBean tag = tags.get(i);
                // A final copy of the index is needed so the click listener can report the item's
                // position.
                final int position = i;
                TextView lableItemView = (TextView) LayoutInflater.from(context).inflate(R.layout.anchor_label_item, null);
                lableItemView.setText(tags.get(i).getLabelName());
                lableItemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both the callback and the tracking event happen only while a listener is
                        // set, so clicks with no listener are not tracked.
                        if (listener != null) {
                            listener.onTagClick(tag);

                            Map<String, String> props = new HashMap<>();
                            props.put("position", position + "");
                            props.put("tag_id", String.valueOf(tag.getLabelId()));
                            DataTrackerManager.getInstance().track("usr/click/tag/channel_bottom", props);
                        }

                    }
                });
                addView(lableItemView);
                // The item was inflated without a parent, so addView gives it this LinearLayout's
                // default LinearLayout.LayoutParams, which makes the cast valid. The 5 dp end
                // margin spaces the items apart.
                ViewGroup.MarginLayoutParams params = (LayoutParams) lableItemView.getLayoutParams();
                params.setMarginEnd((int) CommonApplication.getContext().getResources().getDimension(R.dimen.dp5));
                lableItemView.setLayoutParams(params);
            }
        }
    }
}
