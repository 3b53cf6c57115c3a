/*
 * Circular doubly linked list addressed by index: while the list is not empty, head.prev is tail
 * and tail.next is head. A walk by next therefore never reaches null, and loops count to size
 * instead. insertAt and removeAt relink neighbours and keep head, tail and size in step, reaching
 * a position by walking next from head. Values are held as Object, so the type parameter is not
 * enforced.
 */
package com.dallevex.nimo.common.utils;

public class DoubleLinkedList<T> {
    private int                         size;
    private DoubleLinkedList.Node<T>     head;
    private DoubleLinkedList.Node<T>     tail;

    public DoubleLinkedList() {

    }

    public static class Node<T> {
        public Node prev;
        public Node next;
        public Object value;

        public Node(Object value) {
            this.value = value;
        }
    }

    public Node add(Object val) {
        return insertAt(this.size, val);
    }

    public void clear() {
        for (int i = 0; i < this.size; i++) {
            removeAt(i);
        }
        this.size = 0;
        this.head = null;
        this.tail = null;
    }

    /**
     * An empty list gets one node linked to itself, and any index from size upward appends after
     * tail. Otherwise the node goes before the node at index. Example: in [a,b,c], insertAt(1,x)
     * finds b, links a→x→b and gives [a,x,b,c]; index 0 also moves head.
     */
    public Node insertAt(int index, Object value) {
        Node newNode = new Node(value);
        if (isEmpty()) {
            this.head = newNode;
            this.tail = newNode;
            newNode.prev = newNode;
            newNode.next = newNode;
        } else if (index > this.size - 1) {
            Node rightNode = this.tail;
            this.tail = newNode;
            newNode.next = rightNode.next;
            rightNode.next = newNode;
            newNode.prev = rightNode;
            this.head.prev = newNode;
        } else {
            Node rightNode = getNode(index);
            newNode.prev = rightNode.prev;
            newNode.next = rightNode;
            rightNode.prev = newNode;
            newNode.prev.next = newNode;
            if (index == 0) {
                this.head = newNode;
            }
        }
        this.size += 1;
        return newNode;
    }

    /**
     * Index 0 moves head to the next node, and if it was the only node both ends become null. The
     * last index moves tail back. A middle node is bypassed by its neighbours and its own links
     * are cleared.
     */
    public void removeAt(int index) {
        if (index > this.size - 1 || index < 0) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + this.size);
        }

        Node node;
        if (index == 0) {
            node = this.head.next;
            this.head = node;
            node.prev = this.tail;
            this.tail.next = this.head;
            if (this.size == 1) {
                this.head = null;
                this.tail = null;
            }
        } else if (index == this.size - 1) {
            node = this.tail.prev;
            this.tail = node;
            node.next = this.head;
            this.head.prev = this.tail;
        } else {
            Node targetNode = getNode(index);
            node = targetNode.prev;
            node.next = targetNode.next;
            node.next.prev = node;
            targetNode.prev = null;
            targetNode.next = null;
        }
        this.size -= 1;
    }

    public Node getHead() {
        return this.head;
    }

    public Node getNext(Node currentNode) {
        if (currentNode == null) {
            return null;
        }
        return currentNode.next;
    }

    /**
     * Walks index steps from head; because the list is circular, an index of size or more wraps
     * around, so index 3 in a list of 3 returns head.
     */
    public Node getNode(int index) {
        if (isEmpty() && (index > this.size - 1)) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + this.size);
        }

        Node node = this.head;
        for (int i = 0; i < index; i++) {
            node = node.next;
        }
        return node;
    }

    public Node getPrevious(Node currentNode) {
        if (currentNode == null) {
            return null;
        }
        return currentNode.prev;
    }

    public Node getTail() {
        return this.tail;
    }

    public Object getValue(Node currentNode) {
        if (currentNode == null) {
            return null;
        }
        return currentNode.value;
    }

    public int indexOf(Object value) {
        if (isEmpty() || value == null) {
            return -1;
        }

        Node node = this.head;
        for (int i = 0; i < this.size; i++) {
            if (value.equals(node.value)) {
                return i;
            }
            node = node.next;
        }
        return -1;
    }

    public boolean isEmpty() {
        return this.size == 0;
    }

    public int size() {
        return this.size;
    }
}
