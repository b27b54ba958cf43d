/*
 * Binds each sura of quranData's sura index to one sura_item row, in index order, with the juz
 * field hidden in every row. The ayah line joins the count with the localized word for ayah.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvatec.holyquranoromo.R

/**
 * SurahListFragment's list: one row per sura, sura 1 first (position = sura number - 1); a tap
 * reports the row's position.
 */
class SurahAdapter(
    private val quranData: QuranData,
    private val onItemClicked: (Int) -> Unit
) : RecyclerView.Adapter<SurahAdapter.SuraViewHolder>() {

    class SuraViewHolder(val binding: SuraItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuraViewHolder =
        SuraViewHolder(SuraItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = quranData.suraIndex.suras.size

    override fun onBindViewHolder(holder: SuraViewHolder, position: Int) {
        val sura = quranData.suraIndex.suras[position]
        val binding = holder.binding
        binding.titleText.text = sura.index
        binding.juzText.visibility = View.GONE
        binding.nameText.text = sura.title
        binding.suraNameText.text = sura.name
        binding.detailText.text = sura.translation
        binding.ayahText.text = "${sura.ayahCount} ${binding.root.context.getString(R.string.ayah)}"
        // Reads bindingAdapterPosition when the tap happens instead of capturing position, so a
        // row that has moved since it was bound still reports where it now sits.
        binding.root.setOnClickListener { onItemClicked(holder.bindingAdapterPosition) }
    }
}
