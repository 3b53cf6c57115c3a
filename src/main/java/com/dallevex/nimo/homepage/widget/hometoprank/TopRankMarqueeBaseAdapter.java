/*
 * A small adapter contract for a flipper-style marquee. It holds the item list and context, and
 * inflates layouts. Subclasses create a page view and bind the item at a position to it, returning
 * false when there is nothing to show. The list is held by reference, so setItems and removeItem
 * work on the caller's list.
 */
package com.dallevex.nimo.homepage.widget.hometoprank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

public abstract class TopRankMarqueeBaseAdapter <T> {
    private LayoutInflater inflater;
    protected List<T> items;
    protected Context context;

    public TopRankMarqueeBaseAdapter(Context context, List<T> items) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }


    /**
     * 获取显示数据
     */
    public T getItem(int position) {
        // Indexes past the end give null. For example, with 3 items, position 3 gives null.
        if (items == null || items.size() - 1 < position) {
            return null;
        }
        return items.get(position);
    }

    /**
     * 设置显示数据
     *
     * @param items 要显示的数据
     */
    public void setItems(List<T> items) {
        // Replaces the reference; views already built are not rebuilt.
        this.items = items;
    }

    /**
     * 获取数据项个数
     */
    public int getItemCount() {
        // A null list counts as empty.
        if (null == items) {
            return 0;
        }
        return items.size();
    }

    /**
     * 渲染布局
     * @param layoutID 布局Id
     * @return 返回View对象
     */
    protected View inflateLayout(int layoutID) {
        // Inflated with no parent, so the layout's root layout params are not applied until a
        // container adds the view.
        return inflater.inflate(layoutID, null);
    }

    /**
     * 创建item View
     *
     * @return 具体实现类
     */
    public abstract View createView();

    /**
     * 数据绑定
     * @param view      创建的View
     * @param position  显示的位置
     * @return true 绑定数据成功 否则false
     */
    public abstract boolean bindData(View view, int position);

    public void removeItem(int position){
        // Out-of-range or negative positions are ignored; otherwise the item is removed from the
        // shared list itself.
        if(null==items || items.size()-1< position || position<0){
            return;
        }
        items.remove(position);
    }


    /**
     * 获取item数据
     */
    public List<T> getItems(){
        return items;
    }

}
