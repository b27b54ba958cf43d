package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Room access to tbl_bookmarks. BookmarkDao_Impl implements it by hand (the build runs no Room
 * annotation processor).
 */
interface BookmarkDao {
    /**
     * Every bookmark in list order (sort_id, then _id). Each collection queries afresh, and the
     * flow queries again after every change made through Room.
     */
    fun observeAll(): Flow<List<Bookmark>>

    /** Inserts the row, keeping its _id when it has one; returns the row id. */
    suspend fun insert(bookmark: Bookmark): Long

    /** Deletes the rows of this sura and aya; returns how many went. */
    suspend fun delete(suraId: Int, ayaId: Int): Int

    /** Deletes every bookmark; returns how many went. */
    suspend fun deleteAll(): Int

    /** Stores the list position (sort_id) of the row with this _id; returns the rows changed. */
    suspend fun updatePosition(id: Int, position: Int): Int
}
