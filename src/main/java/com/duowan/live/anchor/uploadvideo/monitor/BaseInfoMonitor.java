/*
 * Collects device facts (the first lines of /proc/meminfo and /proc/cpuinfo, the Android release
 * and the model) and combines them with caller-supplied vendor, renderer and version strings into
 * one baseinfo metric. reportGlInfo is the only path that sends; the helpers can also be called on
 * their own. Sending is gated by VideoEditConfig, so it happens only when isFirstReportDue allows
 * it.
 */
package com.duowan.live.anchor.uploadvideo.monitor;

import android.content.Context;
import android.os.Build;
import android.text.format.Formatter;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.anchor.uploadvideo.data.VideoEditConfig;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.live.utils.collections.ArrayEx;
import com.dallevex.live.utils.collections.ListEx;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

public class BaseInfoMonitor extends AbsReporter
{

    private static BaseInfoMonitor sInstance = new BaseInfoMonitor();

    public static BaseInfoMonitor getInstance()
    {
        return sInstance;
    }

    /**
     * Parses the first line of /proc/meminfo. For example, "MemTotal: 3809280 kB" splits on
     * whitespace into three tokens; the second, 3809280 KB, times 1024 gives 3900702720 bytes,
     * which is then formatted as a readable size. Any exception leaves the total at 0, so the
     * result is the formatted zero size.
     */
    public static String getTotalMemory(Context context)
    {
        long totalMemory = 0;
        try
        {
            String str1 = "/proc/meminfo";
            String[] arrayOfString;
            FileReader localFileReader = new FileReader(str1);
            BufferedReader localBufferedReader = new BufferedReader(
                    localFileReader, 8192);
            String str2 = localBufferedReader.readLine();//meminfo
            arrayOfString = str2.split("\\s+");

            for (String num : arrayOfString)
            {
                L.info(str2, num + "\t");
            }

            // Integer.valueOf limits the parsed KB count to int range, and a larger value throws
            // and falls back to 0; multiplying by 1024L does the byte conversion in long so it
            // cannot overflow int.
            long initial_memory = Integer.valueOf(arrayOfString[1]).intValue() * 1024L;//获得系统总内存，单位是KB，乘以1024转换为Byte
            totalMemory = new Long(initial_memory);
            localBufferedReader.close();

        } catch (Exception e)
        {
            L.error(e.getMessage());
        }
        return Formatter.formatFileSize(context, totalMemory);
    }

    /**
     * Reads only the first line of /proc/cpuinfo and returns the text after its first colon and
     * following whitespace; for example, "Processor : ARMv7" gives "ARMv7". A line with no such
     * separator gives "", and a file that cannot be opened or read gives null.
     */
    public String getCpuInfo()
    {
        String cpuInfo = null;
        try
        {
            FileReader fileReader = new FileReader("/proc/cpuinfo");
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            String strCPUInfo;
            try
            {
                strCPUInfo = bufferedReader.readLine();
            } finally
            {
                // Closes the reader even when readLine fails; the IOException then reaches the
                // outer catch.
                bufferedReader.close();
            }
            String[] proArray = strCPUInfo.split(":\\s+", 2);

            for (String i : proArray)
            {

            }
            cpuInfo = ArrayEx.get(proArray, 1, "");

        } catch (FileNotFoundException e)
        {
            L.error(e.getMessage());

        } catch (IOException e)
        {
            L.error(e.getMessage());

        }

        return cpuInfo;
    }

    public String getDeviceModel()
    {
        String deviceModel;
        deviceModel = Build.MODEL;

        return deviceModel;
    }

    public String getOsVersion()
    {
        return android.os.Build.VERSION.RELEASE;
    }

    public void reportGlInfo(String vendor, String renderer, String version)
    {
        try
        {
            // The whole report is skipped unless VideoEditConfig says one is due.
            if (!VideoEditConfig.isFirstReportDue()){
                return;
            }
            MetricDetail metricDetail = createMetricDetail();

            ArrayList<Dimension> vDimension = new ArrayList<>();
            Dimension vendorDimension = new Dimension();
            vendorDimension.sName = "vendor";
            vendorDimension.sValue = vendor;
            ListEx.add(vDimension, vendorDimension);

            Dimension rendererDimension = new Dimension();
            rendererDimension.sName = "renderer";
            rendererDimension.sValue = renderer;
            ListEx.add(vDimension, rendererDimension);

            Dimension versionDimension = new Dimension();
            versionDimension.sName = "version";
            versionDimension.sValue = version;
            ListEx.add(vDimension, versionDimension);

            Dimension cpuDimension = new Dimension();
            cpuDimension.sName = "cpu";
            cpuDimension.sValue = getCpuInfo();
            ListEx.add(vDimension, cpuDimension);

            Dimension memDimension = new Dimension();
            memDimension.sName = "mem_total";
            memDimension.sValue = getTotalMemory(ArkValue.gContext);
            ListEx.add(vDimension, memDimension);

            Dimension osDimension = new Dimension();
            osDimension.sName = "adr_os_version";
            osDimension.sValue = getOsVersion();
            ListEx.add(vDimension, osDimension);

            Dimension modelDimension = new Dimension();
            modelDimension.sName = "sys_model";
            modelDimension.sValue = getDeviceModel();
            ListEx.add(vDimension, modelDimension);

            metricDetail.vDimension = vDimension;

            ArrayList<Field> vFiled = new ArrayList<>();
            Field field = new Field();
            field.sName = "value";
            // The information travels in the dimensions; the one field is always 0.
            field.fValue = 0.0;
            ListEx.add(vFiled, field);

            metricDetail.vFiled = vFiled;
            report(metricDetail);
            // The report is marked only after report returns, so if any step above throws, nothing
            // is marked and the next call tries again.
            VideoEditConfig.markFirstReportToday();
        } catch (Exception e)
        {
            L.error(e.getMessage());
        }
    }

    @Override
    public String getMetricName()
    {
        return "show.videoeditor.adrapm.baseinfo";
    }
}
