package app.tracking

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import java.io.File

/** Loads a tall image (a lesson's detail picture) into a subsampling view: fetched to a file, then tiled. */
class LongImageLoader {
    fun loadImage(context: Context, url: String, view: SubsamplingScaleImageView) {
        Glide.with(context).downloadOnly().load(url).into(object : CustomTarget<File>() {
            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                view.setImage(ImageSource.uri(Uri.fromFile(resource)))
            }

            override fun onLoadCleared(placeholder: Drawable?) = Unit
        })
    }
}
