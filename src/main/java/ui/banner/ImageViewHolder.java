/*
 * View holder whose item view must itself be a RoundImageView, since the constructor casts it into
 * imageView.
 */
package ui.banner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvetro.common.widget.RoundImageView;

public class ImageViewHolder extends RecyclerView.ViewHolder {

    public RoundImageView imageView;

    public ImageViewHolder(View itemView) {
        super(itemView);
        this.imageView = (RoundImageView) itemView;
    }
}
