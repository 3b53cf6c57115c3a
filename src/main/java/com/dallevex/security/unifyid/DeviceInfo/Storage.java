package com.dallevex.security.unifyid.DeviceInfo;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public abstract class Storage {
   public static long getExternalFreeMb() {
      if ("mounted".equals(Environment.getExternalStorageState())) {
         File file = Environment.getExternalStorageDirectory();
         StatFs statFs = new StatFs(file.getPath());
         return statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong() / 1024L / 1024L;
      } else {
         return 0L;
      }
   }

   public static long getInternalFreeMb() {
      File file = Environment.getDataDirectory();
      StatFs statFs = new StatFs(file.getPath());
      long blockSize = statFs.getBlockSizeLong();
      long count = statFs.getAvailableBlocksLong();
      return count * blockSize / 1024L / 1024L;
   }

   public static long getExternalTotalMb() {
      if ("mounted".equals(Environment.getExternalStorageState())) {
         File file = Environment.getExternalStorageDirectory();
         StatFs statFs = new StatFs(file.getPath());
         return statFs.getBlockSizeLong() * statFs.getBlockCountLong() / 1024L / 1024L;
      } else {
         return 0L;
      }
   }

   public static long getInternalTotalMb() {
      File file = Environment.getDataDirectory();
      StatFs statFs = new StatFs(file.getPath());
      long blockSize = statFs.getBlockSizeLong();
      long count = statFs.getBlockCountLong();
      return count * blockSize / 1024L / 1024L;
   }
}
