/*
 * Adds spacing around RecyclerView grid items so that the columns share the gap evenly. The column
 * is the adapter position modulo spanCount, and the left and right shares come from integer
 * division by spanCount.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    // Number of columns in grid
    public final int spanCount;

    // Spacing between items
    public final int spacing;

    // Whether edge items should have spacing
    public final boolean includeEdge;

    public SpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NotNull Rect offsets, @NotNull View view, RecyclerView parent, RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;

        if (includeEdge) {
            // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left 30, 20, 10 and right
            // 10, 20, 30, so each adjacent pair sums to 30 and both outer edges get 30.
            offsets.left = spacing - column * spacing / spanCount;
            offsets.right = (column + 1) * spacing / spanCount;

            // Only the first row gets a top gap; every row gets a bottom gap.
            if (position < spanCount) {
                offsets.top = spacing;
            }
            offsets.bottom = spacing;

        } else {
            // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left 0, 10, 20 and right 20,
            // 10, 0, so the outer edges get nothing and the inner gaps still sum to 30.
            offsets.left = column * spacing / spanCount;
            offsets.right = spacing - (column + 1) * spacing / spanCount;

            // Every row except the first gets a top gap, which separates it from the row above.
            if (position >= spanCount) {
                offsets.top = spacing;
            }

        }
    }
}
