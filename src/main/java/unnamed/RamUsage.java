/*
 * Scans /proc/meminfo once, in the constructor, for the MemAvailable line and keeps it in
 * megabytes. availableMb stays 0 when the line is missing or the file cannot be read.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/** Available memory as /proc/meminfo tells it (MemAvailable). */
public class RamUsage {
    public long availableMb;

    public RamUsage() {
        try {
            BufferedReader in = new BufferedReader(new FileReader("/proc/meminfo"));
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                if (line.startsWith("MemAvailable:")) {
                    // Strips every non-digit, then converts kB to MB: "MemAvailable:  3145728 kB"
                    // gives 3145728 / 1024 = 3072.
                    availableMb = Long.parseLong(line.replaceAll("\\D", "")) / 1024;
                    break;
                }
            }
            in.close();
        } catch (IOException e) {
            availableMb = 0;
        }
    }
}
