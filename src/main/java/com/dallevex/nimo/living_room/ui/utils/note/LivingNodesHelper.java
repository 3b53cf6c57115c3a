/*
 * Keeps the child nodes of a live-room host in a list and applies visibility changes to them in
 * bulk. Nodes join the list by being added as fragments through a FragmentManager, by addNode, or
 * by restoreNodes. After the host is recreated, restoreNodes looks up the tags given to the
 * constructor and hides each node it finds. The bulk setters and queries walk the list in
 * insertion order, skip destroyed nodes and filter with LivingNoteType.isType. findNode prefers a
 * fragment registered under the tag over the list entries.
 */
package com.dallevex.nimo.living_room.ui.utils.note;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dallevex.nimo.R;
import com.dallevex.nimo.utils.LogUtil;

import java.util.LinkedList;
import java.util.List;

/**
 * @description: 直播间中添加到直播间作为子节点的工具类
 */
public class LivingNodesHelper {
    private final static String TAG = "LivingNodesHelper";

    /**
     * Only these tags are searched by restoreNodes.
     */
    private String[] tags = null;       // 恢复标签
    private List<ILivingNode> nodes = null;

    /**
     * The array is copied, so later changes by the caller do not alter the restore tags. A null
     * array throws here.
     */
    public LivingNodesHelper(String[] tags) {
        nodes = new LinkedList<>();

        this.tags = new String[tags.length];
        System.arraycopy(tags, 0, this.tags, 0, tags.length);
    }

    /**
     * Starts from no nodes; the root fragment calls it right after creating the helper.
     */
    public void init() {
        nodes.clear();
    }

    /**
     * Takes back the nodes that the host's fragment manager still holds (see restoreNodes).
     */
    public void attach(FragmentManager manager) {
        restoreNodes(manager);
    }

    /**
     * 在宿主恢复的时候使用
     */
    public void restoreNodes(FragmentManager manager) {
        // Found nodes are appended without a duplicate check, so running this twice (directly and
        // through attach) lists a fragment twice. Each restored node is flagged not visible and
        // hidden, so the recreated host starts with its children hidden.
        Fragment tmp;
        for (String tag : tags) {
            tmp = manager.findFragmentByTag(tag);
            if (tmp != null) {
                if (tmp instanceof ILivingNode) {
                    ILivingNode node = (ILivingNode)tmp;

                    this.nodes.add(node);
                    LivingNoteVisible.setFragmentVisible(false, false, tmp, node);
                }
            }
        }
    }

    /**
     * 添加一个组件
     */
    public void addNode(ILivingNode node) {
        this.nodes.add(node);
    }

    /**
     * 清空所有组件
     */
    public void clearNodes() {
        this.nodes.clear();
    }

