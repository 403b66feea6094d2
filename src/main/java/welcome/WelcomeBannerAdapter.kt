/*
 * Binds welcome pages for a banner carousel: onCreateHolder inflates one item layout per page, and
 * onBindView fills a reused holder from a WelcomeItem. Each bind sets the background colour, the
 * main picture and the caption picture, so nothing from an earlier page stays on a recycled
 * holder.
 */
package welcome

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.alvetro.welcome.R
import com.alvetro.welcome.databinding.WelcomeAdapterItemLayoutBinding
import com.youth.banner.adapter.BannerAdapter
import welcome.model.WelcomeItem

/**
 * Shows each welcome page: picture, caption and background colour.
 */
class WelcomeBannerAdapter(items: List<WelcomeItem>) :
    BannerAdapter<WelcomeItem, WelcomeBannerAdapter.Holder>(items) {

    class Holder(val binding: WelcomeAdapterItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Both lookups fail with an exception if the layout lacks either id.
         */
        val image: ImageView = binding.root.findViewById<ImageView>(R.id.img)!!
        val desc: ImageView = binding.root.findViewById<ImageView>(R.id.img_desc)!!
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(WelcomeAdapterItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindView(holder: Holder, data: WelcomeItem, position: Int, size: Int) {
        holder.binding.root.setBackgroundColor(data.bgColor)
        holder.image.setImageResource(data.image)
        holder.desc.setImageResource(data.desc)
    }
}
