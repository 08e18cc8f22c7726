// Stand-in for the generated HTTP helper's form-POST request: collects fields, POSTs them with
// HttpURLConnection on Schedulers.io() and parses the JSON answer with Gson.
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxHttpFormParam {

    private static final Gson GSON = new Gson();

    private final String url;
    private final List<String[]> fields = new ArrayList<String[]>();

    RxHttpFormParam(String url) {
        this.url = url;
    }

    /** Adds a form field; a null value is sent as an empty string. */
    public RxHttpFormParam add(String key, Object value) {
        fields.add(new String[]{key, value == null ? "" : String.valueOf(value)});
        return this;
    }

    /** On subscribe, POSTs the form on Schedulers.io() and emits the body parsed into type. */
    public <T> Observable<T> asClass(final Class<T> type) {
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                String body = post();
                T result = GSON.fromJson(body, type);
                if (result == null) {
                    throw new IOException("Empty response from " + url);
                }
                return result;
            }
        }).subscribeOn(Schedulers.io());
    }

    private String formBody() throws IOException {
        StringBuilder sb = new StringBuilder();
        for (String[] f : fields) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(f[0], "UTF-8")).append('=').append(URLEncoder.encode(f[1], "UTF-8"));
        }
        return sb.toString();
    }

    /**
     * The library sends requests through OkHttp and its configured client; this stub opens a plain
     * HttpURLConnection with fixed ten-second connect and read timeouts instead, so OkHttp
     * interceptors, headers and timeout settings from setup take no effect here.
     */
    private String post() throws IOException {
        byte[] payload = formBody().getBytes("UTF-8");
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            conn.setFixedLengthStreamingMode(payload.length);
            OutputStream out = conn.getOutputStream();
            try {
                out.write(payload);
            } finally {
                out.close();
            }
            int code = conn.getResponseCode();
            if (code < 200 || code > 299) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            return readAll(conn.getInputStream());
        } finally {
            conn.disconnect();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buf.write(chunk, 0, n);
            }
            return new String(buf.toByteArray(), "UTF-8");
        } finally {
            in.close();
        }
    }
}
