/*
 * Lazily builds a single instance that holds the app context, the server's base URL and a Volley
 * image loader over one request queue. lookup hands out a request object per model, and each
 * request object reads these fields.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.miderix.studio.phonecompare.R;

/** One Volley queue and image loader for the app, asking the server setting. */
public class DeviceLookup {
    private static DeviceLookup instance;
    final Context context;
    final String server;
    final ImageLoader imageLoader;

    private DeviceLookup(Context context) {
        this.context = context;
        server = context.getString(R.string.server_url);
        RequestQueue queue = Volley.newRequestQueue(context);
        // The cache never returns a bitmap and stores nothing, so every image get goes to the
        // request queue.
        imageLoader = new ImageLoader(queue, new ImageLoader.ImageCache() {
            @Override
            public android.graphics.Bitmap getBitmap(String url) {
                return null;
            }

            @Override
            public void putBitmap(String url, android.graphics.Bitmap bitmap) {
            }
        });
    }

    /**
     * Synchronized, so two first calls cannot build two instances. The application context keeps
     * no activity alive. After the first call, the context argument is ignored.
     */
    public static synchronized DeviceLookup getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceLookup(context.getApplicationContext());
        }
        return instance;
    }

    public DeviceLookupRequest lookup(String model) {
        return new DeviceLookupRequest(this, model);
    }
}
