/*
 * Shows a dialog with a loading message that outside touches do not dismiss. newInstance stores
 * the message in the arguments under "show_msg". onAttach copies it into the message field, and
 * onCreateView puts that text into the inflated layout, makes the window background transparent
 * and turns off cancel on outside touch. show adds the fragment with a transaction that tolerates
 * state loss, and onDetach clears the message.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.R;

import databinding.UtilsLoadingDialogBinding;

public final class LoadingDialogFragment extends DialogFragment {
   /**
    * Starts empty, so the text view shows an empty string when no "show_msg" argument arrives.
    */
   public String message = "";

   public static final int CONTAINER_ID = 0;
   public UtilsLoadingDialogBinding binding;

   public static LoadingDialogFragment newInstance(String message) {
      LoadingDialogFragment fragment = new LoadingDialogFragment();
      Bundle arguments = new Bundle();
      arguments.putString("show_msg", message);
      fragment.setArguments(arguments);
      return fragment;
   }

   /**
    * commitAllowingStateLoss lets the dialog be added after the host has saved its state; an
    * IllegalStateException is only logged under "loadingDialog".
    */
   public final void show(FragmentManager fragmentManager, String tag) {
      try {
         fragmentManager.beginTransaction().add(this, tag).commitAllowingStateLoss();
      } catch (IllegalStateException e) {
         Log.d("loadingDialog", String.valueOf(e.getMessage()));
      }

   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      BaseBundle arguments = getArguments();
      String shownMessage;
      // Missing arguments or a missing key leave message unchanged rather than setting it to null.
      if (arguments != null) {
         shownMessage = arguments.getString("show_msg");
      } else {
         shownMessage = null;
      }

      if (shownMessage != null) {
         this.message = shownMessage;
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      UtilsLoadingDialogBinding inflated = UtilsLoadingDialogBinding.inflate(inflater, container, false);
      this.binding = inflated;
      UtilsLoadingDialogBinding dialogBinding = this.binding;

      // The lifecycle runs onAttach before onCreateView, so message already holds the argument
      // text here.
      dialogBinding.loadingMessage.setText(this.message);
      Dialog dialog = getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         Drawable background;
         if (window != null) {
            // Color value 0 is fully transparent, so only the layout's own background is visible.
            background = new ColorDrawable(0);
         } else {
            background = null;
         }

         if (background != null) {
            window.setBackgroundDrawable(background);
         }
      }

      dialog = getDialog();
      if (dialog != null) {
         dialog.setCanceledOnTouchOutside(false);
      }

      UtilsLoadingDialogBinding rootBinding = this.binding;

      View root = rootBinding.getRoot();
      return root;
   }

   @Override
   public final void onDetach() {
      super.onDetach();
      // The next onAttach starts from empty before it reads the arguments again.
      this.message = "";
   }
}
