/*
 * Shows the last-read sura and aya from PrefsUtils above a sura list, and swaps mainContainer to
 * QuranListPagerFragment when the button or a row is pressed. The list follows QuranViewModel's
 * uiStateFlow: each state decides which of list, spinner and error text is visible, and a success
 * installs a fresh SuraListAdapter. A row tap writes sura, aya and page to PrefsUtils before the
 * swap. Views go through a binding that exists only between onCreateView and onDestroyView.
 */
package unnamed

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.evvatec.holyquranoromo.R
import kotlinx.coroutines.launch
import unnamed.QuranViewModel.QuranUiState

class LastReadFragment : Fragment() {
    private var _binding: QuranListBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView clears
     * _binding, such as from a callback that outlives the view.
     */
    private val binding get() = _binding!!
    private val viewModel: QuranViewModel by viewModels()


    private fun showLoading() {
        val strokeWidth = 5f
        val size = 30f

        val color = Color.GREEN
        // The spinner is started first and then installed as the progress bar's drawable, with
        // only the progress bar left visible.
        val spinner = CircularProgressDrawable(requireContext())
        spinner.setStrokeWidth(strokeWidth)
        spinner.setCenterRadius(size)
        spinner.setColorSchemeColors(color)
        spinner.start()
        binding.list.visibility = View.INVISIBLE
        binding.errorText.visibility = View.INVISIBLE
        binding.progress.visibility = View.VISIBLE
        binding.progress.progressDrawable = spinner
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = QuranListBinding.inflate(inflater, container, false)

        val language = "oromo"
        // The header is the last_read string, a space, then sura name and aya joined by a colon,
        // e.g. "<last_read> Al-Baqara:255".
        val concatName = "${requireActivity().getString(R.string.last_read)} ${PrefsUtils.getSuraName(activity)}:${PrefsUtils.getAya(activity)}"

        if (language == "amharic" || language == "tigrinya") {
            val customFont: Typeface? = ResourcesCompat.getFont(
                requireContext(),
               R.font.abyssinicasil
            )
            binding.lastReadText.typeface = customFont
        }
        binding.lastReadText.text = concatName

        binding.openButton.setOnClickListener {
            openQuranList()
        }

        val recyclerView = binding.list
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.itemAnimator = DefaultItemAnimator()
        val dividerItemDecoration = DividerItemDecoration(
            recyclerView.context,
            LinearLayoutManager.VERTICAL
        )
        recyclerView.addItemDecoration(dividerItemDecoration)

        // repeatOnLifecycle on the view's lifecycle collects only while the view is RESUMED and
        // cancels collection when it drops below, so binding is not touched after the view is
        // gone; the call returns once the view lifecycle is destroyed, ending this coroutine.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiStateFlow.collect { uiState ->

                    when (uiState) {
                        is QuranUiState.Loading -> {
                            showLoading()

                        }

                        is QuranUiState.Success -> {

                            showQuranList(uiState.quranData)
                        }

                        is QuranUiState.Error -> {
                            showError(uiState.exception)
                        }

                    }
                }
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun openQuranList() {
        // Replaces whatever is in mainContainer with a new pager fragment under the given tag;
        // commit is scheduled rather than run at once, and no back stack entry is added.
        requireActivity().supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.mainContainer,
                QuranListPagerFragment(),
                "QuranListPagerFragment"
            )
            .commit()
    }

    private fun showQuranList(quranData: QuranData) {
        AppLogger.forTag(AyaListFragment.TAG).log("Success : %s", quranData)
        binding.list.visibility = View.VISIBLE
        binding.errorText.visibility = View.INVISIBLE
        binding.progress.visibility = View.INVISIBLE
        val list = quranData.suraIndex.items
        // The callback's position indexes suraIndex.items, so the adapter's rows must line up
        // one-to-one with that list.
        val adapter = SuraListAdapter(quranData) { position ->

            val sura = list[position].suraNo.toInt()
            val aya = list[position].ayaNo.toInt()

            val page = quranData.pageIndex.pageOf(sura, aya)
            PrefsUtils.setSura(requireContext(), sura)
            PrefsUtils.setAya(requireContext(), aya)
            // The stored page counts from the other end: pageOf returning 5 is saved as 599.
            PrefsUtils.setPage(context, 604 - page)

            openQuranList()
        }
        binding.list.adapter = adapter
    }

    private fun showError(throwable: Throwable) {
        AppLogger.forTag(AyaListFragment.TAG).log("Success :$throwable")
        AppLogger.forTag(AyaListFragment.TAG).log("Error: ${throwable.message}")
        binding.errorText.visibility = View.VISIBLE
        binding.list.visibility = View.INVISIBLE
        binding.progress.visibility = View.INVISIBLE
        // The user sees the fixed loading_error string; the exception itself only reaches the log.
        binding.errorText.text = resources.getString(R.string.loading_error)
    }


}
