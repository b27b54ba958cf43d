/*
 * Binds search results to cards, bolding and coloring the first query match in each verse and
 * opening the hit on tap. setItems delivers the whole list; each bind picks a font from mode,
 * locates the match with SearchFilter.indexOf, colors it from the theme and fills the info line. A
 * tap stores sura and aya in PrefsUtils and asks the hosting SearchActivity to open the main
 * screen.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.evvatec.holyquran.ui.search.SearchActivity
import com.evvatec.holyquranoromo.R
import java.util.Locale

class SearchResultAdapter(
    private val query: String?,
    private var mode: Int,
) : RecyclerView.Adapter<SearchResultAdapter.ResultViewHolder>() {
    private var items: List<SearchResult> = emptyList()

    /**
     * Replaces the whole list and redraws every row, since no per-item change is reported.
     */
    fun setItems(items: List<SearchResult>) {
        this.items = items
        notifyDataSetChanged()
    }

    class ResultViewHolder(val binding: SearchResultBinding) :
        RecyclerView.ViewHolder(binding.root) {
        override fun toString(): String {
            return super.toString() + " '" + binding.verseText.text + "'"
        }
    }

     /**
      * The context must be a SearchActivity or the cast throws ClassCastException; sura and aya
      * are saved before navigation is requested.
      */
     fun openResult(context: Context,view:View,position : Int)
    {
        val sura =  items[position].sura
        val aya = items[position].aya

        PrefsUtils.setSura(context, sura)
        PrefsUtils.setAya(context,aya)
        (context as SearchActivity).openMainWithSearch()

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
        return ResultViewHolder(
            SearchResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        if (mode == 1) {
            val language = "oromo"

            if (language == "amharic" || language == "tigrinya") {
                val customFont: Typeface? = ResourcesCompat.getFont(
                    holder.binding.root.context,
                   R.font.abyssinicasil
                )
                holder.binding.verseText.typeface = customFont
            }
        }else {
            // Any mode other than 1 renders the verse with R.font.uthmanichafs1ver09.
            val customFont = ResourcesCompat.getFont(
                holder.binding.root.context,
               R.font.uthmanichafs1ver09
            )
            holder.binding.verseText.typeface = customFont
        }

        val item = items[position].text
        val lowerCaseValue = item.lowercase(Locale.getDefault())
        // Text and query are both lowercased with the default locale so the match ignores case; a
        // null query becomes empty.
        val query = query?.lowercase(Locale.getDefault()) ?:""
        val startIndex = SearchFilter.indexOf(lowerCaseValue, query, mode)
        // The end uses the original query's length: if "name" is found at 7 in "In the Name", the
        // span covers 7 to 11.
        val endIndex = startIndex + (this.query?.length ?:0)
        if (startIndex != -1) {
            val spannable = SpannableString(item)
            val typedValue = TypedValue()
            // Theme id 20 takes the highlight color from primaryTextColor; every other theme uses
            // colorPrimary.
            if (AppPreferences.getThemeId(holder.binding.root.context) == 20) {
                holder.binding.root.context.theme.resolveAttribute(
                    R.attr.primaryTextColor,
                    typedValue,
                    true
                )
            } else {
                holder.binding.root.context.theme.resolveAttribute(
                    com.github.appintro.R.attr.colorPrimary,
                    typedValue,
                    true
                )
            }
            val colorPrimary = typedValue.data
            // One empty state set makes the color apply in every state; size -1 keeps the text
            // size.
            val textAppearanceSpan = TextAppearanceSpan(
                null, Typeface.BOLD,
                -1, ColorStateList(arrayOf(IntArray(0)), intArrayOf(colorPrimary)), null
            )
            spannable.setSpan(textAppearanceSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.binding.verseText.text = spannable
        } else {
            holder.binding.verseText.text = items[position].text
        }
        // Produces e.g. "<search_found_surah> Name 2:255 <search_found_in>".
        holder.binding.infoText.text = holder.binding.root.context.resources.getString(R.string.search_found_surah) +
                " " + items[position].surahName + " " +
                items[position].sura.toString() + ":" + items[position].aya.toString() + " " +
                holder.binding.root.context.resources.getString(R.string.search_found_in)
        val typedValue = TypedValue()
        if (AppPreferences.getThemeId(holder.binding.root.context) == 20) {
            holder.binding.root.context.theme
                .resolveAttribute(R.attr.cardsdialogsColor, typedValue, true)
        } else {
            holder.binding.root.context.theme
                .resolveAttribute(R.attr.cardsdialogsColor, typedValue, true)
        }
        holder.binding.cardView.setCardBackgroundColor(typedValue.data)
        // The listener keeps the bind-time position, which stays valid because setItems always
        // triggers a full rebind.
        holder.binding.cardView.setOnClickListener {
                view ->
            openResult(holder.binding.root.context,view,position)
        }


    }

    override fun getItemCount(): Int = items.size
}
