/*
 * Scale types for video display, and the arithmetic that turns one into a target width and height
 * written into scaleValues[0] and scaleValues[1].
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

public abstract class NiMoImage {
  public enum ScaleType {
    Fit,//按比例适应
    Overspread,//平铺满屏
    Original,//原始
    ClipOverspread,//裁剪满屏
  }

  /**
   * 计算预缩放
   *
   * @param scaleType 缩放类型
   * @param videoWidth 视频宽度
   * @param videoHeight 视频高度
   * @param displayWidth View宽度
   * @param displayHeight View高度
   * @param scaleValues 结果值
   */
  public static void calculateScale(ScaleType scaleType, int videoWidth, int videoHeight,
      int displayWidth, int displayHeight, float[] scaleValues) {
    // Uses float division, so a zero display size yields Infinity or NaN instead of throwing.
    float widthRatio = videoWidth * 1.0f / displayWidth;
    float heightRatio = videoHeight * 1.0f / displayHeight;

    switch (scaleType) {
      case Original:
        scaleValues[0] = videoWidth;
        scaleValues[1] = videoHeight;
        break;
      case Overspread:
        scaleValues[0] = displayWidth;
        scaleValues[1] = displayHeight;
        break;
      case ClipOverspread:
        // Matches the display on one side and overflows the other. A 1920x1080 video in a
        // 1080x1920 display gives ratios 1.78 and 0.56, so width becomes 1920*1920/1080 = 3413.3
        // and height 1920.
        if (widthRatio > heightRatio) {
          scaleValues[0] = (videoWidth * 1.0f * displayHeight) / (float) videoHeight;
          scaleValues[1] = (float) displayHeight;
        } else {
          scaleValues[0] = (float) displayWidth;
          scaleValues[1] = (float) displayWidth * 1.0f * videoHeight / (float) videoWidth;
        }
        break;
      case Fit:
      default:
        // Fits inside the display. The same inputs give width 1080 and height 1080*1080/1920 =
        // 607.5.
        if (widthRatio > heightRatio) {
          scaleValues[0] = (float) displayWidth;
          scaleValues[1] = (videoHeight * 1.0f * displayWidth) / (float) videoWidth;
        } else {
          scaleValues[0] = (videoWidth * 1.0f * displayHeight) / (float) videoHeight;
          scaleValues[1] = (float) displayHeight;
        }
        break;
    }
  }
}
