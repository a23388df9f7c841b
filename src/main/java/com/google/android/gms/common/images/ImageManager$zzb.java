package com.google.android.gms.common.images;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.gms.internal.zzne;

import android.util.LruCache;

/**
 * LRU cache of bitmaps whose capacity and entry sizes are both measured in bytes, so the two must
 * stay in the same unit.
 */
final class ImageManager$zzb
  extends LruCache
{
  public ImageManager$zzb(Context context)
  {
    super(zzas(context));
  }
  
  // Cache size in bytes: a third of the app's memory class, using the large memory class when the app requests a large heap.
  @TargetApi(11)
  private static int zzas(Context context)
  {
    ActivityManager activityManager = (ActivityManager)context.getSystemService("activity");
    // 0x100000 is ApplicationInfo.FLAG_LARGE_HEAP
    boolean largeHeap = (0x100000 & context.getApplicationInfo().flags) != 0;
    int memoryClass;
    // The large memory class is used only when the app requests a large heap and zzne.zzsd() is
    // true.
    if ((largeHeap) && (zzne.zzsd())) {
      memoryClass = ImageManager$zza.zza(activityManager);
    } else {
      memoryClass = activityManager.getMemoryClass();
    }
    // Memory class is in megabytes; a 64 MB class gives 0.33 * 67108864, about 22145925 bytes.
    return (int)(0.33F * (memoryClass * 1048576));
  }
  
  @Override
  protected void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue)
  {
    zza(evicted, (zza$zza)key, (Bitmap)oldValue, (Bitmap)newValue);
  }
  
  @Override
  protected int sizeOf(Object key, Object value)
  {
    return zza((zza$zza)key, (Bitmap)value);
  }
  
  protected int zza(zza$zza key, Bitmap bitmap)
  {
    // Height times row bytes counts any row padding, so this can exceed width times pixel size.
    return bitmap.getHeight() * bitmap.getRowBytes();
  }
  
  protected void zza(boolean evicted, zza$zza key, Bitmap oldBitmap, Bitmap newBitmap)
  {
    super.entryRemoved(evicted, key, oldBitmap, newBitmap);
  }
}
