/*
 * Each call becomes a list of name and value fields, plus an optional file, and runs as a Request
 * task: form-encoded without a file, multipart with one. Every entry point goes through send,
 * which adds the session fields from the comparyson preferences when a user is stored. The
 * response body is parsed as a JSON object, or kept as text for getText, and is given to the
 * callback's onResult together with any exception. Upload progress flows from copy through
 * publishProgress to the optional ProgressListener.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.ProgressBar;

import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends the requests to the server: form or multipart POST on a background thread, the answer
 * handed to the callback on the main thread. Requests of a logged-in user carry uid, ts (the
 * server time slot) and token (md5 of password and ts); the server answers error_code 1001 when
 * ts is stale, and the request callbacks then refresh it and send again.
 */
public class ApiClient {

    /** The server's address; the system property comparyson.server points it elsewhere. */
    public static String serverUrl = System.getProperty("comparyson.server", "http://www.api-server.example/");

    /**
     * The request URL is serverUrl + "api/" + endpoint, because the default address already ends
     * in '/'.
     */
    static final String path = "api";

    static void getServerTimestamp(Context context, ResultCallback<Boolean> callback) {
        send(context, "getServerTimestamp", new HashMap(), null, null, false, new ServerTimestampCallback(context, callback), null);
    }

    static void postForm(Context context, String endpoint, HashMap params, ResultCallback callback) {
        // Besides the caller's callback, the wrapping callback gets path, endpoint, params and
        // context, which is everything needed to send the same request again.
        send(context, endpoint, params, null, null, false, new GenericRequestNoFileCallback(path, endpoint, callback, context, params), null);
    }

    static void postFileWithProgress(Context context, String endpoint, HashMap params, File file, ResultCallback callback) {
        // The dialog is shown before sending, and its progress bar receives the upload progress.
        ProgressDialog dialog = DialogHelper.showProgressDialog(context, ProgressDialog.STYLE_HORIZONTAL);
        send(context, endpoint, params, file, "file", false, new GenericRequestCallback(path, endpoint, dialog, callback, context, params, file),
                new ProgressBarUpdater((ProgressBar) dialog.findViewById(android.R.id.progress)));
    }

    static void postMultipartWithProgress(Context context, String extra, String endpoint, HashMap params, File file, ResultCallback callback) {
        ProgressDialog dialog = DialogHelper.showProgressDialog(context, ProgressDialog.STYLE_HORIZONTAL);
        // Here extra names the multipart field of the file, while postFileWithProgress always uses
        // "file".
        send(context, endpoint, params, file, extra, false, new RetryingRequestCallback(path, endpoint, dialog, callback, context, extra, params, file),
                new ProgressBarListener((ProgressBar) dialog.findViewById(android.R.id.progress)));
    }

    /** Gets the text of a page (HTML) instead of a JSON answer. */
    static void getText(Context context, String endpoint, HashMap params, ResultCallback<String> callback) {
        // Passes the caller's callback directly, with no wrapper around it.
        send(context, endpoint, params, null, null, true, callback, null);
    }

