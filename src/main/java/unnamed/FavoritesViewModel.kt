package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** The bookmark list of FavoritesFragment and its changes (delete, undo, reorder, clear all). */
class FavoritesViewModel(private val repository: BookmarkRepository) : ViewModel() {

    sealed class UiState {
        object Loading : UiState()
        data class Success(val bookmarks: MutableList<Bookmark>) : UiState()
        /** Also for an empty list: FavoritesFragment shows its empty view only on Error. */
        data class Error(val error: Throwable) : UiState()
    }

    /** Each clear's count, delivered once to one collector (no replay on the next resume). */
    private val clearResults = Channel<Int>(Channel.BUFFERED)

    /**
     * Loading, then the list, again after every change made through Room. Each call queries
     * afresh, which picks up bookmarks that the sura and book pages wrote through
     * RawBookmarkDatabase (Room is not told of those).
     */
    fun bookmarkState(): Flow<UiState> = repository.bookmarks()
        .map<List<Bookmark>, UiState> { list ->
            if (list.isEmpty()) UiState.Error(NoSuchElementException("No bookmarks"))
            else UiState.Success(list.toMutableList())
        }
        .onStart { emit(UiState.Loading) }
        .catch { e -> emit(UiState.Error(e)) }

    /** Deletes every bookmark, then sends the count to clearResult. */
    fun clearBookmarks() {
        viewModelScope.launch {
            clearResults.send(repository.clear())
        }
    }

    fun clearResult(): Flow<Int> = clearResults.receiveAsFlow()

    fun deleteBookmark(sura: Int, aya: Int) {
        viewModelScope.launch { repository.delete(sura, aya) }
    }

    /** Stores the bookmark again as it was (the undo of a delete). */
    fun addBookmark(bookmark: Bookmark) {
        viewModelScope.launch { repository.add(bookmark) }
    }

    fun updatePosition(bookmark: Bookmark) {
        viewModelScope.launch { repository.updatePosition(bookmark) }
    }

    class Factory(private val repository: BookmarkRepository) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(FavoritesViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return FavoritesViewModel(repository) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
