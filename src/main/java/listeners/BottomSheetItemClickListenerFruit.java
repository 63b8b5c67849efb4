package listeners;

/** The host of the wallpaper options sheets; the sheets' buttons call into it. */
public interface BottomSheetItemClickListenerFruit {
}
