/*
 * An abstract RecyclerView adapter base that owns one mutable item list and notifies the view as
 * that list is replaced, appended to or cleared. Subclasses supply the view holders and binding,
 * and can invoke the stored click listeners.
 */
package com.dallevex.nimo.commons.views.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRcvAdapter<T, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {

    protected List<T> dataList = new ArrayList<>();

    /** The same list as dataList; the Kotlin adapters read it as mDataList. */
    protected List<T> getMDataList() {
        return dataList;
    }


    public List<T> getDataList() {
        return this.dataList;
    }

    public void appendData(List<T> mList) {
        // mList must not be null. With 10 items present and 5 appended,
        // notifyItemRangeInserted(10, 5) animates just the new rows; an initially empty list or an
        // empty append triggers a full refresh instead.
        int startPos = dataList.size();
        int appendCount = mList.size();
        dataList.addAll(mList);
        if (startPos > 0 && appendCount > 0) {
            LogUtil.info("BaseRcvAdapter", "BaseRcvAdapter : append startPos: " + startPos + ", appendCount: " + appendCount + ", size: " + (dataList != null ? dataList.size() : "null"));
            notifyItemRangeInserted(startPos, appendCount);
        } else {
            LogUtil.info("BaseRcvAdapter", "BaseRcvAdapter : append 2 startPos: " + startPos + ", appendCount: " + appendCount + ", size: " + (dataList != null ? dataList.size() : "null"));
            notifyDataSetChanged();
        }
    }

    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }


    protected OnItemClickListener itemClickListener;
    protected OnItemClickListenerNew itemClickListenerNew;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemClickListenerNew(OnItemClickListenerNew itemClickListenerNew) {
        this.itemClickListenerNew = itemClickListenerNew;
    }


    public void setData(List<T> mList) {
        // Contents are replaced inside the same list object, so references obtained from
        // getDataList see the new items.
        dataList.clear();
        dataList.addAll(mList);
        notifyDataSetChanged();
    }


    public interface OnItemClickListener<T> {
        void onItemClick(View v, T bean, int position);
    }

    public interface OnItemClickListenerNew<T, R> {
        void onItemClickNew(View v, T bean, R bean1, int position);
    }
}
