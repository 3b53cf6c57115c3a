package com.dallevex.nimo.homepage.util;

/**
 * 国家地区信息的监听
 */
public interface RegionInfoListener {
}
