package com.dallevex.hybrid.react.proguard;

/**
 * 告诉ProGuard别混淆
 */
public interface NotProguard {

}
