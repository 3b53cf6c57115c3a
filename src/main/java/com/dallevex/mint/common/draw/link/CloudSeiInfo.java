/*
 * Pairs a user id with a placement Rect. The Rect is kept by reference, so the caller's later
 * changes to it show through.
 */
package com.dallevex.mint.common.draw.link;

import android.graphics.Rect;

public class CloudSeiInfo {
  private long uid;
  private Rect putRect;

  public CloudSeiInfo(final long uid, Rect putRect) {
    this.uid = uid;
    this.putRect = putRect;
  }

  public long getUid() {
    return uid;
  }

  public Rect getPutRect() {
    return putRect;
  }

  @Override
  public String toString() {
    return "CloudSeiInfo{" +
      "uid=" + uid +
      ", putRect=" + putRect +
      '}';
  }
}
