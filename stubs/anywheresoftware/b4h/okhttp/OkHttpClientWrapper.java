// Stand-in for B4A's OkHttp library: a real GET over HttpURLConnection with the request's timeout.
package anywheresoftware.b4h.okhttp;

import anywheresoftware.b4a.BA;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class OkHttpClientWrapper {
    private String event;

    public void Initialize(String eventName) { event = eventName.toLowerCase(BA.cul); }

    public void Execute(BA ba, OkHttpRequest req, int taskId) {
        new Thread(() -> {
            int code = -1;
            String error = null;
            byte[] body = new byte[0];
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(req.url).openConnection();
                c.setConnectTimeout(req.timeout);
                c.setReadTimeout(req.timeout);
                code = c.getResponseCode();
                InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
                if (in != null) try (in) { body = in.readAllBytes(); }
                if (code / 100 != 2) error = c.getResponseMessage();
                c.disconnect();
            } catch (Exception e) {
                error = e.toString();
            }
            OkHttpResponse r = new OkHttpResponse(body);
            if (error == null) ba.raiseEventFromUI(this, event + "_responsesuccess", r, taskId);
            else ba.raiseEventFromUI(this, event + "_responseerror", r, error, code, taskId);
        }).start();
    }

    public static class OkHttpRequest {
        String url;
        int timeout = 30000;

        public void InitializeGet(String url) { this.url = url; }
        public void setTimeout(int ms) { timeout = ms; }
    }

    public static class OkHttpResponse {
        private final byte[] body;

        OkHttpResponse(byte[] body) { this.body = body; }

        public String getString() { return new String(body, StandardCharsets.UTF_8); }
    }
}
