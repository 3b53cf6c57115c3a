package com.dallevex.hybrid.react.base;

/**
 * 承载 RN 页面(HYReactFragment)的 Activity, 其生命周期交给 {@link ReactActivityDelegate}
 */
public interface IReactActivity {
}
