/*
 * Parses each non-blank line of phones.csv after the header into one phone's 16 values. The
 * strings are kept as text and the numbers are parsed. readAll reopens and reparses the whole
 * asset on each call and caches nothing. Callers find a phone either by its "name (brand)" label
 * or by the model code.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * One phone of assets/phones.csv: model code, name, brand, rear camera MP, CPU clock MHz, cores,
 * chipset, screen width, screen height, GPU, front camera, storage GB, battery mAh, RAM MB, OS,
 * screen size in inches.
 */
public class PhoneSpec {
    /**
     * Package-visible so DeviceLookupRequest can match it against Build.MODEL, ignoring case.
     */
    final String model;
    private final String name, brand, chipset, gpu, frontCamera, osVersion;
    private final int rearCamera, cpuClock, coreCount, screenWidth, screenHeight, storage, battery, ram;
    private final float screenSize;

    public PhoneSpec(String csvRow) {
        // Split on every comma with no quoting, so a row needs exactly 16 values in column order.
        // Fewer fields throw ArrayIndexOutOfBoundsException, and split drops trailing empty
        // fields.
        String[] f = csvRow.split(",");
        model = f[0];
        name = f[1];
        brand = f[2];
        // parseInt accepts "8" but throws NumberFormatException for "8.0" or "".
        rearCamera = Integer.parseInt(f[3]);
        cpuClock = Integer.parseInt(f[4]);
        coreCount = Integer.parseInt(f[5]);
        chipset = f[6];
        screenWidth = Integer.parseInt(f[7]);
        screenHeight = Integer.parseInt(f[8]);
        gpu = f[9];
        // Kept as text, so a value such as "1.3" stays as written.
        frontCamera = f[10];
        storage = Integer.parseInt(f[11]);
        battery = Integer.parseInt(f[12]);
        ram = Integer.parseInt(f[13]);
        osVersion = f[14];
        screenSize = Float.parseFloat(f[15]);
    }

    /** Every phone of assets/phones.csv, in file order; the first line is the header. */
    public static ArrayList<PhoneSpec> readAll(Context context) throws IOException {
        ArrayList<PhoneSpec> phones = new ArrayList<PhoneSpec>();
        // Reads the asset as UTF-8.
        BufferedReader in = new BufferedReader(new InputStreamReader(context.getAssets().open("phones.csv"), "UTF-8"));
        try {
            // Discards the header. An empty file gives null here and at the first loop read, so
            // the result is an empty list.
            in.readLine();
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                // Skips blank and whitespace-only lines; a malformed row throws an unchecked
                // exception that ends the whole read.
                if (line.trim().length() != 0) {
                    phones.add(new PhoneSpec(line));
                }
            }
        } finally {
            // Closes the asset even when a row fails to parse.
            in.close();
        }
        return phones;
    }

    public String getName() { return name; }
    public String getBrand() { return brand; }
    public int getRearCamera() { return rearCamera; }
    public int getCpuClock() { return cpuClock; }
    public int getCoreCount() { return coreCount; }
    public String getChipset() { return chipset; }
    public int getScreenWidth() { return screenWidth; }
    public int getScreenHeight() { return screenHeight; }
    public String getGpu() { return gpu; }
    public String getFrontCamera() { return frontCamera; }
    public int getStorage() { return storage; }
    public int getBattery() { return battery; }
    public int getRam() { return ram; }
    public String getOsVersion() { return osVersion; }
    public float getScreenSize() { return screenSize; }
}
