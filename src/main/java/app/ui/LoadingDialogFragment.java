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

import androidx.fragment.app.n0_2;
import androidx.fragment.app.p_2;

import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.R;

import databinding.UtilsLoadingDialogBinding;

/**
 * Loading dialog that shows one message, taken from the "show_msg" argument; the text stays empty
 * when that argument is absent.
 */
public final class LoadingDialogFragment extends p_2 {
   public String message = "";

   public static final int CONTAINER_ID = 0;
   public UtilsLoadingDialogBinding binding;

   public final void show(n0_2 fragmentManager, String tag) {
      // An IllegalStateException while adding the dialog is logged under "loadingDialog" and
      // dropped, so the caller gets no sign the dialog never appeared.
      try {
         androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
         transaction.f(CONTAINER_ID, this, tag, 1);
         transaction.d(true);
      } catch (IllegalStateException e) {
         Log.d("loadingDialog", String.valueOf(e.getMessage()));
      }

   }

   @Override
   public final void w(Context context) {
      super.w(context);
      BaseBundle arguments = this.y_2;
      String shownMessage;
      if (arguments != null) {
         shownMessage = arguments.getString("show_msg");
      } else {
         shownMessage = null;
      }

      // Only a non-null argument replaces the message, so a missing key keeps the current value.
      if (shownMessage != null) {
         this.message = shownMessage;
      }

   }

   @Override
   public final View y(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      androidx.databinding.e inflated = androidx.databinding.b_2.a(inflater, R.layout.utils_fragment_loading_dialog_stone, container);
      this.binding = (UtilsLoadingDialogBinding) inflated;
      UtilsLoadingDialogBinding dialogBinding = this.binding;

      dialogBinding.loadingMessage.setText(this.message);
      Dialog dialog = this.y0;
      if (dialog != null) {
         Window window = dialog.getWindow();
         Drawable background;
         if (window != null) {
            // Color 0 is fully transparent, so only the layout's own background is visible.
            background = new ColorDrawable(0);
         } else {
            background = null;
         }

         if (background != null) {
            window.setBackgroundDrawable(background);
         }
      }

      dialog = this.y0;
      if (dialog != null) {
         // Touches outside the dialog must not dismiss a loading indicator.
         dialog.setCanceledOnTouchOutside(false);
      }

      androidx.databinding.e rootBinding = this.binding;

      View root = rootBinding.B;
      return root;
   }

   @Override
   public final void B() {
      super.B();
      // Cleared so a reused instance without "show_msg" does not show the previous text.
      this.message = "";
   }
}
