package huya.com.libmonitor.res;

/**
 * The start time is taken at construction, so create this when the download begins. Subtract from
 * end_download_time for the duration.
 */
public class ResDownloadInfo {
    //下载开始时间（ms）
    public long start_download_time = System.currentTimeMillis();
    //下载文件完成时间（ms）
    public long end_download_time;
    //资源大小
    public long resource_size;
    //下载结果 0：成功 1：失败
    public int download_result;
    //错误码
    public int err_code;
    //错误原因
    public String err_desc;
}
