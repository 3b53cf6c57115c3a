/*
 * Carries immutable theme settings that LiveTheme reads in start and updateFromConfig. Instances
 * are made only through the nested Builder, which holds defaults, is filled by chained setters and
 * is copied into a new ThemeConfig by build.
 */
package com.dallevex.anchor.cherry.theme;

import android.graphics.Bitmap;

public class ThemeConfig {

  private final boolean mirrored;
  private final int rotation;
  private final int blendMode;
  private final Bitmap bottomBitmap;
  private final Bitmap topBitmap;
  private final int cropX;
  private final int cropY;
  private final int cropWidth;
  private final int cropHeight;

  /**
   * Private, so the Builder is the only way to create a config.
   */
  private ThemeConfig(boolean mirrored, int rotation, int blendMode, Bitmap bottomBitmap,
      Bitmap topBitmap, int cropX, int cropY, int cropWidth, int cropHeight) {
    this.mirrored = mirrored;
    this.rotation = rotation;
    this.blendMode = blendMode;
    this.bottomBitmap = bottomBitmap;
    this.topBitmap = topBitmap;
    this.cropX = cropX;
    this.cropY = cropY;
    this.cropWidth = cropWidth;
    this.cropHeight = cropHeight;
  }

  public boolean isMirrored() {
    return mirrored;
  }

  public int getRotation() {
    return rotation;
  }

  public int getBlendMode() {
    return blendMode;
  }

  public Bitmap getBottomBitmap() {
    return bottomBitmap;
  }

  public Bitmap getTopBitmap() {
    return topBitmap;
  }

  public int getCropX() {
    return cropX;
  }

  public int getCropY() {
    return cropY;
  }

  public int getCropWidth() {
    return cropWidth;
  }

  public int getCropHeight() {
    return cropHeight;
  }

  /**
   * Each setter returns the same Builder, so calls can be chained; the builder can be reused after
   * build.
   */
  public static class Builder {

    /**
     * Defaults: not mirrored, rotation and blend 0, crop all zeros, and both bitmaps null; a
     * config left with both bitmaps null makes LiveTheme.start log and return without creating a
     * handle.
     */
    private boolean mirrored = false;
    private int rotation = 0;
    private int blendMode = 0;
    private Bitmap bottomBitmap;
    private Bitmap topBitmap;
    private int cropX = 0;
    private int cropY = 0;
    private int cropWidth = 0;
    private int cropHeight = 0;


    public Builder() {
    }

    public Builder setMirrored(boolean mirrored) {
      this.mirrored = mirrored;
      return this;
    }

    /**
     * Rotation and blend mode can only be set together.
     */
    public Builder setRotationAndBlend(int rotation, int blendMode) {
      this.rotation = rotation;
      this.blendMode = blendMode;
      return this;
    }

    public Builder setBottomBitmap(Bitmap bottomBitmap) {
      this.bottomBitmap = bottomBitmap;
      return this;
    }

    public Builder setTopBitmap(Bitmap topBitmap) {
      this.topBitmap = topBitmap;
      return this;
    }

    /**
     * The crop values are stored as given; no range or size check happens here.
     */
    public Builder setCrop(int cropX, int cropY, int cropWidth, int cropHeight) {
      this.cropX = cropX;
      this.cropY = cropY;
      this.cropWidth = cropWidth;
      this.cropHeight = cropHeight;
      return this;
    }

    /**
     * Primitive fields are copied into the config, so later builder changes do not affect it; the
     * Bitmap objects are shared by reference.
     */
    public ThemeConfig build() {
      return new ThemeConfig(mirrored, rotation, blendMode, bottomBitmap, topBitmap, cropX, cropY,
          cropWidth, cropHeight);
    }
  }
}
