package unnamed

/** One aya that a search found: its place, the text that matched and the sura's name. */
data class SearchResult(val sura: Int, val aya: Int, val text: String, val surahName: String)
