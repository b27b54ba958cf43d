/*
 * Shows a dialog for choosing a sura and an aya from two number pickers, and then opens the reader
 * at that position. onCreateView collects the view model's uiState and sends each state to one of
 * three handlers. Loading shows a spinner, Error shows a fixed message, and Loaded fills the sura
 * picker and wires both pickers. Changing the sura resets the aya picker to that sura's range, and
 * each aya change plays a pick sound. The Go button saves suraIndex and ayaIndex to PrefsUtils,
 * swaps in QuranListPagerFragment and closes the dialog.
 */
package unnamed

import android.app.Dialog
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.NumberPicker
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.evvatec.holyquranoromo.R
import kotlinx.coroutines.launch

class AyaListFragment : DialogFragment() {
    companion object {
        val TAG: String = AyaListFragment::class.java.simpleName
    }

    private var _binding: FragmentAyaListBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    private val viewModel: AyaListViewModel by viewModels()

    private lateinit var quranData: QuranData
    private lateinit var pickSound: MediaPlayer
    /**
     * Both values are 1-based and start at 1:1; only onOpenBookClicked reads them, to save the
     * chosen position.
     */
    private var suraIndex = 1
    private var ayaIndex = 1

    private fun showQuranData(quranData: QuranData) {
        this.quranData = quranData

        AppLogger.forTag(TAG).log("Success : %s", quranData)

        binding.errorText.visibility = View.INVISIBLE
        binding.progressBar.visibility = View.INVISIBLE
        val listSura = quranData.suraIndex.suras

        // Picker position i is listSura[i], so positions are 0-based, while a sura's index is
        // whatever its data holds.
        val numberPickerValues = listSura.map { "${it.index}.${it.name}  ${it.translation}" }.toTypedArray()

        binding.suraPicker.minValue = 0
        // displayedValues must cover every position from minValue to maxValue, so the maximum is
        // the label count minus one.
        binding.suraPicker.maxValue = numberPickerValues.size - 1
        binding.suraPicker.displayedValues = numberPickerValues
        binding.suraPicker.wrapSelectorWheel = true
        binding.ayaPicker.minValue = 1
        binding.ayaPicker.value = 1
        // This fixed range stays in place until the user scrolls the sura picker, because setting
        // the value in code does not fire NumberPicker's change listener.
        binding.ayaPicker.maxValue = 7
        binding.suraPicker.setOnValueChangedListener { picker, i, i1 ->
            onSuraSelected(
                listSura,
                picker,
                i,
                i1
            )
        }
        binding.ayaPicker.setOnValueChangedListener { picker, i, i1 ->
            onAyaSelected(picker, i, i1)
        }
        binding.suraPicker.value = 0
    }

    private fun onSuraSelected(
        listSura: List<Sura>,
        picker: NumberPicker,
        i: Int,
        i1: Int
    ) {
        // i1 is the new picker position. For example, position 1 selects listSura[1], and that
        // sura's own index becomes suraIndex.
        suraIndex = listSura[i1].index.toInt()
        binding.ayaPicker.minValue = 1
        // The value is reset to 1 before maxValue shrinks, so it always fits the new range;
        // ayaIndex is set by hand because the reset does not call onAyaSelected.
        binding.ayaPicker.value = 1
        ayaIndex = 1
        binding.ayaPicker.maxValue = listSura[i1].ayahCount.toInt()
        binding.ayaPicker.wrapSelectorWheel = true
        // With suraIndex 2 the text becomes " 2:1".
        binding.selectionText.text = " ${listSura[i1].index}:${binding.ayaPicker.value}"
    }

    private fun onAyaSelected(
        picker: NumberPicker,
        i: Int,
        i1: Int
    ) {
        // i1 is the aya number itself, since the aya picker's minimum is 1.
        ayaIndex = i1
        binding.selectionText.text = " ${suraIndex}:$i1"
        // A new player is created to play the pick sound on every aya change, and released once
        // the sound has played.
        pickSound = MediaPlayer.create(requireContext(), R.raw.aya_pick)
        pickSound.setOnCompletionListener { it.release() }
        pickSound.start()
    }

    private fun onBackClicked(view: View?) {
        dismiss()
    }

    private fun onOpenBookClicked(view: View?) {
        // The position is saved before the transaction so that it is already stored when the new
        // fragment is created.
        PrefsUtils.setSura(activity, suraIndex)
        PrefsUtils.setAya(activity, ayaIndex)
        val qf = QuranListPagerFragment()
        // replace removes whatever mainContainer holds; no back-stack entry is added, and the
        // commit runs asynchronously.
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.mainContainer, qf, "QuranListPagerFragment")
            .commit()
        dismiss()
    }

    //defining method for error view
    private fun showError(error: Throwable) {
        AppLogger.forTag(TAG).log("Success :$error")
        AppLogger.forTag(TAG).log("Error: ${error.message}")
        binding.errorText.visibility = View.VISIBLE
        binding.progressBar.visibility = View.INVISIBLE
        // Only the log keeps the error's details; the user always sees the same string.
        binding.errorText.text = this.resources.getString(R.string.loading_error)
    }

    private fun showLoadingProgress() {
        // The drawable is configured and started first, then handed to progressBar.
        val progressDrawable = CircularProgressDrawable(requireContext())
        with(progressDrawable) {
            setStrokeWidth(5f)
            setCenterRadius(30f)
            setColorSchemeColors(Color.GREEN)
            start()
        }
        binding.errorText.visibility = View.INVISIBLE
        binding.progressBar.visibility = View.VISIBLE
        binding.progressBar.setProgressDrawable(progressDrawable)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAyaListBinding.inflate(inflater, container, false)
        val view = binding.root
        if ("oromo" == "amharic" || "oromo" == "tigrinya") {
            val myTypeface =
                ResourcesCompat.getFont(requireContext(), R.font.abyssinicasil)
            binding.titleText.typeface = myTypeface
        }
        dialog?.setTitle(requireActivity().resources.getString(R.string.goto_ayah))


        // Collection stops when the view leaves RESUMED and starts again when it returns; a state
        // delivered again at that point is handled again, and a repeated Loaded rebuilds the
        // pickers at the first sura.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect {
                    when (it) {
                        is AyaListViewModel.State.Loading -> showLoadingProgress()
                        is AyaListViewModel.State.Loaded -> showQuranData(it.data)
                        is AyaListViewModel.State.Error -> showError(it.error)
                    }
                }
            }
        }

        binding.closeButton.setOnClickListener { onBackClicked(it) }
        binding.goButton.setOnClickListener { onOpenBookClicked(it) }
        return view
    }

    override fun onStart() {
        super.onStart()

    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = super.onCreateDialog(savedInstanceState)
        val window = d.window
        // requestFeature only works before the dialog's content is set, so it is called here on
        // the freshly created dialog.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        return d
    }

}
