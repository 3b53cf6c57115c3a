/*
 * Lists the available streamer languages, puts the ones matching the user's region or device
 * language first, and highlights the language the room currently uses. updateData sorts the
 * incoming list into sortedList, copies that into displayList and refreshes. Binding compares each
 * row's lcid with roomLcid, which is read once from LiveConfigProperties when the adapter is made.
 * A click stores the chosen value and lcid back in LiveConfigProperties, posts the stored data on
 * the event bus and closes the hosting Activity.
 */
package com.dallevex.nimogameassist.adapter.user;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.response.user.StreamerLanguageResponse.StreamerLanguageBean;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.LanguageProperties;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.utils.BaiduLocationUtil;
import com.dallevex.nimogameassist.utils.LanguageUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StreamerLanguageAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<StreamerLanguageBean.WorldLangDetailList> displayList = new ArrayList<>();
    private List<StreamerLanguageBean.WorldLangDetailList> sortedList = new ArrayList<>();
    /**
     * Read only in the constructor, so a room language stored later shows up only in a new
     * adapter.
     */
    private long roomLcid;

    public StreamerLanguageAdapter(Context context) {
        this.context = context;
        roomLcid = LiveConfigProperties.getRoomLcidData().lcid;
    }

    /**
     * Rows are shown in sortedList's order; the incoming list itself is not reordered.
     */
    public void updateData(List<StreamerLanguageBean.WorldLangDetailList> data) {
        buildSortedList(data);
        displayList.clear();
        displayList.addAll(sortedList);
        notifyDataSetChanged();
    }

    /**
     * Takes one lcid from the LanguageProperties language through getLcidByRegion and another from
     * the App context language through getLcidByLanguage, then gives the matching beans a negative
     * index.
     */
    private void buildSortedList(List<StreamerLanguageBean.WorldLangDetailList> data) {
        BaiduLocationUtil mLocationUtil = BaiduLocationUtil.getInstance();
        long lcidByLocation = mLocationUtil.getLcidByRegion(LanguageProperties.language.get());
        long lcidBySys = mLocationUtil.getLcidByLanguage(LanguageUtils.getContextLanguage(App.getContext()));
        sortedList.clear();
        for (int i = 0; i < data.size(); i++) {
            StreamerLanguageBean.WorldLangDetailList bean = data.get(i);
            long lcid = bean.getLcid();
            // If both lcids are equal, a matching bean gets -2. Beans that match neither lcid keep
            // whatever index they came with.
            if (lcid == lcidByLocation || lcidBySys == lcid) {
                // location language first, then system language
                bean.setIndex(lcid == lcidByLocation ? -2 : -1);
                sortedList.add(bean);
            } else {
                sortedList.add(bean);
            }
        }
        // Sorts by index in ascending order. For example, indexes -2 and -1 compare as -2 - (-1) =
        // -1, so the region match comes before the device-language match, and both come before any
        // row whose index is 0 or more. Collections.sort is stable, so rows with equal indexes
        // stay in input order.
        Collections.sort(sortedList, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                int pos1 = ((StreamerLanguageBean.WorldLangDetailList) o1).getIndex();
                int pos2 = ((StreamerLanguageBean.WorldLangDetailList) o2).getIndex();
                return pos1 - pos2;
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.br_streamer_language_item_layout,
                parent, false);
        return new StreamerLanguageViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StreamerLanguageViewHolder) {
            StreamerLanguageViewHolder viewHolder = ((StreamerLanguageViewHolder) holder);
            // The room's row gets a purple background and white text, and the others get the plain
            // background and default color. Both branches set these values, so recycled views are
            // reset.
            if (displayList.get(position).getLcid() == roomLcid) {
                viewHolder.layout.setBackgroundResource(R.drawable.br_common_button_purple_normal);
                viewHolder.valueText.setTextColor(Color.WHITE);
            } else {
                viewHolder.layout.setBackgroundResource(R.drawable.br_streamer_language_select);
                viewHolder.valueText.setTextColor(context.getResources().getColor(R.color.br_language_item_default));
            }
            viewHolder.valueText.setText(displayList.get(position).getValue());
            // The click reads displayList at the bound position. context must be an Activity,
            // since it is cast to one to finish the page.
            viewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 1. 保存选中的value和lcid
                    LiveConfigProperties.setRoomLcidData(displayList.get(position).getValue(),
                            displayList.get(position).getLcid());
                    // 2. 将lcid数据传入监听
                    EventBusUtil.post(LiveConfigProperties.getRoomLcidData());
                    // 3. 关闭页面
                    ((Activity) context).finish();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return displayList.size();
    }

    class StreamerLanguageViewHolder extends RecyclerView.ViewHolder {
        private TextView valueText;
        private LinearLayout layout;

        public StreamerLanguageViewHolder(View itemView) {
            super(itemView);
            valueText = itemView.findViewById(R.id.streamer_language_item_text);
            layout = itemView.findViewById(R.id.streamer_language_item_layout);
        }
    }
}
