package unnamed

import android.util.SparseArray
import java.util.Locale

/**
 * Finds the ayas whose translation or Arabic text holds the query, case-insensitively, in Quran
 * order. Mode 1 (exact) wants the query as whole words; mode 2 (any) anywhere, also inside words.
 */
object SearchFilter {

    fun filter(query: String?, index: SparseArray<Any>, mode: Int): List<SearchResult> {
        val results = ArrayList<SearchResult>()
        val needle = query?.trim()?.lowercase(Locale.getDefault())
        if (needle.isNullOrEmpty()) return results
        val wholeWords = Regex("(?<![\\p{L}\\p{N}])" + Regex.escape(needle) + "(?![\\p{L}\\p{N}])")
        fun matches(text: String?): Boolean {
            if (text == null) return false
            val lower = text.lowercase(Locale.getDefault())
            return if (mode == 1) wholeWords.containsMatchIn(lower) else lower.contains(needle)
        }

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
}
