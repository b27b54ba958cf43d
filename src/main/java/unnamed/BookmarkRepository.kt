package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The bookmarks of the favourites screen, kept in Room (BookmarkDatabase, file "DB_locallib").
 * MainApplication builds the single instance.
 */
class BookmarkRepository(private val bookmarkDao: BookmarkDao) {

    /** All bookmarks in list order; queried afresh on each collection. */
    fun bookmarks(): Flow<List<Bookmark>> = bookmarkDao.observeAll()

    /** Stores the bookmark with its _id (if any) and position; returns the row id. */
    suspend fun add(bookmark: Bookmark): Long = bookmarkDao.insert(bookmark)

    /** Removes the bookmark of this sura and aya; returns the rows removed. */
    suspend fun delete(sura: Int, aya: Int): Int = bookmarkDao.delete(sura, aya)

    /** Removes every bookmark; returns how many there were. */
    suspend fun clear(): Int = bookmarkDao.deleteAll()

    /** Stores the bookmark's position as its sort_id. Only rows read back from the table have an id. */
    suspend fun updatePosition(bookmark: Bookmark): Int =
        bookmarkDao.updatePosition(bookmark.id!!, bookmark.position)
}
