/*
 * Plain mutable holder for a CPU's name, type and core count. Every field is public, and toString
 * prints all three for logging.
 */
package com.dallevex.nimogameassist.core.entity;

/**
 * CpuInfo实体类
 */
public class CpuInfoEntity {

    public String cpuName;

    public String cpuType;

    public int coreCount;

    @Override
    public String toString() {
        return "CpuInfoEntity{" +
                "cpuName='" + cpuName + '\'' +
                ", cpuType='" + cpuType + '\'' +
                ", coreCount=" + coreCount +
                '}';
    }
}
