/*
 * Holds the HomeFragment so that each scroll event can reach the fragment's current binding and
 * toggle its action button by scroll direction.
 */
package recycler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.HomeFragment;

/** Hides the home action button while the grid scrolls down and shows it when it scrolls up. */
public final class HomeRecyclerListener extends RecyclerView.OnScrollListener {
    public final int requestCode;
    public final HomeFragment fragment;

    public HomeRecyclerListener(int requestCode, HomeFragment fragment) {
        this.requestCode = requestCode;
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // dy is the vertical change since the last event, and it is positive when the user scrolls
        // down. The zero that RecyclerView reports after a layout pass matches neither branch, so
        // the button keeps its state.
        if (dy > 0) {
            fragment.getBinding().actionButton.hide();
        } else if (dy < 0) {
            fragment.getBinding().actionButton.show();
        }
    }
}
