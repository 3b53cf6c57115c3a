/*
 * Lists the fixed playback speeds from 0.5x to 2x as rows of a recycler list and marks the single
 * chosen row as selected. SpeedData pairs each display label with its float factor, and speedItems
 * keeps the constants in ascending order, so getSpeedData maps a row position to a speed.
 * setSelectedSpeed stores the choice and rebinds every row. bindItem then compares each row's
 * factor with the stored choice to toggle that row's selected state.
 */
package com.duowan.live.anchor.uploadvideo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.live.anchor.uploadvideo.base.SimpleRecyclerAdapter;
import com.duowan.live.anchor.videoedit.impl.R;

import java.util.ArrayList;
import java.util.List;

public class VideoSpeedAdapter extends SimpleRecyclerAdapter<SimpleRecyclerAdapter.SimpleRecyclerViewHolder, VideoSpeedAdapter.SpeedData> {
    /**
     * Row order used by getSpeedData: index 0 is 0.5x and index 5 is 2x.
     */
    public static final List<SpeedData> speedItems = new ArrayList<>();
    static {
        speedItems.add(SpeedData.Speed_0_5);
        speedItems.add(SpeedData.Speed_0_75);
        speedItems.add(SpeedData.Speed_1);
        speedItems.add(SpeedData.Speed1_25);
        speedItems.add(SpeedData.Speed1_5);
        speedItems.add(SpeedData.Speed2);
    }

    private SpeedData selectedSpeed;

    @Override
    public SimpleRecyclerViewHolder createViewHolder(LayoutInflater inflater, ViewGroup viewGroup, int type) {
        final View view = inflater.inflate(R.layout.item_video_speed, viewGroup, false);
        return new ViewHolder(view);
    }

    public SpeedData getSpeedData(int index){
        // An index outside 0..5 throws IndexOutOfBoundsException from the list.
        return (SpeedData)speedItems.get(index);
    }

    @Override
    public void bindItem(SimpleRecyclerViewHolder viewHolder, int posotion, SpeedData data) {
        final ViewHolder holder = (ViewHolder)viewHolder;
        if(data == null){
            return;
        }

        holder.textView.setText(data.text);
        // When selectedSpeed is null, no row is marked.
        holder.textView.setSelected(selectedSpeed != null && selectedSpeed.speed == data.speed);
    }

    public void setSelectedSpeed(SpeedData data){
        selectedSpeed = data;
        notifyDataSetChanged();
    }

    private static class ViewHolder extends SimpleRecyclerViewHolder {
        public TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.textView = (TextView)itemView.findViewById(R.id.tv_speed);
        }
    }

    public enum SpeedData {
        Speed_0_5("0.5", 0.5f),
        Speed_0_75("0.75", 0.75f),
        Speed_1("1", 1.0f),
        Speed1_25("1.25", 1.25f),
        Speed1_5("1.5", 1.5f),
        Speed2("2", 2.0f);

        public String text;
        public float speed;

        SpeedData(String text, float speed) {
            this.text = text;
            this.speed = speed;
        }

        public static SpeedData parseChanges(float time){
            final SpeedData[] speedData = SpeedData.values();
            for(SpeedData data: speedData){
                // Matches within 0.001 so that float rounding still finds a constant: 1.2500001f
                // gives Speed1_25. By contrast, 1.3f matches nothing and falls through to Speed_1.
                if(Math.abs(data.speed - time) < 0.001){
                    return data;
                }
            }
            return SpeedData.Speed_1;
        }
    }
}
