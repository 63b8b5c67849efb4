/*
 * Bottom sheet fragment that inflates its layout, loads a banner ad into the ads container, and
 * gives each of its six buttons a GraterSheetClickListener with ids 0 to 5. onAttach stores the
 * host context as the listener that those click handlers read, and onDetach clears it. As a
 * result, taps reach the activity only between attach and detach. A host that does not implement
 * BottomSheetItemClickListenerFruit is rejected in onAttach with a ClassCastException.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;


import banner.BannerLoader;

import bindings.UtilsFragmentBottomSheetGraterNStoneBinding;

import bottomsheet.BaseBottomSheetFragment;

import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.R;

import listeners.BottomSheetItemClickListenerFruit;

import runtime.KotlinSupport;

public final class GraterSheetFragment extends BaseBottomSheetFragment {
    public static final int DEFAULT_ARG;
    /**
     * Set in onCreateView and null before that.
     */
    public UtilsFragmentBottomSheetGraterNStoneBinding binding;
    /**
     * The host context seen through the click interface; it is non-null only between onAttach and
     * onDetach.
     */
    public BottomSheetItemClickListenerFruit listener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        KotlinSupport.checkParameterIsNotNull(inflater, "inflater");
        // attachToParent is false because the fragment framework attaches the returned root view
        // itself.
        UtilsFragmentBottomSheetGraterNStoneBinding inflated = UtilsFragmentBottomSheetGraterNStoneBinding.inflate(inflater, container, false);
        KotlinSupport.checkExpressionValueIsNotNull(inflated, "inflate(inflater, R.layo…_n_stone,container,false)");
        this.binding = inflated;
        // requireContext throws IllegalStateException when the fragment is not attached, but
        // onCreateView runs after onAttach.
        Context context = requireContext();
        UtilsFragmentBottomSheetGraterNStoneBinding adsBinding = this.binding;
        if (adsBinding != null) {
            FrameLayout frameLayout = adsBinding.adsContainer;
            KotlinSupport.checkExpressionValueIsNotNull(frameLayout, "fragmentBottomSheetGraterNBinding.adsContainer");
            String bannerId = getString(R.string.banner);
            KotlinSupport.checkExpressionValueIsNotNull(bannerId, "getString(R.string.banner)");
            // The banner unit id comes from the string resource R.string.banner.
            BannerLoader.loadBanner(context, frameLayout, bannerId);
            UtilsFragmentBottomSheetGraterNStoneBinding primaryBinding = this.binding;
            if (primaryBinding != null) {
                // The button order fixes the branch: primary wallpaper 0, secondary wallpaper 1,
                // set wallpaper 2, primary loading 3, secondary loading 4, coordinator 5.
                primaryBinding.primaryWallpaperButton.setOnClickListener(new GraterSheetClickListener(this, 0));
                UtilsFragmentBottomSheetGraterNStoneBinding secondaryBinding = this.binding;
                if (secondaryBinding != null) {
                    secondaryBinding.secondaryWallpaperButton.setOnClickListener(new GraterSheetClickListener(this, 1));
                    UtilsFragmentBottomSheetGraterNStoneBinding setBinding = this.binding;
                    if (setBinding != null) {
                        setBinding.setWallpaperButton.setOnClickListener(new GraterSheetClickListener(this, 2));
                        UtilsFragmentBottomSheetGraterNStoneBinding loadingBinding = this.binding;
                        if (loadingBinding != null) {
                            loadingBinding.primaryLoadingButton.setOnClickListener(new GraterSheetClickListener(this, 3));
                            UtilsFragmentBottomSheetGraterNStoneBinding secondaryLoadingBinding = this.binding;
                            if (secondaryLoadingBinding != null) {
                                secondaryLoadingBinding.secondaryLoadingButton.setOnClickListener(new GraterSheetClickListener(this, 4));
                                UtilsFragmentBottomSheetGraterNStoneBinding coordinatorBinding = this.binding;
                                if (coordinatorBinding != null) {
                                    coordinatorBinding.coordinatorButton.setOnClickListener(new GraterSheetClickListener(this, 5));
                                    View view = this.binding.getRoot();
                                    KotlinSupport.checkExpressionValueIsNotNull(view, "fragmentBottomSheetGraterNBinding.root");
                                    return view;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only if a re-read of binding is null; the call is expected to throw, and throw
        // null keeps the method from returning without a view.
        KotlinSupport.throwUninitializedProperty("fragmentBottomSheetGraterNBinding");
        throw null;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Cleared after super.onDetach() so later clicks, which test the listener for null, no longer
        // call into the activity.
        this.listener = null;
    }

    @Override
    public final void onAttach(Context context) {
        KotlinSupport.checkParameterIsNotNull(context, "context");
        super.onAttach(context);
        // super.onAttach runs first, and a host that does not match throws ClassCastException with
        // the context in its message.
        if (context instanceof BottomSheetItemClickListenerFruit) {
            this.listener = (BottomSheetItemClickListenerFruit) context;
            return;
        }
        throw new ClassCastException(context + " must implement BottomSheetItemClickListenerFruit");
    }

    static {
        DEFAULT_ARG = 0;
    }
}
