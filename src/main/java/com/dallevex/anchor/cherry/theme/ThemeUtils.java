/*
 * Converts an Android Bitmap into a packed RGBA byte array for the native theme calls.
 */
package com.dallevex.anchor.cherry.theme;

import android.graphics.Bitmap;

class ThemeUtils {

  static byte[] bitmapToRgbaBytes(Bitmap bitmap) {
    if (bitmap == null) {
      return null;
    }
    int[] texture = new int[bitmap.getWidth() * bitmap.getHeight()];
    // Four bytes per pixel; e.g. a 2x2 bitmap yields 16 bytes.
    byte[] rgba = new byte[texture.length * 4];
    bitmap.getPixels(texture, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
    int index = 0;
    for (int color : texture) {
      // getPixels gives ARGB ints, so the bytes are reordered to R, G, B, A; e.g. 0x80FF0000
      // becomes FF 00 00 80.
      rgba[index++] = (byte) ((color >> 16) & 0xFF);
      rgba[index++] = (byte) ((color >> 8) & 0xFF);
      rgba[index++] = (byte) (color & 0xFF);
      rgba[index++] = (byte) ((color >> 24) & 0xFF);
    }
    return rgba;
  }
}
