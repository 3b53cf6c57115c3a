/*
 * A FrameLayout holding a vertical RecyclerView that walks a tree of SettingItemNode.
 * setRootItemNode shows a node's children, and clicking a text row makes that row's node the new
 * root, so each click goes one level down. Every constructor runs initView, which builds the list,
 * an adapter with a switch style, and a divider decoration inset 10dp on each side. The shown node
 * is kept for getCurrentNode, and an optional OnChangeNodeListener is told of each change.
 */
package com.dallevex.nimogameassist.view.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.view.setting.bean.ItemSwitchStlyeBean;
import com.dallevex.nimogameassist.view.setting.bean.SettingItemNode;

public class VoiceCommontSettingView extends FrameLayout implements CommonSettingAdapter.ItemViewClick {

    private RecyclerView recyclerView;
    private CommonSettingAdapter adapter;

    private SettingItemNode currentNode;


    public VoiceCommontSettingView(Context context) {
        super(context);
        initView();
    }

    public VoiceCommontSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VoiceCommontSettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public VoiceCommontSettingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Of this style, the adapter only reads onColor and offColor, which it passes to each
        // switch row.
        ItemSwitchStlyeBean bean = new ItemSwitchStlyeBean(R.drawable.br_voice_switch_on,
                R.drawable.br_voice_switch_off, -1, -1);
        bean.offColor = getResources().getColor(R.color.br_1e1e1e);
        bean.onColor = 14;
        adapter = new CommonSettingAdapter(bean);
        recyclerView.setAdapter(adapter);
        SettingItemDecoration decoration = new SettingItemDecoration(getContext(), SettingItemDecoration.VERTICAL);
        decoration.setOffsets(ViewUtil.dpToPx(10f), ViewUtil.dpToPx(10f));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The list takes the full width and wraps its height.
        addView(recyclerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        adapter.setItemViewClick(this);
    }

    /**
     * Example: clicking row X calls onItemClick, which calls this with X; the adapter then shows
     * X's children and the listener gets X. A null node leaves the list and currentNode unchanged,
     * but the listener still receives null.
     */
    public void setRootItemNode(SettingItemNode node) {
        if (node != null) {
            this.currentNode = node;
            // children must be non-null, since setNodes copies it with addAll.
            adapter.setNodes(node.children);
        }
        if (nodeListener != null) nodeListener.onNodeChanged(node);
    }

    @Override
    public void onItemClick(SettingItemNode node) {
        // Any clicked node becomes the root, even one with no children, which shows an empty list.
        if (node != null) {
            setRootItemNode(node);
        }
    }

    public interface OnChangeNodeListener {
        void onNodeChanged(SettingItemNode node);
    }
    /**
     * Null until setOnChangeNodeListener is called; it is checked on each change.
     */
    private OnChangeNodeListener nodeListener;

    public void setOnChangeNodeListener(OnChangeNodeListener listener) {
        this.nodeListener = listener;
    }

    /**
     * Null until a non-null root has been set.
     */
    public SettingItemNode getCurrentNode() {
        return currentNode;
    }
}
