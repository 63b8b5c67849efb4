/*
 * Builds a grid of other apps from the JSON text that AppUtils.loadMoreAppsJson returns, and opens
 * an app's store page when its tile is tapped. onCreateView reads the "appdata" array and turns
 * each entry into a MoreAppModelStone, resolving the icon name to a drawable resource id. It
 * passes the list to MoreAppsAdapter with this fragment as the click listener, and the adapter
 * calls back onMoreAppClick.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.R;
import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.model.MoreAppModelStone;

import adapters.MoreAppsAdapter;
import databinding.FragmentMoreAppsBinding;
import listeners.MoreAppClickListener;
import utils.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MoreAppsFragment extends Fragment implements MoreAppClickListener {
   public FragmentMoreAppsBinding binding;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
      FragmentMoreAppsBinding inflate =
              FragmentMoreAppsBinding.inflate(inflater
                      , viewGroup, false);
      this.binding = inflate;
      Context context = this.requireContext();
      // If parsing fails partway, the entries already added stay in the list and are still shown.
      ArrayList<MoreAppModelStone> models = new ArrayList<>();

      try {
         JSONArray apps = (new JSONObject(AppUtils.loadMoreAppsJson(context))).getJSONArray("appdata");
         int count = apps.length();

         for (int i = 0; i < count; ++i) {
            JSONObject app = apps.getJSONObject(i);
            String appName = app.getString("appName");
            String appIcon = app.getString("appIcon");
            String appPackageName = app.getString("appPackageName");
            // getIdentifier looks up appIcon as a drawable name in this app's package and returns
            // 0 when no such drawable exists, so that entry carries resource id 0.
            models.add(new MoreAppModelStone(appName, context.getResources().getIdentifier(appIcon, "drawable", context.getPackageName()), appPackageName));
         }
      } catch (IndexOutOfBoundsException | IllegalStateException | JSONException e) {
         // A parse error becomes a long toast; String.valueOf turns a null message into the text
         // "null".
         Toast.makeText(context, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
      }

      MoreAppsAdapter adapter = new MoreAppsAdapter(models, this);
      FragmentMoreAppsBinding moreAppsBinding = this.binding;

      RecyclerView recyclerView = moreAppsBinding.moreAppsRecycler;
      // The column count comes from an integer resource, so configuration qualifiers can change
      // it.
      int spanCount = this.getResources().getInteger(R.integer.span_more_apps);
      recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
      moreAppsBinding = this.binding;

      moreAppsBinding.moreAppsRecycler.setAdapter(adapter);
      FragmentMoreAppsBinding rootBinding = this.binding;

      View root = rootBinding.getRoot();
      return root;
   }

   /** Opens the tapped app's store page. */
   @Override
   public final void onMoreAppClick(MoreAppModelStone app) {
      // Both a market: URI and the https store URL for the same package id are passed, and
      // AppUtils.openStorePage chooses between them.
      AppUtils.openStorePage(requireContext(), "market://details?id=" + app.appPackageName,
              "https://play.google.com/store/apps/details?id=" + app.appPackageName);
   }
}
