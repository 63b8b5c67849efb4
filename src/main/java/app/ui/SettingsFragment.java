/*
 * Lists the app's settings as rows in a RecyclerView, shows an inline adaptive banner ad under
 * them and, on API 33 and newer, a notification switch. onCreateView adds eight SettingModelStone
 * rows in a fixed order. onSettingClick and onSettingOptionSelected map positions back to actions
 * by that same order, so reordering the rows means updating both switches. Two launchers created
 * with the fragment send their results to SettingsResultHandler: one for the notification
 * permission and one for the feedback mail. The grid column and slide effect choices are saved to
 * preferences and read back each time the rows are rebuilt.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.R;
import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.model.SettingModelStone;

import adapters.SettingAdapter;
import adrequest.AdRequestBuilder;
import ads.AdRequest;
import ads.AdSize;
import ads.AdView;
import adutil.AdSizeUtils;
import callbacks.SwitchCheckedListener;
import androidx.activity.result.contract.ActivityResultContracts;
import databinding.FragmentSettingBinding;
import androidx.recyclerview.widget.DividerItemDecoration;
import listeners.SettingClickListener;
import mobileads.MobileAdsInitializer;
import utils.AppUtils;
import utils.WallpaperUtils;

import java.util.ArrayList;

public final class SettingsFragment extends Fragment implements SettingClickListener {
   /**
    * Passed as the mode to getSharedPreferences, where 0 is Context.MODE_PRIVATE.
    */
   public static final int FLAG_NONE = 0;
   public FragmentSettingBinding binding;

   /**
    * registerForActivityResult must run before the fragment is created, and a field initializer
    * meets that rule; kind 0 makes the handler read the result as a Boolean grant.
    */
   public final androidx.activity.result.ActivityResultLauncher notificationPermissionLauncher = registerForActivityResult(
      new ActivityResultContracts.RequestPermission(),
      new SettingsResultHandler(this, 0));
   /**
    * Kind 1 sends the mail activity's ActivityResult to the handler's result-code branch.
    */
   public final androidx.activity.result.ActivityResultLauncher feedbackLauncher = registerForActivityResult(
      new ActivityResultContracts.StartActivityForResult(),
      new SettingsResultHandler(this, 1));


   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      FragmentSettingBinding inflated = FragmentSettingBinding.inflate(inflater,
              container, false);
      this.binding = inflated;
      // M() is requireContext(), which is valid here because onCreateView runs while the fragment
      // is attached.
      LinearLayoutManager layoutManager = new LinearLayoutManager(this.M());
      Context adapterContext = this.M();
      Context context = this.M();
      ArrayList<SettingModelStone> settings = new ArrayList<>();
      String storagePath  = AppUtils.getStorageLocation(context);
      String[] options = context.getResources().getStringArray(R.array.emty);
      // Position 0. Rows that use R.array.emty pass selected index 0 and 8 as the last argument;
      // only the grid and slide rows pass a real option list, a stored selection and 0.
      settings.add(new SettingModelStone(R.drawable.ic_storage, "Storage Location", storagePath, options, 0, 8));
      options = context.getResources().getStringArray(R.array.emty);
      settings.add(new SettingModelStone(R.drawable.ic_share_setting, "Recommend", "Share this app to your friends/family", options, 0, 8));
      options = context.getResources().getStringArray(R.array.emty);
      settings.add(new SettingModelStone(R.drawable.ic_rate_review, "Rate this app", "Rate us with 5 stars if you like this app", options, 0, 8));
      options = context.getResources().getStringArray(R.array.emty);
      settings.add(new SettingModelStone(R.drawable.ic_feedback, "Feedback", "Write mail to our support team", options, 0, 8));
      options = context.getResources().getStringArray(R.array.emty);
      settings.add(new SettingModelStone(R.drawable.ic_more_app, "More Apps", "Try our More Application", options, 0, 8));
      options = context.getResources().getStringArray(R.array.span_column);
      int selected = WallpaperUtils.getSpanIndex(context);
      // Position 5. The selection comes from WallpaperUtils.getSpanIndex and is saved through
      // saveSpanIndex in onSettingOptionSelected.
      settings.add(new SettingModelStone(R.drawable.ic_grid, "Grid Column", "Customize Grid view Column number", options, selected, 0));
      options = context.getResources().getStringArray(R.array.transition);
      SharedPreferences sp = context.getSharedPreferences("wallpaper_transition", FLAG_NONE);
      // Defaults to option 5 until row 6 is first changed, which writes this same file and key.
      selected = sp.getInt("wallpaper_transition_key", 5);
      settings.add(new SettingModelStone(R.drawable.ic_pages, "Wallpaper Slide effect", "Customize Fullscreen Wallpaper slide effect", options, selected, 0));
      String version  = AppUtils.getAppVersion(context);
      options = context.getResources().getStringArray(R.array.emty);
      // Position 7, the last row; onSettingClick shows this same version string again.
      settings.add(new SettingModelStone(R.drawable.ic_android, "App Version", version, options, 0, 8));
      SettingAdapter adapter = new SettingAdapter(adapterContext, settings, this);
      FragmentSettingBinding settingBinding = this.binding;

      settingBinding.settingRecycler.setLayoutManager(layoutManager);
      settingBinding = this.binding;

      Context recyclerContext = settingBinding.settingRecycler.getContext();
      DividerItemDecoration decoration = new DividerItemDecoration(recyclerContext, DividerItemDecoration.VERTICAL);
      Drawable dividerDrawable = this.getResources().getDrawable(R.drawable.recycle_view_divider);
      // A null drawable stops view creation with IllegalArgumentException instead of attaching a
      // divider with no drawable.
      if (dividerDrawable == null) {
         throw new IllegalArgumentException("Drawable cannot be null.");
      }
      decoration.setDrawable(dividerDrawable);
      settingBinding = this.binding;

      settingBinding.settingRecycler.addItemDecoration(decoration);
      settingBinding = this.binding;

      settingBinding.settingRecycler.setAdapter(adapter);
      Context initContext = this.M();
      MobileAdsInitializer initializer = MobileAdsInitializer.getInstance();
      // Initialization starts with a null listener, and the code goes on to build and load the
      // banner without waiting for it to finish.
      initializer.initialize(initContext, null);
      Context adContext = this.M();
      String catId = this.getString(R.string.medium_banner);
      FragmentSettingBinding adBinding = this.binding;

      ViewGroup adViewContainer = adBinding.adViewContainer;
      // Inline adaptive banner sized to the screen width in dp
      DisplayMetrics displayMetrics = adContext.getResources().getDisplayMetrics();
      // Converts the screen width from pixels to dp; for example, 1080 px at density 2.75 is
      // 392.7, which truncates to 392.
      int adWidth = (int)((float)displayMetrics.widthPixels / displayMetrics.density);
      int maxHeight = AdSizeUtils.getMaxAdHeight(adContext);
      AdSize adSize;
      // When getMaxAdHeight reports -1, the ad view is still created and loaded, but with
      // AdSize.INVALID.
      if (maxHeight == -1) {
         adSize = AdSize.INVALID;
      } else {
         // Height 0 together with inlineAdaptive and a maxHeight cap makes this an inline adaptive
         // size at the full screen width.
         adSize = new AdSize(adWidth, 0);
         adSize.maxHeight = maxHeight;
         adSize.inlineAdaptive = true;
      }

      AdView adView = new AdView(adContext);
      adView.setAdUnitId(catId);
      adView.setAdSize(adSize);
      AdRequestBuilder requestBuilder = new AdRequestBuilder(16);
      adView.loadAd(new AdRequest(requestBuilder));
      adViewContainer.addView(adView);
      // Notification permission is granted at runtime from API 33 on, so the switch row is shown
      // only there.
      if (Build.VERSION.SDK_INT >= 33) {
         FragmentSettingBinding switchBinding = this.binding;

         switchBinding.notificationLayout.setVisibility(View.VISIBLE);
         switchBinding = this.binding;

         SharedPreferences notificationPrefs = this.M().getSharedPreferences("notification_started", FLAG_NONE);
         // The switch starts from the stored "notification_started_key" flag and is off if the
         // flag was never saved.
         switchBinding.notificationSwitch.setChecked(notificationPrefs.getBoolean("notification_started_key", false));
         switchBinding = this.binding;

         // The listener gets kind 1 and this fragment, so toggling the switch reaches
         // SwitchCheckedListener.
         switchBinding.notificationSwitch.setOnCheckedChangeListener(new SwitchCheckedListener(1, this));
      } else {
         FragmentSettingBinding switchBinding = this.binding;

         // Below API 33 the row is hidden.
         switchBinding.notificationLayout.setVisibility(View.GONE);
      }

      FragmentSettingBinding rootBinding = this.binding;

      View root = rootBinding.getRoot();
      return root;
   }

   /**
    * Used by this fragment and by SettingsResultHandler; it throws IllegalStateException if called
    * while the fragment is detached.
    */
   public final Context M() {
      return requireContext();
   }

   /** Rows in the order onCreateView adds them. */
   @Override
   public final void onSettingClick(int position) {
      Context context = M();
      // The store URL is built on every click, including clicks on rows that do not use it.
      String appPage = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
      String developer = context.getString(R.string.developer_name);
      // Positions 5 and 6 fall through to default because their choices arrive through
      // onSettingOptionSelected instead.
      switch (position) {
         case 0:
            AppUtils.showMessage(context, AppUtils.getStorageLocation(context));
            break;
         case 1:
            // Shares the store URL as plain text through a chooser titled "Recommend".
            Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, appPage);
            startActivity(Intent.createChooser(share, "Recommend"));
            break;
         case 2:
            AppUtils.openStorePage(context, "market://details?id=" + context.getPackageName(), appPage);
            break;
         case 3:
            // Opens a mailto: intent to the support address, with the app name plus " Feedback" as
            // subject. It goes through feedbackLauncher so SettingsResultHandler sees the result
            // code.
            Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.support_email)))
                    .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) + " Feedback");
            feedbackLauncher.launch(mail);
            break;
         case 4:
            // The developer name is put into both the market search URI and the web URL without
            // encoding.
            AppUtils.openStorePage(context, "market://search?q=pub:" + developer,
                    "https://play.google.com/store/apps/developer?id=" + developer);
            break;
         case 7:
            AppUtils.showMessage(context, "Version " + AppUtils.getAppVersion(context));
            break;
         default:
            break;
      }
   }

   /** Stores the grid column (row 5) and the slide effect (row 6) that the user picked. */
   @Override
   public final void onSettingOptionSelected(int position, int option) {
      // option is the index into that row's options array, for example index 2 of
      // R.array.span_column for the grid row.
      if (position == 5) {
         WallpaperUtils.saveSpanIndex(M(), option);
      } else if (position == 6) {
         M().getSharedPreferences("wallpaper_transition", FLAG_NONE).edit().putInt("wallpaper_transition_key", option).apply();
      }
   }
}
