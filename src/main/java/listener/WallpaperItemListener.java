/*
 * One-method callback; the implementer decides what a tap on that page does.
 */
package listener;

/** Told that the full-screen wallpaper page at position was tapped. */
public interface WallpaperItemListener {
    void onWallpaperItemClick(int position);
}
