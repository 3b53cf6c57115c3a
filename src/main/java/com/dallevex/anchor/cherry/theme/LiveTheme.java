/*
 * Drives a native theme overlay through a handle held in nativeHandle. start converts the config's
 * bitmaps to RGBA bytes and creates the handle; updates, transforms and draws forward to ThemeJni
 * only while the handle is non-zero; stop releases it. Calls made before start succeeds, or after
 * stop, do nothing, or return -1 for drawOffscreen.
 */
package com.dallevex.anchor.cherry.theme;

import android.graphics.Bitmap;
import android.util.Log;

/**
 * 主播直播端主题信息类
 */
public class LiveTheme {

  private static final String TAG = "LiveTheme";

  private ThemeJni themeJni = new ThemeJni();

  /**
   * Zero means not started; isStarted gates every other call on this value.
   */
  private long nativeHandle = 0;

  public void start(ThemeConfig themConfig) {
    //创建对应的对象
    Bitmap bottomBitmap = themConfig.getBottomBitmap();
    Bitmap topBitmap = themConfig.getTopBitmap();
    if (bottomBitmap == null && topBitmap == null) {
      Log.i(TAG, "start, both bottomBitmap and topBitmap are null");
      return;
    }
    // The size comes from the bottom bitmap when present, otherwise from the top; e.g. bottom null
    // and top 720x1280 gives width 720 and height 1280.
    int width = (bottomBitmap != null ? bottomBitmap.getWidth() : topBitmap.getWidth());
    int height = (bottomBitmap != null ? bottomBitmap.getHeight() : topBitmap.getHeight());
    nativeHandle = themeJni.start(themConfig.isMirrored(), themConfig.getRotation(),
        themConfig.getBlendMode(), width, height,
        ThemeUtils.bitmapToRgbaBytes(bottomBitmap), ThemeUtils.bitmapToRgbaBytes(topBitmap),
        themConfig.getCropX(), themConfig.getCropY(), themConfig.getCropWidth(),
        themConfig.getCropHeight());
    // A zero handle returned by the native start leaves this object unstarted, so later calls stay
    // no-ops.
    if (!isStarted()) {
      Log.e(TAG, "ThemeJni.start fail.");
    }
  }

  public void stop() {
    if (!isStarted()) {
      return;
    }
    themeJni.stop(nativeHandle);
    // Clearing the handle makes later calls return early instead of reusing the released native
    // object.
    this.nativeHandle = 0;
  }

  public void setVideoTransform(float[] transform) {
    if (!isStarted()) {
      return;
    }
    themeJni.setVideoTransform(nativeHandle, transform);
  }

  /**
   * Rotation, mirroring and blend mode are not re-sent here; only the bitmaps and the crop are
   * updated.
   */
  public void updateFromConfig(ThemeConfig themConfig) {
    updateInputParams(themConfig.getBottomBitmap(), themConfig.getTopBitmap(), themConfig.getCropX(),
        themConfig.getCropY(), themConfig.getCropWidth(), themConfig.getCropHeight());
  }

  public void updateInputParams(Bitmap bottomBitmap, Bitmap topBitmap, int cropX, int cropY,
      int cropWidth, int cropHeight) {
    if (!isStarted()) {
      return;
    }
    if (bottomBitmap == null && topBitmap == null) {
      Log.i(TAG, "start, both bottomBitmap and topBitmap are null");
      return;
    }
    int width = (bottomBitmap != null ? bottomBitmap.getWidth() : topBitmap.getWidth());
    int height = (bottomBitmap != null ? bottomBitmap.getHeight() : topBitmap.getHeight());
    themeJni.updateInputParams(nativeHandle, width, height, ThemeUtils.bitmapToRgbaBytes(bottomBitmap),
        ThemeUtils.bitmapToRgbaBytes(topBitmap), cropX, cropY, cropWidth, cropHeight);
  }

  /**
   * Returns -1 when not started, otherwise whatever the native draw returns.
   */
  public int drawOffscreen(int textureID) {
    if (!isStarted()) {
      return -1;
    }
    return themeJni.drawOffscreen(nativeHandle, textureID);
  }

  public void draw(int textureID) {
    if (!isStarted()) {
      return;
    }
    themeJni.draw(nativeHandle, textureID);
  }

  private boolean isStarted() {
    return nativeHandle != 0;
  }
}
