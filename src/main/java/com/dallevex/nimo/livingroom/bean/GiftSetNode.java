/*
 * Node for a doubly linked list holding an int; the constructor leaves pre and next null.
 */
package com.dallevex.nimo.livingroom.bean;

/**
 * 自定义队列节点
 */
public class GiftSetNode {

    public int val;
    public GiftSetNode pre;
    public GiftSetNode next;

    public GiftSetNode(int val) {
        this.val = val;
    }
}
