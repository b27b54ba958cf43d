package unnamed

import android.util.SparseArray
import java.util.Locale

/**
 * Finds the ayas whose translation or Arabic text holds the query, case-insensitively, in Quran
 * order. Mode 1 (exact) wants the query as whole words; mode 2 (any) anywhere, also inside words.
 * The query is taken as typed (no trimming), as SearchResultAdapter highlights it.
 */
object SearchFilter {

    fun filter(query: String?, index: SparseArray<Any>, mode: Int): List<SearchResult> {
        val results = ArrayList<SearchResult>()
        val needle = query?.lowercase(Locale.getDefault())
        if (needle.isNullOrBlank()) return results
        val words = if (mode == 1) wholeWords(needle) else null
        fun matches(text: String?): Boolean =
            text != null && find(text.lowercase(Locale.getDefault()), needle, words) != -1

        // The three texts have the same shape: sura n at n - 1, the same ayas in the same places.
        val arabic = index.get(1) as PageIndex
        val translation = index.get(2) as PageIndex
        val names = (index.get(3) ?: translation) as PageIndex
        for ((s, sura) in translation.suras.withIndex()) {
            val arabicAyas = arabic.suras[s].ayas
            for ((a, aya) in sura.ayas.withIndex()) {
                // The bismillah entries (aya 0) have no text and are skipped.
                val text = listOf(aya.text, arabicAyas[a].text).firstOrNull { matches(it) } ?: continue
                results.add(SearchResult(aya.suraNumber, aya.ayaNumber, text!!, names.suras[s].name))
            }
        }
        return results
    }

    /**
     * Where the first match of needle starts in lower (both already lowercased), or -1, by the same
     * rule as filter: mode 1 whole words only, any other mode anywhere. An empty needle gives 0.
     */
    fun indexOf(lower: String, needle: String, mode: Int): Int =
        find(lower, needle, if (mode == 1 && needle.isNotEmpty()) wholeWords(needle) else null)

    private fun find(lower: String, needle: String, words: Regex?): Int =
        if (words == null) lower.indexOf(needle) else words.find(lower)?.range?.first ?: -1

    private fun wholeWords(needle: String) =
        Regex("(?<![\\p{L}\\p{N}])" + Regex.escape(needle) + "(?![\\p{L}\\p{N}])")
}
