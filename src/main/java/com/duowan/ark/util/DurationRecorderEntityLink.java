package com.duowan.ark.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Tree node holding one timing entity, a parent link and an ordered child list. Its depth sets the
 * indentation that toString prints.
 */
public class DurationRecorderEntityLink {
    private DurationRecorderEntityLink parent;
    private int depth;
    private List children = new ArrayList();
    private DurationRecordEntity entity = new DurationRecordEntity();

    public DurationRecorderEntityLink() {
    }

    private String indent() {
        StringBuilder builder = new StringBuilder();
        builder.append("\n");
        for (int i = 0; i < this.depth; i++) {
            builder.append("....");
        }
        return builder.toString();
    }

    /**
     * A child's depth is the parent's plus one, so a root at depth 0 gives its children depth 1;
     * the child's parent link is overwritten.
     */
    public void addChild(DurationRecorderEntityLink link) {
        this.children.add(link);
        link.parent = this;
        link.depth = this.depth + 1;
    }

    /**
     * Clears the whole subtree depth-first; the entity itself keeps its times.
     */
    public void clear() {
        Iterator iterator = this.children.iterator();
        while (iterator.hasNext()) {
            DurationRecorderEntityLink link = (DurationRecorderEntityLink) iterator.next();
            if (link != null) {
                link.clear();
            }
        }
        this.children.clear();
    }

    public List getChildren() {
        return this.children;
    }

    public DurationRecordEntity getEntity() {
        return this.entity;
    }

    public DurationRecorderEntityLink getParent() {
        return this.parent;
    }

    /**
     * Depth is raised by one while the inner line is built, so the entity prints one level deeper
     * than the braces. At depth 1 this gives a newline, four dots and "{", then a newline, eight
     * dots, the entity and the children list, then a newline, four dots and "}". Children print
     * through List.toString using their own depth.
     */
    public String toString() {
        String indent = indent();
        this.depth = this.depth + 1;
        String indent2 = indent();
        String entityText = String.valueOf(this.entity);
        String childrenText = String.valueOf(this.children);
        this.depth = this.depth - 1;
        return indent + "{" + indent2 + entityText + childrenText + indent() + "}";
    }
}
