/*
 * Binds WallpaperModelStone items to grid cells: each bind decodes the item's asset through
 * WallpaperUtils.loadWallpaper with THUMBNAIL_SAMPLE_SIZE, where the full-screen pager passes 1.
 * It also attaches a click that reports the holder's adapter position to the
 * WallpaperClickListener. Decoding happens on every bind, with no cache kept here, and the list is
 * held by reference, not copied.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.R;
import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.model.WallpaperModelStone;

import java.util.List;

import listeners.WallpaperClickListener;
import utils.WallpaperUtils;

/** The home grid: one thumbnail per asset wallpaper; a tap tells the listener its position. */
public final class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.WallpaperHolder> {
    // Thumbnails are decoded at half size
    private static final int THUMBNAIL_SAMPLE_SIZE = 2;
    private final Context context;
    private final List<WallpaperModelStone> wallpapers;
    private final WallpaperClickListener listener;

    public WallpaperAdapter(Context context, List<WallpaperModelStone> wallpapers, WallpaperClickListener listener) {
        this.context = context;
        this.wallpapers = wallpapers;
        this.listener = listener;
    }

    @NonNull
    @Override
    public WallpaperHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent but unattached, so the cell gets the grid's layout params and
        // RecyclerView can add it itself.
        return new WallpaperHolder(LayoutInflater.from(context).inflate(R.layout.item_wallpaper_stone, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WallpaperHolder holder, int position) {
        holder.image.setImageBitmap(WallpaperUtils.loadWallpaper(context, wallpapers.get(position).wallpaper, THUMBNAIL_SAMPLE_SIZE));
        // The position is read at tap time rather than captured at bind, so it follows later
        // moves.
        holder.itemView.setOnClickListener(view -> listener.onWallpaperClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return wallpapers.size();
    }

    static final class WallpaperHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        WallpaperHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.wallpaperImage);
        }
    }
}
