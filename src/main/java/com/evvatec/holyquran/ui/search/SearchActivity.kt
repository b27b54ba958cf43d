/*
 * Runs a query submitted through the platform search framework and shows the matching entries in a
 * list. A search intent, whether it starts the activity or arrives later through onNewIntent,
 * stores its query and restarts a coroutine that collects the view model's state while the screen
 * is resumed. Loading shows a spinner. Success filters the received index with the stored query
 * and the exact-match setting, then fills the list or shows the no-results text. Error shows a
 * loading message. Because the query field is read as each state arrives, it must be set before
 * collection starts.
 */
package com.evvatec.holyquran.ui.search

import android.app.SearchManager
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.evvatec.holyquran.ui.main.MainActivity
import com.evvatec.holyquran.ui.search.SearchViewModel.SearchState
import com.evvatec.holyquranoromo.R
import com.evvatec.holyquranoromo.databinding.ActivitySearchBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.AyaListFragment
import unnamed.SearchFilter
import unnamed.SearchResultAdapter

class SearchActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySearchBinding

    private val viewModel: SearchViewModel by viewModels()
    private lateinit var searchAdapter: SearchResultAdapter
    /**
     * Holds the query of the latest search intent. It stays null until one arrives, and
     * showResults passes it to the filter and the adapter unchanged.
     */
    private var query: String? = null
    /** Collects the search state; the next search replaces it. */
    private var stateJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        val searchManager = getSystemService(SEARCH_SERVICE) as SearchManager
        // Only the amharic and tigrinya builds use the abyssinicasil font
        val amharicLanguage = "oromo" == "amharic"
        val tigrinyaLanguage = "oromo" == "tigrinya"

        if (amharicLanguage || tigrinyaLanguage) {
            val typeface = ResourcesCompat.getFont(this, R.font.abyssinicasil)
            binding.content.noResults.typeface = typeface
            binding.content.exactMatch.typeface = typeface
            binding.content.searchInput.typeface = typeface
        }

        // Ties the view to this activity's searchable configuration, so a submitted query comes
        // back here as an ACTION_SEARCH intent.
        binding.content.searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        binding.content.searchView.isIconifiedByDefault = false
        binding.content.searchView.isSubmitButtonEnabled = true
        // Keeps the field from taking focus, and so from opening the keyboard, as soon as the
        // screen appears.
        binding.content.searchView.clearFocus()

        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent keeps getIntent in step with the search being handled now,
        // not the one that first started the activity.
        setIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {

        // Any other action, such as a plain launch, leaves query null and starts no collection, so
        // the screen keeps its initial layout.
        if (Intent.ACTION_SEARCH == intent.action) {
            query = intent.getStringExtra(SearchManager.QUERY)
            observeState()
        }
    }

    private fun observeState() {
        // Cancelling the old collector first leaves only one alive. Without this, every new search
        // would add another collector, and each state would be handled several times.
        stateJob?.cancel()
        stateJob = lifecycleScope.launch {
            // Collection stops when the activity pauses and starts again on resume, so views are
            // only updated while the screen is in the foreground.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.state.collect { state ->
                    when (state) {
                        is SearchState.Loading -> showLoadingIndicator()
                        is SearchState.Success -> showResults(state.results)
                        is SearchState.Error -> showError(state.error)
                    }
                }
            }
        }
    }

    private fun showLoadingIndicator() {
        // A new spinner drawable is built and started for every Loading state and replaces the
        // progress view's previous drawable.
        val spinner = CircularProgressDrawable(this)
        spinner.strokeWidth = 5f
        spinner.centerRadius = 30f
        spinner.setColorSchemeColors(Color.GREEN)
        spinner.start()
        binding.content.noResults.visibility = View.INVISIBLE
        binding.content.progress.visibility = View.VISIBLE
        binding.content.progress.progressDrawable = spinner
    }

    private fun showResults(index: SparseArray<Any>) {
        AppLogger.forTag(AyaListFragment.TAG).log("Success : %s", index)

        binding.content.resultsList.visibility = View.VISIBLE
        binding.content.noResults.visibility = View.INVISIBLE
        binding.content.progress.visibility = View.INVISIBLE

        // The checkbox is read only when a Success arrives. The value, 1 when checked and 2
        // otherwise, goes unchanged to both the filter and the adapter, and nothing in this class
        // refilters when the box is toggled.
        val exactMatchVal = if (binding.content.exactMatch.isChecked) 1 else 2

        val filteredResults = SearchFilter.filter(query, index, exactMatchVal)

        // An empty filter result hides the list and shows the no-results text, and the title drops
        // any earlier match count.
        if (filteredResults.size == 0) {
            title = resources.getString(R.string.search_title)
            binding.content.noResults.visibility = View.VISIBLE
            binding.content.resultsList.visibility = View.INVISIBLE
            binding.content.noResults.text = resources.getString(R.string.no_results)
        } else {
            // The title shows the match count: with 12 matches it reads search_title, then " - 12
            // ", then search_found_no.
            title = (resources.getString(R.string.search_title) + " - " + filteredResults.size + " " +
                    resources.getString(R.string.search_found_no))
            binding.content.noResults.visibility = View.INVISIBLE
            binding.content.resultsList.visibility = View.VISIBLE

            // Every non-empty Success builds a new adapter and layout manager, replacing the list
            // that was shown before.
            searchAdapter = SearchResultAdapter(query, exactMatchVal)
            searchAdapter.setItems(filteredResults)
            val mLayoutManager = LinearLayoutManager(this)
            mLayoutManager.orientation = LinearLayoutManager.VERTICAL
            binding.content.resultsList.layoutManager = mLayoutManager
            binding.content.resultsList.itemAnimator = DefaultItemAnimator()
            binding.content.resultsList.adapter = searchAdapter
        }
    }

    private fun showError(error: Throwable) {
        AppLogger.forTag(AyaListFragment.TAG).log("Success :$error")
        AppLogger.forTag(AyaListFragment.TAG).log("Error: ${error.message}")

        // On error the list and spinner are hidden, and the no-results view is reused to show the
        // loading error text.
        binding.content.noResults.visibility = View.VISIBLE
        binding.content.resultsList.visibility = View.INVISIBLE
        binding.content.progress.visibility = View.INVISIBLE

        binding.content.noResults.text = resources.getString(R.string.loading_error)
    }

    fun openMainWithSearch() {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("EXTRA", "openSearchedAya")
        // With CLEAR_TOP, an existing MainActivity in the task is brought forward by clearing the
        // screens above it. Calling finish also removes this search screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    // Up goes back to the manifest's parent (MainActivity); where the system does not finish this
    // screen (Robolectric's navigateUpTo returns false), finish here.
    override fun supportNavigateUpTo(upIntent: Intent) {
        if (!navigateUpTo(upIntent)) finish()
    }
}
