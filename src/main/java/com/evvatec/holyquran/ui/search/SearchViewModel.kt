package com.evvatec.holyquran.ui.search

import android.util.SparseArray
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.QuranLoader

/**
 * Loads the Quran texts that SearchActivity searches (QuranXmlParser's keys 1 Arabic, 2 translation,
 * 3 transliteration, read once per process by QuranLoader) off the main thread; the activity filters
 * them per query.
 */
class SearchViewModel : ViewModel() {

    sealed class SearchState {
        object Loading : SearchState()
        class Success(val results: SparseArray<Any>) : SearchState()
        class Error(val error: Throwable) : SearchState()
    }

    private val mutableState = MutableStateFlow<SearchState>(SearchState.Loading)
    val state: Flow<SearchState> = mutableState

    init {
        viewModelScope.launch {
            mutableState.value = try {
                @Suppress("UNCHECKED_CAST")
                SearchState.Success(withContext(Dispatchers.IO) { QuranLoader.loadTexts() as SparseArray<Any> })
            } catch (e: Exception) {
                SearchState.Error(e)
            }
        }
    }
}
