/*
 * Item offsets for a horizontal RecyclerView row: wider outer gaps at both ends and half gaps
 * between items.
 */
package buy.dialog;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int itemCount = adapter == null ? 0 : adapter.getItemCount();
        // A single item matches only this branch, so it gets a full left gap and a half right gap.
        // Two items get only the end treatments, since the middle rule needs more than two.
        if (position == 0) {
            // 第一个 左间隔为
            outRect.left = spacing;
            outRect.right = outRect.left / 2;
        } else if (position == itemCount - 1) {
            // 最后一个 右间隔为
            outRect.left = spacing / 2;
            outRect.right = spacing;
        }
        // The middle rule needs at least three items and overwrites both sides for any position
        // that is neither first nor last.
        if (itemCount > 2 && (position != 0) && (position != itemCount - 1)) {
            // 中间的item 左右间隔都为
            outRect.right = spacing / 2;
            outRect.left = spacing / 2;
        }
    }
}
