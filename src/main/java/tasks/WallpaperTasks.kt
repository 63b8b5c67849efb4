/*
 * Four suspend lambdas share two helpers. The set tasks run setWallpaperByType inside the
 * activity's finishSuspendWork, for the pager's current page. The open tasks build an intent on a
 * content Uri of that page inside dismissAfterSuspend. currentWallpaperUri copies the asset into
 * cacheDir under the wallpapers folder and asks FileProvider for a Uri under the package's
 * fileprovider authority. The receiving app can read that Uri only through the grant flag on the
 * intent.
 */
package tasks

import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.activity.FullScreenActivityStone
import kotlinx.coroutines.CoroutineScope
import utils.WallpaperUtils
import java.io.File
import kotlin.coroutines.Continuation

// The coroutine blocks that the wallpaper options sheets launch on FullScreenActivityStone's
// coroutineScope, each for the page on screen. The sheets pass no continuation.

/** Sets the page on screen as the home screen wallpaper. */
class PrimaryWallpaperTask(private val activity: FullScreenActivityStone, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = setWallpaper(activity, "home")
}

/** Sets the page on screen as the lock screen wallpaper. */
class SecondaryWallpaperTask(private val activity: FullScreenActivityStone, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = setWallpaper(activity, "lock")
}

/** Hands the page on screen to another app to set it as wallpaper. */
class PrimaryLoadingTask(private val activity: FullScreenActivityStone, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = openWallpaper(activity, Intent.ACTION_ATTACH_DATA)
}

/** Opens the page on screen in the gallery app. */
class SecondaryLoadingTask(private val activity: FullScreenActivityStone, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = openWallpaper(activity, Intent.ACTION_VIEW)
}

private suspend fun setWallpaper(
    activity: FullScreenActivityStone,
    type: String,
) = with(activity) {
    // currentItem is read inside the block handed to finishSuspendWork, so the page used is
    // whichever is current when that block runs.
    finishSuspendWork { setWallpaperByType(type, activityFullScreenBinding.viewPager.currentItem) }
}

private suspend fun openWallpaper(
    activity: FullScreenActivityStone,
    action: String,
) = with(activity) {
    dismissAfterSuspend {
        val intent =
            Intent(action)
                .setDataAndType(currentWallpaperUri(activity), "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // ACTION_VIEW goes to galleryLauncher; every other action, here ACTION_ATTACH_DATA, goes
        // to intentLauncher.
        if (action == Intent.ACTION_VIEW) galleryLauncher.launch(intent) else intentLauncher.launch(intent)
    }
}

/** A content Uri of the page on screen: its asset copied into the cache that FileProvider serves. */
private fun currentWallpaperUri(activity: FullScreenActivityStone): Uri {
    // The pager's current index is looked up in getWallpaperList's sorted names; an index past the
    // end of that list throws IndexOutOfBoundsException.
    val name = WallpaperUtils.getWallpaperList(activity)[activity.activityFullScreenBinding.viewPager.currentItem].wallpaper
    val file = File(activity.cacheDir, "${WallpaperUtils.WALLPAPER_FOLDER}/$name")
    // Creates the cache subfolder on first use; the false result returned when the folder already
    // exists is ignored.
    file.parentFile?.mkdirs()
    // Each call overwrites the cached copy in full, and use closes both streams even when the copy
    // throws.
    activity.assets.open("${WallpaperUtils.WALLPAPER_FOLDER}/$name").use { input -> file.outputStream().use { input.copyTo(it) } }
    // The authority must match a FileProvider declared for this package that exposes this cache
    // path, or getUriForFile throws IllegalArgumentException.
    return FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", file)
}
