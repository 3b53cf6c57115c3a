/*
 * Node of a doubly linked list of ints. next and pre start as null.
 */
package com.dallevex.nimo.repository.living_room.bean;

public class GiftSetNode {
    public int val;
	public GiftSetNode next;
	public GiftSetNode pre;
	public GiftSetNode(int val) {
		this.val = val;
	}
}