    private static void send(Context context, String endpoint, HashMap params, File file, String fileField, boolean text, ResultCallback callback,
                             ProgressListener progress) {
        // The session values are read at send time, so a repeated request carries the new ts.
        SharedPreferences prefs = context.getSharedPreferences("comparyson", Context.MODE_PRIVATE);
        // Fields are kept as pairs rather than a map, so a name may repeat. A List value gives one
        // field per item, for example tags=[a, b] gives tags=a and tags=b. Null values are left
        // out.
        List<String[]> fields = new ArrayList<String[]>();
        for (Object entry : params.entrySet()) {
            Object key = ((Map.Entry) entry).getKey();
            Object value = ((Map.Entry) entry).getValue();
            if (value instanceof List) {
                for (Object item : (List) value) {
                    fields.add(new String[]{String.valueOf(key), String.valueOf(item)});
                }
            } else if (value != null) {
                fields.add(new String[]{String.valueOf(key), String.valueOf(value)});
            }
        }
        String user = prefs.getString("user", null);
        if (user != null) {
            // A missing timestamp is sent as an empty ts, and the token is then computed from the
            // password alone.
            String ts = prefs.getString("server_timestamp", "");
            fields.add(new String[]{"uid", user});
            fields.add(new String[]{"ts", ts});
            // For example, password "p" and ts "42" hash the text "p42".
            fields.add(new String[]{"token", md5(prefs.getString("password", "") + ts)});
        }
        // Requests run in parallel, so the order in which answers arrive does not follow the order
        // in which requests were sent.
        AsyncTaskExecutor.executeInParallel(new Request(serverUrl + path + "/" + endpoint, fields, file, fileField, text, callback, progress));
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // The digest is read as a positive number and printed as 32 hex digits, and %032x
            // restores the leading zeros that the number drops.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            // Checked exceptions are rethrown as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    /**
     * One HTTP request; its answer (a JsonObject, or the text) or its failure goes to the callback.
     * The file's bytes sent so far go to the progress listener, if any.
     */
    static class Request extends AsyncTask<Void, Long, Object> {
        final String url;
        final List<String[]> fields;
        final File file;
        final String fileField;
        final boolean text;
        final ResultCallback callback;
        final ProgressListener progress;
        /**
         * Set on the background thread and read in onPostExecute, which AsyncTask runs after
         * doInBackground.
         */
        Exception error;

        Request(String url, List<String[]> fields, File file, String fileField, boolean text, ResultCallback callback, ProgressListener progress) {
            this.url = url;
            this.fields = fields;
            this.file = file;
            this.fileField = fileField;
            this.text = text;
            this.callback = callback;
            this.progress = progress;
        }

        @Override
        protected Object doInBackground(Void... none) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                OutputStream out;
                if (file == null) {
                    StringBuilder body = new StringBuilder();
                    for (String[] field : fields) {
                        // Fields are joined as name=value&name=value, with both parts URL-encoded.
                        if (body.length() > 0) body.append('&');
                        body.append(URLEncoder.encode(field[0], "UTF-8")).append('=').append(URLEncoder.encode(field[1], "UTF-8"));
                    }
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    out = connection.getOutputStream();
                    out.write(body.toString().getBytes("UTF-8"));
                } else {
                    // The boundary comes from the clock, so it changes from request to request.
                    String boundary = "----comparyson" + System.currentTimeMillis();
                    // Streamed, not buffered whole, so that the progress follows the bytes sent.
                    connection.setChunkedStreamingMode(8192);
                    connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                    out = connection.getOutputStream();
                    for (String[] field : fields) {
                        out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field[0] + "\"\r\n\r\n" + field[1] + "\r\n").getBytes("UTF-8"));
                    }
                    out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fileField + "\"; filename=\"" + file.getName()
                            + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
                    InputStream in = new FileInputStream(file);
                    // Passing the file length turns on progress publishing in copy.
                    copy(in, out, file.length());
                    in.close();
                    out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
                }
                out.close();
                ByteArrayOutputStream answer = new ByteArrayOutputStream();
                InputStream in = connection.getInputStream();
                // Passing size 0 reads the answer without publishing progress.
                copy(in, answer, 0);
                in.close();
                String body = answer.toString("UTF-8");
                // A JSON answer must be an object. Any other shape throws, and the catch below
                // turns it into the error.
                return text ? body : JsonParser.parseString(body).getAsJsonObject();
            } catch (Exception e) {
                // Network failures, an HTTP error status thrown by getInputStream, and parse
                // failures all end here as an error with a null result.
                error = e;
                return null;
            }
        }

        @Override
        protected void onProgressUpdate(Long... sent) {
            // sent[0] is the number of bytes sent so far, and sent[1] is the total.
            if (progress != null) progress.onProgress(sent[0], sent[1]);
        }

        @Override
        protected void onPostExecute(Object result) {
            // Runs on the main thread. The callback gets either (null, result) or (exception,
            // null).
            callback.onResult(error, result);
        }

        /** With a size (the file's), the bytes copied so far are published as progress. */
        private void copy(InputStream in, OutputStream out, long size) throws java.io.IOException {
            byte[] buffer = new byte[8192];
            long done = 0;
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                // For example, a 20000-byte file read in full buffers publishes 8192, 16384 and
                // 20000, each with the total 20000.
                if (size > 0) publishProgress(done += n, size);
            }
        }
    }
}