    /**
     * 增加一个fragment节点
     */
    public void addFragment(int containId, FragmentManager manager, Fragment fragment, ILivingNode node, String tag) {
        if (manager == null) {
            LogUtil.error(TAG, "get fragment manager null");
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        if (transaction == null) {
            LogUtil.error(TAG, "get fragment transaction null");
            return;
        }
        // commitAllowingStateLoss lets the add go through after the host has saved its state. The
        // node is listed at once, even though the commit runs later.
        transaction.add(containId, fragment, tag).commitAllowingStateLoss();
        this.nodes.add(node);
    }

    /**
     * 增加一个fragment节点，默认使用R.id.cl_companion_content
     */
    public void addFragmentToDefaultContainer(FragmentManager manager, Fragment fragment, ILivingNode node, String tag) {
        addFragment(R.id.cl_companion_content, manager, fragment, node, tag);
    }

    /**
     * 移除当前的fragment节点
     */
    public void removeFragmentNode(FragmentManager manager, Fragment fragment, String tag) {
        if (manager == null) {
            LogUtil.error(TAG, "get fragment manager null");
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        if (transaction == null) {
            LogUtil.error(TAG, "get fragment transaction null");
            return;
        }
        // The tag lookup decides whether anything happens. When a node is found, that node leaves
        // the list, while the fragment argument is what gets removed from the manager.
        ILivingNode node = (ILivingNode)findNode(manager, tag);
        if (node != null) {
            LogUtil.info(TAG, "method->removeNode,tag:"+tag);
            this.nodes.remove(node);
            transaction.remove(fragment).commitAllowingStateLoss();
        }else{
            LogUtil.error(TAG, "method->removeNode, not found node tag:"+tag);
        }
    }

    /**
     * 移除一个组件
     */
    public void removeNode(ILivingNode node) {
        this.nodes.remove(node);
    }

    /**
     * 寻找可以用的Fragment
     */
    public Object findNode(FragmentManager fm, String tag) {
        if (fm == null) {
            LogUtil.error(TAG, "get fragment manager null");
            return null;
        }

        // A fragment found by tag wins only if it implements ILivingNode. Otherwise the list is
        // scanned for the first node whose getNodeTag matches, and TextUtils.equals treats two
        // nulls as equal.
        Fragment found = fm.findFragmentByTag(tag);
        ILivingNode fragmentNode = found instanceof ILivingNode ? (ILivingNode) found : null;
        if (fragmentNode != null) {
            return fragmentNode;
        }
        for (ILivingNode node : nodes) {
            if (node != null && TextUtils.equals(node.getNodeTag(), tag)) {
                return node;
            }
        }
        return null;
    }

    /**
     * 对控件组设置可见状态
     */
    public void setNodesVisible(boolean visible, boolean ani) {
        boolean nodeVisible;
        LogUtil.info(TAG, "method->setNodesVisible,visible: "+visible);

        for (ILivingNode node : nodes) {
            // Destroyed nodes are skipped but stay in the list.
            if (node.isDestroyed()) continue;
            // Only nodes whose state differs are changed, so a node that is already shown does not
            // replay its animation.
            if (node.isNodeVisible() != visible) {
                node.setVisible(visible, ani);
            }
            nodeVisible = node.isNodeVisible() != visible;
            LogUtil.info(TAG, "method->setNodesVisible,nodeVisible: "+nodeVisible + " nodeTag: " + node.getNodeTag());
        }
    }

    /**
     * 对指定类型的控件组设置可见状态
     */
    public void setVisibleForType(LivingNoteType type, boolean visible, boolean ani) {
        for (ILivingNode node : nodes) {
            if (node.isDestroyed()) continue;
            // Unlike setNodesVisible, every matching node gets setVisible even if it is already in
            // that state.
            if (!node.getType().isType(type)) continue;

            node.setVisible(visible, ani);
        }
    }

    /**
     * 当前是否存在一些可见的子节点
     */
    public boolean hasVisibleNode() {
        for (ILivingNode node : nodes) {
            if (node.isDestroyed()) continue;
            // Returns on the first visible node that is not destroyed. An empty list gives false.
            if (node.isNodeVisible()) return true;
        }
        return false;
    }

    /**
     * 当前是否存在一些指定类型可见的子节点
     */
    public boolean hasVisibleNodeOfType(LivingNoteType type) {
        for (ILivingNode node : nodes) {
            if (node.isDestroyed()) continue;
            if (!node.getType().isType(type)) continue;
            if (node.isNodeVisible()) return true;
        }
        return false;
    }

    /**
     * 设置除了type类型的显示状态
     */
    public void setVisibleExceptType(LivingNoteType type, boolean visible, boolean ani) {
        for (ILivingNode node : nodes) {
            if (node.isDestroyed()) continue;
            // Nodes of the given type are left as they are, and so are nodes already in the
            // requested state.
            if (node.getType().isType(type)) continue;
            if (node.isNodeVisible() == visible) continue;      // 无需修改状态
            node.setVisible(visible, ani);
        }
    }
}
