/*
 * The form body is built in a fixed field order, sent as one POST, and the whole answer is read
 * back as UTF-8 text. The referrer is stored before any network work, so it is kept even when the
 * request fails. An I/O failure reaches the LogCallback as (exception, null), and a success as
 * (null, answer).
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sends one campaign (install referrer) to the campaign server. send blocks: call it off the main
 * thread (CampaignService does, from onHandleIntent).
 */
public class CampaignClient {

    /**
     * The path is appended directly, so this base must end with "/"; a system property can
     * override it.
     */
    public static String serverUrl = System.getProperty("comparyson.campaign", "http://www.campaign-server.example/");

    private final String apiKey;
    private final DeviceInfo deviceInfo;
    private final ReferrerStorage referrerStorage;
    private final LogCallback callback;

    public CampaignClient(String apiKey, CampaignLogger logger, DeviceInfo deviceInfo, ReferrerStorage referrerStorage, LogCallback callback) {
        this.apiKey = apiKey;
        this.deviceInfo = deviceInfo;
        this.referrerStorage = referrerStorage;
        this.callback = callback;
    }

    /**
     * Stores the referrer, then POSTs it with the device data; the answer (JSON text) or the
     * failure goes to the callback.
     */
    public void send(String action, String referrer) {
        referrerStorage.store(referrer);

        // LinkedHashMap keeps insertion order, so the body lists the fields in this order.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("action", action);
        params.put("referrer", referrer);
        params.put("api_key", apiKey);
        params.put("model", deviceInfo.model);
        params.put("manufacturer", deviceInfo.manufacturer);
        params.put("os_version", deviceInfo.osVersion);

        String answer;
        try {
            answer = post(serverUrl + "campaign/track", params);
        } catch (IOException e) {
            // Only IOException is caught; the return keeps the success call below from running.
            callback.onResult(e, null);
            return;
        }
        callback.onResult(null, answer);
    }

    /**
     * Form-encoded POST; params whose value is null are left out.
     */
    private String post(String url, Map<String, String> params) throws IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // A null value drops the whole field; a null apiKey sends no api_key at all.
            if (param.getValue() == null) {
                continue;
            }
            if (body.length() > 0) {
                body.append('&');
            }
            // Keys and values are percent-encoded, so a referrer "utm_source=x&y" is sent as
            // "utm_source%3Dx%26y" and cannot split the body.
            body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        byte[] bytes = body.toString().getBytes("UTF-8");

        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // setDoOutput must come before this; writing the bytes sends the request body.
            OutputStream out = connection.getOutputStream();
            out.write(bytes);
            out.close();

            // An HTTP error status such as 404 makes getInputStream throw IOException, so error
            // answers reach the callback as failures.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            // The answer is read in 4096-byte chunks until read returns -1.
            while ((read = in.read(buffer)) != -1) {
                answer.write(buffer, 0, read);
            }
            in.close();
            return answer.toString("UTF-8");
        } finally {
            // disconnect runs in finally, so the connection is released on failure as well.
            connection.disconnect();
        }
    }
}
