/*
 * Binds menu action beans to icon and label rows as HomeMenuAdapter does, but inflates
 * item_edit_action from the core module's R class. The label text is resolved from the bean's
 * string resource id each time a row is bound.
 */
package com.duowan.live.anchor.uploadvideo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.auk.ArkValue;
import com.duowan.live.anchor.uploadvideo.base.SimpleRecyclerAdapter;
import com.duowan.live.anchor.uploadvideo.sdk.data.MenuActionBean;
import com.dallevex.live.videoedit.core.R;

public class MenuActionAdapter extends SimpleRecyclerAdapter<SimpleRecyclerAdapter.SimpleRecyclerViewHolder, MenuActionBean> {


    private int selectedIndex = 0;

    @Override
    public SimpleRecyclerViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_edit_action, parent, false));
    }

    @Override
    public void bindItem(SimpleRecyclerViewHolder holder, int position, MenuActionBean item) {
        ViewHolder h = (ViewHolder) holder;

        // A null item returns early, leaving the recycled row with its previous icon and text.
        if(item == null){
            return;
        }

        // getNameRes holds a string resource id, so the text is looked up through the application
        // context at bind time.
        h.text.setText(ArkValue.gContext.getString(item.getNameRes()));
        h.icon.setImageResource(item.getIconRes());

    }

    private static class ViewHolder extends SimpleRecyclerViewHolder {
        public ImageView icon = (ImageView) findView2(R.id.iv_edit_action);
        public TextView text = (TextView) findView2(R.id.tv_edit_action);


        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
