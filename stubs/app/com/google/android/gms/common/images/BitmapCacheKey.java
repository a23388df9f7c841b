// Stand-in for a Play services internal: the bitmap cache's key type, empty like EmptyHolder.
package com.google.android.gms.common.images;

final class BitmapCacheKey {
}
