/*
 * Holds one entry as immutable values; MoreAppsAdapter shows appName and appIcon and hands the
 * whole object to its click listener.
 */
package com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.model;

/** One of the developer's other apps: its name, icon drawable and store package name. */
public final class MoreAppModelStone {
    public final String appName;
    public final int appIcon;
    public final String appPackageName;

    public MoreAppModelStone(String appName, int appIcon, String appPackageName) {
        this.appName = appName;
        this.appIcon = appIcon;
        this.appPackageName = appPackageName;
    }
}
