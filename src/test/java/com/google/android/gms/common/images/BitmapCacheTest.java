/*
 * Robolectric tests of BitmapCache. They set the shadow ActivityManager's memory class and check
 * the cache's byte capacity with and without the large-heap flag. They also check that entry
 * weights follow height times row bytes, and that the oldest entry is dropped when capacity is
 * passed.
 */
package com.google.android.gms.common.images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BitmapCacheTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void setMemoryClass(int megabytes) {
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryClass(megabytes);
    }

    @Test
    public void capacityIsAThirdOfTheMemoryClassOrOfTheLargeOneWithALargeHeap() {
        setMemoryClass(64);
        // 64 × 1048576 = 67108864. 0.33F is slightly above 0.33, so the product is truncated to
        // 22145926, not 22145925.
        assertEquals(22145926, new BitmapCache(context).maxSize());
        // Sets the flag on the test application's info, so the second cache sizes from the large
        // memory class.
        context.getApplicationInfo().flags |= ApplicationInfo.FLAG_LARGE_HEAP;
        int large = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getLargeMemoryClass();
        assertEquals((int) (0.33F * (large * 1048576)), new BitmapCache(context).maxSize());
    }

    @Test
    public void entriesWeighHeightTimesRowBytesAndTheEldestIsEvicted() {
        // 1 MB gives a capacity of (int)(0.33F × 1048576) = 346030 bytes.
        setMemoryClass(1);
        BitmapCache cache = new BitmapCache(context);
        Bitmap odd = Bitmap.createBitmap(30, 10, Bitmap.Config.ARGB_8888);
        BitmapCacheKey oddKey = new BitmapCacheKey();
        cache.put(oddKey, odd);
        // A 30-pixel ARGB_8888 row is 120 bytes, so 10 rows weigh 1200.
        assertEquals(10 * odd.getRowBytes(), cache.size());
        // Removing the entry brings the size back to 0 before the fill below.
        cache.remove(oddKey);

        BitmapCacheKey[] keys = new BitmapCacheKey[9];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = new BitmapCacheKey();
            // 100 × 100 × 4 = 40000 bytes each; nine make 360000, which is over 346030.
            cache.put(keys[i], Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        }
        // 346030 bytes hold eight 40000-byte bitmaps: the ninth pushes out the first.
        assertEquals(8 * 40000, cache.size());
        // Exactly one eviction, which was enough to fit the ninth bitmap.
        assertEquals(1, cache.evictionCount());
        assertNull(cache.get(keys[0]));
        assertSame(Bitmap.class, cache.get(keys[8]).getClass());
    }
}
