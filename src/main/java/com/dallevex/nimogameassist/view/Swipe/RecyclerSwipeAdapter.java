/*
 * A RecyclerView adapter base that hands every swipe-state call to one SwipeItemMangerImpl built
 * around itself. Subclasses supply view holders, binding and the swipe layout id. The manager
 * tracks only rows whose views are passed to itemManager.bindSwipeLayout. Whenever openItem or
 * closeItem changes the record, it calls back into notifyAllChanged, so all rows rebind and
 * re-apply their open state.
 */
package com.dallevex.nimogameassist.view.Swipe;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
        implements SwipeAdapterInterface, SwipeItemMangerInterface {
    /**
     * Built during field initialization with this adapter as its callback target, so it exists
     * before any subclass constructor body runs.
     */
    public SwipeItemMangerImpl itemManager = new SwipeItemMangerImpl(this);

    @Override
    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public abstract void onBindViewHolder(VH viewHolder, int position);


    @Override
    public void notifyAllChanged() {
        // Lets the manager request a full refresh through SwipeAdapterInterface without knowing
        // the concrete adapter type.
        super.notifyDataSetChanged();
    }

    @Override
    public void openItem(int position) {
        itemManager.openItem(position);
    }

    @Override
    public void closeItem(int position) {
        itemManager.closeItem(position);
    }

    /**
     * @param skip 跳过的layout
     */
    @Override
    public void closeAllExcept(SwipeLayout skip) {
        itemManager.closeAllExcept(skip);
    }


    @Override
    public void closeAll() {
        itemManager.closeAll();
    }

    /**
     * 返回打开列表的position
     */
    @Override
    public List<Integer> getOpenItems() {
        return itemManager.getOpenItems();
    }

    /**
     * 返回打开列表的layout列表
     */
    @Override
    public List<SwipeLayout> getOpenLayouts() {
        return itemManager.getOpenLayouts();
    }

    /**
     * remove a layout, then it will not be remembered
     * 删除一个layout不会被记录
     */
    @Override
    public void removeOpenLayout(SwipeLayout layout) {
        itemManager.removeOpenLayout(layout);
    }

    /**
     * @param position in list.
     * @return 打开状态.
     */
    @Override
    public boolean isOpen(int position) {
        return itemManager.isOpen(position);
    }

    @Override
    public Attributes.Mode getMode() {
        return itemManager.getMode();
    }

    @Override
    public void setMode(Attributes.Mode mode) {
        itemManager.setMode(mode);
    }

}
