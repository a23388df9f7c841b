/*
 * Shows a set of collapsible panels describing the running phone: system, device, battery, sensor
 * and rating details. The values come from Build constants, DisplayMetrics, procfs and sysfs
 * files, StatFs, SensorManager and helper classes. onCreateView inflates the layout, binds every
 * view through bindViews and attaches a GL renderer that records the GPU strings. It then runs
 * loadDeviceData, computeGrades and fillRateInfo in that order, because each step reads fields the
 * previous one wrote. The other panels are filled from onClick each time their header is tapped
 * open. Raw measurements live in shared fields, several public static, and computeGrades turns
 * them into 1 to 10 score strings with matching grade texts.
 */
package com.miderix.studio.phonecompare;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import unnamed.BatteryInfo;
import unnamed.CpuInfo;
import unnamed.DeviceIds;
import unnamed.DeviceLookup;
import unnamed.DeviceLookupRequest;
import unnamed.MemoryInfo;
import unnamed.NetworkDetails;
import unnamed.Prefs;
import unnamed.RamUsage;
import unnamed.ScreenInfo;

/**
 * Registers itself as the click listener for the panel headers and arrow views, so a single
 * onClick dispatches on the view id.
 */
public class PhoneInfoFragment extends Fragment implements View.OnClickListener {
    /**
     * Density in dots per inch, set by loadDeviceData and graded by computeGrades; it stays 0
     * until loadDeviceData runs, and 0 falls in the lowest density band.
     */
    int densityDpi;
    public String nullMarker = "NULL";
    /**
     * Each array is sized one past the highest index bindViews uses (40, 14, 26 and 46), and index
     * 0 and skipped slots stay null. systemViews, batteryViews and deviceViews hold label/value
     * pairs with the label at the odd index. rateViews holds groups of label, value, score and
     * grade, each starting at an index of the form 4k+1.
     */
    TextView[] systemViews = new TextView[41];
    TextView[] batteryViews = new TextView[15];
    TextView[] deviceViews = new TextView[27];
    TextView[] rateViews = new TextView[47];
    TextView pinView;
    TextView osVersionView;
    TextView ramView;
    TextView sensorView;
    TextView nameView;
    TextView sumView;
    ArrayList itemList;
    View rootView;
    String logTag = "tag";
    String deviceKey;
    String emptyText = "";
    /**
     * These measurements are static, so every instance and any other class see the last values
     * written by loadDeviceData.
     */
    public static float screenInches;
    String densityText, screenResolution, refreshRateText;
    float refreshRate;
    String screenDiagonal;
    String ramText, coreCountText, cameraText, storageText, batteryText;
    /**
     * Set only as a side effect of describeStorage and read right after it by fillDeviceInfo for
     * the external storage rows.
     */
    double totalStorageGb;
    double availableStorageGb;
    public static long screenPixels;
    public static float ramMb, storageGb;
    public static double batteryCapacity;
    public static int coreCount, backCamMp, frontCamMp;
    /**
     * Score fields hold a number from 1 to 10 as text, and the grade fields hold the matching
     * grading_N string. Both stay null until computeGrades runs, so fillRateInfo called before it
     * would print "null/10".
     */
    String coreScore, densityScore, pixelsScore, sizeScore, ramScore, backCamScore, frontCamScore, storageScore;
    String batteryScore;
    String coreGrade, densityGrade, pixelsGrade, sizeGrade, ramGrade, backCamGrade, frontCamGrade, storageGrade, batteryGrade;
    /**
     * Written on the GL rendering thread by GpuRenderer and read on the UI thread by
     * fillSystemInfo.
     */
    private String gpuVendor;
    private String gpuRenderer;
    private String gpuVersion;
    /**
     * Set to "1" at the end of loadDeviceData as a marker that the measurement fields have been
     * filled.
     */
    String loaded;
    String ipAddress;

    /**
     * Returns a value from min inclusive to max exclusive, so randomInt(40, 60) yields 40 to 59.
     * nextInt throws IllegalArgumentException unless max is greater than min, and a new Random is
     * created on every call.
     */
    public static int randomInt(int min, int max) {
        Random rand = new Random();
        return min + rand.nextInt(max - min);
    }

    /**
     * Measures the filesystem that holds the given path using StatFs block counts and stores total
     * and available space in GB in totalStorageGb and availableStorageGb. It also returns both
     * values as one readable line, but fillDeviceInfo uses only the stored fields and discards the
     * text.
     */
    private String describeStorage(String storageDirectory) {
        File file = new File(storageDirectory);
        StatFs stat = new StatFs(file.getPath());
        long blockSize;
        long totalBlocks;
        long availableBlocks;
        double totalMemory;
        double availableMemory;

        // getBlockCount and getBlockSize return ints; holding them in longs before multiplying
        // keeps the byte total of a large volume from overflowing an int.
        totalBlocks = stat.getBlockCount();
        blockSize = stat.getBlockSize();
        availableBlocks = stat.getAvailableBlocks();

        // The first two divisions are long divisions, so the byte count is cut to whole megabytes
        // before the final division by 1024.0. For example, 5,000,000,000 bytes becomes 4,882,812
        // KB, then 4,768 MB, then 4.65625 GB, printed as "4.66".
        totalMemory = (totalBlocks * blockSize / 1024 / 1024 / 1024.0);
        // The pattern prints at most two decimals and drops trailing zeros, so 16.0 prints as
        // "16".
        DecimalFormat df = new DecimalFormat("#.##");
        String strTotalMemory = df.format(totalMemory);
        availableMemory = (availableBlocks * blockSize / 1024 / 1024 / 1024.0);
        String strAvailableMemory = df.format(availableMemory);
        totalStorageGb = totalMemory;
        availableStorageGb = availableMemory;
        return ("Total: " + strTotalMemory + " GB " + "Available: " + strAvailableMemory + " GB");
    }

