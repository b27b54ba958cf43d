package unnamed

/**
 * A row of tbl_bookmarks: the sura and aya, the sura's Arabic and English names, the first words of
 * the aya, and the place in the bookmarks list (sort_id).
 */
class Bookmark @JvmOverloads constructor(
    var surahNumber: Int,
    var ayahNumber: Int,
    var suraNameAr: String,
    var suraNameEn: String,
    var customText: String?,
    var id: Int? = null,
    var position: Int = 1,
)
