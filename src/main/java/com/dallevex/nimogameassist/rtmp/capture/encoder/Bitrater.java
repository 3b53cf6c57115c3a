/*
 * Keeps the sizes of frames added within the last 2 s and reports their bit rate.
 */
package com.dallevex.nimogameassist.rtmp.capture.encoder;

import java.util.LinkedList;

/**
 * 计算最近2s编码码率统计
 */
public class Bitrater {
    static class Node {
        int bytes;
        long timeMs;

        public Node(int bytes, long timeMs) {
            this.bytes = bytes;
            this.timeMs = timeMs;
        }
    }
    private LinkedList<Node> nodes = new LinkedList<>();
    private int windowBytes = 0;
    public Bitrater() {
    }
    public void add(int size) {
        //移除过期的帧
        Node node = new Node(size, System.currentTimeMillis());
        nodes.addLast(node);
        windowBytes += node.bytes;
        Node first = nodes.peekFirst();
        // The node just added always stays, so first is never null.
        while (node.timeMs - first.timeMs > 2000) {
            windowBytes -= first.bytes;
            nodes.removeFirst();
            first = nodes.peekFirst();
        }
    }
    public int getBitrate() {
        // Converts the bytes in the 2 s window to bits per second: 50,000 bytes gives 200,000.
        return windowBytes * 8 /2;
    }
}
