/*
 * Holds one settings row for SettingAdapter, which reads every field when binding.
 */
package com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.model;

/**
 * One settings row: icon, title, subtitle, the options it offers with the selected index, and the
 * visibility of the options view (View.VISIBLE or View.GONE).
 */
public final class SettingModelStone {
    public final int icon;
    public final String title;
    public final String subtitle;
    public final String[] options;
    /**
     * The only mutable field: SettingAdapter writes the user's new choice here so that a rebind of
     * the row restores it.
     */
    public int selected;
    public final int optionsVisibility;

    public SettingModelStone(int icon, String title, String subtitle, String[] options, int selected, int optionsVisibility) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.options = options;
        this.selected = selected;
        this.optionsVisibility = optionsVisibility;
    }
}
