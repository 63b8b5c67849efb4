/*
 * Shows the app's bundled wallpapers in a full-screen swipeable pager and lets the user apply or
 * save the visible one. onCreate reads the start index from the intent and picks a page
 * transformer from a stored setting. It also binds an adapter built from
 * WallpaperUtils.getWallpaperList. Both action buttons pass through isClickTooFast. Setting shows
 * a loading dialog, launches a Main-dispatched coroutine that runs setWallpaperByType, and a
 * wrapper then dismisses the dialog; saving decodes the asset, checks storage permission by API
 * level and writes a JPEG. The loadingDialog and resultDialog fields always hold only the most
 * recently shown dialog, and onDestroy relies on them to close what is still open.
 */
package com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.activity

import adapter.FullScreenPagerAdapter
import android.Manifest
import android.app.AlertDialog
import android.app.WallpaperManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.messaging.FirebaseMessaging
import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.R
import databinding.ActivityFullScreenStoneBinding
import app.ui.GraterSheetFragment
import app.ui.LessThanMSheetFragment
import app.ui.LoadingDialogFragment
import app.ui.SuccessDialogFragment
import kotlinx.coroutines.Dispatchers
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import callbacks.SuccessDialogClick
import listeners.BottomSheetItemClickListenerFruit
import listener.WallpaperItemListener
import ads.InterstitialAdManager
import pager.AlternatePageTransformer
import mobileads.MobileAdsInitializer
import transformer.WallpaperTransformer
import util.getWallpaperBitmap
import utils.WallpaperUtils
import util.onWallpaperTaskFinished
import utils.AppUtils
import util.updateScreenLayout

/**
 * The activity passes itself as the pager adapter's first and third constructor arguments, and
 * onWallpaperItemClick is the one listener method overridden here; the other two interfaces add no
 * overrides in this class.
 */
class FullScreenActivityStone : AppCompatActivity(), WallpaperItemListener, BottomSheetItemClickListenerFruit, SuccessDialogClick {
    companion object {
        /**
         * Shared default for the starting page index when the intent carries no "wall_pos" extra.
         */
        const val INITIAL_VALUE: Int = 0
    }

