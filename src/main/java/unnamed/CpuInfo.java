package unnamed;

import android.content.Context;
import android.os.Build;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

/** The processor as /proc/cpuinfo names it, or as Build does where that file says nothing. */
public class CpuInfo {
    public CpuInfo(Context context) {
    }

    /** The CPU model ("model name" or "Processor" line), else the main ABI. */
    public String getModel() {
        String model = readField("model name", "Processor");
        // The first entry of SUPPORTED_ABIS is the preferred one, for example "arm64-v8a".
        return model != null ? model : Build.SUPPORTED_ABIS[0];
    }

    /** The processor's name ("Hardware" or "model name" line), else Build.HARDWARE. */
    public static String getCpuName() {
        String name = readField("Hardware", "model name");
        return name != null ? name : Build.HARDWARE;
    }

    /** The value of the first of these keys found in /proc/cpuinfo, or null. */
    private static String readField(String... keys) {
        // The whole file is read first so keys are tried in the order given: an earlier key wins
        // even when a later one appears first in the file.
        ArrayList<String> lines = new ArrayList<String>();
        try {
            BufferedReader in = new BufferedReader(new FileReader("/proc/cpuinfo"));
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                lines.add(line);
            }
            in.close();
        } catch (IOException e) {
            return null;
        }
        for (String key : keys) {
            for (String line : lines) {
                // The limit of 2 keeps values that contain colons whole.
                String[] parts = line.split(":", 2);
                // A key with a blank value is passed over, and the next line or key is tried.
                if (parts.length == 2 && parts[0].trim().equals(key) && parts[1].trim().length() != 0) {
                    return parts[1].trim();
                }
            }
        }
        return null;
    }
}
