/*
 * Reports a tap by grid position and leaves finding that wallpaper to the implementer.
 */
package listeners;

/** Told which wallpaper of the home grid was tapped. */
public interface WallpaperClickListener {
    void onWallpaperClick(int position);
}
