package com.duowan.ark;

/**
 * 不需要混淆的标识
 */
public interface NoProguard {
}
