/*
 * Shows a list of privilege entries, each as a description line and an icon loaded from a URL.
 * Callers replace the whole list through setData, which copies the entries into the adapter's own
 * list and redraws every row. RecyclerView then inflates rows through onCreateViewHolder and fills
 * them through bindItem.
 */
package com.dallevex.nimogameassist.adapter.level;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.NimoStreamer.AnchorPrivilegeConfig;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.utils.PicassoUtils;

import java.util.ArrayList;
import java.util.List;

public class LevelUpdateAdapter extends RecyclerView.Adapter<LevelUpdateAdapter.LevelUpdateViewHolder> {
    private Context context;

    private List<AnchorPrivilegeConfig> configs = new ArrayList<>();

    private AnchorPrivilegeConfig currentItem;

    public LevelUpdateAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the entries into the internal list instead of keeping the caller's list, so later
     * changes to the caller's list don't reach the adapter unnoticed. A null list is ignored, and
     * the rows already shown stay as they are.
     */
    public void setData(List<AnchorPrivilegeConfig> configList){
        if(configList == null){
            return;
        }

        configs.clear();
        configs.addAll(configList);
        notifyDataSetChanged();
    }

    @Override
    public LevelUpdateViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    public LevelUpdateViewHolder inflateViewHolder(ViewGroup viewGroup , int position){
        View view = LayoutInflater.from(context).inflate(R.layout.br_level_up_item, viewGroup, false);
        return new LevelUpdateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LevelUpdateViewHolder levelUpdateViewHolder, int i) {
        bindItem(levelUpdateViewHolder, i);
    }

    public void bindItem(LevelUpdateViewHolder levelUpdateViewHolder, int position){
        // currentItem is overwritten on every bind, so it only holds the row bound most recently.
        // A null entry returns early, and the row keeps whatever text and icon a recycled view
        // last showed.
        currentItem = configs.get(position);

        if(currentItem == null){
            return;
        }

        //文字描述
        levelUpdateViewHolder.text.setText(currentItem.sDesc);

        //图标
        PicassoUtils.loadImageSafe(currentItem.sPhoto, levelUpdateViewHolder.icon, R.drawable.br_level_privilege_icon);
    }

    @Override
    public int getItemCount() {
        return configs != null ? configs.size() : 0;
    }

    /**
     * Looks up the icon and text views once per inflated row, so binding can reuse them without
     * searching the layout again.
     */
    public static class LevelUpdateViewHolder extends RecyclerView.ViewHolder{

        private ImageView icon;
        private TextView text;

        public LevelUpdateViewHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.level_update_icon);
            text = itemView.findViewById(R.id.level_update_text);
        }
    }
}
