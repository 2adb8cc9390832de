/*
 * Sends a map of parameters as a UTF-8 JSON POST body and returns the response text, or null when
 * the request fails or the status is not 200. The signed variants first serialize the map, then
 * append a query string that CommonUtils.buildQueryString makes from that same JSON string and a
 * fresh six-digit random id. The unsigned variants post to the url as given. Every public method
 * ends in the one private post helper, which opens the connection and always disconnects it.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public class HttpUtils {

    /**
     * Used for both the connect and the read timeout, in milliseconds, so each phase may wait up
     * to 15 seconds.
     */
    private static final int TIMEOUT = 15000;
    /**
     * One generator is shared by every call to newServerId.
     */
    private static final Random random = new Random();

    public static String postSignedJson(String url, Map<String, ?> params) {
        String body = new JSONObject(params).toString();
        // The body is serialized once and the same string feeds both the query and the POST.
        return post(url + CommonUtils.buildQueryString(body, newServerId()), body);
    }

    public static String postSignedJsonTo(String url, Map<String, ?> params) {
        return postSignedJson(url, params);
    }

    public static String postJsonUnencrypted(String url, Map<String, ?> params) {
        return post(url, new JSONObject(params).toString());
    }

    public static String postJsonObjects(String url, Map<String, ?> params) {
        return post(url, new JSONObject(params).toString());
    }

    /**
     * Appends six draws of 0 to 9, so leading zeros stay: draws 0,4,7,1,0,9 give "047109". The
     * result is always six characters.
     */
    private static String newServerId() {
        StringBuilder serverId = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            serverId.append(random.nextInt(10));
        }
        return serverId.toString();
    }

    private static String post(String url, String body) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            byte[] bytes = body.getBytes("UTF-8");
            // The declared length is the UTF-8 byte count, not the character count, so it matches
            // exactly what write sends.
            conn.setFixedLengthStreamingMode(bytes.length);
            OutputStream out = conn.getOutputStream();
            out.write(bytes);
            out.close();
            // Any other status, including other 2xx codes, yields null without reading the body.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int read;
            // Copies the response in 4096-byte chunks until end of stream, then decodes the whole
            // buffer at once, so a multi-byte character split between chunks still decodes intact.
            while ((read = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, read);
            }
            in.close();
            return buffer.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on every path, including the early null return.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
