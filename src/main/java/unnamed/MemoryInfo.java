/*
 * Reports total RAM from ActivityManager and the data partition's total, available and free space
 * from StatFs, all in bytes. It also converts bytes to binary megabytes or gigabytes as floats.
 * Each storage call builds a new StatFs, so the values are read fresh every time.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

/** RAM from the ActivityManager and storage from StatFs of the data partition, in bytes. */
public class MemoryInfo {
    private final Context context;

    public MemoryInfo(Context context) {
        this.context = context;
    }

    public long getTotalRam() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info.totalMem;
    }

    public float toMegabytes(long bytes) {
        // 1048576 = 1024²: 2147483648 bytes gives 2048.0.
        return bytes / 1048576f;
    }

    public float toGigabytes(long bytes) {
        // 1073741824 = 1024³: 2147483648 bytes gives 2.0.
        return bytes / 1073741824f;
    }

    public long getTotalStorage() {
        return getTotalInternalStorage();
    }

    public long getTotalInternalStorage() {
        StatFs stat = dataPartition();
        // Block count times block size, multiplied as long values.
        return stat.getBlockCountLong() * stat.getBlockSizeLong();
    }

    public long getAvailableInternalStorage() {
        StatFs stat = dataPartition();
        // Available blocks are those usable by ordinary apps; the free blocks below also count the
        // reserved ones.
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }

    public long getFreeInternalStorage() {
        StatFs stat = dataPartition();
        return stat.getFreeBlocksLong() * stat.getBlockSizeLong();
    }

    private StatFs dataPartition() {
        return new StatFs(Environment.getDataDirectory().getPath());
    }
}
