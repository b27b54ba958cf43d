/*
 * Loads the Quran metadata once, when the ViewModel is created, and exposes it as a StateFlow. The
 * flow starts as Loading and ends in Loaded or Error. Collectors see the current state at once,
 * including after a configuration change.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.xmlpull.v1.XmlPullParserException

/** The jump-to dialog's (AyaListFragment) state: the Quran metadata, loaded once per instance. */
class AyaListViewModel : ViewModel() {
    private val _uiState = MutableStateFlow<State>(State.Loading)
    val uiState: StateFlow<State> = _uiState

    init {
        viewModelScope.launch {
            // Only XmlPullParserException and IOException turn into Error. Until load returns, the
            // state stays Loading.
            try {
                _uiState.value = State.Loaded(QuranLoader().load())
            } catch (e: XmlPullParserException) {
                _uiState.value = State.Error(e)
            } catch (e: IOException) {
                _uiState.value = State.Error(e)
            }
        }
    }

    sealed class State {
        object Loading : State()
        data class Loaded(val data: QuranData) : State()
        data class Error(val error: Throwable) : State()
    }
}
