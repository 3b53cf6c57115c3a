package huya.com.network.download;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Downloads a file, streaming its body, from the offset the Range header gives.
 */
public interface DownloadService {
    @Streaming
    @GET
    Observable<ResponseBody> downloadWithRange(@Header("Range") String range, @Url String url);

    /**
     * Fetches url with its whole response, sending eTag so that an unchanged file answers 304.
     */
    @Streaming
    @GET
    Observable<Response<ResponseBody>> download(@Header("If-None-Match") String eTag, @Url String url);
}
