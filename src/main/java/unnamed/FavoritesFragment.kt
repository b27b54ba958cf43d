/*
 * Shows the user's saved verse bookmarks in a vertical list and keeps the screen in step with the
 * states the view model emits: loading, a list, or an error. UI state is collected only while the
 * view is resumed, and each state switches which of the list, spinner and empty-state views are
 * visible. An options-menu item clears all bookmarks after confirmation, and its result arrives on
 * a separate collector. Rows can be swiped left to delete, with an undo, or long-pressed and
 * dragged to reorder. After each gesture every row's 1-based position is stored again through the
 * view model, so the stored order follows the adapter list. Tapping a row opens the verse pager on
 * that surah and ayah.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.MenuProvider
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.afollestad.materialdialogs.MaterialDialog
import com.evvatec.holyquran.MainApplication
import com.evvatec.holyquranoromo.R
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FavoritesFragment : Fragment() {

    companion object {
        /**
         * Simple class name, used as the log tag for every AppLogger call here.
         */
        val TAG: String = FavoritesFragment::class.java.simpleName
    }

    /**
     * The view model is created lazily on first access, with a factory that passes it the bookmark
     * repository held by the application object.
     */
    private val viewModel: FavoritesViewModel by viewModels {
        FavoritesViewModel.Factory(
            (requireActivity().application as MainApplication).bookmarkRepository
        )
    }

    private var _binding: FragmentFavoritesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!

    private lateinit var favAdapter: FavoritesAdapter
    /**
     * The last list received in a Success state. Only updateMenuVisibility reads it, so it decides
     * whether the clear-all item is shown.
     */
    private var bookmarks: MutableList<Bookmark> = arrayListOf()
    /**
     * Stays null until the menu is inflated, so updateMenuVisibility does nothing before then.
     */
    private var optionsMenu: Menu? = null
    /** Collects the clear results; a new confirm replaces it. */
    private var clearJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFavoritesBinding.inflate(inflater, container, false)
        if ("oromo" == "amharic" || "oromo" == "tigrinya") {
            val abyssinica: Typeface = ResourcesCompat.getFont(requireContext(), R.font.abyssinicasil)!!
            binding.emptyText.typeface = abyssinica
        }
        // A row tap calls openVerse with that row's bookmark.
        favAdapter = FavoritesAdapter { bookmark -> openVerse(bookmark) }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            itemAnimator = DefaultItemAnimator()
            adapter = favAdapter
        }

        // repeatOnLifecycle runs the collect block each time the view reaches RESUMED and cancels
        // it when the view drops below that state. Views are therefore only touched while the
        // binding exists, and a state is redrawn whenever the view resumes.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.bookmarkState().collect { state ->
                    when (state) {
                        is FavoritesViewModel.UiState.Loading -> showLoading()
                        is FavoritesViewModel.UiState.Success -> showBookmarks(state.bookmarks)
                        is FavoritesViewModel.UiState.Error -> showError(state.error)
                    }
                }
            }
        }

        // Runs on every view creation, so the system bars and action bar are shown each time this
        // screen is built.
        setupStatusBar()
        attachSwipeHandler()

        return binding.root
    }

    /**
     * commit() only schedules the replace, so the surah and ayah preferences below are written
     * before the transaction runs on the main thread.
     */
    private fun openVerse(bookmark: Bookmark) {
        requireActivity().supportFragmentManager
            .beginTransaction()
            .replace(R.id.mainContainer, QuranListPagerFragment(), "QuranListPagerFragment")
            .commit()
        PrefsUtils.setSura(activity, bookmark.surahNumber)
        PrefsUtils.setAya(activity, bookmark.ayahNumber)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The provider is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and is not added twice when the view is recreated.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.favorites_fragment_menu, menu)
                    // The menu is kept so that later list changes can show or hide the clear-all
                    // item without rebuilding the menu.
                    optionsMenu = menu
                    updateMenuVisibility()
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    // Returning true marks the item as handled; any other item id returns false
                    // and is left to other menu providers.
                    return if (menuItem.itemId == R.id.menu_deleteBookmarks) {
                        showClearConfirm()
                        true
                    } else {
                        false
                    }
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.CREATED
        )
    }

    /**
     * The menu is updated first so the clear-all item matches the new list, for example hidden
     * when the list is empty.
     */
    private fun showBookmarks(list: MutableList<Bookmark>) {
        bookmarks = list
        updateMenuVisibility()
        AppLogger.forTag(TAG).log("Success : $list")
        binding.recyclerView.visibility = View.VISIBLE
        binding.emptyText.visibility = View.INVISIBLE
        binding.progressBar.visibility = View.INVISIBLE
        binding.emptyHint.visibility = View.INVISIBLE
        binding.emptyImage.visibility = View.INVISIBLE
        favAdapter.setItems(list)
    }

    /**
     * Errors are shown through the same empty-state views used for "no bookmarks"; the exception
     * is only written to the log.
     */
    private fun showError(e: Throwable) {
        AppLogger.forTag(TAG).log("Success : $e")
        AppLogger.forTag(TAG).log("Error: ${e.message}")
        binding.emptyText.visibility = View.VISIBLE
        binding.emptyHint.visibility = View.VISIBLE
        binding.emptyImage.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.INVISIBLE
        binding.progressBar.visibility = View.INVISIBLE
        binding.emptyText.text = resources.getString(R.string.no_bookmarks)
    }

    private fun updateMenuVisibility() {
        // Uses the fragment's bookmarks field, not the adapter's items, to decide visibility.
        optionsMenu?.findItem(R.id.menu_deleteBookmarks)?.isVisible = bookmarks.isNotEmpty()
    }

    /**
     * A new spinner drawable is built and started on each Loading state: stroke width 5, radius
     * 30, green.
     */
    private fun showLoading() {
        val progressSpinnerDrawable = CircularProgressDrawable(requireContext()).apply {
            setStrokeWidth(5f)
            setCenterRadius(30f)
            setColorSchemeColors(Color.GREEN)
            start()
        }
        binding.recyclerView.visibility = View.INVISIBLE
        binding.emptyText.visibility = View.INVISIBLE
        binding.progressBar.visibility = View.VISIBLE
        binding.progressBar.progressDrawable = progressSpinnerDrawable
    }

    private fun setupStatusBar() {
        val window = requireActivity().window
        val decorView = requireActivity().window.decorView

        // Passing true makes the window lay out content inside the system bars instead of drawing
        // behind them.
        WindowCompat.setDecorFitsSystemWindows(window, true)

        WindowInsetsControllerCompat(window, decorView).show(WindowInsetsCompat.Type.systemBars())

        // The action bar is shown only while the fragment is attached to an activity.
        activity.apply {
            if (isAdded && this != null) {
                (this as AppCompatActivity).supportActionBar?.show()
            }
        }
    }

    /**
     * The clear is requested when Yes is pressed. The count is then read from the clearResult flow
     * by a collector that runs only while the view is resumed.
     */
    private fun showClearConfirm() {
        MaterialDialog(requireContext()).show {
            title(R.string.main_title)
            message(R.string.clear_bookmarks_message)
            positiveButton(R.string.btn_yes) {
                viewModel.clearBookmarks()
                clearJob?.cancel()
                clearJob = lifecycleScope.launch {
                    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        viewModel.clearResult().collect { clearedCount ->
                            if (clearedCount != 0) {
                                bookmarks.clear()
                                updateMenuVisibility()
                                Snackbar.make(
                                    requireView(),
                                    "$clearedCount " + resources.getString(R.string.clear_bookmarks_success),
                                    Snackbar.LENGTH_LONG
                                ).show()
                            } else {
                                Snackbar.make(
                                    requireView(),
                                    resources.getString(R.string.clear_bookmarks_failure),
                                    Snackbar.LENGTH_LONG
                                ).show()
                            }
                        }
                    }
                }
            }
            negativeButton(R.string.btn_no) {}
        }
    }
    /**
     * position is the index captured when the row was swiped. Removing at that index and calling
     * notifyItemRemoved keeps the adapter and RecyclerView in step for the removal animation.
     */
    fun deleteBookmark(bookmark: Bookmark, position: Int) {
        viewModel.deleteBookmark(bookmark.surahNumber, bookmark.ayahNumber)
        favAdapter.items.removeAt(position)
        favAdapter.notifyItemRemoved(position)
    }

    /**
     * Example: with three rows, swiping index 1 removes the middle row. Undo stores position 2,
     * inserts it back at index 1, and the rows are renumbered 1, 2, 3.
     */
    fun restoreBookmark(bookmark: Bookmark, position: Int) {

        // The row goes back at the index it had when it was swiped (stored positions start at 1);
        // updatePositions then stores every row's place again, so the stored order matches the list.
        bookmark.position = position + 1
        viewModel.addBookmark(bookmark)
        favAdapter.items.add(position, bookmark)
        favAdapter.notifyItemInserted(position)
        updatePositions()
    }

    /**
     * Each row is renumbered 1 to n in adapter order, and one update goes to the view model per
     * row, so three rows mean three calls.
     */
    private fun updatePositions()
    {
         val bookmarks = favAdapter.items

        for ((i, bookmark) in bookmarks.withIndex()) {
            bookmark.position = i + 1
             viewModel.updatePosition(bookmark)
        }
    }

    private fun attachSwipeHandler() {
        val itemTouchHelper = ItemTouchHelper(
            object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT ) {

                // ItemTouchHelper calls this when a drag or swipe gesture ends. The foreground
                // view's translation is cleared and the whole order is saved once, rather than on
                // every move step.
                override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                    super.clearView(recyclerView, viewHolder)
                    val foregroundView = (viewHolder as FavoritesAdapter.FavoriteViewHolder).binding.favcardForeground
                    ItemTouchHelper.Callback.getDefaultUIUtil().clearView(foregroundView)
                    updatePositions()
                }

                // Swipes are allowed only to the left and drags only up or down. These flags take
                // the place of the ones passed to the SimpleCallback constructor.
                override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                    val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
                    return makeFlag(ItemTouchHelper.ACTION_STATE_IDLE, ItemTouchHelper.RIGHT) or
                            makeFlag(ItemTouchHelper.ACTION_STATE_SWIPE, ItemTouchHelper.LEFT) or
                            makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, dragFlags)
                }

                // Dragging starts with a long press on a row, with no separate drag handle.
                override fun isLongPressDragEnabled(): Boolean = true

                override fun isItemViewSwipeEnabled(): Boolean = true

                // ItemTouchHelper calls this with a null holder when returning to idle; that case
                // returns before anything else runs.
                override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                    // In a drag the whole favFrame moves. In a swipe only favcardForeground moves,
                    // so the delete background stays in place and is revealed behind it.
                    val foregroundView = when (actionState) {
                        ItemTouchHelper.ACTION_STATE_DRAG -> {
                            ((viewHolder ?: return) as FavoritesAdapter.FavoriteViewHolder).binding.favFrame
                        }
                        ItemTouchHelper.ACTION_STATE_SWIPE -> {
                            ((viewHolder ?: return) as FavoritesAdapter.FavoriteViewHolder).binding.favcardForeground
                        }
                        else -> {
                            return
                        }
                    }
                    ItemTouchHelper.Callback.getDefaultUIUtil().onSelected(foregroundView)
                }

                override fun onChildDraw(
                    canvas: Canvas,
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    dX: Float,
                    dY: Float,
                    actionState: Int,
                    isCurrentlyActive: Boolean
                ) {
                    // The default UI util applies dX and dY as a translation on the chosen view,
                    // not on the whole item view, which keeps the swipe background fixed.
                    val foregroundView = when (actionState) {
                        ItemTouchHelper.ACTION_STATE_DRAG -> {
                            (viewHolder as FavoritesAdapter.FavoriteViewHolder).binding.favFrame
                        }
                        ItemTouchHelper.ACTION_STATE_SWIPE -> {
                            (viewHolder as FavoritesAdapter.FavoriteViewHolder).binding.favcardForeground
                        }
                        else -> return
                    }
                    ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(
                        canvas, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive
                    )
                }

                override fun onChildDrawOver(
                    canvas: Canvas,
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder?,
                    dX: Float,
                    dY: Float,
                    actionState: Int,
                    isCurrentlyActive: Boolean
                ) {
                    // Chooses the same view as onChildDraw, so the over-draw pass moves the same
                    // layer as the main pass.
                    val foregroundView = when (actionState) {
                        ItemTouchHelper.ACTION_STATE_DRAG -> {
                            (viewHolder as FavoritesAdapter.FavoriteViewHolder).binding.favFrame
                        }
                        ItemTouchHelper.ACTION_STATE_SWIPE -> {
                            (viewHolder as FavoritesAdapter.FavoriteViewHolder).binding.favcardForeground
                        }
                        else -> return
                    }
                    ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(
                        canvas, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive
                    )
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    // The index is read once, before the dialog opens, so the Yes and undo
                    // handlers use the index the row had when it was swiped.
                    val position = viewHolder.bindingAdapterPosition
                    val bookmark = favAdapter.items[viewHolder.bindingAdapterPosition]
                    (viewHolder as FavoritesAdapter.FavoriteViewHolder).binding.deleteBackground.visibility =
                        View.VISIBLE
                    // The dialog cannot be dismissed by tapping outside or pressing back, so the
                    // swiped row waits until Yes or No is chosen.
                    MaterialDialog(requireContext()).show {
                        title(R.string.main_title)
                        message(R.string.delete_single_bookmark_message)
                        positiveButton(R.string.btn_yes) {
                            deleteBookmark(bookmark, position)
                            // The message joins the verse label with surah:ayah, for example
                            // "<label> 2:255", followed by the deleted text.
                            val message = "${requireActivity().resources.getString(R.string.bookmark_verse_no)} ${bookmark.surahNumber}:${bookmark.ayahNumber}"
                            Snackbar.make(
                                requireView(),
                                "$message ${requireActivity().resources.getString(R.string.bookmark_delete_success)}",
                                Snackbar.LENGTH_LONG
                            ).apply {
                                setAction(
                                    requireActivity().resources.getString(R.string.undo_delete)
                                ) {
                                    // Undo puts the same Bookmark object back at its old index and
                                    // renumbers all rows, then the clear-all item is shown again.
                                    restoreBookmark(bookmark, position)
                                    updateMenuVisibility()
                                }
                                setActionTextColor(requireActivity().resources.getColor(R.color.colorPrimary))
                                show()
                            }
                            updateMenuVisibility()
                        }
                        negativeButton(R.string.btn_no) {
                            (viewHolder as FavoritesAdapter.FavoriteViewHolder).binding.deleteBackground.visibility =
                                View.VISIBLE
                            // Rebinding every row makes RecyclerView redraw the swiped row in its
                            // normal place instead of leaving it swiped away.
                            favAdapter.notifyDataSetChanged()
                        }
                        cancelOnTouchOutside(false)
                        cancelable(false)
                    }
                }

                // Each step of a drag moves the item one slot in the adapter. Returning true tells
                // ItemTouchHelper the move was applied; positions are stored later, in clearView.
                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    val fromPosition = viewHolder.adapterPosition
                    val toPosition = target.adapterPosition
                    favAdapter.moveItem(fromPosition, toPosition)
                    return true
                }
            }
        )

        // Attaching installs the callback on the list, so the swipe and drag handlers above take
        // effect.
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
    }

}
