/*
 * Renders a settings-style list in which every row gets a rounded background and top margin chosen
 * by its adapter position. Rows of item type 1 are cast to ListItem and filled with a title, an
 * icon and a red-point badge. Type 1 is the only layout registered in the constructor.
 */
package profile.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvetro.profile.R;

import java.util.List;

import screen.util.DisplayUtil;
import model.item.Identifiable;
import model.item.ListItem;

public final class ProfileAdapter extends BaseMultiItemQuickAdapter<Identifiable, BaseViewHolder> {
    public ProfileAdapter(List<Identifiable> data) {
        super(data);
        addItemType(1, R.layout.profile_item_layout);
    }

    @Override
    public void convert(BaseViewHolder holder, Identifiable item) {
        applyItemBackground(holder);
        // Only items whose getItemType() returns 1 are cast to ListItem and filled. Every item still gets
        // its background set above.
        if (item.getItemType() == 1) {
            ListItem listItem = (ListItem) item;
            holder.setText(R.id.title, listItem.getTitle());
            holder.setImageResource(R.id.icon, listItem.getCount());
            // When selected is true the red point is shown; when false it is set to GONE, so it
            // takes no space.
            holder.getView(R.id.red_point).setVisibility(
                    listItem.getSelected() ? View.VISIBLE : View.GONE
            );
        }
    }

    public final void applyItemBackground(BaseViewHolder holder) {
        // The getHeaderLayoutCount() check runs first, so if the position also equals getData().size(), the top style wins.
        int pos = holder.getAdapterPosition();
        if (pos == getHeaderLayoutCount()) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            if (lp != null) {
                lp.topMargin = DisplayUtil.dpToPx(getContext(), 16F);
            }
            holder.itemView.setBackgroundResource(R.drawable.profile_setting_item_round_bg_top);
        } else if (getData() != null && (pos == getData().size())) {
            // Views are recycled, so each branch resets both topMargin and the background;
            // otherwise a row reused from the top position would keep its 16dp margin.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            if (lp != null) {
                lp.topMargin = DisplayUtil.dpToPx(getContext(), 0F);
            }
            holder.itemView.setBackgroundResource(R.drawable.profile_setting_item_round_bg_bottom);
        } else {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            if (lp != null) {
                lp.topMargin = DisplayUtil.dpToPx(getContext(), 0F);
            }
            holder.itemView.setBackgroundResource(R.drawable.profile_setting_item_round_center);
        }
    }
}
