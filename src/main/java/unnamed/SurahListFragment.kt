/*
 * Shows the list of surahs, driven by the state flow of SurahListViewModel: a spinner while
 * loading, the list on success and a message on error. The fragment inflates its view binding,
 * fills the last-read label from stored preferences, sets up the recycler view, then collects
 * state while its view is resumed. Picking a surah stores that position and swaps in the pager
 * fragment. Tapping the last-read label swaps in the pager without changing what is stored.
 */
package unnamed

import android.graphics.Color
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

class SurahListFragment : Fragment() {

    private var _binding: FragmentSurahListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!

    private val viewModel: SurahListViewModel by viewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSurahListBinding.inflate(inflater, container, false)
        val view = binding.root
        if ("oromo" == "amharic" || "oromo" == "tigrinya") {
            val typeface =
                ResourcesCompat.getFont(requireContext(), R.font.abyssinicasil)
            binding.lastReadText.typeface = typeface
        }
        // The label is the last-read string followed by the stored surah and aya, so sura 2 and
        // aya 255 give the form "… 2:255".
        binding.lastReadText.text = requireActivity().getString(R.string.last_read) + " " +
                PrefsUtils.getSura(activity) + ":" +
                PrefsUtils.getAya(activity)
        binding.lastReadText.setOnClickListener { openPager() }

        val rvSuraList = binding.recyclerView
        rvSuraList.layoutManager = LinearLayoutManager(requireContext())
        rvSuraList.itemAnimator = DefaultItemAnimator()
        rvSuraList.addItemDecoration(
            DividerItemDecoration(
                rvSuraList.context,
                DividerItemDecoration.VERTICAL
            )
        )

        // Observe UI State
        lifecycleScope.launch {
            // Collection runs only while the view is resumed and is cancelled when it pauses; on
            // each restart the state flow replays its current value, so the matching view state is
            // drawn again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { uiState ->
                    when (uiState) {
                        is SurahListViewModel.QuranUiState.Loading -> showLoading()
                        is SurahListViewModel.QuranUiState.Success -> renderSuccess(uiState.quranData)
                        is SurahListViewModel.QuranUiState.Error -> showError(uiState.exception)
                    }
                }
            }
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    private fun showLoading() {
        val progressSpinnerDrawable = CircularProgressDrawable(requireContext())
        progressSpinnerDrawable.setStrokeWidth(5f)
        progressSpinnerDrawable.setCenterRadius(30f)
        progressSpinnerDrawable.setColorSchemeColors(Color.GREEN)
        progressSpinnerDrawable.start()

        binding.recyclerView.visibility = View.INVISIBLE
        binding.errorText.visibility = View.INVISIBLE
        binding.progressBar.visibility = View.VISIBLE
        binding.progressBar.progressDrawable = progressSpinnerDrawable
    }

    private fun renderSuccess(quranData: QuranData) {
        AppLogger.forTag(AyaListFragment.Companion.TAG).log("Success : %s", quranData)
        binding.recyclerView.visibility = View.VISIBLE
        binding.errorText.visibility = View.INVISIBLE
        binding.progressBar.visibility = View.INVISIBLE

        val suraList = quranData.suraIndex.suras
        val suraAdapter = SurahAdapter(quranData)
        { clickPosition ->
            val suraNum = suraList[clickPosition].index.toInt()
            val page = quranData.pageIndex.pageOf(suraNum, 1)
            PrefsUtils.setSura(requireContext(), suraNum)
            PrefsUtils.setAya(requireContext(), 1)
            // Stored as 604 minus the looked-up page, so page 1 is saved as 603; the sura and aya
            // 1 are saved before it.
            PrefsUtils.setPage(context, 604 - page)
          openPager()
        }

        binding.recyclerView.adapter = suraAdapter
    }

    private fun openPager() {
        // Replaces whatever is in mainContainer with a new pager fragment; no back-stack entry is
        // added.
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.mainContainer, QuranListPagerFragment(), "QuranListPagerFragment")
            .commit()
    }

    private fun showError(e: Throwable) {
        AppLogger.forTag(AyaListFragment.TAG).log("Success :$e")
        AppLogger.forTag(AyaListFragment.TAG).log("Error: ${e.message}")
        binding.recyclerView.visibility = View.INVISIBLE
        binding.progressBar.visibility = View.INVISIBLE
        binding.errorText.visibility = View.VISIBLE
        binding.errorText.text = resources.getString(R.string.loading_error)
    }
}