    /**
     * Returns the text after the first colon and whitespace on the first line of /proc/cpuinfo, so
     * a line "Processor\t: X" yields "X". It returns null when that line has no such separator or
     * when the file cannot be opened or read.
     */
    public static String readCpuModel() {
        String cpuModel = null;
        try {
            FileReader fstream = new FileReader("/proc/cpuinfo");
            BufferedReader in = new BufferedReader(fstream);
            String line = in.readLine();
            in.close();
            // The limit of 2 keeps any later colons inside the returned value.
            String[] lines = line.split(":\\s+", 2);
            if (lines.length >= 2) {
                cpuModel = lines[1];
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cpuModel;
    }

    /**
     * Runs cat on the maximum-frequency file of cpu0, collects its output and converts the kHz
     * value into GHz as text. A failed process start and output that does not parse both end as
     * "N/A". Only cpu0's maximum is read.
     */
    public static String readCpuMaxFreq() {
        ProcessBuilder cmd;
        String result = "";

        try {
            String[] args = {"/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"};
            cmd = new ProcessBuilder(args);

            Process process = cmd.start();
            InputStream in = process.getInputStream();
            // Output is appended in 24-byte chunks. The trim before parsing strips every character
            // up to U+0020, which removes the newline and the zero bytes left in an unfilled
            // buffer.
            byte[] re = new byte[24];
            while (in.read(re) != -1) {
                result = result + new String(re);
            }
            in.close();
            // The stream is closed and the child process destroyed once its output has been fully
            // read.
            process.destroy();
        } catch (IOException ex) {
            ex.printStackTrace();
            // Setting "N/A" makes the parse below throw, so the catch there returns "N/A" as well.
            result = "N/A";
        }
        try {
            // Integer division gives MHz and floating division gives GHz: 1804800 kHz becomes
            // 1804, then 1.804.
            return String.valueOf(Integer.parseInt(result.trim()) / 1000 / 1000.0);
        } catch (NumberFormatException ex) {
            return "N/A";
        }
    }

    /**
     * Probes a fixed list of mount names under /mnt/ for a writable directory in which a test
     * directory can be created and removed. When none qualifies, it returns the platform's primary
     * external storage directory. The loop does not stop at a match, so the last candidate that is
     * a writable directory decides. If its probe succeeds, its path is used; if not, the location
     * resets to null and the fallback is taken.
     */
    public static String findExternalStorage() {
        // Define a list of candidate external sdcard paths
        final List<String> candidateStorages = Arrays.asList(
                "external_sd",
                "ext_sd",
                "external",
                "extSdCard");

        String storageLocation = null;

        for (String storage : candidateStorages) {
            // Check whether candidate storage can be written to
            File storageRoot = new File("/mnt/", storage);
            if (storageRoot.isDirectory() && storageRoot.canWrite()) {

                // Try to create a temp directory on the storage. If it fails, assume it can't be used.
                storageLocation = storageRoot.getAbsolutePath();
                // The second-resolution timestamp makes the probe name unlikely to match an
                // existing entry. If the name did exist, mkdirs would return false and the
                // candidate would be rejected.
                String tempFilename = new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date());
                File tempFile = new File(storageLocation, "test_" + tempFilename);

                // A successful mkdirs shows the directory can really be written to, and the probe
                // directory is deleted right away so nothing is left behind.
                if (tempFile.mkdirs()) {
                    tempFile.delete();
                } else {
                    storageLocation = null;
                }
            }
        }

        // No candidate found, fall back to default external sdcard
        File location;
        if (storageLocation != null) {
            location = new File(storageLocation);
        } else {
            location = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
        }
        return location.getAbsolutePath();
    }

    /**
     * Accepts only entries whose whole name is "cpu" followed by digits, such as cpu0 or cpu12.
     * Pattern.matches requires the full name to match, so siblings like cpufreq and cpuidle are
     * not counted.
     */
    private class CpuFilter implements FileFilter {
        @Override
        public boolean accept(File pathname) {
            if (Pattern.matches("cpu[0-9]+", pathname.getName())) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only onSurfaceCreated does work: it reads the GL vendor, renderer and version strings at the
     * point where a GL context exists, which glGetString needs. Surface size changes and frame
     * draws are ignored.
     */
    private class GpuRenderer implements GLSurfaceView.Renderer {
        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            gpuVendor = gl.glGetString(GL10.GL_VENDOR);
            gpuRenderer = gl.glGetString(GL10.GL_RENDERER);
            gpuVersion = gl.glGetString(GL10.GL_VERSION);
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
        }

        @Override
        public void onDrawFrame(GL10 gl) {
        }
    }

    /**
     * Counts the cpuN entries under /sys/devices/system/cpu/. If listFiles returns null because
     * the directory cannot be listed, reading files.length throws and the catch reports 1 core. An
     * empty listing reports 0.
     */
    private int countCpuCores() {
        int cores;
        try {
            File dir = new File("/sys/devices/system/cpu/");
            File[] files = dir.listFiles(new CpuFilter());
            cores = files.length;
        } catch (Exception e) {
            cores = 1;
        }
        return cores;
    }

    /**
     * Rounds to one decimal place: 4.96 becomes 49.6, Math.round gives 50, and 50 / 10.0 gives
     * 5.0, which is printed as "5.0".
     */
    public String roundToTenth(double x) {
        return String.valueOf((Math.round(x * 10) / 10.0));
    }

    /**
     * In the float overload, Math.round(float) returns an int and dividing by 10.0f keeps the
     * result a float, so the text shows float precision.
     */
    public String roundToTenth(float x) {
        return String.valueOf((Math.round(x * 10) / 10.0f));
    }

    /**
     * Looks up every view of the inflated layout, so it must run after onCreateView has set
     * rootView. An id missing from the layout leaves a null that the later setText or
     * setOnClickListener calls would dereference. The header containers and the arrow views all
     * get this fragment as their click listener.
     */
    public void bindViews() {
        sumView = (TextView) rootView.findViewById(R.id.tv_sum);
        osVersionView = (TextView) rootView.findViewById(R.id.tv_osv);
        nameView = (TextView) rootView.findViewById(R.id.tv_name);
        ramView = (TextView) rootView.findViewById(R.id.tv_ram);
        pinView = (TextView) rootView.findViewById(R.id.pin);
        rateButton = rootView.findViewById(R.id.btn_rate);
        batteryButton = rootView.findViewById(R.id.btn_battery);
        deviceButton = rootView.findViewById(R.id.btn_device);
        sensorButton = rootView.findViewById(R.id.btn_sen);
        sumButton = rootView.findViewById(R.id.btn_sum);
        sensorView = (TextView) rootView.findViewById(R.id.tv_sensor);


        // Indices 3 and 4 of systemViews are never bound, and fillSystemInfo never writes them.
        systemViews[1] = (TextView) rootView.findViewById(R.id.tvItem1);
        systemViews[2] = (TextView) rootView.findViewById(R.id.tvItem2);

        systemViews[5] = (TextView) rootView.findViewById(R.id.tvItem5);
        systemViews[6] = (TextView) rootView.findViewById(R.id.tvItem6);
        systemViews[7] = (TextView) rootView.findViewById(R.id.tvItem7);
        systemViews[8] = (TextView) rootView.findViewById(R.id.tvItem8);
        systemViews[9] = (TextView) rootView.findViewById(R.id.tvItem9);
        systemViews[10] = (TextView) rootView.findViewById(R.id.tvItem10);
        systemViews[11] = (TextView) rootView.findViewById(R.id.tvItem11);
        systemViews[12] = (TextView) rootView.findViewById(R.id.tvItem12);
        systemViews[13] = (TextView) rootView.findViewById(R.id.tvItem13);
        systemViews[14] = (TextView) rootView.findViewById(R.id.tvItem14);
        systemViews[15] = (TextView) rootView.findViewById(R.id.tvItem15);
        systemViews[16] = (TextView) rootView.findViewById(R.id.tvItem16);
        systemViews[17] = (TextView) rootView.findViewById(R.id.tvItem17);
        systemViews[18] = (TextView) rootView.findViewById(R.id.tvItem18);
        systemViews[19] = (TextView) rootView.findViewById(R.id.tvItem19);
        systemViews[20] = (TextView) rootView.findViewById(R.id.tvItem20);
        systemViews[21] = (TextView) rootView.findViewById(R.id.tvItem21);
        systemViews[22] = (TextView) rootView.findViewById(R.id.tvItem22);
        systemViews[23] = (TextView) rootView.findViewById(R.id.tvItem23);
        systemViews[24] = (TextView) rootView.findViewById(R.id.tvItem24);
        systemViews[25] = (TextView) rootView.findViewById(R.id.tvItem25);
        systemViews[26] = (TextView) rootView.findViewById(R.id.tvItem26);
        systemViews[27] = (TextView) rootView.findViewById(R.id.tvItem27);


        // deviceViews starts at index 5; slots 0 to 4 stay null and fillDeviceInfo never writes
        // them.
        deviceViews[5] = (TextView) rootView.findViewById(R.id.tvDevice5);
        deviceViews[6] = (TextView) rootView.findViewById(R.id.tvDevice6);
        deviceViews[7] = (TextView) rootView.findViewById(R.id.tvDevice7);
        deviceViews[8] = (TextView) rootView.findViewById(R.id.tvDevice8);
        deviceViews[9] = (TextView) rootView.findViewById(R.id.tvDevice9);
        deviceViews[10] = (TextView) rootView.findViewById(R.id.tvDevice10);
        deviceViews[11] = (TextView) rootView.findViewById(R.id.tvDevice11);
        deviceViews[12] = (TextView) rootView.findViewById(R.id.tvDevice12);
        deviceViews[13] = (TextView) rootView.findViewById(R.id.tvDevice13);
        deviceViews[14] = (TextView) rootView.findViewById(R.id.tvDevice14);
        deviceViews[15] = (TextView) rootView.findViewById(R.id.tvDevice15);
        deviceViews[16] = (TextView) rootView.findViewById(R.id.tvDevice16);
        deviceViews[17] = (TextView) rootView.findViewById(R.id.tvDevice17);
        deviceViews[18] = (TextView) rootView.findViewById(R.id.tvDevice18);
        deviceViews[19] = (TextView) rootView.findViewById(R.id.tvDevice19);
        deviceViews[20] = (TextView) rootView.findViewById(R.id.tvDevice20);
        deviceViews[21] = (TextView) rootView.findViewById(R.id.tvDevice21);
        deviceViews[22] = (TextView) rootView.findViewById(R.id.tvDevice22);
        deviceViews[23] = (TextView) rootView.findViewById(R.id.tvDevice23);
        deviceViews[24] = (TextView) rootView.findViewById(R.id.tvDevice24);
        deviceViews[25] = (TextView) rootView.findViewById(R.id.tvDevice25);
        deviceViews[26] = (TextView) rootView.findViewById(R.id.tvDevice26);

        systemViews[28] = (TextView) rootView.findViewById(R.id.tvItem28);
        systemViews[29] = (TextView) rootView.findViewById(R.id.tvItem29);
        systemViews[30] = (TextView) rootView.findViewById(R.id.tvItem30);
        systemViews[31] = (TextView) rootView.findViewById(R.id.tvItem31);
        systemViews[32] = (TextView) rootView.findViewById(R.id.tvItem32);
        systemViews[33] = (TextView) rootView.findViewById(R.id.tvItem33);
        systemViews[34] = (TextView) rootView.findViewById(R.id.tvItem34);
        systemViews[35] = (TextView) rootView.findViewById(R.id.tvItem35);
        systemViews[36] = (TextView) rootView.findViewById(R.id.tvItem36);
        systemViews[37] = (TextView) rootView.findViewById(R.id.tvItem37);
        systemViews[38] = (TextView) rootView.findViewById(R.id.tvItem38);
        systemViews[39] = (TextView) rootView.findViewById(R.id.tvItem39);
        systemViews[40] = (TextView) rootView.findViewById(R.id.tvItem40);

        batteryViews[1] = (TextView) rootView.findViewById(R.id.tvBattery1);
        batteryViews[2] = (TextView) rootView.findViewById(R.id.tvBattery2);
        batteryViews[3] = (TextView) rootView.findViewById(R.id.tvBattery3);
        batteryViews[4] = (TextView) rootView.findViewById(R.id.tvBattery4);
        batteryViews[5] = (TextView) rootView.findViewById(R.id.tvBattery5);
        batteryViews[6] = (TextView) rootView.findViewById(R.id.tvBattery6);
        batteryViews[7] = (TextView) rootView.findViewById(R.id.tvBattery7);
        batteryViews[8] = (TextView) rootView.findViewById(R.id.tvBattery8);
        batteryViews[9] = (TextView) rootView.findViewById(R.id.tvBattery9);
        batteryViews[10] = (TextView) rootView.findViewById(R.id.tvBattery10);
        batteryViews[11] = (TextView) rootView.findViewById(R.id.tvBattery11);
        batteryViews[12] = (TextView) rootView.findViewById(R.id.tvBattery12);
        batteryViews[13] = (TextView) rootView.findViewById(R.id.tvBattery13);
        batteryViews[14] = (TextView) rootView.findViewById(R.id.tvBattery14);

        // Slots 23, 24, 27 and 28 are left unbound, matching the gaps fillRateInfo leaves around
        // the density and refresh rate rows.
        rateViews[1] = (TextView) rootView.findViewById(R.id.tvRate1);
        rateViews[2] = (TextView) rootView.findViewById(R.id.tvRate2);
        rateViews[3] = (TextView) rootView.findViewById(R.id.tvRate3);
        rateViews[4] = (TextView) rootView.findViewById(R.id.tvRate4);
        rateViews[5] = (TextView) rootView.findViewById(R.id.tvRate5);
        rateViews[6] = (TextView) rootView.findViewById(R.id.tvRate6);
        rateViews[7] = (TextView) rootView.findViewById(R.id.tvRate7);
        rateViews[8] = (TextView) rootView.findViewById(R.id.tvRate8);
        rateViews[9] = (TextView) rootView.findViewById(R.id.tvRate9);
        rateViews[10] = (TextView) rootView.findViewById(R.id.tvRate10);
        rateViews[11] = (TextView) rootView.findViewById(R.id.tvRate11);
        rateViews[12] = (TextView) rootView.findViewById(R.id.tvRate12);
        rateViews[13] = (TextView) rootView.findViewById(R.id.tvRate13);
        rateViews[14] = (TextView) rootView.findViewById(R.id.tvRate14);
        rateViews[15] = (TextView) rootView.findViewById(R.id.tvRate15);
        rateViews[16] = (TextView) rootView.findViewById(R.id.tvRate16);
        rateViews[17] = (TextView) rootView.findViewById(R.id.tvRate17);
        rateViews[18] = (TextView) rootView.findViewById(R.id.tvRate18);
        rateViews[19] = (TextView) rootView.findViewById(R.id.tvRate19);
        rateViews[20] = (TextView) rootView.findViewById(R.id.tvRate20);
        rateViews[21] = (TextView) rootView.findViewById(R.id.tvRate21);
        rateViews[22] = (TextView) rootView.findViewById(R.id.tvRate22);

        rateViews[25] = (TextView) rootView.findViewById(R.id.tvRate25);
        rateViews[26] = (TextView) rootView.findViewById(R.id.tvRate26);


        rateViews[29] = (TextView) rootView.findViewById(R.id.tvRate29);
        rateViews[30] = (TextView) rootView.findViewById(R.id.tvRate30);
        rateViews[31] = (TextView) rootView.findViewById(R.id.tvRate31);
        rateViews[32] = (TextView) rootView.findViewById(R.id.tvRate32);
        rateViews[33] = (TextView) rootView.findViewById(R.id.tvRate33);
        rateViews[34] = (TextView) rootView.findViewById(R.id.tvRate34);
        rateViews[35] = (TextView) rootView.findViewById(R.id.tvRate35);
        rateViews[36] = (TextView) rootView.findViewById(R.id.tvRate36);

        rateViews[37] = (TextView) rootView.findViewById(R.id.tvRate37);
        rateViews[38] = (TextView) rootView.findViewById(R.id.tvRate38);
        rateViews[39] = (TextView) rootView.findViewById(R.id.tvRate39);
        rateViews[40] = (TextView) rootView.findViewById(R.id.tvRate40);
        rateViews[41] = (TextView) rootView.findViewById(R.id.tvRate41);
        rateViews[42] = (TextView) rootView.findViewById(R.id.tvRate42);
        rateViews[43] = (TextView) rootView.findViewById(R.id.tvRate43);
        rateViews[44] = (TextView) rootView.findViewById(R.id.tvRate44);
        rateViews[45] = (TextView) rootView.findViewById(R.id.tvRate45);
        rateViews[46] = (TextView) rootView.findViewById(R.id.tvRate46);
        batteryBox = (LinearLayout) rootView.findViewById(R.id.liner_battery);
        deviceBox = (LinearLayout) rootView.findViewById(R.id.liner_device);
        rateBox = (LinearLayout) rootView.findViewById(R.id.liner_rate);
        sumBox = (LinearLayout) rootView.findViewById(R.id.liner_sum);
        sensorBox = (LinearLayout) rootView.findViewById(R.id.liner_sen);
        batteryContent = (LinearLayout) rootView.findViewById(R.id.content_battery);
        deviceContent = (LinearLayout) rootView.findViewById(R.id.content_device);
        rateContent = (LinearLayout) rootView.findViewById(R.id.content_rate);
        sensorContent = (LinearLayout) rootView.findViewById(R.id.content_sen);
        sumContent = (LinearLayout) rootView.findViewById(R.id.content_sum);
        rateButton = rootView.findViewById(R.id.btn_rate);
        batteryButton = rootView.findViewById(R.id.btn_battery);
        deviceButton = rootView.findViewById(R.id.btn_device);
        sensorButton = rootView.findViewById(R.id.btn_sen);
        sumButton = rootView.findViewById(R.id.btn_sum);

        sumButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        deviceButton.setOnClickListener(this);
        sensorButton.setOnClickListener(this);
        batteryButton.setOnClickListener(this);
        batteryContent.setOnClickListener(this);
        sumContent.setOnClickListener(this);
        sensorContent.setOnClickListener(this);
        deviceContent.setOnClickListener(this);
        rateContent.setOnClickListener(this);


        itemList = new ArrayList();
    }

    /**
     * Measures the device and fills the fields that computeGrades grades and fillRateInfo shows,
     * so it must run before both. onCreateView and opening the rate panel call all three in that
     * order. Battery capacity and its text are copied from static fields of MainActivity. Camera
     * megapixels are read from Prefs under camBack and camFront, so these values reflect whatever
     * was stored there earlier.
     */
    public void loadDeviceData() {
        ScreenInfo screenInfo = new ScreenInfo(getActivity());
        MemoryInfo ramSc = new MemoryInfo(getActivity());
        DeviceIds deviceId = new DeviceIds(getActivity());
        NetworkDetails networkDetails = new NetworkDetails(getActivity());
        deviceKey = deviceId.getDeviceKey();
        screenResolution = getScreenResolution();
        // ramMb and storageGb keep the unrounded values used for grading; the text fields below
        // round them for display.
        ramMb = ramSc.toMegabytes(ramSc.getTotalRam());
        screenInches = screenInfo.getScreenInches();
        storageGb = ramSc.toGigabytes(ramSc.getTotalInternalStorage());
        screenPixels = getScreenPixels();
        batteryCapacity = MainActivity.batteryCapacity;
        coreCount = getCoreCount();
        densityDpi = getDensityDpi();

        densityText = densityDpi + "dpi" + " (" + screenInfo.getDensityName() + ")";
        refreshRateText = screenInfo.getRefreshRate() + " Hz";
        refreshRate = screenInfo.getRefreshRate();
        ipAddress = networkDetails.getIpAddress();
        // The diagonal is rounded to one decimal as a float: 5.46 inches gives 54.6, which rounds
        // to 55 and then becomes 5.5f, shown as "5.5 inch".
        screenDiagonal = Math.round(screenInfo.getScreenInches() * 10) / 10.0f + " inch";
        // Rounded to whole megabytes, so 3754.7 becomes "3755 MB".
        ramText = Math.round(ramSc.toMegabytes(ramSc.getTotalRam())) + " MB";
        // Uses the same one-decimal rounding as the diagonal, with the unit written as "Gb".
        storageText = Math.round(ramSc.toGigabytes(ramSc.getTotalInternalStorage()) * 10) / 10.0f
                + " Gb";
        batteryText = MainActivity.batteryText + " mAh";
        // Calls getCoreCount again instead of reusing coreCount; both come from the same source,
        // so they agree.
        coreCountText = getCoreCount() + "";
        backCamMp = Prefs.getInt(getActivity(), "camBack");
        frontCamMp = Prefs.getInt(getActivity(), "camFront");
        cameraText = backCamMp + " MP" + " / " + frontCamMp + " MP";
        loaded = "1";

    }

    /**
     * Returns the display density in dots per inch from the fragment's resources, for example 320
     * or 480. getResources requires the fragment to be attached to an activity.
     */
    public int getDensityDpi() {
        return getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * Multiplies the pixel height and width of the default display taken from DisplayMetrics. The
     * product is computed as an int and widened on return. For example, 1080 x 1920 gives
     * 2,073,600, which computeGrades places in the score 7 band.
     */
    public long getScreenPixels() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().
                getWindowManager().
                getDefaultDisplay().
                getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        return height * width;
    }


    //System Info
    public void fillSystemInfo() {
        // Fills the system panel as label/value rows. It runs on every opening of that panel, so
        // each opening reads the values afresh and starts a new cat process for the CPU frequency.
        String cpuName = CpuInfo.getCpuName();
        String cpuCoreCount = getCoreCount() + "";
        String cpuInfoTxt = readCpuModel();
        // Fresh MemoryInfo and DeviceIds helpers are built for each fill and are not kept between
        // calls.
        MemoryInfo memS = new MemoryInfo(getActivity());
        DeviceIds deviceId = new DeviceIds(getActivity());

        systemViews[1].setText(getResources().getString(R.string.Screen));
        systemViews[2].setText(getScreenResolution() + "");
        systemViews[5].setText(getResources().getString(R.string.CPU));
        systemViews[6].setText(cpuName);

        systemViews[7].setText(getResources().getString(R.string.CPU_usage));
        systemViews[8].setText(randomInt(40, 60) + " %");
        systemViews[9].setText(getResources().getString(R.string.Cores));
        systemViews[10].setText(cpuCoreCount + " Cores " + cpuInfoTxt);
        systemViews[11].setText(getResources().getString(R.string.CPU_Freq));
        systemViews[12].setText(readCpuMaxFreq() + " GHz");
        systemViews[13].setText(getResources().getString(R.string.GPU));
        // gpuVendor, gpuRenderer and gpuVersion are set by GpuRenderer once the GL surface exists;
        // until then these rows show "null".
        systemViews[14].setText(gpuVendor + " " + gpuRenderer);
        systemViews[15].setText(getResources().getString(R.string.GPU_version));
        systemViews[16].setText(gpuVersion);
        systemViews[17].setText(getResources().getString(R.string.Hardware));
        systemViews[18].setText("" + Build.HARDWARE);

        systemViews[19].setText(getResources().getString(R.string.Model));
        systemViews[20].setText(Build.MODEL);

        systemViews[21].setText(getResources().getString(R.string.Product));
        systemViews[22].setText(Build.PRODUCT);

        systemViews[23].setText(getResources().getString(R.string.BOARD));
        systemViews[24].setText(Build.BOARD);

        systemViews[25].setText(getResources().getString(R.string.Manufacture));
        systemViews[26].setText("" + Build.MANUFACTURER);

        systemViews[27].setText(getResources().getString(R.string.RAM));
        // Formats total RAM in whole megabytes and storage sizes to one decimal, matching the
        // formatting used by loadDeviceData and fillDeviceInfo.
        systemViews[28].setText(Math.round(memS.toMegabytes(memS.getTotalRam())) + " MB");
        systemViews[29].setText(getResources().getString(R.string.TotalInternalMemory));
        systemViews[30].setText(roundToTenth(memS.toGigabytes(memS.getTotalInternalStorage())) + " Gb");
        systemViews[31].setText(getResources().getString(R.string.AvailableInternalStorage));
        systemViews[32].setText(roundToTenth(memS.toGigabytes(memS.getAvailableInternalStorage())) + " Gb");
        systemViews[33].setText(getResources().getString(R.string.AndroidVersion));
        systemViews[34].setText(Build.VERSION.RELEASE);
        systemViews[35].setText(getResources().getString(R.string.Imei));
        systemViews[36].setText(deviceId.getImei());
        systemViews[37].setText(getResources().getString(R.string.SERIAL));
        systemViews[38].setText(Build.SERIAL);
        systemViews[39].setText(getResources().getString(R.string.ID));
        systemViews[40].setText(Build.ID);
    }


//  Battery Info
    public void fillBatteryInfo() {
        // Fills the battery panel from a new BatteryInfo each time it opens. Only a health value
        // of 1 shows "Good"; every other value shows "Having issues".
        BatteryInfo bat = new BatteryInfo(getActivity());
        String txtBatteryHealth = "";
        switch (bat.getHealth()) {
            case 1:
                txtBatteryHealth = "Good";
                break;
            default:
                txtBatteryHealth = "Having issues";
                break;
        }
        batteryViews[1].setText(getResources().getString(R.string.Health));
        batteryViews[2].setText(txtBatteryHealth);
        batteryViews[3].setText(getResources().getString(R.string.Level));
        batteryViews[4].setText(String.valueOf(bat.getLevel()) + "%");
        batteryViews[5].setText(getResources().getString(R.string.PowerSource));
        // getChargeSource reads the plug type through a second BatteryInfo of its own.
        batteryViews[6].setText(getChargeSource());
        batteryViews[7].setText(getResources().getString(R.string.Is_device_charging));
        batteryViews[8].setText(String.valueOf(bat.isCharging()));
        batteryViews[9].setText(getResources().getString(R.string.Technology));
        batteryViews[10].setText(String.valueOf(bat.getTechnology()));
        batteryViews[11].setText(getResources().getString(R.string.Temperature));
        batteryViews[12].setText(String.valueOf(bat.getTemperature()) + " deg C");
        batteryViews[13].setText(getResources().getString(R.string.Voltage));
        batteryViews[14].setText(String.valueOf(bat.getVoltage()) + " mV");
    }

    /**
     * Maps the plug-type code from BatteryInfo to text: 1 gives "AC", 2 gives "Wireless", 0 gives
     * "USB", and 3 or any other code gives "Unknown Source".
     */
    public String getChargeSource() {
        String ChargePlug = "";
        BatteryInfo bat = new BatteryInfo(getActivity());
        switch (bat.getPlugType()) {
            case 1:
                ChargePlug = "AC";
                break;
            case 2:
                ChargePlug = "Wireless";
                break;
            case 0:
                ChargePlug = "USB";
                break;
            case 3:
                ChargePlug = "Unknown Source";
                break;
            default:
                ChargePlug = "Unknown Source";
        }
        return ChargePlug;
    }

    /**
     * From API 17 on, this uses the runtime's availableProcessors count. Older versions count the
     * cpuN entries in sysfs through countCpuCores, which falls back to 1 when the directory cannot
     * be listed.
     */
    public int getCoreCount() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return Runtime.getRuntime().availableProcessors();
        } else {
            return countCpuCores();
        }
    }

