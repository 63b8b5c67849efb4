/*
 * Binds a list of MoreAppModelStone to grid cells: each bind sets the icon resource and name and
 * attaches a click that passes that model to the MoreAppClickListener. The list is held by
 * reference, not copied, so later changes to it need a notify call to show.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.R;
import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.model.MoreAppModelStone;

import java.util.List;

import listeners.MoreAppClickListener;

/** The more-apps grid: icon and name per app; a tap tells the listener which app. */
public final class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.AppHolder> {
    private final List<MoreAppModelStone> apps;
    private final MoreAppClickListener listener;

    public MoreAppsAdapter(List<MoreAppModelStone> apps, MoreAppClickListener listener) {
        this.apps = apps;
        this.listener = listener;
    }

    @NonNull
    @Override
    public AppHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the parent's context, so no context is stored; the cell is inflated unattached, as
        // RecyclerView adds it itself.
        return new AppHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_app_stone, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppHolder holder, int position) {
        MoreAppModelStone app = apps.get(position);
        holder.icon.setImageResource(app.appIcon);
        holder.name.setText(app.appName);
        // The bound model itself is captured, so the listener gets the app rather than a position
        // it would have to look up.
        holder.itemView.setOnClickListener(view -> listener.onMoreAppClick(app));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    static final class AppHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        AppHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.appIcon);
            name = itemView.findViewById(R.id.appName);
        }
    }
}
