/*
 * Feeds a RecyclerView one page per WallpaperModelStone. Each bind decodes the page's asset
 * through WallpaperUtils.loadWallpaper with sample size 1, where the home grid passes
 * THUMBNAIL_SAMPLE_SIZE. It then hooks a click that reports the holder's current adapter position
 * to the WallpaperItemListener. The list is held by reference, not copied, so changes to it must
 * be followed by a notify call.
 */
package adapter;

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

import listener.WallpaperItemListener;
import utils.WallpaperUtils;

/** The full-screen pager: one full-size page per asset wallpaper; a tap tells the listener its position. */
public final class FullScreenPagerAdapter extends RecyclerView.Adapter<FullScreenPagerAdapter.PageHolder> {
    private final Context context;
    private final List<WallpaperModelStone> wallpapers;
    private final WallpaperItemListener listener;

    public FullScreenPagerAdapter(Context context, List<WallpaperModelStone> wallpapers, WallpaperItemListener listener) {
        this.context = context;
        this.wallpapers = wallpapers;
        this.listener = listener;
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent without attaching lets the page take its layout params from the
        // list while RecyclerView adds it itself.
        return new PageHolder(LayoutInflater.from(context).inflate(R.layout.item_full_screen_stone, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        holder.image.setImageBitmap(WallpaperUtils.loadWallpaper(context, wallpapers.get(position).wallpaper, 1));
        // The position is read when the tap happens, not captured at bind time, so it stays right
        // after items move.
        holder.itemView.setOnClickListener(view -> listener.onWallpaperItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return wallpapers.size();
    }

    static final class PageHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        PageHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.fullScreenImage);
        }
    }
}
