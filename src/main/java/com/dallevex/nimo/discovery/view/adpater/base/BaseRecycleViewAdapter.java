/*
 * Holds the item list and does the shared RecyclerView adapter work for the discovery lists:
 * counting, view-type lookup, binding, and replacing or appending items. On each bind it registers
 * itself as the holder's click listener, so a click travels from the holder to
 * onViewHolderItemClick and then to the listener set through setOnItemClickListener. Subclasses
 * only create holders.
 */
package com.dallevex.nimo.discovery.view.adpater.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.dallevex.nimo.discovery.model.serviceapi.response.BaseDiscoveryBean;

import java.util.List;

public abstract class BaseRecycleViewAdapter<ItemBean extends BaseDiscoveryBean>  extends RecyclerView.Adapter implements BaseViewHolder.ItemClickListenerFromViewHolder {

    /**
     * Optional outer receiver; while it is unset, row clicks are dropped.
     */
    private IOnRecycleViewItemClickListener itemClickListener;
    protected List<ItemBean> items;

    protected View inflateItemView(ViewGroup parent,  @LayoutRes int layoutId){
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    /**
     * The adapter is registered again on every bind because recycled holders move between
     * positions.
     */
    public void bindItemViewHolder(@NonNull BaseViewHolder viewHolder, int position){
        viewHolder.setItemClickListener(this);
        viewHolder.bindItem(items.get(position), position);
    }
    public void setOnItemClickListener(IOnRecycleViewItemClickListener l){
        this.itemClickListener = l;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onViewHolderItemClick(View view, int position) {
        if(itemClickListener != null ){
            itemClickListener.onItemClick(view, position);
        }
    }
    public void setItems(List<ItemBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public List<ItemBean> getItems() {
        return items;
    }

    /**
     * Example: with 10 items and 5 appended, rows 10 to 14 are announced as inserted; if either
     * list was empty the whole set is refreshed instead.
     */
    public void appendItems(List<ItemBean> productSubBeanList) {
        if(productSubBeanList == null){
            return;
        }
        int oldSize = items.size();
        int newSize = productSubBeanList.size();
        items.addAll(productSubBeanList);
        if(oldSize > 0 && newSize > 0){
            notifyItemRangeInserted(oldSize, newSize);
        }else{
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((BaseViewHolder) holder, position);
    }
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }
}
