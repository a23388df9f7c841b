/*
 * Subclasses supply the packet and the callbacks. start builds the packet on the caller's thread,
 * then posts it from a new thread. So onResponse, onSuccess and onFailure all run on that
 * background thread, and UI work must be sent back to the main thread. The static server URL has
 * to be set before start.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends the packet that buildPacket makes to the app's server by HTTP POST on a background
 * thread; a 2xx answer goes to onResponse and then onSuccess, anything else to onFailure.
 */
public abstract class UploadTask {
    /** The server's base URL; MainActivity sets it from the server setting at start. */
    public static String server;

    public abstract Packet buildPacket();

    public abstract void onSuccess();

    public abstract void onResponse(ResponsePacket response);

    public abstract void onFailure();

    public void start() {
        // buildPacket runs synchronously, before the thread exists.
        final byte[] body = buildPacket().toByteArray();
        new Thread(new Runnable() {
            @Override
            public void run() {
                ResponsePacket response;
                try {
                    // Only IOException leads to onFailure; any other exception ends the thread
                    // with no callback.
                    response = post(body);
                } catch (IOException e) {
                    onFailure();
                    return;
                }
                // Integer division sends exactly 200–299 to success; 199 and 300 fail.
                if (response.status / 100 == 2) {
                    onResponse(response);
                    // onResponse always runs before onSuccess.
                    onSuccess();
                } else {
                    onFailure();
                }
            }
        }, "UploadTask").start();
    }

    private static ResponsePacket post(byte[] body) throws IOException {
        // Posts to the base URL itself; no path is added.
        HttpURLConnection connection = (HttpURLConnection) new URL(server).openConnection();
        try {
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            // Fixed-length mode sends a Content-Length header and streams the body without
            // buffering it.
            connection.setFixedLengthStreamingMode(body.length);
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
            int status = connection.getResponseCode();
            // From 400 up, the body comes from the error stream, which can be null; the body is
            // then empty.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                    answer.write(buffer, 0, n);
                }
                in.close();
            }
            return new ResponsePacket(status, answer.toByteArray());
        } finally {
            // Disconnects whether the post succeeds or throws.
            connection.disconnect();
        }
    }
}
