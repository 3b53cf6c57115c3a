/*
 * Implementers receive the merged notice and its position, so the UI refresh can target that one
 * entry rather than the whole list.
 */
package com.dallevex.nimo.impl;

import com.dallevex.nimo.impl.notice.AbsNotice;

/**
 * 插入一个notice 时，如果这个notice可以合并到一个notice里面，
 * 使用本接口回调需要UI处理的相关信息(notice，index)
 */
public interface IFoldCallBack {
    public void onNoticeFolded(AbsNotice UINotice, int position);
}
