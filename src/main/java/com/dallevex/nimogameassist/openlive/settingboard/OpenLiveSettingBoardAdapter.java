/*
 * Supplies grid cells for a list of ItemData, one tool-button layout per cell, and shows the red
 * point when an item is checked. The constructor stores the caller's list reference rather than a
 * copy. Changes the dialog makes to that list therefore reach the grid once notifyDataSetChanged
 * is called.
 */
package com.dallevex.nimogameassist.openlive.settingboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.view.LiveRoomToolsButtonLayout;

import java.util.List;

class OpenLiveSettingBoardAdapter extends BaseAdapter{

    private Context context;
    private List<ItemData> items;

    public OpenLiveSettingBoardAdapter(Context context, List<ItemData> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getData(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids move whenever the list is re-sorted or grows.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled cell, so the layout is inflated and its
        // button cached in a ViewHolder tag. A recycled cell reads the holder back instead of
        // searching its views again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.br_setting_btn_item, null);
            holder = new ViewHolder();
            holder.button = convertView.findViewById(R.id.btn_live_room_tool);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ItemData itemData = items.get(position);
        holder.button.setSrcRes(itemData.iconRes);
        // Both branches are needed because a recycled cell may still show the red point of the
        // item it displayed before.
        if (itemData.checked) {
            holder.button.showRedPoint();
        } else {
            holder.button.hideRedPoint();
        }
        return convertView;
    }

    /**
     * Same lookup as getItem but typed as ItemData; an index outside the list throws from
     * List.get.
     */
    public ItemData getData(int postion) {
        return items.get(postion);
    }

    class ViewHolder  {
        LiveRoomToolsButtonLayout button;
    }

}
