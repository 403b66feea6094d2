/*
 * Base banner adapter whose pages are each a RoundImageView held in an ImageViewHolder. Subclasses
 * supply how each item is bound.
 */
package ui.banner;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.alvetro.common.widget.RoundImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public abstract class ImageBannerAdapter<T> extends BannerAdapter<T, ImageViewHolder> {

    public ImageBannerAdapter(List<T> data) {
        super(data);
    }

    @Override
    public ImageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        RoundImageView imageView = new RoundImageView(parent.getContext());
        // The image fills the page in both directions, and CENTER_CROP scales it to cover the
        // page, cropping whatever overflows.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageViewHolder(imageView);
    }

}
