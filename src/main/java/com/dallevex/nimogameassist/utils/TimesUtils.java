/*
 * Turns second counts into clock-style duration strings, parses a date string with a
 * caller-supplied pattern, and renders a timestamp relative to today for the message center.
 * Output formats use Locale.US so the digits do not depend on the device language.
 * formatRelativeTime picks between the shared HH:mm and yyyy/MM/dd formatters and prefixes the
 * localized "yesterday" string from app resources.
 */
package com.dallevex.nimogameassist.utils;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.App;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimesUtils {

     private static final SimpleDateFormat mSdf = new SimpleDateFormat("HH:mm", Locale.US);
     private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.US);

     /**
      * Hours are not capped: 3725 seconds gives second 5, minute 62 % 60 = 2 and hour 1, so the
      * result is "01:02:05".
      */
     public static String formatDurationHms(int secs) {
          int second = secs % 60;
          int minute = secs / 60;
          minute = minute % 60;
          int hour = secs / 60 / 60;
          String str = String.format(Locale.US, "%02d:%02d:%02d",hour, minute, second);
          return str;
     }

     /**
      * Minutes are not wrapped into hours, so 3725 seconds gives "62:05".
      */
     public static String formatDurationMs(int secs) {
          int second = secs % 60;
          int minute = secs / 60;

          String str = String.format(Locale.US, "%02d:%02d", minute, second);
          return str;
     }

     /**
      * 换成分秒
      */
     public static String formatMinutesSeconds(long secs) {
          try {
               // Uses the same split as formatDurationMs but takes a long, so very large counts
               // are narrowed to int after the division.
               int second = (int) (secs % 60);
               int minute = (int) (secs / 60);
               return String.format(Locale.US, "%02d:%02d", minute, second);
          } catch (Exception e) {
               e.printStackTrace();
          }
          return "00:00";
     }


     public static long parseDateWithPattern(String date, String pattern) {
          SimpleDateFormat sdf1 = new SimpleDateFormat(pattern);  //小写的mm表示的是分钟
          // Starting from the current time means an unparseable string returns "now" instead of
          // failing.
          Date dateNew = new Date();
          try {
               dateNew = sdf1.parse(date);
          } catch (ParseException e) {
               e.printStackTrace();
          }
          return dateNew.getTime();
     }

     /***
      * 按规则将时间转换成字符串
      * 1. 今天,显示小时分钟
      * 2. 昨天,显示昨天+小时分钟
      * 3. 其他,显示日期
      * @param millis
      * @return
      */
     public static String formatRelativeTime(long millis) {
          int isYesterday = 0;
          int isSameYear = 0;
          Calendar nTime = Calendar.getInstance();
          Calendar oTime = Calendar.getInstance();
          oTime.setTimeInMillis(millis);
          // Despite the name, this holds the difference in day-of-year, and it is 0 for today only
          // when isSameYear is also 0.
          isYesterday = nTime.get(Calendar.DAY_OF_YEAR) - oTime.get(Calendar.DAY_OF_YEAR);
          isSameYear = nTime.get(Calendar.YEAR) - oTime.get(Calendar.YEAR);
          // Subtracting one day from a copy of now handles year boundaries: viewed on the first
          // day of a year, a timestamp from the last day of the previous year fails the same-year
          // test but matches yTime here, so it still shows as yesterday.
          Calendar yTime = (Calendar) nTime.clone();
          yTime.add(Calendar.DAY_OF_YEAR, -1);
          if (isSameYear == 0 && isYesterday == 0) {
               return mSdf.format(new Date(millis));
          } else if (yTime.get(Calendar.YEAR) == oTime.get(Calendar.YEAR)
                    && yTime.get(Calendar.DAY_OF_YEAR) == oTime.get(Calendar.DAY_OF_YEAR)) {
               return App.getResString(R.string.br_message_center_yesterday) + " " + mSdf.format(new Date(millis));
          } else {
               return sdf.format(new Date(millis));
          }
     }

}
