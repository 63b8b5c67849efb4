/*
 * Home screen fragment that shows the stored wallpapers in a grid, opens a tapped one full screen,
 * and drives a pick-image-then-crop flow through four activity result launchers. onCreateView
 * starts ads initialization, reads the column choices from the span_column array and the current
 * span index from WallpaperUtils, then builds the adapter and grid. It also loads a banner and
 * wires the scroll and action-button listeners. savedSpanIndex remembers the index in use, so
 * onHiddenChanged rebuilds the grid only when that index has changed. The launchers are registered
 * in the constructor, each with a HomeResultHandler whose id selects how its result is handled.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.WallpaperAdapter;

import mobileads.MobileAdsInitializer;

import banner.BannerLoader;

import bindings.FragmentHomeStoneBinding;

import clicks.ClickAction;

import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.R;
import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.activity.FullScreenActivityStone;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import listeners.WallpaperClickListener;

import recycler.HomeRecyclerListener;

import runtime.KotlinSupport;

import tasks.InitCallback;

import utils.WallpaperUtils;

public final class HomeFragment extends Fragment implements WallpaperClickListener {
    public static final int DEFAULT_ARG;
    public AlertDialog dialog;
    /**
     * Set in onCreateView and read through getBinding, which throws while it is null.
     */
    public FragmentHomeStoneBinding binding;
    public WallpaperAdapter adapter;
    /**
     * Column counts stored as strings from R.array.span_column, indexed by the stored span index.
     */
    public String[] spanColumns;
    /**
     * The span index the grid was last built with; it is null until onCreateView runs.
     */
    public Integer savedSpanIndex;
    /**
     * Image picker launcher; its Uri result goes to HomeResultHandler id 0, which hands the image
     * to the crop launcher.
     */
    public final ActivityResultLauncher pickImageLauncher;
    /**
     * Starts CropActivityStone; its ActivityResult goes to HomeResultHandler id 1.
     */
    public final ActivityResultLauncher cropLauncher;
    /**
     * Permission launchers with ids 2 and 3; both open the image picker when permission is granted
     * and show a failure message when it is denied.
     */
    public final ActivityResultLauncher storagePermissionLauncher;
    public final ActivityResultLauncher galleryPermissionLauncher;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        KotlinSupport.checkParameterIsNotNull(inflater, "inflater");
        FragmentHomeStoneBinding inflated = FragmentHomeStoneBinding.inflate(inflater, container, false);
        KotlinSupport.checkExpressionValueIsNotNull(inflated, "inflate(inflater,R.layou…me_stone,container,false)");
        this.binding = inflated;
        Context context = M();
        InitCallback initCallback = new InitCallback(2, this);
        MobileAdsInitializer adsInitializer = MobileAdsInitializer.getInstance();
        // Ads initialization is started here, before the banner below is requested.
        adsInitializer.initialize(context, initCallback);
        Resources resources = M().getResources();
        this.spanColumns = resources.getStringArray(R.array.span_column);
        this.savedSpanIndex = Integer.valueOf(WallpaperUtils.getSpanIndex(M()));
        // Only logs the list read from WallpaperUtils; the adapter on the next line reads it
        // again.
        Log.i("data", WallpaperUtils.getWallpaperList(M()).toString());
        this.adapter = new WallpaperAdapter(M(), WallpaperUtils.getWallpaperList(M()), this);
        RecyclerView recyclerView = getBinding().recyclerView;
        String[] columns = this.spanColumns;
        KotlinSupport.checkNotNull(columns);
        // The span count is the parsed string at the current index. For example, with columns
        // {"2","3"} and index 1 the grid has 3 columns. A non-numeric entry throws
        // NumberFormatException, and an index past the array throws
        // ArrayIndexOutOfBoundsException.
        recyclerView.setLayoutManager(new GridLayoutManager(M(), Integer.parseInt(columns[WallpaperUtils.getSpanIndex(M())])));
        getBinding().recyclerView.setAdapter(this.adapter);
        Context bannerContext = M();
        FrameLayout adViewContainer = getBinding().adViewContainer;
        KotlinSupport.checkExpressionValueIsNotNull(adViewContainer, "fragmentHomeBinding.adViewContainer");
        String bannerId = getString(R.string.banner);
        KotlinSupport.checkExpressionValueIsNotNull(bannerId, "getString(R.string.banner)");
        BannerLoader.loadBanner(bannerContext, adViewContainer, bannerId);
        getBinding().recyclerView.addOnScrollListener(new HomeRecyclerListener(1, this));
        getBinding().actionButton.setOnClickListener(new ClickAction(4, this));
        View view = getBinding().getRoot();
        KotlinSupport.checkExpressionValueIsNotNull(view, "fragmentHomeBinding.root");
        return view;
    }

    // Rebuilds the grid when the span setting changed while the fragment was hidden
    @Override
    public final void onHiddenChanged(boolean hidden) {
        // Runs only when the fragment becomes visible; hiding it leaves the grid as it is.
        if (!hidden) {
            Integer currentIndex = this.savedSpanIndex;
            int spanIndex = WallpaperUtils.getSpanIndex(M());
            // A null saved index counts as a change. For example, a saved index of 0 with a stored
            // index of 2 rebuilds the grid using columns[2].
            if (currentIndex == null || currentIndex.intValue() != spanIndex) {
                this.savedSpanIndex = Integer.valueOf(WallpaperUtils.getSpanIndex(M()));
                Context context = M();
                ArrayList wallpapers = WallpaperUtils.getWallpaperList(M());
                WallpaperAdapter newAdapter = new WallpaperAdapter(context, wallpapers, this);
                RecyclerView recyclerView = getBinding().recyclerView;
                String[] columns = this.spanColumns;
                String column;
                GridLayoutManager gridLayoutManager;
                // If spanColumns is null, the layout manager is set to null and the RecyclerView
                // is left without a layout.
                if (columns != null && (column = columns[WallpaperUtils.getSpanIndex(M())]) != null) {
                    int spanCount = Integer.parseInt(column);
                    gridLayoutManager = new GridLayoutManager(M(), spanCount);
                } else {
                    gridLayoutManager = null;
                }
                recyclerView.setLayoutManager(gridLayoutManager);
                getBinding().recyclerView.setAdapter(newAdapter);
            }
        }
    }

    /**
     * Launchers are registered at construction because registerForActivityResult must be called
     * before the fragment is created.
     */
    public HomeFragment() {
        ActivityResultContracts.GetContent contentContract = new ActivityResultContracts.GetContent();
        this.pickImageLauncher = registerForActivityResult(contentContract, new HomeResultHandler(this, 0));
        ActivityResultContracts.StartActivityForResult startContract = new ActivityResultContracts.StartActivityForResult();
        this.cropLauncher = registerForActivityResult(startContract, new HomeResultHandler(this, 1));
        ActivityResultContracts.RequestPermission storageContract = new ActivityResultContracts.RequestPermission();
        this.storagePermissionLauncher = registerForActivityResult(storageContract, new HomeResultHandler(this, 2));
        ActivityResultContracts.RequestPermission galleryContract = new ActivityResultContracts.RequestPermission();
        this.galleryPermissionLauncher = registerForActivityResult(galleryContract, new HomeResultHandler(this, 3));
    }

    /** Opens the tapped wallpaper full screen. */
    @Override
    public final void onWallpaperClick(int position) {
        // The tapped position is passed to the full-screen activity as the "wall_pos" extra.
        startActivity(new Intent(M(), FullScreenActivityStone.class).putExtra("wall_pos", position));
    }

    /**
     * Shorthand for requireContext, which throws IllegalStateException when the fragment is not
     * attached.
     */
    public final Context M() {
        return requireContext();
    }

    /**
     * While binding is null, meaning before onCreateView, this goes to the KotlinSupport throw
     * instead of returning null.
     */
    public final FragmentHomeStoneBinding getBinding() {
        FragmentHomeStoneBinding binding = this.binding;
        if (binding == null) {
            KotlinSupport.throwUninitializedProperty("fragmentHomeBinding");
            throw null;
        }
        return binding;
    }

    static {
        DEFAULT_ARG = 0;
    }
}
