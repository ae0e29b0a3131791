/*
 * Feeds a RecyclerView with attraction cards. submitList stores the latest full list in
 * attractions and keeps in shown whatever the update block makes of it, so the block can be run
 * again on the stored list alone when only the order changes. Binding reads only shown, and each
 * card's click hands its attraction back through onClick.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.WaitItemBinding
import app.model.Attraction
import app.model.isOverOneHourWaitTime
import app.ui.formatWaitTime
import app.ui.loadImageWithProgress
import app.ui.localizeStatus
import app.ui.parseWaitMinutes
import kk.usj.waittime.R

/**
 * The home screen's cards. It keeps the list it was last given and shows it in the order that
 * the update block gives.
 */
class AttractionAdapter(
    private val onClick: (Attraction) -> Unit,
) : RecyclerView.Adapter<AttractionAdapter.ViewHolder>() {

    /**
     * The last list passed in, and the list the update block runs on again when submitList gets no
     * list.
     */
    private var attractions: List<Attraction> = emptyList()
    /**
     * The block's result and what the cards show; it can differ from attractions in order or in
     * length.
     */
    private var shown: List<Attraction> = emptyList()

    class ViewHolder(val binding: WaitItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun isEmpty(): Boolean = shown.isEmpty()

    /** Shows [list] in the order [updateBlock] gives; without a list, re-orders the kept one. */
    fun submitList(
        list: List<Attraction>? = null,
        updateBlock: (List<Attraction>) -> List<Attraction>,
    ) {
        if (list != null) {
            attractions = list
        }
        shown = updateBlock(attractions)
        // No diff is computed, so every visible card is bound again after each call.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = shown.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(WaitItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val attraction = shown[position]
        val context = holder.itemView.context
        with(holder.binding) {
            name.text = attraction.name
            waitTime.text = attraction.wait.formatWaitTime(context).localizeStatus(context)
            waitTime.setTextColor(ContextCompat.getColor(context,
                if (attraction.isOverOneHourWaitTime()) R.color.colorAccent else R.color.colorPrimary))
            image.loadImageWithProgress(progress, attraction.image)
            // A negative parsed wait dims the card, the same test that SortModeUpdateBlock uses to
            // move an attraction to the end.
            grayOut.visibility = if (attraction.wait.parseWaitMinutes() < 0) View.VISIBLE else View.GONE
            // Set on every bind, so a recycled card opens the attraction it shows now.
            root.setOnClickListener { onClick(attraction) }
        }
    }
}
