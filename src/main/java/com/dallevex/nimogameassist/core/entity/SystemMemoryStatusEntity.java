/*
 * Turns /proc/meminfo-style lines into numbers kept in a map keyed by the Item enum, and hands
 * them back on request. Callers feed lines one at a time to parseLine and then read them with
 * getValue. A repeated line for the same item overwrites the earlier value.
 */
package com.dallevex.nimogameassist.core.entity;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class SystemMemoryStatusEntity {

    /**
     * A HashMap with no locking, so feeding and reading from several threads needs outside
     * synchronization.
     */
    private final Map<Item, Long> valueMap = new HashMap<Item, Long>();

    /**
     * Stores the value of one /proc/meminfo line under its item; empty lines are ignored.
     */
    public void parseLine(String line) {
        if (TextUtils.isEmpty(line)) {
            return;
        }

        for (Item item : Item.values()) {
            // match the whole key so that e.g. "SwapCached" is not taken for "Cached"
            if (line.startsWith(item.mName + ":")) {
                // Keeps only digits, dots and commas, then parses what is left, so "MemTotal:
                // 3891408 kB" stores 3891408. A value left with a dot or comma, or with no digits
                // at all, makes parseLong throw NumberFormatException.
                valueMap.put(item,
                        Long.parseLong(line.replaceAll("[^0-9.,]+", "")));
                break;
            }
        }
    }

    /**
     * Returns the stored number in the line's own unit (kB in /proc/meminfo), or 0 for an item
     * never parsed, so 0 cannot tell an absent item from a zero one.
     */
    public long getValue(Item item) {
        if (valueMap.containsKey(item)) {
            return valueMap.get(item);
        }
        return 0L;
    }

    @Override
    public String toString() {
        return "SystemMemoryStatusEntity{" +
                "mValueMap=" + valueMap +
                '}';
    }

    /**
     * The keys parseLine recognises; lines for any other key are skipped.
     */
    public enum Item {
        MemTotal("MemTotal", "所有可用RAM大小。（即物理内存减去一些预留位和内核的二进制代码大小）"),
        MemFree("MemFree", "LowFree与HighFree的总和，被系统留着未使用的内存"),
        Buffers("Buffers", "用来给文件做缓冲大小"),
        Cached("Cached", "被高速缓冲存储器（cache memory）用的内存的大小（等于diskcache minus SwapCache）"),
        SwapCached("SwapCached", "被高速缓冲存储器（cache memory）用的交换空间的大小。已经被交换出来的内存，仍然被存放在swapfile中，用来在需要的时候很快的被替换而不需要再次打开I/O端口"),
        Active("Active", "在活跃使用中的缓冲或高速缓冲存储器页面文件的大小，除非非常必要，否则不会被移作他用"),
        Inactive("Inactive", "在不经常使用中的缓冲或高速缓冲存储器页面文件的大小，可能被用于其他途径"),
        SwapTotal("SwapTotal", "交换空间的总大小"),
        SwapFree("SwapFree", "未被使用交换空间的大小"),
        Dirty("Dirty", "等待被写回到磁盘的内存大小"),
        Writeback("Writeback", "正在被写回到磁盘的内存大小"),
        AnonPages("AnonPages", "未映射页的内存大小"),
        Mapped("Mapped", "设备和文件等映射的大小"),
        Slab("Slab", "内核数据结构缓存的大小，可以减少申请和释放内存带来的消耗"),
        SReclaimable("SReclaimable", "可收回Slab的大小"),
        SUnreclaim("SUnreclaim", "不可收回Slab的大小（SUnreclaim+SReclaimable＝Slab）"),
        PageTables("PageTables", "管理内存分页页面的索引表的大小"),
        NFS_Unstable("NFS_Unstable", "不稳定页表的大小");

        /**
         * 内部使用的名字，必须与/proc/meminfo所取到的一致
         */
        private String mName;

        /**
         * 该项的说明
         */
        private String mDesc;

        Item(String name, String desc) {
            this.mName = name;
            this.mDesc = desc;
        }
    }
}
