/*
 * Shows a dialog that cannot be cancelled, reporting success or failure with a title, message and
 * animation, plus a rate-or-more-apps button and a close button. newInstance puts the texts and
 * the flag into arguments. onAttach requires the host to implement SuccessDialogClick and copies
 * the arguments into fields. onCreateView then builds the view from those fields and attaches
 * RatingClickListener instances. onDetach clears the fields, so they are read from the arguments
 * again on the next attach.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import binding.SuccessDialogBinding;

import callbacks.SuccessDialogClick;

import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.R;

import androidx.core.content.ContextCompat;

public final class SuccessDialogFragment extends DialogFragment {
    /**
     * Set in onCreateView; getBinding throws if it is read before then.
     */
    public SuccessDialogBinding binding;
    /**
     * The host context, set only in onAttach. RatingClickListener casts it to the full-screen
     * activity.
     */
    public SuccessDialogClick listener;
    /**
     * Null until onAttach copies the arguments, and cleared again on detach. True selects the
     * success styling and enables the close button's ad or review path.
     */
    public Boolean doneOrError;

    /**
     * Title and message start as empty strings, so they are never null before onAttach fills them.
     */
    public SuccessDialogFragment() {
        String str;
        String str2;
        str = "";
        this.title = str;
        str2 = "";
        this.message = str2;
    }
    
    /**
     * The fragment adds itself under the fixed tag success_dialog. commitAllowingStateLoss lets
     * the commit go through after state is saved. An IllegalStateException is only logged, and
     * then the dialog is not shown.
     */
    public final void showSuccessDialog(FragmentManager fragmentManager, String tag) {
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(this, "success_dialog");
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            Log.d("successDialog", String.valueOf(e.getMessage()));
        }
    }
    

    public static final int REQUEST_CODE = 0;

    public String title;


    public String message;

    @Override // androidx.fragment.app.DialogFragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host is checked before the cast, so a host of the wrong type fails with the clearer
        // ClassCastException at the end.
        if (context instanceof SuccessDialogClick) {
            this.listener = (SuccessDialogClick) context;
            Bundle bundle = getArguments();
            // A missing key or bundle keeps the earlier value, which is an empty string from the
            // constructor or onDetach.
            String string = bundle != null ? bundle.getString("title") : null;
            if (string != null) {
                this.title = string;
            }
            Bundle bundle2 = getArguments();
            String string2 = bundle2 != null ? bundle2.getString("dec") : null;
            if (string2 != null) {
                this.message = string2;
            }
            Bundle bundle3 = getArguments();
            // getBoolean returns false for an absent key, so any arguments bundle makes
            // doneOrError non-null. Only a missing bundle leaves it null.
            Boolean valueOf = bundle3 != null ? Boolean.valueOf(bundle3.getBoolean("doneOrError")) : null;
            if (valueOf != null) {
                this.doneOrError = valueOf;
                return;
            }
            return;
        }
        throw new ClassCastException(context + " must implement SuccessDialogClick");
    }

    @Override // androidx.fragment.app.DialogFragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        SuccessDialogBinding viewDataBinding = SuccessDialogBinding.inflate(inflater, container, false);
        
        binding = viewDataBinding;
        getBinding().tvTitle.setText(this.title);
        int buttonColor;
        // Boolean.TRUE.equals treats a null flag as failure.
        if (Boolean.TRUE.equals(this.doneOrError)) {
            TextView textView = getBinding().tvMessage;
            // For example, a message of "Saved" is shown as "Congrats! Saved".
            StringBuilder congrats = new StringBuilder("Congrats! ");
            congrats.append(this.message);
            textView.setText(congrats.toString());
            getBinding().tvTitle.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(M(), R.color.second_button)));
            getBinding().animationView.setAnimation("success.json");
            buttonColor = R.color.second_button;
            getBinding().btnClose.setText("OK");
        } else {
            getBinding().tvMessage.setText(this.message);
            getBinding().tvTitle.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(M(), R.color.pure_red)));
            getBinding().animationView.setAnimation("failed.json");
            getBinding().btnClose.setText("CLOSE");
            buttonColor = R.color.pure_red;
        }
        // The close button's tint uses the same colour chosen for the title.
        getBinding().btnClose.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(M(), buttonColor)));
        // Once the user has rated, the button offers more apps instead of rating
        if (M().getSharedPreferences("ratting_done", 0).getBoolean("ratting_done_key", false)) {
            getBinding().tvRateMessage.setText(getString(R.string.more_app_msg));
            getBinding().btnRate.setText(getString(R.string.more_apps));
            getBinding().btnRate.setOnClickListener(new RatingClickListener(this, 0));
        } else {
            getBinding().tvRateMessage.setText(getString(R.string.rate_msg));
            getBinding().btnRate.setText(getString(R.string.rate_us));
            getBinding().btnRate.setOnClickListener(new RatingClickListener(this, 1));
        }
        // Mode 2 reaches the listener's default branch, which dismisses and may show an ad or
        // review.
        getBinding().btnClose.setOnClickListener(new RatingClickListener(this, 2));
        Dialog dialog = getDialog();
        Window window;
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // A transparent window background leaves only the layout's own background visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            dialog2.setCanceledOnTouchOutside(false);
        }
        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            // With outside touches and back both disabled, only the close button or an online
            // click of the other button dismisses the dialog.
            dialog3.setCancelable(false);
        }
        View root = getBinding().getRoot();
        return root;
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void onDetach() {
        super.onDetach();
        // Resetting these fields means the next attach starts from its arguments rather than from
        // stale values.
        this.title = "";
        this.message = "";
        this.doneOrError = null;
    }

    public static SuccessDialogFragment newInstance(String title, String message, boolean doneOrError) {
        SuccessDialogFragment fragment = new SuccessDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putString("dec", message);
        arguments.putBoolean("doneOrError", doneOrError);
        fragment.setArguments(arguments);
        return fragment;
    }

    public final Context M() {
        // requireContext throws IllegalStateException when the fragment is not attached, so
        // callers must use this only while attached.
        return requireContext();
    }

    public final SuccessDialogBinding getBinding() {
        SuccessDialogBinding successDialogBinding = this.binding;
        if (successDialogBinding != null) {
            return successDialogBinding;
        }
        throw new IllegalStateException("utilsSuccessDialogBinding has not been initialized");
    }
}
