/*
 * Bottom sheet fragment that inflates its layout, loads a banner ad into the ads container, and
 * gives four buttons a LessThanMSheetClickListener with ids 0 to 3. onAttach takes the host
 * context as the listener that the click handlers read, and onDetach clears it, so taps reach the
 * activity only while the fragment is attached. A host that does not implement
 * BottomSheetItemClickListenerFruit makes onAttach throw.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;


import banner.BannerLoader;

import bindings.UtilsFragmentBottomSheetLessThanMStoneBinding;

import bottomsheet.BaseBottomSheetFragment;

import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.R;

import listeners.BottomSheetItemClickListenerFruit;

import runtime.KotlinSupport;

public final class LessThanMSheetFragment extends BaseBottomSheetFragment {
    public static final int DEFAULT_ARG;
    /**
     * Set in onCreateView and null before it.
     */
    public UtilsFragmentBottomSheetLessThanMStoneBinding binding;
    /**
     * The host seen through the click interface; it is non-null only between onAttach and
     * onDetach.
     */
    public BottomSheetItemClickListenerFruit listener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        KotlinSupport.checkParameterIsNotNull(inflater, "inflater");
        UtilsFragmentBottomSheetLessThanMStoneBinding inflated = UtilsFragmentBottomSheetLessThanMStoneBinding.inflate(inflater, container, false);
        KotlinSupport.checkExpressionValueIsNotNull(inflated, "inflate(inflater, R.layo…_m_stone,container,false)");
        this.binding = inflated;
        // The fragment is attached by now, so requireContext returns the host context for the
        // banner.
        Context context = requireContext();
        UtilsFragmentBottomSheetLessThanMStoneBinding adsBinding = this.binding;
        if (adsBinding != null) {
            FrameLayout frameLayout = adsBinding.adsContainer;
            KotlinSupport.checkExpressionValueIsNotNull(frameLayout, "fragBottomSheetFragmentLesThanM.adsContainer");
            String bannerId = getString(R.string.banner);
            KotlinSupport.checkExpressionValueIsNotNull(bannerId, "getString(R.string.banner)");
            // The banner unit id comes from R.string.banner.
            BannerLoader.loadBanner(context, frameLayout, bannerId);
            UtilsFragmentBottomSheetLessThanMStoneBinding setBinding = this.binding;
            if (setBinding != null) {
                // Button-to-id mapping: set wallpaper 0, primary loading 1, secondary loading 2,
                // coordinator 3.
                setBinding.setWallpaperButton.setOnClickListener(new LessThanMSheetClickListener(this, 0));
                UtilsFragmentBottomSheetLessThanMStoneBinding loadingBinding = this.binding;
                if (loadingBinding != null) {
                    loadingBinding.primaryLoadingButton.setOnClickListener(new LessThanMSheetClickListener(this, 1));
                    UtilsFragmentBottomSheetLessThanMStoneBinding secondaryLoadingBinding = this.binding;
                    if (secondaryLoadingBinding != null) {
                        secondaryLoadingBinding.secondaryLoadingButton.setOnClickListener(new LessThanMSheetClickListener(this, 2));
                        UtilsFragmentBottomSheetLessThanMStoneBinding coordinatorBinding = this.binding;
                        if (coordinatorBinding != null) {
                            coordinatorBinding.coordinatorButton.setOnClickListener(new LessThanMSheetClickListener(this, 3));
                            View view = this.binding.getRoot();
                            KotlinSupport.checkExpressionValueIsNotNull(view, "fragBottomSheetFragmentLesThanM.root");
                            return view;
                        }
                    }
                }
                // Reached if a later re-read of binding is null; the call is expected to throw,
                // and throw null keeps the method from returning without a view.
                KotlinSupport.throwUninitializedProperty("fragBottomSheetFragmentLesThanM");
                throw null;
            }
        }
        KotlinSupport.throwUninitializedProperty("fragBottomSheetFragmentLesThanM");
        throw null;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Cleared after super.onDetach() so later clicks find no listener and leave the activity alone.
        this.listener = null;
    }

    @Override
    public final void onAttach(Context context) {
        KotlinSupport.checkParameterIsNotNull(context, "context");
        super.onAttach(context);
        // super.onAttach runs first, and a host without the interface throws ClassCastException
        // naming the context.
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