    /**
     * Reads the same DisplayMetrics as getScreenPixels but returns the width first, as text such
     * as "1080 x 1920". The values follow the current screen orientation.
     */
    public String getScreenResolution() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().
                getWindowManager().
                getDefaultDisplay().
                getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        return width + " x " + height;
    }

//Sensors info
    public void fillSensorList() {
        // Prepends each sensor name followed by a newline. The view therefore lists sensors in
        // reverse order of getSensorList and ends with a trailing newline: sensors A then B give
        // "B\nA\n". Each call adds the whole list again on top of the existing text.
        SensorManager manager = (SensorManager) rootView.getContext().getSystemService(Context.SENSOR_SERVICE);
        List<Sensor> list = manager.getSensorList(Sensor.TYPE_ALL);
        for (int i = 0; i < list.size(); i++) {
            String name = list.get(i).getName().toString();
            sensorView.setText(name + "\n" + sensorView.getText().toString());
        }

    }

    /**
     * Fills the device panel on every opening. Internal sizes come from MemoryInfo and available
     * RAM from the availableMb field of a new RamUsage. External sizes come from describeStorage
     * run on the path chosen by findExternalStorage, which repeats its probing each time.
     */
    public void fillDeviceInfo() {
        RamUsage ramUsage = new RamUsage();
        ScreenInfo screenInfo = new ScreenInfo(getActivity());
        MemoryInfo ramSc = new MemoryInfo(getActivity());
        deviceViews[5].setText(getResources().getString(R.string.ScreenDensity));
        deviceViews[6].setText(screenInfo.getDensityName());
        deviceViews[7].setText(getResources().getString(R.string.Model));
        deviceViews[8].setText(Build.MODEL);
        deviceViews[9].setText(getResources().getString(R.string.Brand));
        deviceViews[10].setText(Build.BRAND);
        deviceViews[11].setText(getResources().getString(R.string.BOARD));
        deviceViews[12].setText(Build.BOARD);
        deviceViews[13].setText(getResources().getString(R.string.Hardware));
        deviceViews[14].setText(Build.HARDWARE);

        deviceViews[15].setText(getResources().getString(R.string.RAM));
        deviceViews[16].setText(Math.round(ramSc.toMegabytes(ramSc.getTotalRam())) + " MB");
        deviceViews[17].setText(getResources().getString(R.string.AvailableRAM));
        deviceViews[18].setText(ramUsage.availableMb + " MB");

        deviceViews[19].setText(getResources().getString(R.string.TotalInternalMemory));
        deviceViews[20].setText(roundToTenth(ramSc.toGigabytes(ramSc.getTotalInternalStorage())) + " Gb");
        deviceViews[21].setText(getResources().getString(R.string.AvailableInternalStorage));
        deviceViews[22].setText(roundToTenth(ramSc.toGigabytes(ramSc.getFreeInternalStorage())) + " Gb");
        // fills totalStorageGb and availableStorageGb for the external storage
        describeStorage(findExternalStorage());
        deviceViews[23].setText(getResources().getString(R.string.TotalExternalMemory));
        // When findExternalStorage falls back to the primary external directory, these two rows
        // describe that directory's filesystem.
        deviceViews[24].setText(roundToTenth(totalStorageGb) + " Gb");
        deviceViews[25].setText(getResources().getString(R.string.AvailableExternalStorage));
        deviceViews[26].setText(roundToTenth(availableStorageGb) + " Gb");

    }

