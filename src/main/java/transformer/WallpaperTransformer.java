/*
 * ViewPager2 calls transformPage for each attached page on every scroll frame. The constructor
 * fixes one effect type, and the switch sets only that effect's view properties. An unknown type
 * reaches default and leaves pages untouched. Several effects set translationX to -width *
 * position, which cancels the pager's own slide, so the page stays over the centre while scale,
 * alpha or rotation carry the motion.
 */
package transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The full-screen viewer's slide effects 0 to 14, in the order of R.array.transition. position is
 * the page's offset from the centre in page widths: 0 centred, -1 one page to the left, 1 one page
 * to the right.
 */
public final class WallpaperTransformer implements ViewPager2.PageTransformer {
    public static final int DEPTH = 0;
    public static final int ZOOM_OUT = 1;
    public static final int CUBE_OUT = 2;
    public static final int CUBE_IN = 3;
    public static final int FADE = 4;
    public static final int ROTATE_DOWN = 5;
    public static final int ROTATE_UP = 6;
    public static final int FLIP_HORIZONTAL = 7;
    public static final int FLIP_VERTICAL = 8;
    public static final int SCALE = 9;
    public static final int ACCORDION = 10;
    public static final int STACK = 11;
    public static final int TABLET = 12;
    public static final int FOREGROUND_TO_BACKGROUND = 13;
    public static final int BACKGROUND_TO_FOREGROUND = 14;

    /**
     * The smallest scale ZOOM_OUT reaches; its alpha maps the range 0.85 to 1 onto 0.5 to 1.
     */
    private static final float MIN_ZOOM = 0.85f;
    /**
     * DEPTH's right page shrinks from scale 1 to this value as it moves a full page away.
     */
    private static final float MIN_DEPTH_SCALE = 0.75f;
    /**
     * Degrees of tilt per page of offset, used by both rotate effects.
     */
    private static final float ROTATION = 18.75f;

    /**
     * Fixed for the transformer's life; switching effects needs a new instance.
     */
    private final int type;

    public WallpaperTransformer(int type) {
        this.type = type;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        float width = page.getWidth();
        float height = page.getHeight();
        // Distance from the centre on either side, used by the effects where both sides behave
        // alike.
        float offset = Math.abs(position);
        switch (type) {
            case DEPTH:
                // The left page slides away; the right one stays in place, fading and shrinking
                boolean right = position > 0;
                // Example at position 0.5: a translation of -0.5 width holds the page over the
                // centre, alpha becomes 0.5, and scale becomes 0.75 + 0.25 × 0.5 = 0.875.
                page.setTranslationX(right ? -width * position : 0);
                page.setAlpha(right ? 1 - position : 1);
                setScale(page, right ? MIN_DEPTH_SCALE + (1 - MIN_DEPTH_SCALE) * (1 - position) : 1);
                break;
            case ZOOM_OUT:
                // Example at offset 0.1: zoom is 0.9 and alpha is 0.5 + 0.5 × 0.05 / 0.15 ≈ 0.667.
                // Any offset from 0.15 up clamps zoom to 0.85 and alpha to 0.5.
                float zoom = Math.max(MIN_ZOOM, 1 - offset);
                setScale(page, zoom);
                page.setAlpha(0.5f + 0.5f * (zoom - MIN_ZOOM) / (1 - MIN_ZOOM));
                break;
            case CUBE_OUT:
                // The pivot sits on the edge shared with the centre page, so both faces turn about
                // one line like the corner of a cube. At position 1, the page has turned 90
                // degrees and is seen edge on.
                page.setPivotX(position < 0 ? width : 0);
                page.setPivotY(height / 2);
                page.setRotationY(90f * position);
                break;
            case CUBE_IN:
                // The pivot is on the same shared edge as in CUBE_OUT, but the turn runs the other
                // way and hangs from the top, so the faces fold inward.
                page.setPivotX(position > 0 ? 0 : width);
                page.setPivotY(0);
                page.setRotationY(-90f * position);
                break;
            case FADE:
                page.setTranslationX(-width * position);
                // Clamped because offset can exceed 1 for pages farther out. At 0.5, two stacked
                // pages each show at half alpha.
                page.setAlpha(Math.max(0, 1 - offset));
                break;
            case ROTATE_DOWN:
                page.setPivotX(width / 2);
                page.setPivotY(height);
                // The pivot is at the bottom centre. Example: position 1 tilts the page 18.75
                // degrees clockwise, so it swings out along an arc.
                page.setRotation(ROTATION * position);
                break;
            case ROTATE_UP:
                page.setPivotX(width / 2);
                page.setPivotY(0);
                // The pivot is at the top centre and the sign is reversed, so the arc bends the
                // other way.
                page.setRotation(-ROTATION * position);
                break;
            case FLIP_HORIZONTAL:
                page.setTranslationX(-width * position);
                page.setRotationY(180f * position);
                // At offset 0.5 the page has turned 90 degrees and is edge on; switching alpha
                // there hides its mirrored back, so only one page is visible at a time.
                page.setAlpha(offset < 0.5f ? 1 : 0);
                break;
            case FLIP_VERTICAL:
                page.setTranslationX(-width * position);
                // Same hand-off at offset 0.5 as FLIP_HORIZONTAL, but turning about the horizontal
                // axis.
                page.setRotationX(-180f * position);
                page.setAlpha(offset < 0.5f ? 1 : 0);
                break;
            case SCALE:
                // Shrinks about the page's centre. Example: position ±0.5 gives half size, and 1
                // or more gives 0.
                setScale(page, Math.max(0, 1 - offset));
                break;
            case ACCORDION:
                // The pivot is on each page's outer edge: a left page collapses toward its left
                // edge and a right page toward its right edge.
                page.setPivotX(position < 0 ? 0 : width);
                page.setScaleX(Math.max(0, 1 - offset));
                break;
            case STACK:
                // The right page waits in place under the left one
                page.setTranslationX(position < 0 ? 0 : -width * position);
                break;
            case TABLET:
                page.setPivotX(width / 2);
                page.setPivotY(height / 2);
                // Turns about the vertical centre line. Example: position 0.5 gives -15 degrees.
                page.setRotationY(-30f * position);
                break;
            case FOREGROUND_TO_BACKGROUND:
                // Example at -0.25: the leaving left page scales to 0.75 and gets +0.0625 width,
                // so it drifts back by a quarter of its slide. A right page at 0.5 gets +0.5 width
                // on top of its layout offset and sits a full width right.
                setScale(page, position > 0 ? 1 : Math.min(1, Math.abs(1 + position)));
                page.setTranslationX(position > 0 ? width * position : -width * position * 0.25f);
                break;
            case BACKGROUND_TO_FOREGROUND:
                // Mirror of FOREGROUND_TO_BACKGROUND. The incoming right page grows from shrunk to
                // full size with a quarter-speed drift, and a left page leaves at double offset.
                setScale(page, position < 0 ? 1 : Math.min(1, Math.abs(1 - position)));
                page.setTranslationX(position < 0 ? width * position : -width * position * 0.25f);
                break;
            default:
                break;
        }
    }

    /**
     * Scales about the page's pivot. None of the effects that call this move the pivot, so the
     * scale is about the view's default centre.
     */
    private static void setScale(View page, float scale) {
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
