package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

/**
 * 提供多种缩放适配模式
 * (1)FillParent：           填充父布局(保证充满父布局,可能导致画面失真)
 * (2)AspectFit:             自适应拉伸(保证完整显示一帧图像)
 * (3)ClipToBounds:          等比例放大(保证充满父布局,但可能裁剪一部分图像)
 * (4)ClipToBounds2：        (保证充满父布局,类似视频显示只超出父布局部分)
 */
public enum NiMoScaleMode {
    /**
     * 填充父布局(保证充满父布局,可能导致画面失真)
     */
    FillParent,
    /**
     * 自适应拉伸(保证完整显示一帧图像)
     */
    AspectFit,
    /**
     * 等比例放大(保证充满父布局,但可能裁剪一部分图像)
     */
    ClipToBounds,
    /**
     * 等比例放大(保证充满父布局,类似视频显示超出父布局部分)
     */
    ClipToBounds2
}
