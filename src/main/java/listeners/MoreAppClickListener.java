/*
 * Single-method callback that carries the tapped entry's whole model rather than its position.
 */
package listeners;

import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.model.MoreAppModelStone;

/** Told which of the developer's other apps was tapped. */
public interface MoreAppClickListener {
    void onMoreAppClick(MoreAppModelStone app);
}
