/*
 * Tree of setting items. Each node holds its own title and a setting bean, keeps its children in
 * insertion order and links back to its parent. Trees are built with createChild or addChild, and
 * both set the parent link as they append.
 */
package com.dallevex.nimogameassist.view.setting.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 功  能：设置Item Node节点<br>
 */
public class SettingItemNode {
    /**
     * item节点的parent node
     */
    public SettingItemNode parent;
    /**
     * Never null: the constructor creates it, and addChild appends to it in place.
     */
    public List<SettingItemNode> children;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /***
     * item的标题
     */
    public String title;

    public BaseSettingBean getBean() {
        return bean;
    }

    public void setBean(BaseSettingBean bean) {
        this.bean = bean;
    }

    /**
     * item的其它属性
     */
    public BaseSettingBean bean;

    public SettingItemNode(String title, BaseSettingBean bean) {
        children = new ArrayList<>();
        this.title = title;
        this.bean = bean;
    }


    public List<SettingItemNode> getChildren() {
        return children;
    }

    /**
     * The child's parent becomes this node, but the child is not removed from an earlier parent's
     * list. Adding the same node twice lists it twice.
     */
    public void addChild(SettingItemNode child) {
        this.children.add(child);
        child.setParent(this);
    }

    public SettingItemNode getParent() {
        return parent;
    }

    public void setParent(SettingItemNode parent) {
        this.parent = parent;
    }

    /**
     * Builds the node and attaches it through addChild, then returns it so callers can add nested
     * children.
     */
    public SettingItemNode createChild(String title, BaseSettingBean bean) {
        SettingItemNode child = new SettingItemNode(title, bean);
        addChild(child);
        return child;
    }
}
