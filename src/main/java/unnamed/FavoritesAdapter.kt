package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The rows of FavoritesFragment: "sura:aya", the sura's names and the first words of the aya. A
 * tap on a row hands its bookmark to onClick.
 */
class FavoritesAdapter(private val onClick: (Bookmark) -> Unit) :
    RecyclerView.Adapter<FavoritesAdapter.FavoriteViewHolder>() {

    private var bookmarks: MutableList<Bookmark> = mutableListOf()

    /**
     * The very list given to setItems, so the fragment's own reference to it follows the rows
     * removed and put back here.
     */
    val items: MutableList<Bookmark>
        get() = bookmarks

    fun setItems(list: MutableList<Bookmark>) {
        bookmarks = list
        notifyDataSetChanged()
    }

    /** Moves one row during a drag; the new order is stored when the drag ends. */
    fun moveItem(from: Int, to: Int) {
        bookmarks.add(to, bookmarks.removeAt(from))
        notifyItemMoved(from, to)
    }

    class FavoriteViewHolder(val binding: ItemFavoriteBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteViewHolder {
        val holder = FavoriteViewHolder(ItemFavoriteBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        holder.binding.favcardForeground.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                onClick(bookmarks[position])
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: FavoriteViewHolder, position: Int) {
        val bookmark = bookmarks[position]
        holder.binding.verseText.text = "${bookmark.surahNumber}:${bookmark.ayahNumber}"
        holder.binding.suraNameArText.text = bookmark.suraNameAr
        holder.binding.suraNameEnText.text = bookmark.suraNameEn
        holder.binding.customText.text = bookmark.customText
    }

    override fun getItemCount(): Int = bookmarks.size
}
