/*
 * Adds a fixed horizontal gap on both sides of every RecyclerView item, sized from a dimension
 * resource that is read once at construction.
 */
package app.wallet2;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingDecoration(Context context, int dimenRes) {
        Intrinsics.checkNotNullParameter(context, "context");
        // getDimension returns pixels as a float and the cast truncates, so 12.75px becomes 12.
        this.spacing = (int) context.getResources().getDimension(dimenRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(state, "state");
        // Both sides get the spacing, so neighbouring items sit two spacings apart and the
        // outermost items get one spacing at the list edges. Top and bottom are not touched.
        outRect.right = this.spacing;
        outRect.left = this.spacing;
    }
}
