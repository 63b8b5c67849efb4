/*
 * Extension helpers. One decodes an asset wallpaper and fits it to the wallpaper manager's size;
 * the other two log, and one of them also rebinds the full-screen viewer's pager.
 */
package util

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.activity.FullScreenActivityStone
import utils.WallpaperUtils

/**
 * The asset wallpaper at position, scaled to the wallpaper manager's desired size when it gives
 * one. An asset that can't be read throws IOException.
 */
fun Context.getWallpaperBitmap(
    wallpaperManager: WallpaperManager,
    position: Int,
): Bitmap {
    // position indexes the sorted list from getWallpaperList, the same list the wallpaper tasks
    // index.
    val name = WallpaperUtils.getWallpaperList(this)[position].wallpaper
    val bitmap = assets.open("${WallpaperUtils.WALLPAPER_FOLDER}/$name").use { BitmapFactory.decodeStream(it) }
    val width = wallpaperManager.desiredMinimumWidth
    val height = wallpaperManager.desiredMinimumHeight
    // Example: a desired size of 2160 × 1920 stretches any image to exactly that size, ignoring
    // its aspect ratio. A manager reporting 0 or less for either side returns the decoded image
    // unchanged.
    return if (width > 0 && height > 0) Bitmap.createScaledBitmap(bitmap, width, height, true) else bitmap
}

/** Called once a set-wallpaper task is done and its loading dialog is gone. */
fun FullScreenActivityStone.onWallpaperTaskFinished() {
    Log.i("wallpaper", "wallpaper task finished on page ${activityFullScreenBinding.viewPager.currentItem}")
}

/** Lays the wallpaper pages out again for a new screen layout. */
fun FullScreenActivityStone.updateScreenLayout(layout: String) {
    Log.i("wallpaper", "screen layout $layout")
    // notifyDataSetChanged rebinds every page; with no adapter set, the safe call makes this line
    // do nothing.
    activityFullScreenBinding.viewPager.adapter?.notifyDataSetChanged()
}
