package com.dallevex.security.unifyid.DeviceInfo;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import org.json.JSONObject;

public abstract class Screen {
   public static String getResolutionInfo(Context context) {
      String retStr = "";

      try {
         WindowManager windowManager = (WindowManager)context.getSystemService("window");
         Display display = windowManager.getDefaultDisplay();
         int realWidth = 0;
         int realHeight = 0;
         if (Build.VERSION.SDK_INT >= 23) {
            Display.Mode[] allMode = display.getSupportedModes();
            if (allMode != null) {
               int modeCount = allMode.length;
               // pick the supported mode with the largest pixel count
               float max = 0.0F;

               for(int index = 0; index < modeCount; ++index) {
                  Display.Mode mode = allMode[index];
                  if (mode != null) {
                     int modeWidth = mode.getPhysicalWidth();
                     int modeHeight = mode.getPhysicalHeight();
                     float modePixels = (float)(modeWidth * modeHeight);
                     if (modePixels > max) {
                        max = modePixels;
                        realWidth = modeWidth;
                        realHeight = modeHeight;
                     }
                  }
               }
            }
         }

         Point point = new Point();
         display.getRealSize(point);
         int width = point.x;
         int height = point.y;
         JSONObject j = new JSONObject();
         j.put("RW", realWidth);
         j.put("RH", realHeight);
         j.put("VW", width);
         j.put("VH", height);
         retStr = j.toString();
      } catch (Exception e) {
         e.printStackTrace();
      }

      return retStr;
   }

   public static String getLargeScreenFlag(Context context) {
      int sl = context.getResources().getConfiguration().screenLayout;
      return (sl & 15) >= 3 ? "1" : "0";
   }

   public static String getScreenDiagonal(Context context) {
      Display display = ((WindowManager)context.getSystemService("window")).getDefaultDisplay();
      DisplayMetrics dm = new DisplayMetrics();
      display.getMetrics(dm);
      double x = Math.pow((double)((float)dm.widthPixels / dm.xdpi), 2.0);
      double y = Math.pow((double)((float)dm.heightPixels / dm.ydpi), 2.0);
      double inchs = Math.sqrt(x + y);

      return String.valueOf(inchs);
   }
}
