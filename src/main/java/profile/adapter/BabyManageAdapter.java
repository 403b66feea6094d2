/*
 * Binds each Baby to a row of baby_manage_item_layout. Each row shows the nickname or a default
 * label, the birth year-month after a date label, a current-baby flag and an avatar loaded with
 * Glide. The flag appears only for the bid matching AccountManager's current bid.
 */
package profile.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvetro.niuwa.logic.login.Baby;
import com.alvetro.profile.R;

import com.bumptech.glide.Glide;

import app.login.AccountManager;

import java.util.List;

public final class BabyManageAdapter extends BaseQuickAdapter<Baby, BaseViewHolder> {
    public BabyManageAdapter(List<Baby> data) {
        super(R.layout.baby_manage_item_layout, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Baby item) {
        holder.setText(
                R.id.tv_baby_name,
                item.getNick() == null || item.getNick().length() == 0
                        ? getContext().getString(R.string.babyaccount_page_text_baby)
                        : item.getNick()
        );
        holder.setText(
                R.id.tv_baby_age,
                (getContext() == null ? null : getContext().getString(R.string.babyaccount_page_text_date)) + item.getBirthYearMonth()
        );
        // setGone hides the flag when the bids differ; TextUtils.equals treats two nulls as equal,
        // so a null bid shows the flag when the current bid is also null.
        holder.setGone(
                R.id.tv_current_flag,
                !TextUtils.equals(item.getBid(), AccountManager.getInstance().getCurrentBid())
        );
        ImageView ava = holder.getView(R.id.baby_ava_iv);
        // A null head picture is passed as an empty string, and the placeholder and error
        // drawables are the same default portrait, so a missing picture and a failed load look the
        // same.
        Glide.with(ava.getContext())
                .load(item.getHeadPic() == null ? "" : item.getHeadPic())
                .placeholder(R.drawable.profile_icon_default_portraits)
                .error(R.drawable.profile_icon_default_portraits)
                .into(ava);
    }
}