    /**
     * Every wallpaper and download task is launched here, so all of it runs on the main thread;
     * the suspend wrappers below start another Main-dispatched coroutine inside this scope and
     * join it.
     */
    @JvmField val coroutineScope = CoroutineScope(Dispatchers.Main)
    lateinit var activityFullScreenBinding: ActivityFullScreenStoneBinding
    private lateinit var wallpaperManager: WallpaperManager
    /**
     * Holds the elapsedRealtime value of the last accepted tap; both buttons share it, so a tap on
     * one blocks the other for a second.
     */
    private var lastClickTime: Long = 0
    /**
     * Replaced on every showLoadingDialog call, so only the latest loading dialog can be dismissed
     * through this field.
     */
    private var loadingDialog: LoadingDialogFragment? = null
    private var resultDialog: SuccessDialogFragment? = null
    private var pageTransformer: ViewPager2.PageTransformer? = null
    @JvmField var dialogHelper: InterstitialAdManager? = null
    private val maxDimension = 400
    private var pendingPosition = INITIAL_VALUE
    private var lastTimestamp: Long = 0
    /**
     * registerForActivityResult has to run while the activity is being constructed, which is why
     * the launchers are field initializers. This launcher's result callback is empty, so a granted
     * permission does not resume the download, and the user has to tap the download button again.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { }
    private val settingsLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { }
    val intentLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { }
    val galleryLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityFullScreenBinding = ActivityFullScreenStoneBinding.inflate(layoutInflater)
        setContentView(activityFullScreenBinding.root)

        supportActionBar?.hide()

        // getIntExtra returns INITIAL_VALUE when the extra is absent; the catch also maps a
        // NullPointerException to the same default.
        val position: Int =
            try {
                intent.getIntExtra("wall_pos", INITIAL_VALUE)
            } catch (e: NullPointerException) {
                INITIAL_VALUE
            }

        FirebaseMessaging.getInstance().token.addOnCompleteListener { }

        MobileAdsInitializer.getInstance().initialize(this) { }

        val sharedPreferences = this.getSharedPreferences("wallpaper_transition", Context.MODE_PRIVATE)
        // When nothing has been stored yet, the transition falls back to 5.
        val transitionType = sharedPreferences.getInt("wallpaper_transition_key", 5)

        // Stored values 0 to 14 map straight to WallpaperTransformer with the same number, and 15
        // selects AlternatePageTransformer. Any other value falls back to 5; for example, a stored
        // 20 gives WallpaperTransformer(5).
        pageTransformer =
            when (transitionType) {
                0 -> WallpaperTransformer(0)
                1 -> WallpaperTransformer(1)
                2 -> WallpaperTransformer(2)
                3 -> WallpaperTransformer(3)
                4 -> WallpaperTransformer(4)
                5 -> WallpaperTransformer(5)
                6 -> WallpaperTransformer(6)
                7 -> WallpaperTransformer(7)
                8 -> WallpaperTransformer(8)
                9 -> WallpaperTransformer(9)
                10 -> WallpaperTransformer(10)
                11 -> WallpaperTransformer(11)
                12 -> WallpaperTransformer(12)
                13 -> WallpaperTransformer(13)
                14 -> WallpaperTransformer(14)
                15 -> AlternatePageTransformer()
                else -> WallpaperTransformer(5)
            }
        Log.i("data", WallpaperUtils.getWallpaperList(this).toString())

        // downloadWallpaper indexes a fresh getWallpaperList result with the pager's current item,
        // so both lists have to come back in the same order.
        val adapter = FullScreenPagerAdapter(this, WallpaperUtils.getWallpaperList(this), this)
        val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {}
        activityFullScreenBinding.viewPager.run {
            this.adapter = adapter
            // The second argument, false, jumps straight to the start page without a scroll
            // animation, and this happens before the transformer is attached.
            setCurrentItem(position, false)
            setPageTransformer(pageTransformer)
            registerOnPageChangeCallback(onPageChangeCallback)
        }
        wallpaperManager = WallpaperManager.getInstance(this)
        // Both click handlers drop a tap that arrives less than a second after the last accepted
        // one.
        activityFullScreenBinding.setWallpaperButton.setOnClickListener {
            if (!isClickTooFast()) {
                setWallpaperAsync()
            }
        }
        activityFullScreenBinding.downloadButton.setOnClickListener {
            if (!isClickTooFast()) {
                downloadWallpaper()
            }
        }
        activityFullScreenBinding.backButton.setOnClickListener {
            finish()
        }
    }

    /**
     * Shows the options sheet on each item click and chooses the sheet class by API level:
     * GraterSheetFragment on N and later, LessThanMSheetFragment on earlier versions. The same tag
     * is used either way.
     */
    override fun onWallpaperItemClick(position: Int) {
        val sheet = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) GraterSheetFragment() else LessThanMSheetFragment()
        sheet.show(supportFragmentManager, "wallpaper_options")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses any dialog still tracked here so it does not outlive the activity, but only
        // when it is still added.
        loadingDialog?.let {
            if (it.isAdded) {
                it.dismiss()
            }
        }
        resultDialog?.let {
            if (it.isAdded) {
                it.dismiss()
            }
        }
    }

    /**
     * The screenLayout bit field is passed on as its decimal string.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateScreenLayout(
            newConfig.screenLayout.toString(),
        )
    }

    /**
     * Shows the loading dialog first, then picks the action by API level. On M and earlier it runs
     * "home_less_than_n" through dismissAfterSuspend, which only dismisses the dialog. On N and
     * later it runs "home_and_lock" through finishSuspendWork, which also calls
     * onWallpaperTaskFinished. In both cases the page is read from the pager's current item when
     * the coroutine runs.
     */
    fun setWallpaperAsync() {
        showLoadingDialog("Wallpaper Setting ...")

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            coroutineScope.launch {
                dismissAfterSuspend {
                    setWallpaperByType("home_less_than_n", activityFullScreenBinding.viewPager.currentItem)
                }
            }
        } else {
            coroutineScope.launch {
                finishSuspendWork {
                    setWallpaperByType("home_and_lock", activityFullScreenBinding.viewPager.currentItem)
                }
            }
        }
    }

    /**
     * The first tap is accepted because lastClickTime starts at 0. If a tap is accepted at 5000
     * ms, a tap at 5600 ms is rejected (600 < 1000). A rejection does not move lastClickTime, so
     * the next tap at 6001 ms is accepted.
     */
    fun isClickTooFast(): Boolean {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastClickTime < 1000) {
            Log.i("ClickTime", true.toString())
            return true
        }
        lastClickTime = SystemClock.elapsedRealtime()
        Log.i("ClickTime", false.toString())
        return false
    }

    /**
     * Each loading dialog also passes the stored "Show_ratting_Dialog_Key" count plus one to
     * AppUtils.saveRatingDialogCount, so every wallpaper set attempt bumps that counter.
     */
    fun showLoadingDialog(message: String) {
        val ratingPreferences = getSharedPreferences("Show_ratting_Dialog", Context.MODE_PRIVATE)
        AppUtils.saveRatingDialogCount(this, ratingPreferences.getInt("Show_ratting_Dialog_Key", 0) + 1)
        loadingDialog = LoadingDialogFragment.newInstance(message)
        loadingDialog?.show(supportFragmentManager, "WallpaperLoadingDialog")
    }

    /**
     * The success and error variants share the tag "success_dialog" and differ only in the boolean
     * passed to newInstance; each call overwrites resultDialog.
     */
    fun showSuccessDialog(
        title: String,
        message: String,
    ) {
        resultDialog = SuccessDialogFragment.newInstance(title, message, true)
        resultDialog?.showSuccessDialog(supportFragmentManager, "success_dialog")
    }

    fun showErrorDialog(
        title: String,
        message: String,
    ) {
        resultDialog = SuccessDialogFragment.newInstance(title, message, false)
        resultDialog?.showSuccessDialog(supportFragmentManager, "success_dialog")
    }

    private suspend fun FullScreenActivityStone.runSuspendAction(startSuspend: () -> Unit) {
        CoroutineScope(Dispatchers.Main).launch { startSuspend.invoke() }.join()
        onWallpaperTaskFinished()
    }

    /**
     * join suspends until the launched block has finished, so the loading dialog stays visible for
     * the whole action and is dismissed only afterwards.
     */
    suspend fun FullScreenActivityStone.dismissAfterSuspend(startSuspend: () -> Unit) {
        CoroutineScope(Dispatchers.Main).launch { startSuspend.invoke() }.join()
        loadingDialog?.dismiss()
    }

    /**
     * Same as dismissAfterSuspend, except that onWallpaperTaskFinished runs after the dismissal.
     */
    suspend fun FullScreenActivityStone.finishSuspendWork(startSuspend: () -> Unit) {
        CoroutineScope(Dispatchers.Main).launch { startSuspend.invoke() }.join()
        loadingDialog?.dismiss()
        onWallpaperTaskFinished()
    }

    /**
     * Each successful branch shows its own success dialog and reaches the return at the end of the
     * try, which skips the error dialog at the bottom. Any branch that cannot apply shows its
     * error and returns. Exceptions fall through to a single error dialog.
     */
    fun setWallpaperByType(
        type: String,
        position: Int,
    ) {
        // This local instance shadows the field of the same name for the rest of the method.
        val wallpaperManager = WallpaperManager.getInstance(this)
        val message: String
        try {
            when (type) {
                "home_less_than_n" -> {
                    wallpaperManager.setBitmap(getWallpaperBitmap(wallpaperManager, position))
                    showSuccessDialog("Wallpaper Change Success", getString(R.string.set_success_home_screen))
                }
                "home_and_lock" -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // The four-argument setBitmap exists only from N. Here null asks for no
                        // visible crop hint, true allows backup, and the flag picks the target
                        // screen; the bitmap is decoded again for the lock-screen call.
                        wallpaperManager.setBitmap(
                            getWallpaperBitmap(wallpaperManager, position),
                            null,
                            true,
                            WallpaperManager.FLAG_SYSTEM,
                        )
                        wallpaperManager.setBitmap(
                            getWallpaperBitmap(wallpaperManager, position),
                            null,
                            true,
                            WallpaperManager.FLAG_LOCK,
                        )
                        showSuccessDialog("Wallpaper Change Success", getString(R.string.set_success_home_and_lock_screen))
                    } else {
                        // Below N the per-screen calls are unavailable, so this branch and the
                        // matching "home" and "lock" branches report an error instead.
                        showErrorDialog("Wallpaper Change Failed", "Home Lock Screen Wallpaper Not Support Your Phone !")
                        return
                    }
                }
                "home" -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        wallpaperManager.setBitmap(
                            getWallpaperBitmap(wallpaperManager, position),
                            null,
                            true,
                            WallpaperManager.FLAG_SYSTEM,
                        )
                        showSuccessDialog("Wallpaper Change Success", getString(R.string.set_success_home_screen))
                    } else {
                        showErrorDialog("Wallpaper Change Failed", "Only Home Screen Wallpaper Not Support Your Phone !")
                        return
                    }
                }
                "lock" -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        wallpaperManager.setBitmap(
                            getWallpaperBitmap(wallpaperManager, position),
                            null,
                            true,
                            WallpaperManager.FLAG_LOCK,
                        )
                        showSuccessDialog("Wallpaper Change Success", getString(R.string.set_success_lock_screen))
                    } else {
                        showErrorDialog("Wallpaper Change Failed", "Lock Screen Wallpaper Not Support Your Phone !")
                        return
                    }
                }
                else -> {
                    showErrorDialog("Wallpaper Change Failed", "Not Found Any Type !")
                    return
                }
            }
            return
        } catch (e: NullPointerException) {
            // The FileNotFoundException catch must come before the IOException one because it is a
            // subclass; otherwise it would be unreachable. A null exception message becomes the
            // text "null" here.
            message = e.message.toString()
        } catch (e: FileNotFoundException) {
            message = e.message.toString()
        } catch (e: IOException) {
            // An IOException gets a per-type string resource. The else branch returns without
            // showing any dialog, but an unknown type has already returned inside the try.
            message =
                when (type) {
                    "home_less_than_n" -> getString(R.string.set_failed__home_screen)
                    "home_and_lock" -> getString(R.string.set_failed_home_and_lock_screen)
                    "home" -> getString(R.string.set_failed__home_screen)
                    "lock" -> getString(R.string.set_failed_lock_screen)
                    else -> return
                }
        }
        showErrorDialog("Wallpaper Change Failed", message)
    }

    /**
     * The directory is subFolderPath under the chosen root, and the file name uses position2 only.
     * With an app_name such as "Stone HD", position2 7 gives "Stone_07.jpg" and 12 gives
     * "Stone_12.jpg".
     */
    private fun saveBitmapToFile(
        bitmap: Bitmap,
        subFolderPath: String,
        position: Int,
        position2: Int,
    ) {
        // From Android 10 the storage root can't be written, so the app's own pictures folder,
        // which needs no permission, takes the file there.
        val pictureFolder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) getExternalFilesDir(Environment.DIRECTORY_PICTURES)!! else Environment.getExternalStorageDirectory()
        val baseFolderPath = pictureFolder.absolutePath + "/" + subFolderPath + "/"
        val baseFolder = File(baseFolderPath)
        // The result of mkdirs is not checked. If the folder cannot be created, createNewFile
        // throws and the download error dialog is shown.
        if (!baseFolder.exists()) {
            baseFolder.mkdirs()
        }
        val realname =
            if (position2 <= 9) {
                getString(R.string.app_name).substringBefore(" ") + "_0"
            } else {
                getString(R.string.app_name).substringBefore(" ") + '_'
            }
        val name = "$realname$position2.jpg"
        val file = File(baseFolder, name)
        // An existing file of that name is not rewritten, and the user sees the same completion
        // message as for a fresh save.
        if (file.exists()) {
            showSuccessDialog("Wallpaper Download Complete", "$name Download Complete.")
        } else {
            try {
                file.createNewFile()
                val fos = FileOutputStream(file)
                // Quality 100 is the highest JPEG setting, so the file is re-encoded at full
                // quality rather than copied from the asset bytes.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
                fos.close()
                showSuccessDialog("Wallpaper Download Complete", "$name Download Complete.")
            } catch (e: FileNotFoundException) {
                showErrorDialog("Wallpaper Download Failed", e.message.toString())
            } catch (e: Exception) {
                showErrorDialog("Wallpaper Download Failed", e.message.toString())
            }
        }
        // The scan runs whether the file was just written or already existed, so gallery apps pick
        // it up in both cases (from Android 11 they skip the app's own folder).
        val path = file.absolutePath
        // The scan finishes asynchronously, and its completion callback does nothing.
        MediaScannerConnection.scanFile(
            applicationContext,
            arrayOf(File(path).toString()),
            null,
        ) { _, _ -> }
    }

    /**
     * Before decoding anything, checks that the external storage root has at least 500,000,000
     * bytes free, even on Q and later, where the file actually goes to the app's own folder.
     */
    fun downloadWallpaper() {
        val externalmemory = Environment.getExternalStorageDirectory().freeSpace
        if (externalmemory < 500000000) {
            showErrorDialog(
                "Wallpaper Download Failed",
                "Download Wallpaper ${getString(R.string.not_enough_msg)}",
            )
        } else {
            val pos = activityFullScreenBinding.viewPager.currentItem
            // The file number is one-based, so pager index 0 becomes 1 and ends up as "_01" in the
            // name.
            val position2 = pos + 1
            // The pager index is used directly as the index into the asset list, so both must come
            // from the same WallpaperUtils.getWallpaperList ordering.
            val res = WallpaperUtils.getWallpaperList(this)[pos]
            val picsname = getString(R.string.app_name)
            // The bitmap is decoded on the calling thread before any permission check, so it is
            // decoded even when the save is then refused.
            val inputStream: InputStream = assets.open("wallpapers/${res.wallpaper}")
            val bitmap = BitmapFactory.decodeStream(inputStream)
            inputStream.close()
            // Three cases: before M no runtime permission exists and the save goes ahead; from M
            // through P, WRITE_EXTERNAL_STORAGE must be granted first; from Q the app-specific
            // folder needs no permission.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    // A non-zero permission state means storage access has not been granted yet
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // Explains why the permission is needed. OK launches the system request
                        // through permissionLauncher, and Cancel just closes the dialog.
                        val alertDialog = AlertDialog.Builder(this)
                        alertDialog.setTitle("Storage Permission")
                        alertDialog.setMessage("storage permission is required to download wallpaper. If you want to give permission, click on OK and give permission.")
                        alertDialog.setPositiveButton("OK") {
                            _,
                            _,
                            ->
                            permissionLauncher.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                        }
                        alertDialog.setNegativeButton("Cancel") { _, _ -> }
                        alertDialog.show()
                    } else {
                        // saveBitmapToFile is not a suspend function, so the launch only queues it
                        // on the main thread, where it writes the file and shows the result
                        // dialog.
                        coroutineScope.launch {
                            saveBitmapToFile(
                                bitmap,
                                picsname,
                                pos,
                                position2,
                            )
                        }
                    }
                } else {
                    coroutineScope.launch {
                        saveBitmapToFile(
                            bitmap,
                            picsname,
                            pos,
                            position2,
                        )
                    }
                }
            } else {
                coroutineScope.launch {
                    saveBitmapToFile(
                        bitmap,
                        picsname,
                        pos,
                        position2,
                    )
                }
            }
        }
    }
}
