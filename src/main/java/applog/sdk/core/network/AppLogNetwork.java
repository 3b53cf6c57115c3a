/*
 * Sends app log data over HTTP and applies the server's reply to the caller's send settings.
 * sendLogs tries each gateway in order through the AppLog client and stops at the first success.
 * It saves server time into the shared static lastServerTime, then copies backoff, frequency,
 * interval and blocklist values from the last parsed reply into the caller's SendConfig.
 * httpRequest is a standalone HttpURLConnection call used by uploadEvent; it returns body text
 * with the Set-Cookie header merged in and rethrows non-200 statuses unchecked. buildHeaders and
 * addTtInfo both switch between encoded and plain forms on AppLog.g().
 */
package applog.sdk.core.network;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import ca.ca.ca.ca.TextUtil;
import applog.sdk.core.config.SendConfig;
import applog.sdk.core.encoding.PayloadEncoder;
import applog.sdk.core.event.EventRecord;
import applog.sdk.core.exception.HttpStatusException;
import applog.sdk.core.util.AppLogger;
import applog.sdk.core.util.StreamUtils;

import com.apm.applog.AppLog;
import com.apm.applog.network.NetworkResponse;
import com.bytedance.apm.common.utility.NetworkUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public abstract class AppLogNetwork {
    public static final String[] COMMON_PARAMS = {"aid", "version_code", "ab_version", "iid", "device_platform"};
    /**
     * Indexed by the postType argument of httpRequest: 0 selects GET and 1 selects POST.
     */
    public static final String[] HTTP_METHODS = {"GET", "POST"};
    /**
     * Query keys that addTtInfo keeps as plain parameters; every other key survives only inside
     * the encoded tt_info value.
     */
    public static final String[] PRESERVED_PARAMS = {"aid", "app_version", "tt_data", "device_id"};
    /**
     * Shared mutable state. It stays null until saveServerTime sees a positive server_time, and
     * each later reply of that kind replaces it.
     */
    public static JSONObject lastServerTime = null;

    /**
     * Returns str unchanged when it is empty or AppLog.g() is false; otherwise rebuilds the URL so
     * only the preserved keys stay readable.
     */
    public static String addTtInfo(String str) {
        if (!TextUtils.isEmpty(str) && AppLog.g()) {
            Uri parse = Uri.parse(str);
            String orignalQuery = parse.getQuery();
            // Only non-empty values are kept, and getQueryParameter yields the first value when a
            // key repeats.
            ArrayList<Pair<String, String>> presevedData = new ArrayList<>();
            for (String str2 : PRESERVED_PARAMS) {
                String queryParameter = parse.getQueryParameter(str2);
                if (!TextUtils.isEmpty(queryParameter)) {
                    presevedData.add(new Pair(str2, queryParameter));
                }
            }
            Uri.Builder buildUpon = parse.buildUpon();
            // Because the query is cleared first, a query aid=1&foo=2 becomes aid=1 followed by
            // tt_info carrying the encoded text aid=1&foo=2, so foo is no longer a separate
            // parameter.
            buildUpon.clearQuery();
            for (Pair<String, String> pair : presevedData) {
                buildUpon.appendQueryParameter((String) pair.first, (String) pair.second);
            }
            // The whole original query is encoded, including the preserved keys already copied
            // above.
            buildUpon.appendQueryParameter("tt_info", new String(Base64.encode(PayloadEncoder.encode(orignalQuery), 8)));
            return buildUpon.build().toString();
        }
        return str;
    }

    /**
     * Returns a new mutable map on each call, so callers can add their own headers to it. With
     * AppLog.g() true the body is labelled as gzip-compressed octet data; otherwise it is labelled
     * as UTF-8 JSON.
     */
    public static HashMap<String, String> buildHeaders() {
        HashMap<String, String> headers = new HashMap<>(4);
        String contentType;
        if (AppLog.g()) {
            contentType = "application/octet-stream;tt-data=a";
            headers.put("Content-Type", contentType);
            headers.put("Content-Encoding", "gzip");
        } else {
            headers.put("Content-Type", "application/json; charset=utf-8");
        }
        return headers;
    }

    /**
     * Performs one blocking request and returns the body text. It returns null when the request
     * fails, when postType is invalid, or when the status is 200 but the declared length is 10240
     * or more. A non-200 status is rethrown as HttpStatusException even though the signature
     * declares nothing.
     */
    public static String httpRequest(int postType, String identifier, HashMap<String, String> headers, byte[] parameters) {
        // Debug logging masks header values and records only the body length, never its bytes.
        if (AppLogger.debug) {
            AppLogger.log("http: " + identifier, null);
            if (headers != null && !headers.isEmpty()) {
                for (Map.Entry<String, String> next : headers.entrySet()) {
                    if (!TextUtils.isEmpty(next.getKey()) && !TextUtils.isEmpty(next.getValue())) {
                        AppLogger.log(TextUtil.startBuilder("http headers key:").append(next.getKey()).append(" value:").append("***").toString(), null);
                    }
                }
            }
            if (parameters != null) {
                AppLogger.log(TextUtil.startBuilder("http data length:").append(parameters.length).toString(), null);
            }
        }
        InputStream inputStream = null;
        HttpURLConnection connection = null;
        BufferedReader bufferedReader = null;
        DataOutputStream outputStream = null;
        String result = null;
        try {
            connection = (HttpURLConnection) new URL(identifier).openConnection();
            NetworkUtils.l(connection);
            // A postType other than 0 or 1 logs an error and then fails the HTTP_METHODS lookup;
            // the catch below logs that, so the call returns null.
            if (postType != 0) {
                if (postType != 1) {
                    AppLogger.error(null);
                } else {
                    connection.setDoOutput(true);
                }
            } else {
                connection.setDoOutput(false);
            }
            connection.setRequestMethod(HTTP_METHODS[postType]);
            if (!(headers == null || headers.isEmpty())) {
                for (Map.Entry<String, String> next2 : headers.entrySet()) {
                    if (!TextUtils.isEmpty(next2.getKey()) && !TextUtils.isEmpty(next2.getValue())) {
                        connection.addRequestProperty(next2.getKey(), next2.getValue());
                    }
                }
            }
            // Set after the caller's headers, so this value replaces any Accept-Encoding they
            // passed; the gzip branch below reads a compressed reply.
            connection.setRequestProperty("Accept-Encoding", "gzip");
            // A null or empty array sends no body.
            if (parameters != null && parameters.length > 0) {
                outputStream = new DataOutputStream(connection.getOutputStream());
                outputStream.write(parameters);
                outputStream.flush();
                outputStream.close();
            }
            int responseCode = connection.getResponseCode();
            if (responseCode == 200) {
                // getContentLength returns -1 when the length is unknown, which passes this check,
                // so only a declared length of 10240 bytes or more is refused.
                if (connection.getContentLength() < 10240) {
                    InputStream iStream = connection.getInputStream();
                    inputStream = iStream;
                    String contentEncoding = connection.getContentEncoding();
                    BufferedReader reader;
                    if ("gzip".equalsIgnoreCase(contentEncoding)) {
                        reader = new BufferedReader(new InputStreamReader(new GZIPInputStream(iStream)));
                    } else {
                        reader = new BufferedReader(new InputStreamReader(iStream));
                    }
                    bufferedReader = reader;
                    // available() only sizes the builder; the loop reads until end of stream.
                    StringBuilder builder = new StringBuilder(iStream.available());
                    while (true) {
                        String line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        builder.append(line);
                        // readLine strips line endings, so each line, including the last, ends
                        // with a single newline here.
                        builder.append("\n");
                    }
                    result = builder.toString();
                    // A body that is not a JSON object throws here after result already holds the
                    // raw text. The catch logs it, and that raw text is returned without the
                    // cookie field.
                    JSONObject object = new JSONObject(result);
                    // org.json removes the key when the value is null, so the field appears only
                    // when the server sent Set-Cookie.
                    object.put("Set-Cookie", connection.getHeaderField("Set-Cookie"));
                    result = object.toString();
                } else {
                    AppLogger.error(null);
                }
                // Checked for any 200 reply, including one whose body was refused for size.
                String headerField = connection.getHeaderField("X-Auth-Block");
                if (!TextUtils.isEmpty(headerField)) {
                    AppLogger.log("Http repose has X-Auth-Block : ".concat(headerField), null);
                }
            } else {
                // Goes to the catch below, which rethrows it; the finally block still runs.
                throw new HttpStatusException(responseCode, connection.getResponseMessage());
            }
        } catch (Throwable th2) {
            // Every failure is logged, and only HttpStatusException escapes. Other failures leave
            // result null, or holding the raw text.
            AppLogger.error(th2);
            if (th2 instanceof HttpStatusException) {
                throw sneakyThrow(th2);
            }
        } finally {
            StreamUtils.close(outputStream);
            StreamUtils.close(bufferedReader);
            StreamUtils.close(inputStream);
            StreamUtils.close(inputStream);
        }
        return result;
    }

    /**
     * True for 500 through 599; for example 503 is true, while 499 and 600 are false.
     */
    public static boolean isServerError(int httpCode) {
        return httpCode >= 500 && httpCode < 600;
    }

    /**
     * Returns 200 when a gateway replies with the expected magic tag and a success message, and
     * 101 when the tag matches but the message does not. Returns 102 when no reply is recognised,
     * or the status taken from an HttpStatusException. Mutates sendConfig from the last reply that
     * parsed.
     */
    public static int sendLogs(String[] baseRemoteGateways, byte[] logBytes, SendConfig sendConfig) {
        JSONObject serverJson = null;
        HashMap<String, String> headers = buildHeaders();
        headers.put("x-auth-token", sendConfig.appInfo.getAuthToken());
        headers.put("aid", sendConfig.getAid());
        // An empty body leaves the code from the previous gateway in place, so the result stays
        // 102 if every gateway gives one.
        int statusCode = 102;
        for (String baseRemoteGateway : baseRemoteGateways) {
            try {
                NetworkResponse response = AppLog.j().post(baseRemoteGateway, logBytes, headers);
                String body = null;
                // The body is read only when the response is non-null, c() returns 200 and b() is
                // non-null; otherwise this gateway changes nothing.
                if (!(response == null || response.c() != 200 || response.b() == null)) {
                    body = new String(response.b());
                }
                if (!TextUtils.isEmpty(body)) {
                    serverJson = new JSONObject(body);
                    // Server time is saved from any parsed reply, even one that is not a success.
                    saveServerTime(serverJson);
                    if ("ss_app_log".equals(serverJson.optString("magic_tag"))) {
                        if ("success".equals(serverJson.optString("message"))) {
                            statusCode = 200;
                            break;
                        }
                        // Moves on to the next gateway; serverJson keeps this reply unless a later
                        // one parses.
                        statusCode = 101;
                    } else {
                        statusCode = 102;
                    }
                }
            } catch (Exception e) {
                // A JSON parse failure reaches the generic branch and is only logged, so
                // serverJson keeps any earlier reply.
                if (e instanceof HttpStatusException) {
                    statusCode = ((HttpStatusException) e).statusCode;
                    // Server errors stop the loop only when the app info asks for it. Otherwise
                    // the next gateway is tried, and its result may overwrite this code.
                    if (sendConfig.appInfo.shouldStopOnServerError() && isServerError(statusCode)) {
                        break;
                    }
                } else {
                    AppLogger.error(e);
                }
            }
        }
        // Settings come from the last reply that parsed, whichever gateway sent it, and are
        // skipped entirely when none parsed.
        if (serverJson != null) {
            sendConfig.backoffRatio = serverJson.optInt("backoff_ratio", 0);
            // Out-of-range ratios reset to 0, so 20000 or -5 both disable backoff.
            if (sendConfig.backoffRatio < 0 || sendConfig.backoffRatio > 10000) {
                sendConfig.backoffRatio = 0;
            }
            // The default is 1 with backoff active and 27 otherwise. For example, backoff_ratio
            // 500 with no max_request_frequency gives 1, and ratio 0 with max_request_frequency 40
            // gives 27.
            int defaultMaxRequestFrequency = sendConfig.backoffRatio > 0 ? 1 : 27;
            sendConfig.maxRequestFrequency = serverJson.optInt("max_request_frequency", defaultMaxRequestFrequency);
            if (sendConfig.maxRequestFrequency < 1 || sendConfig.maxRequestFrequency > 27) {
                sendConfig.maxRequestFrequency = defaultMaxRequestFrequency;
            }
            // A positive ratio opens a backoff window now with a count of 1, but only if no window
            // is open. An open window is left running, and a ratio of 0 clears it.
            if (sendConfig.backoffRatio <= 0 || sendConfig.backoffWindowStartTime != 0) {
                if (sendConfig.backoffRatio == 0) {
                    sendConfig.backoffWindowStartTime = 0;
                    sendConfig.backoffWindowSendCount = 0;
                }
            } else {
                sendConfig.backoffWindowStartTime = System.currentTimeMillis();
                sendConfig.backoffWindowSendCount = 1;
            }
            // batch_event_interval is read in seconds and stored in milliseconds, so 5 becomes
            // 5000; a missing value gives 0.
            sendConfig.eventIntervalFromLogResp = serverJson.optLong("batch_event_interval", 0) * 1000;
            AppLogger.info(TextUtil.startBuilder("updateLogRespConfig mBackoffRatio: ").append(sendConfig.backoffRatio).append(", mMaxRequestFrequency: ").append(sendConfig.maxRequestFrequency).append(", mBackoffWindowStartTime: ").append(sendConfig.backoffWindowStartTime).append(", mBackoffWindowSendCount: ").append(sendConfig.backoffWindowSendCount).append(", mEventIntervalFromLogResp: ").append(sendConfig.eventIntervalFromLogResp).toString());
            // Blocklist entries are only added, never removed here, so types pile up across calls.
            // Empty entries are skipped, and a missing v1 or v3 array adds nothing.
            JSONObject blockListJson = serverJson.optJSONObject("blocklist");
            if (blockListJson != null) {
                JSONArray v1JsonArray = blockListJson.optJSONArray("v1");
                int v1ArraySize = v1JsonArray != null ? v1JsonArray.length() : 0;
                HashSet<String> v1Set = new HashSet<>(v1ArraySize);
                for (int m = 0; m < v1ArraySize; m++) {
                    String type = v1JsonArray.optString(m, (String) null);
                    if (!TextUtils.isEmpty(type)) {
                        v1Set.add(type);
                    }
                }
                JSONArray v3JsonArray = blockListJson.optJSONArray("v3");
                int v3ArraySize = v3JsonArray != null ? v3JsonArray.length() : 0;
                HashSet<String> v3Set = new HashSet<>(v3ArraySize);
                for (int k = 0; k < v3ArraySize; k++) {
                    String type2 = v3JsonArray.optString(k, (String) null);
                    if (!TextUtils.isEmpty(type2)) {
                        v3Set.add(type2);
                    }
                }
                sendConfig.blocklistV1.addAll(v1Set);
                sendConfig.blocklistV3.addAll(v3Set);
            }
        }
        return statusCode;
    }

    /**
     * optLong yields 0 for a missing or non-numeric field, so only a positive server_time replaces
     * lastServerTime. local_time is stored in epoch seconds, and any exception is swallowed.
     */
    public static void saveServerTime(JSONObject serverJson) {
        try {
            long serverTime = serverJson.optLong("server_time");
            if (serverTime > 0) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("server_time", serverTime);
                jSONObject.put("local_time", System.currentTimeMillis() / 1000);
                lastServerTime = jSONObject;
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Posts one event with its header to a fixed endpoint and reads data.keep from the reply. Any
     * exception returns false, including an HTTP error rethrown by httpRequest or a missing
     * data.keep. Once keep is read the method returns true, whether keep is true or false.
     */
    public static boolean uploadEvent(EventRecord eventRecord, JSONObject eventJson, String cookie) {
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("header", eventRecord.params.toHeader());
            JSONArray eventArray = new JSONArray();
            // A null eventJson sends an empty event_v3 array. A JSONException while building
            // leaves a partly filled request, which is still sent.
            if (eventJson != null) {
                eventArray.put(eventJson);
            }
            requestJson.put("event_v3", eventArray);
        } catch (JSONException unused) {
        }
        HashMap<String, String> headers = buildHeaders();
        // httpRequest skips a null or empty cookie when it copies headers.
        headers.put("Cookie", cookie);
        boolean keep;
        try {
            String remoteUri = "https://databyterangers.com.cn" + "/simulator/mobile/log";
            String response = httpRequest(1, remoteUri, headers, PayloadEncoder.encode(requestJson.toString()));
            keep = new JSONObject(response).getJSONObject("data").getBoolean("keep");
        } catch (Exception unused2) {
            return false;
        }
        if (!keep) {
            AppLog.i(eventRecord.params.getAppId()).E(false, cookie);
        }
        return true;
    }

    // Rethrows the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is unchecked, so a
        // checked throwable propagates without a throws clause. The return type lets callers write
        // throw sneakyThrow(th2).
        throw (T) thrown;
    }
}
