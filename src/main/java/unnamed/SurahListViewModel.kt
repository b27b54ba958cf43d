/*
 * Holds the state of the surah list screen: loading begins in init, so a new view model starts
 * loading through QuranLoader at once. The flow then goes from Loading to Success with the data or
 * to Error.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.xmlpull.v1.XmlPullParserException

class SurahListViewModel : ViewModel() {
    private val _uiState = MutableStateFlow<QuranUiState>(QuranUiState.Loading)
    val uiState: StateFlow<QuranUiState> = _uiState


    init { loadQuran() }

    private fun loadQuran() {
        // Work runs in viewModelScope and stops if the view model is cleared; exceptions other
        // than XML parsing and I/O ones do not become an Error state.
        viewModelScope.launch {
            try {
                val quranModel = QuranLoader().load()
                _uiState.value = QuranUiState.Success(quranModel)
            } catch (e: XmlPullParserException) {
                _uiState.value = QuranUiState.Error(e)
            } catch (e: IOException) {
                _uiState.value = QuranUiState.Error(e)
            }

        }
    }

    sealed class QuranUiState {
        object Loading : QuranUiState()
        data class Success(val quranData: QuranData) : QuranUiState()
        data class Error(val exception: Throwable) : QuranUiState()
    }
}
