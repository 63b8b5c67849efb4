/*
 * Wraps one image file name, which both adapters pass to WallpaperUtils.loadWallpaper; toString
 * returns that name unchanged.
 */
package com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.model;

/** One wallpaper of the app: the file name of its image under assets/wallpapers/. */
public final class WallpaperModelStone {
    public final String wallpaper;

    public WallpaperModelStone(String wallpaper) {
        this.wallpaper = wallpaper;
    }

    @Override
    public String toString() {
        return wallpaper;
    }
}
