package unnamed;

import android.net.Uri;
import android.os.Build;

import com.android.volley.toolbox.ImageLoader.ImageListener;

import java.io.IOException;

/** A lookup of one model: its image from the server, its name from assets/phones.csv. */
public class DeviceLookupRequest {
    private final DeviceLookup lookup;
    private String model;

    DeviceLookupRequest(DeviceLookup lookup, String model) {
        this.lookup = lookup;
        this.model = model;
    }

    /**
     * A new model applies to later fetches only.
     */
    public void setModel(String model) {
        this.model = model;
    }

    /** Asks the server for "model.png"; the listener hears of it on the main thread. */
    public void fetch(ImageListener listener) {
        // Uri.encode escapes the model, so "Pixel 3" asks for "Pixel%203.png".
        lookup.imageLoader.get(lookup.server + "/" + Uri.encode(model) + ".png", listener);
    }

    /** trackName is the phone's name in phones.csv, "" for an unknown model. */
    public void fetch(BuildDataListener listener) {
        BuildData data = new BuildData();
        data.versionName = Build.VERSION.RELEASE;
        data.trackName = "";
        try {
            for (PhoneSpec phone : PhoneSpec.readAll(lookup.context)) {
                // Case is ignored against the first CSV column, and the first match wins.
                if (phone.model.equalsIgnoreCase(model)) {
                    data.trackName = phone.getName();
                    break;
                }
            }
        } catch (IOException e) {
            // On an IOException the listener hears once, with null data, and the method returns.
            listener.onResult(null, e);
            return;
        }
        listener.onResult(data, null);
    }
}
