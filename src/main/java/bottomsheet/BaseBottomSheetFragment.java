/*
 * Adds to the material bottom sheet one final method, V, that dismisses it.
 */
package bottomsheet;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** The wallpaper options sheets' base: a material bottom sheet that its buttons close. */
public class BaseBottomSheetFragment extends BottomSheetDialogFragment {
    public final void V() {
        dismiss();
    }
}
