/*
 * Maps a floating id to a concrete layout class and builds it by reflection through that class's
 * public constructor taking one Context. Ids 0 to 5 and 20 each get their own class, and every
 * other id falls through to ActivityLayout. If reflection fails, the error is printed and null is
 * returned, so callers must check the result.
 */
package com.dallevex.nimo.livingroom.widget.floating;

import android.content.Context;
import android.view.View;

import com.dallevex.nimo.livingroom.widget.floating.layout.ActivityLayout;
import com.dallevex.nimo.livingroom.widget.floating.layout.GamingLayout;
import com.dallevex.nimo.livingroom.widget.floating.layout.LotteryLayout;
import com.dallevex.nimo.livingroom.widget.floating.layout.LuckyGifitLayout;
import com.dallevex.nimo.livingroom.widget.floating.layout.PickMeLayout;
import com.dallevex.nimo.livingroom.widget.floating.layout.QuizBoxLayout;
import com.dallevex.nimo.livingroom.widget.floating.layout.TreasureChestLayout;
import com.dallevex.nimo.livingroom.widget.floating.layout.VoteLayout;

import java.lang.reflect.Constructor;

public class FloatingLayoutFactory {

  /**
   * Has only static methods, so instances are never needed.
   */
  private FloatingLayoutFactory() {
  }

  /**
   * The cast to T is unchecked, so a caller that expects a type other than the chosen class gets a
   * ClassCastException at its own assignment; for example, ids 6 and 99 both yield an
   * ActivityLayout.
   */
  public static <T extends View> T createLayout(Context ctx, int floatId) {
    switch (floatId) {
      case 0:
        return (T) FloatingLayoutFactory.newLayoutInstance(ctx, TreasureChestLayout.class);
      case 1:
        return (T) FloatingLayoutFactory.newLayoutInstance(ctx, LuckyGifitLayout.class);
      case 2:
        return (T) FloatingLayoutFactory.newLayoutInstance(ctx, GamingLayout.class);
      case 3:
        return (T) FloatingLayoutFactory.newLayoutInstance(ctx, PickMeLayout.class);
      case 4:
        return (T) FloatingLayoutFactory.newLayoutInstance(ctx, QuizBoxLayout.class);
      case 5:
        return (T) FloatingLayoutFactory.newLayoutInstance(ctx, VoteLayout.class);
      case 20:
        return (T) FloatingLayoutFactory.newLayoutInstance(ctx, LotteryLayout.class);
      default:
        return (T) FloatingLayoutFactory.newLayoutInstance(ctx, ActivityLayout.class);
    }
  }

  public static  <T extends View> T newLayoutInstance(Context ctx, Class<T> cl) {
    T instance;
    try {
      // getConstructor sees only public constructors, so a class without a public (Context)
      // constructor lands in the catch block and produces null.
      Constructor<T> ctor = cl.getConstructor(Context.class);
      instance = ctor.newInstance(ctx);
    } catch (Exception ex) {
      ex.printStackTrace();
      return null;
    }
    return instance;
  }
}
