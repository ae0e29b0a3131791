/*
 * Shows licences as cards in a RecyclerView: submitLicenses replaces the whole list and redraws
 * it, and each bind fills one card from the licence at its position.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LicenseItemBinding
import app.model.License
import app.ui.loadImage

/** The licence screen's cards: title, content and icon of each licence. */
class LicenseAdapter : RecyclerView.Adapter<LicenseAdapter.ViewHolder>() {

    private var licenses: List<License> = emptyList()

    class ViewHolder(val binding: LicenseItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun submitLicenses(list: List<License>) {
        licenses = list
        // Every card is bound again, since the old and new lists are not compared.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = licenses.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LicenseItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val license = licenses[position]
        with(holder.binding) {
            title.text = license.title
            content.text = license.content
            icon.loadImage(license.imageUrl)
        }
    }
}
