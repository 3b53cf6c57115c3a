/*
 * Shows a flat list of setting nodes in a RecyclerView. Each node gets one of two rows, picked by
 * the type of its bean: a text row with a title, a summary and an arrow, or a switch row. setNodes
 * copies the list and refreshes everything. getItemViewType picks the row type for a position,
 * onCreateViewHolder builds a 60dp-high view for that type, and onBindViewHolder passes the node
 * and its bean to the holder's bind. Clicks on text rows go to one shared ItemViewClick listener.
 * Switch toggles write checked back into the bean and call that bean's own change listener.
 */
package com.dallevex.nimogameassist.view.setting;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.view.SwitchBtn2;
import com.dallevex.nimogameassist.view.SwitchLayout2;
import com.dallevex.nimogameassist.view.setting.bean.BaseSettingBean;
import com.dallevex.nimogameassist.view.setting.bean.ItemSettingBean;
import com.dallevex.nimogameassist.view.setting.bean.ItemSwitchStlyeBean;
import com.dallevex.nimogameassist.view.setting.bean.SettingItemNode;
import com.dallevex.nimogameassist.view.setting.bean.SwitchOpenSettingBean;

import java.util.ArrayList;
import java.util.List;

public class CommonSettingAdapter extends RecyclerView.Adapter {

    /**
     * The adapter's own copy of the list given to setNodes; every position the RecyclerView asks
     * about indexes into it.
     */
    private List<SettingItemNode> nodes = new ArrayList<>();
    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_SWITCH = 2;

    private ItemViewClick itemClickListener;
    /**
     * Null when the no-argument constructor is used; switch rows then keep SwitchLayout2's own
     * text colors.
     */
    private ItemSwitchStlyeBean switchStyle;

    public CommonSettingAdapter(ItemSwitchStlyeBean switchStyle) {
        this();
        this.switchStyle = switchStyle;
    }

    public void setItemViewClick(ItemViewClick listener) {
        this.itemClickListener = listener;
    }

    public CommonSettingAdapter() {

    }


    /**
     * Copies the items instead of keeping the caller's list, so later edits to that list are not
     * shown until setNodes is called again; a null list throws at addAll.
     */
    public void setNodes(List<SettingItemNode> nodes) {
        this.nodes.clear();
        this.nodes.addAll(nodes);
        // Full refresh: every row is rebound and no item animations run.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        SettingItemNode node = nodes.get(position);
        // Any bean that is neither of the two known types falls through to the text-row type.
        if (node.bean instanceof ItemSettingBean) {
            return VIEW_TYPE_ITEM;
        } else if (node.bean instanceof SwitchOpenSettingBean) {
            return VIEW_TYPE_SWITCH;
        }
        return VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // The two non-switch branches build the same SettingItemView, so any view type other than
        // the switch gets a text row.
        if (viewType == VIEW_TYPE_SWITCH) {
            SwitchLayout2 switchLayout2 = new SwitchLayout2(parent.getContext());
            if (switchStyle != null) {
                switchLayout2.setTextStyle(switchStyle.onColor, switchStyle.offColor);
            }
            // Width fills the RecyclerView; height is a fixed 60dp, converted to pixels by
            // ViewUtil.
            switchLayout2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtil.dpToPx(60f)));
            viewHolder = new SwitchViewHolder(switchLayout2);
        } else  if (viewType == VIEW_TYPE_ITEM) {
            SettingItemView settingItemView = new SettingItemView(parent.getContext());
            settingItemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtil.dpToPx(60f)));
            viewHolder = new ItemViewHolder(settingItemView);
        } else {
            SettingItemView settingItemView = new SettingItemView(parent.getContext());
            settingItemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtil.dpToPx(60f)));
            viewHolder = new ItemViewHolder(settingItemView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The raw call passes node.bean without a check, so the bean must match the holder's type;
        // getItemViewType ensures this for the two known bean types.
        if (holder instanceof BaseViewHolder) {
            SettingItemNode node = nodes.get(position);
            ((BaseViewHolder) holder).bind(node, node.bean);
        }
    }

    @Override
    public int getItemCount() {
        return nodes.size();
    }

    /**
     * Keeps the node from its last bind, so after recycling a click reports the node that row now
     * shows.
     */
    class ItemViewHolder extends BaseViewHolder<ItemSettingBean> implements View.OnClickListener {
        private SettingItemView itemView;
        private SettingItemNode node;

        public ItemViewHolder(View itemView) {
            super(itemView);
            if (itemView instanceof SettingItemView) {
                this.itemView = (SettingItemView) itemView;
                ((SettingItemView) itemView).setOnClickListener(this);
            }
        }

        @Override
        void bind(SettingItemNode node, ItemSettingBean itemBean) {
            this.node = node;
            if (itemView != null) {
                itemView.setItemName(itemBean.title);
                itemView.setItemValue(itemBean.summary);
                // selected only controls whether the arrow is visible.
                itemView.setOnClick(itemBean.selected);
            }
        }

        @Override
        public void onClick(View v) {
            // The listener is read at click time, so calling setItemViewClick after rows are bound
            // still takes effect.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(node);
            }
        }
    }

    /**
     * Keeps the bound bean and writes toggles into it, so a recycled row reads the same checked
     * value back on its next bind.
     */
    class SwitchViewHolder extends BaseViewHolder<SwitchOpenSettingBean> implements SwitchBtn2.ISwitchListener {

        private SettingItemNode node;
        private SwitchLayout2 switchLayout;
        private SwitchOpenSettingBean bean;

        public SwitchViewHolder(View itemView) {
            super(itemView);
            if (itemView instanceof SwitchLayout2) {
                switchLayout = (SwitchLayout2) itemView;
                switchLayout.setISwitchListener(this);
            }
        }

        @Override
        void bind(SettingItemNode node, SwitchOpenSettingBean itemBean) {
            this.node = node;
            this.bean = itemBean;
            if (switchLayout != null) {
                // A null title shows as empty text.
                switchLayout.setItemName(itemBean.title != null ? itemBean.title : "");
                switchLayout.setSwitchStatue(itemBean.checked);
            }
        }

        @Override
        public void onSwitchOn(int id) {
            // checked is always stored in the bean; the change listener is notified only when set.
            if (bean != null) {
                bean.checked = true;
                if (bean.changeListener != null) {
                    bean.changeListener.onSwitchChange(node, bean, true);
                }
            }
        }

        @Override
        public void onSwitchOff(int id) {
            if (bean != null) {
                bean.checked = false;
                if (bean.changeListener != null) {
                    bean.changeListener.onSwitchChange(node, bean, false);
                }
            }
        }

        @Override
        public void onSwitchClicked(int id, boolean isOn) {

        }
    }

    /**
     * The type parameter lets each subclass's bind take its own concrete bean type.
     */
    abstract class BaseViewHolder<T extends BaseSettingBean> extends RecyclerView.ViewHolder  {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
        abstract void bind(SettingItemNode node, T itemBean);
    }


    /**
     * Receives the node of a clicked text row; switch rows never call it.
     */
    public interface ItemViewClick {
        void onItemClick(SettingItemNode node);
    }
}
