/*
 * Tests the more-apps grid, which is filled from a JSON asset read through AppUtils: one item per
 * entry of its "appdata" array, and a tap opens that app's store page by its package name. The
 * second test swaps the host's assets for a zip built at run time, so the fragment reads a file
 * that becomes invalid at its second entry.
 */
package com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.activity.MainActivityStone;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.ui.MoreAppsFragment;
import utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsFragmentTest {
    /** A host whose assets are a package of the test's own, for a more-apps file that the app doesn't ship. */
    public static final class OtherAssetsActivity extends FragmentActivity {
        /**
         * Stays null until the test sets it, so setup() runs with the app's own assets; only the
         * fragment added afterwards sees the replacement.
         */
        AssetManager assets;

        @Override
        public AssetManager getAssets() {
            return assets == null ? super.getAssets() : assets;
        }
    }

    @Test
    public void theGridShowsEveryAppAndATapOpensItsStorePage() throws Exception {
        try (ActivityController<MainActivityStone> controller = Robolectric.buildActivity(MainActivityStone.class).setup()) {
            MainActivityStone activity = controller.get();
            ((BottomNavigationView) activity.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.navMoreApps);
            TestSupport.idle();
            MoreAppsFragment moreApps = (MoreAppsFragment) activity.getSupportFragmentManager().findFragmentByTag("more_apps");
            RecyclerView grid = moreApps.binding.moreAppsRecycler;
            // The expected list is read from the same shipped file through AppUtils, so the test
            // follows whatever that file contains.
            JSONArray apps = new JSONObject(AppUtils.loadMoreAppsJson(activity)).getJSONArray("appdata");
            assertEquals(apps.length(), grid.getAdapter().getItemCount());
            grid.findViewHolderForAdapterPosition(1).itemView.performClick();
            assertEquals("market://details?id=" + apps.getJSONObject(1).getString("appPackageName"),
                    shadowOf(activity).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void aMalformedFileShowsTheErrorAndKeepsTheAppsReadBeforeIt() throws Exception {
        try (ActivityController<OtherAssetsActivity> controller = Robolectric.buildActivity(OtherAssetsActivity.class).setup()) {
            OtherAssetsActivity activity = controller.get();
            // An APK is a zip archive, so a zip that holds the more-apps file under assets/ can be
            // added to an AssetManager as an asset path.
            File apk = new File(activity.getCacheDir(), "malformed.apk");
            try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(apk))) {
                out.putNextEntry(new ZipEntry("assets/" + AppUtils.MORE_APPS_FILE));
                // The first entry is complete. The second has only a name, so reading its
                // "appIcon" fails.
                out.write(("{\"appdata\":[{\"appName\":\"First\",\"appIcon\":\"ic_grid\",\"appPackageName\":\"a.first\"},"
                        + "{\"appName\":\"Second\"}]}").getBytes(StandardCharsets.UTF_8));
            }
            // AssetManager's no-argument constructor and addAssetPath are not public in the SDK,
            // so both are reached through reflection.
            activity.assets = AssetManager.class.getDeclaredConstructor().newInstance();
            AssetManager.class.getMethod("addAssetPath", String.class).invoke(activity.assets, apk.getPath());

            MoreAppsFragment moreApps = new MoreAppsFragment();
            // commitNow attaches the fragment at once, and it then reads the replaced assets
            // through this host.
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, moreApps).commitNow();
            TestSupport.idle();
            // The JSONException message for the missing key is what the fragment shows as a toast.
            assertEquals("No value for appIcon", ShadowToast.getTextOfLatestToast());
            RecyclerView grid = moreApps.binding.moreAppsRecycler;
            // Entries read before the failure are kept, so exactly one item shows, and it is named
            // "First".
            assertEquals(1, grid.getAdapter().getItemCount());
            assertEquals("First", ((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.appName)).getText().toString());
        }
    }
}