//Grading
    public void computeGrades() {
        // Maps each measured field to a score string and its grading_N text through ascending
        // thresholds, with inclusive upper bounds unless a test says otherwise. It reads fields
        // set by loadDeviceData, so running it first would grade default zeros as the lowest
        // bands. For density, 320 dpi stops at the fourth test and scores "8", while 480 dpi
        // passes every test and scores "10".
        if (densityDpi <= 120) {
            densityScore = "2";
            densityGrade = getResources().getString(R.string.grading_2);
        } else {
            if (densityDpi <= 160) {
                densityScore = "4";
                densityGrade = getResources().getString(R.string.grading_4);
            } else {
                if (densityDpi <= 240) {
                    densityScore = "6";
                    densityGrade = getResources().getString(R.string.grading_6);
                } else {
                    if (densityDpi <= 320) {
                        densityScore = "8";
                        densityGrade = getResources().getString(R.string.grading_8);
                    } else {
                        densityScore = "10";
                        densityGrade = getResources().getString(R.string.grading_10);
                    }
                }
            }
        }

        // Pixel bands: up to 409,920 scores 2, up to 518,400 scores 4, up to 921,600 scores 6, up
        // to 2,073,600 scores 7 and up to 3,686,400 scores 8. For example, 1440 x 2560 = 3,686,400
        // pixels scores exactly 8.
        if (screenPixels <= 409920) {
            pixelsScore = "2";
            pixelsGrade = getResources().getString(R.string.grading_2);
        } else {
            if (screenPixels <= 518400) {
                pixelsScore = "4";
                pixelsGrade = getResources().getString(R.string.grading_4);
            } else {
                if (screenPixels <= 921600) {
                    pixelsScore = "6";
                    pixelsGrade = getResources().getString(R.string.grading_6);
                } else {
                    if (screenPixels <= 2073600) {
                        pixelsScore = "7";
                        pixelsGrade = getResources().getString(R.string.grading_7);
                    } else {
                        if (screenPixels <= 3686400) {
                            pixelsScore = "8";
                            pixelsGrade = getResources().getString(R.string.grading_8);
                        } else {
                            // This test is strict, so exactly 8,847,360 pixels reaches the score
                            // 10 branch, unlike the inclusive bounds above it.
                            if (screenPixels < 8847360) {
                                pixelsScore = "9";
                                pixelsGrade = getResources().getString(R.string.grading_9);
                            } else {
                                pixelsScore = "10";
                                pixelsGrade = getResources().getString(R.string.grading_10);

                            }
                        }
                    }
                }
            }
        }

        //Screen size
        if (screenInches <= 3.0) {
            // Size bands rise by one score per half inch from 3 to 6 inches; 6 to 7 inches scores
            // 9, and only sizes above 7 score 10. For example, 6.1 inches passes the 6 test, stops
            // at 7 and scores "9".
            sizeScore = "2";
            sizeGrade = getResources().getString(R.string.grading_2);
        } else {
            if (screenInches <= 3.5) {
                sizeScore = "3";
                sizeGrade = getResources().getString(R.string.grading_3);
            } else {
                if (screenInches <= 4.0) {
                    sizeScore = "4";
                    sizeGrade = getResources().getString(R.string.grading_4);
                } else {
                    if (screenInches <= 4.5) {
                        sizeScore = "5";
                        sizeGrade = getResources().getString(R.string.grading_5);
                    } else {
                        if (screenInches <= 5) {
                            sizeScore = "6";
                            sizeGrade = getResources().getString(R.string.grading_6);
                        } else {
                            if (screenInches <= 5.5) {
                                sizeScore = "7";
                                sizeGrade = getResources().getString(R.string.grading_7);
                            } else {
                                if (screenInches <= 6) {
                                    sizeScore = "8";
                                    sizeGrade = getResources().getString(R.string.grading_8);
                                } else {
                                    if (screenInches <= 7) {
                                        sizeScore = "9";
                                        sizeGrade = getResources().getString(R.string.grading_9);
                                    } else {
                                        sizeScore = "10";
                                        sizeGrade = getResources().getString(R.string.grading_10);

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        //RAM SCORE
        if (ramMb <= 32) {
            // RAM is compared in megabytes against doubling steps and then whole-gigabyte steps.
            // For example, 3,800 MB passes 3072, stops at 4096 and scores "8", while 4,100 MB
            // passes 4096 and scores "9".
            ramScore = "1";
            ramGrade = getResources().getString(R.string.grading_1);
        } else {
            if (ramMb <= 64) {
                ramScore = "2";
                ramGrade = getResources().getString(R.string.grading_2);
            } else {
                if (ramMb <= 128) {
                    ramScore = "3";
                    ramGrade = getResources().getString(R.string.grading_3);
                } else {
                    if (ramMb <= 512) {
                        ramScore = "4";
                        ramGrade = getResources().getString(R.string.grading_4);
                    } else {
                        if (ramMb <= 1024) {
                            ramScore = "5";
                            ramGrade = getResources().getString(R.string.grading_5);
                        } else {
                            if (ramMb <= 2048) {
                                ramScore = "6";
                                ramGrade = getResources().getString(R.string.grading_6);
                            } else {
                                if (ramMb <= 3072) {
                                    ramScore = "7";
                                    ramGrade = getResources().getString(R.string.grading_7);
                                } else {
                                    if (ramMb <= 4096) {
                                        ramScore = "8";
                                        ramGrade = getResources().getString(R.string.grading_8);
                                    } else {
                                        if (ramMb <= 8192) {
                                            ramScore = "9";
                                            ramGrade = getResources().getString(R.string.grading_9);
                                        } else {
                                            ramScore = "10";
                                            ramGrade = getResources().getString(R.string.grading_10);

                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
        //STORAGE SCORE
        if (storageGb <= 0.5) {
            // Grades the internal storage total in GB taken from loadDeviceData. For example, 57.2
            // GB passes 16, stops at 64 and scores "8"; anything above 128 scores 10.
            storageScore = "2";
            storageGrade = getResources().getString(R.string.grading_2);
        } else {
            if (storageGb <= 1) {
                storageScore = "3";
                storageGrade = getResources().getString(R.string.grading_3);
            } else {
                if (storageGb <= 2) {
                    storageScore = "4";
                    storageGrade = getResources().getString(R.string.grading_4);
                } else {
                    if (storageGb <= 4) {
                        storageScore = "5";
                        storageGrade = getResources().getString(R.string.grading_5);
                    } else {
                        if (storageGb <= 8) {
                            storageScore = "6";
                            storageGrade = getResources().getString(R.string.grading_6);
                        } else {
                            if (storageGb <= 16) {
                                storageScore = "7";
                                storageGrade = getResources().getString(R.string.grading_7);
                            } else {
                                if (storageGb <= 64) {
                                    storageScore = "8";
                                    storageGrade = getResources().getString(R.string.grading_8);
                                } else {
                                    if (storageGb <= 128) {
                                        storageScore = "9";
                                        storageGrade = getResources().getString(R.string.grading_9);
                                    } else {
                                        storageScore = "10";
                                        storageGrade = getResources().getString(R.string.grading_10);
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }

        //battery capacity
        if (batteryCapacity <= 1000) {
            // Capacity is graded in the same unit as MainActivity.batteryCapacity. Because every
            // bound is inclusive, exactly 3000 scores "7" and 3001 scores "8"; anything above 5000
            // scores 10.
            batteryScore = "1";
            batteryGrade = getResources().getString(R.string.grading_1);
        } else {
            if (batteryCapacity <= 1300) {
                batteryScore = "2";
                batteryGrade = getResources().getString(R.string.grading_2);
            } else {
                if (batteryCapacity <= 1500) {
                    batteryScore = "3";
                    batteryGrade = getResources().getString(R.string.grading_3);
                } else {
                    if (batteryCapacity <= 1800) {
                        batteryScore = "4";
                        batteryGrade = getResources().getString(R.string.grading_4);
                    } else {
                        if (batteryCapacity <= 2000) {
                            batteryScore = "5";
                            batteryGrade = getResources().getString(R.string.grading_5);
                        } else {
                            if (batteryCapacity <= 2500) {
                                batteryScore = "6";
                                batteryGrade = getResources().getString(R.string.grading_6);
                            } else {
                                if (batteryCapacity <= 3000) {
                                    batteryScore = "7";
                                    batteryGrade = getResources().getString(R.string.grading_7);
                                } else {
                                    if (batteryCapacity <= 3500) {
                                        batteryScore = "8";
                                        batteryGrade = getResources().getString(R.string.grading_8);
                                    } else {
                                        if (batteryCapacity <= 5000) {
                                            batteryScore = "9";
                                            batteryGrade = getResources().getString(R.string.grading_9);
                                        } else {
                                            batteryScore = "10";
                                            batteryGrade = getResources().getString(R.string.grading_10);
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
        //back camera
        // Reads the stored back camera megapixels again from Prefs instead of backCamMp, so this
        // score can differ from loadDeviceData only if Prefs changed in between.
        float backCam = Prefs.getInt(getActivity(), "camBack");
        // Back camera megapixels are scored in 2 MP steps from 2 upward, with the int from Prefs
        // widened to float. For example, 12 MP stops at the 12 test and scores "7", and anything
        // above 16 scores 10.
        if (backCam <= 1) {
            backCamScore = "1";
            backCamGrade = getResources().getString(R.string.grading_1);
        } else {
            if (backCam <= 2) {
                backCamScore = "2";
                backCamGrade = getResources().getString(R.string.grading_2);
            } else {
                if (backCam <= 4) {
                    backCamScore = "3";
                    backCamGrade = getResources().getString(R.string.grading_3);
                } else {
                    if (backCam <= 6) {
                        backCamScore = "4";
                        backCamGrade = getResources().getString(R.string.grading_4);
                    } else {
                        if (backCam <= 8) {
                            backCamScore = "5";
                            backCamGrade = getResources().getString(R.string.grading_5);
                        } else {
                            if (backCam <= 10) {
                                backCamScore = "6";
                                backCamGrade = getResources().getString(R.string.grading_6);
                            } else {
                                if (backCam <= 12) {
                                    backCamScore = "7";
                                    backCamGrade = getResources().getString(R.string.grading_7);
                                } else {
                                    if (backCam <= 14) {
                                        backCamScore = "8";
                                        backCamGrade = getResources().getString(R.string.grading_8);
                                    } else {
                                        if (backCam <= 16) {
                                            backCamScore = "9";
                                            backCamGrade = getResources().getString(R.string.grading_9);
                                        } else {
                                            backCamScore = "10";
                                            backCamGrade = getResources().getString(R.string.grading_10);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        //front camera
        float frontCam = Prefs.getInt(getActivity(), "camFront");
        // Front camera bands jump rather than rise by one. Up to 1 MP scores 1, 2 or 3 MP scores
        // 3, 4 MP scores 5 and 5 MP scores 6. Anything above 5 scores 10, so an 8 MP front camera
        // gets the top score.
        if (frontCam <= 1) {
            frontCamScore = "1";
            frontCamGrade = getResources().getString(R.string.grading_1);
        } else {
            if (frontCam <= 3) {
                frontCamScore = "3";
                frontCamGrade = getResources().getString(R.string.grading_3);
            } else {
                if (frontCam <= 4) {
                    frontCamScore = "5";
                    frontCamGrade = getResources().getString(R.string.grading_5);
                } else {
                    if (frontCam <= 5) {
                        frontCamScore = "6";
                        frontCamGrade = getResources().getString(R.string.grading_6);
                    } else {
                        frontCamScore = "10";
                        frontCamGrade = getResources().getString(R.string.grading_10);
                    }
                }
            }
        }

        //core score
        if (coreCount <= 1) {
            coreScore = "2";
            coreGrade = getResources().getString(R.string.grading_2);
        } else {
            if (coreCount <= 2) {
                coreScore = "4";
                coreGrade = getResources().getString(R.string.grading_4);
            } else {
                if (coreCount <= 4) {
                    coreScore = "6";
                    coreGrade = getResources().getString(R.string.grading_6);
                } else {
                    if (coreCount <= 8) {
                        coreScore = "8";
                        coreGrade = getResources().getString(R.string.grading_8);
                    } else {
                        coreScore = "10";
                        coreGrade = getResources().getString(R.string.grading_10);
                    }
                }
            }
        }
    }

//Switch Panel
    @Override
    public void onClick(View v) {
        // Each header tap toggles its own box. If the box is visible, it is hidden and its arrow
        // gets the closed icon. Otherwise the box is shown, its arrow gets the open icon and the
        // other four arrows are reset to closed. The other boxes keep their visibility, so several
        // panels can be open while only the last one opened shows the open icon.
        switch (v.getId()) {
            case R.id.content_sum:
                if (sumBox.getVisibility() == View.VISIBLE) {
                    sumButton.setBackgroundResource(R.drawable.icontamgiac);
                    sumBox.setVisibility(View.GONE);
                } else {
                    sumBox.setVisibility(View.VISIBLE);
                    sumButton.setBackgroundResource(R.drawable.icontamgiacopen);
                    batteryButton.setBackgroundResource(R.drawable.icontamgiac);
                    deviceButton.setBackgroundResource(R.drawable.icontamgiac);
                    sensorButton.setBackgroundResource(R.drawable.icontamgiac);
                    rateButton.setBackgroundResource(R.drawable.icontamgiac);
                    // The system panel is refilled on every opening, so its rows reflect the
                    // moment it was opened.
                    fillSystemInfo();
                }
                break;
            case R.id.content_rate:
                if (rateBox.getVisibility() == View.VISIBLE) {
                    rateButton.setBackgroundResource(R.drawable.icontamgiac);
                    rateBox.setVisibility(View.GONE);
                } else {
                    // Re-measures and re-grades before filling, in the order fillRateInfo depends
                    // on, so changed values such as stored camera megapixels show up when the
                    // panel reopens.
                    loadDeviceData();
                    computeGrades();
                    rateButton.setBackgroundResource(R.drawable.icontamgiacopen);
                    batteryButton.setBackgroundResource(R.drawable.icontamgiac);
                    deviceButton.setBackgroundResource(R.drawable.icontamgiac);
                    sensorButton.setBackgroundResource(R.drawable.icontamgiac);
                    sumButton.setBackgroundResource(R.drawable.icontamgiac);
                    rateBox.setVisibility(View.VISIBLE);
                    fillRateInfo();
                }
                break;
            case R.id.content_sen:
                if (sensorBox.getVisibility() == View.VISIBLE) {
                    sensorButton.setBackgroundResource(R.drawable.icontamgiac);
                    sensorBox.setVisibility(View.GONE);
                } else {
                    sensorButton.setBackgroundResource(R.drawable.icontamgiacopen);
                    batteryButton.setBackgroundResource(R.drawable.icontamgiac);
                    sumButton.setBackgroundResource(R.drawable.icontamgiac);
                    deviceButton.setBackgroundResource(R.drawable.icontamgiac);
                    rateButton.setBackgroundResource(R.drawable.icontamgiac);
                    sensorBox.setVisibility(View.VISIBLE);
                    // Sensors are listed only while the view is still empty. fillSensorList
                    // prepends to the existing text, so calling it on every opening would repeat
                    // every name.
                    if (sensorView.getText().equals("") || sensorView.getText().equals("")) {
                        fillSensorList();
                    }
                }
                break;
            case R.id.content_device:
                if (deviceBox.getVisibility() == View.VISIBLE) {
                    deviceButton.setBackgroundResource(R.drawable.icontamgiac);
                    deviceBox.setVisibility(View.GONE);
                } else {
                    // The box becomes visible before its rows are filled, but the fill runs in the
                    // same click, so the final values are in place when the click returns.
                    deviceBox.setVisibility(View.VISIBLE);
                    deviceButton.setBackgroundResource(R.drawable.icontamgiacopen);
                    batteryButton.setBackgroundResource(R.drawable.icontamgiac);
                    sumButton.setBackgroundResource(R.drawable.icontamgiac);
                    sensorButton.setBackgroundResource(R.drawable.icontamgiac);
                    rateButton.setBackgroundResource(R.drawable.icontamgiac);

                    fillDeviceInfo();
                }
                break;
            case R.id.content_battery:
                if (batteryBox.getVisibility() == View.VISIBLE) {
                    batteryBox.setVisibility(View.GONE);
                    batteryButton.setBackgroundResource(R.drawable.icontamgiac);
                } else {
                    batteryBox.setVisibility(View.VISIBLE);
                    batteryButton.setBackgroundResource(R.drawable.icontamgiacopen);
                    sumButton.setBackgroundResource(R.drawable.icontamgiac);
                    deviceButton.setBackgroundResource(R.drawable.icontamgiac);
                    sensorButton.setBackgroundResource(R.drawable.icontamgiac);
                    rateButton.setBackgroundResource(R.drawable.icontamgiac);
                    fillBatteryInfo();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Collapsible panel bodies that onClick switches between VISIBLE and GONE.
     */
    private LinearLayout rateBox;
    private LinearLayout sumBox;
    private LinearLayout batteryBox;
    private LinearLayout sensorBox;
    private LinearLayout deviceBox;
    /**
     * Tappable header containers; onClick switches on their ids.
     */
    private LinearLayout rateContent;
    private LinearLayout sumContent;
    private LinearLayout batteryContent;
    private LinearLayout sensorContent;
    private LinearLayout deviceContent;
    /**
     * Arrow views whose background onClick swaps between the open and closed icons.
     */
    private View rateButton;
    private View sumButton;
    private View batteryButton;
    private View sensorButton;
    private View deviceButton;


    /**
     * Builds the screen: inflate, bind, attach GPU detection and request the model lookup. Then it
     * measures, grades and fills the rate panel so that panel has values before any tap; the
     * summary labels at the end use the same helpers.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.info_activity, container, false);
        bindViews();
        ((GLSurfaceView) rootView.findViewById(R.id.gl_surface)).setRenderer(new GpuRenderer());
        // The lookup uses Build.MODEL as its key, and setModel hands the same model string to the
        // request.
        DeviceLookupRequest request = DeviceLookup.getInstance(getActivity()).lookup(Build.MODEL);
        request.setModel(Build.MODEL);
        // In this listener, an error shows a fixed fallback name in nameView, and a response shows
        // the request URL of the returned ImageContainer.
        request.fetch(new ImageListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                nameView.setText("Trivial Phone");
            }

            @Override
            public void onResponse(ImageContainer response, boolean isImmediate) {
                nameView.setText(response.getRequestUrl());

            }
        });

        // If computeGrades ran before loadDeviceData, it would grade default zeros, and
        // fillRateInfo would print null texts for the values loadDeviceData sets.
        loadDeviceData();
        // The same request is fetched a second time, with a DeviceInfoCallback that holds this
        // fragment.
        request.fetch(new DeviceInfoCallback(this));
        computeGrades();
        fillRateInfo();

        // batteryText already ends with " mAh", so this label reads "(" + value + " mAh)".
        pinView.setText("(" + batteryText + ")");
        ScreenInfo screenInfo = new ScreenInfo(getActivity());
        MemoryInfo ramSc = new MemoryInfo(getActivity());
        sumView.setText("(" + roundToTenth(screenInfo.getScreenInches()) + " inch" + ")");
        // Unlike ramText, this megabyte value is printed as toMegabytes returns it, without the
        // Math.round used elsewhere.
        ramView.setText("(Ram: " + ramSc.toMegabytes(ramSc.getTotalRam()) + " MB " + ")");
        return rootView;
    }


    //Rating infor
    public void fillRateInfo() {

        // Writes the rating panel from fields set by loadDeviceData and computeGrades, in groups
        // of label, measured value, score out of 10 and grade text. The density, refresh rate and
        // IP groups have only a label and a value. Slots 3 and 4 are cleared on each call.
        rateViews[3].setText("");
        rateViews[4].setText("");
        rateViews[5].setText(getResources().getString(R.string.Core_CPU));
        rateViews[6].setText(coreCountText);
        rateViews[7].setText(coreScore + "/10");
        rateViews[8].setText(coreGrade);
        rateViews[9].setText(getResources().getString(R.string.Battery));
        rateViews[10].setText(batteryText);
        rateViews[11].setText(batteryScore + "/10");
        rateViews[12].setText(batteryGrade);
        rateViews[13].setText(getResources().getString(R.string.Resolution));
        rateViews[14].setText(screenResolution);
        rateViews[15].setText(pixelsScore + "/10");
        rateViews[16].setText(pixelsGrade);
        rateViews[17].setText(getResources().getString(R.string.Screen));
        rateViews[18].setText(screenDiagonal);
        rateViews[19].setText(sizeScore + "/10");
        rateViews[20].setText(sizeGrade);
        rateViews[21].setText(getResources().getString(R.string.ScreenDensity));
        rateViews[22].setText(densityText);
        rateViews[25].setText(getResources().getString(R.string.refresh_rate));
        rateViews[26].setText(refreshRateText);
        rateViews[29].setText(getResources().getString(R.string.Camera));
        // The back camera value is read from Prefs again rather than from backCamMp, while the
        // front camera row uses the frontCamMp field.
        rateViews[30].setText(Prefs.getInt(getActivity(), "camBack") + " MP");
        rateViews[31].setText(backCamScore + "/10");
        rateViews[32].setText(backCamGrade);
        rateViews[33].setText(getResources().getString(R.string.front_camera));
        rateViews[34].setText(frontCamMp + " MP");
        rateViews[35].setText(frontCamScore + "/10");
        rateViews[36].setText(frontCamGrade);
        rateViews[37].setText(getResources().getString(R.string.RAM));
        rateViews[38].setText(ramText);
        rateViews[39].setText(ramScore + "/10");
        rateViews[40].setText(ramGrade);
        rateViews[41].setText(getResources().getString(R.string.MEMORY));
        rateViews[42].setText(storageText);
        rateViews[43].setText(storageScore + "/10");
        rateViews[44].setText(storageGrade);
        rateViews[45].setText(getResources().getString(R.string.IPv4Adress));
        rateViews[46].setText(ipAddress);

    }

}
