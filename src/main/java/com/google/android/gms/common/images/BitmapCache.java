package com.google.android.gms.common.images;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Build;

import android.util.LruCache;

/**
 * LRU cache of bitmaps whose capacity and entry sizes are both measured in bytes, so the two must
 * stay in the same unit.
 */
final class BitmapCache
  extends LruCache
{
  /**
   * The capacity is fixed here from the memory class as it stands when the cache is built.
   */
  public BitmapCache(Context context)
  {
    super(cacheSize(context));
  }
  
  // Cache size in bytes: a third of the app's memory class, using the large memory class when the app requests a large heap.
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  private static int cacheSize(Context context)
  {
    // The memory class is read from the ActivityManager of the given context.
    ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
    boolean largeHeap = (ApplicationInfo.FLAG_LARGE_HEAP & context.getApplicationInfo().flags) != 0;
    int memoryClass;
    // The large memory class is used only when the app requests a large heap and the platform
    // has one (API 11+).
    if ((largeHeap) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)) {
      memoryClass = activityManager.getLargeMemoryClass();
    } else {
      memoryClass = activityManager.getMemoryClass();
    }
    // Memory class is in megabytes; a 64 MB class gives 0.33 * 67108864, about 22145925 bytes.
    return (int)(0.33F * (memoryClass * 1048576));
  }
  
  @Override
  protected void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue)
  {
    // Keys must be BitmapCacheKey and values Bitmap, or removing an entry throws
    // ClassCastException.
    bitmapRemoved(evicted, (BitmapCacheKey)key, (Bitmap)oldValue, (Bitmap)newValue);
  }
  
  @Override
  protected int sizeOf(Object key, Object value)
  {
    // LruCache subtracts the same figure when the entry leaves, so an entry's size must not change
    // while it is cached.
    return bitmapSize((BitmapCacheKey)key, (Bitmap)value);
  }
  
  protected int bitmapSize(BitmapCacheKey key, Bitmap bitmap)
  {
    // Height times row bytes counts any row padding, so this can exceed width times pixel size.
    return bitmap.getHeight() * bitmap.getRowBytes();
  }
  
  protected void bitmapRemoved(boolean evicted, BitmapCacheKey key, Bitmap oldBitmap, Bitmap newBitmap)
  {
    // Subclasses override this to act on removal; here it passes on to LruCache's own hook.
    super.entryRemoved(evicted, key, oldBitmap, newBitmap);
  }
}
