package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.holyquranoromo.R;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One page of the sura pager: the ayas of one sura as cards (QuranListAdapter). The sura that the
 * reading position names opens at its stored aya, the others at the top. The texts are read once
 * per process, off the main thread.
 */
public class SuraPageFragment extends Fragment implements ValueListener {
    private static final String ARG_SURA = "sura";
    /** Reads the texts and the metadata off the main thread (also for QuranBookFragment). */
    static final ExecutorService LOADER = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "quran-texts");
        thread.setDaemon(true);
        return thread;
    });

    private RecyclerView ayaList;
    private ProgressBar progress;
    private TextView errorText;
    private QuranListAdapter adapter;
    private int sura;
    /** The aya to bring into view. */
    private int aya = 1;
    /** 1: refresh stores aya (and its page) as the reading position. */
    private int flag;

    public static SuraPageFragment newInstance(int sura) {
        SuraPageFragment fragment = new SuraPageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SURA, sura);
        fragment.setArguments(args);
        return fragment;
    }

    /** Runs the task on the main thread. */
    static void onMainThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sura = requireArguments().getInt(ARG_SURA);
        if (sura == PrefsUtils.getSura(requireContext())) {
            aya = PrefsUtils.getAya(requireContext());
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quran_page2, container, false);
        ayaList = view.findViewById(R.id.aya_list);
        progress = view.findViewById(R.id.progress);
        errorText = view.findViewById(R.id.error_text);
        ayaList.setLayoutManager(new LinearLayoutManager(getContext()));
        LOADER.execute(() -> {
            try {
                SparseArray<PageIndex> loaded = QuranLoader.loadTexts();
                QuranData quranData = QuranLoader.Companion.loadBlocking();
                onMainThread(() -> showSura(loaded, quranData));
            } catch (IOException | XmlPullParserException e) {
                AppLogger.forTag("SuraPageFragment").log("loading failed: %s", e);
                onMainThread(this::showError);
            }
        });
        return view;
    }

    private void showSura(SparseArray<PageIndex> loaded, QuranData quranData) {
        if (getView() == null) return;
        adapter = new QuranListAdapter(requireContext(), loaded, quranData, getChildFragmentManager(), sura,
                quranData.getPageIndex().pageOf(sura, Math.max(aya, 1)), this);
        ayaList.setAdapter(adapter);
        progress.setVisibility(View.GONE);
        scrollToAya();
    }

    private void showError() {
        if (getView() == null) return;
        progress.setVisibility(View.GONE);
        errorText.setVisibility(View.VISIBLE);
    }

    /** The card of aya: with a bismillah row on top, aya n is row n; aya 1 shows the top. */
    private void scrollToAya() {
        int position = aya <= 1 ? 0 : (adapter.hasHeader ? aya : aya - 1);
        ((LinearLayoutManager) ayaList.getLayoutManager())
                .scrollToPositionWithOffset(Math.min(position, adapter.getItemCount() - 1), 0);
    }

    /**
     * Sets what the next refresh shows: the aya to bring into view, and flag 1 to store that aya
     * (with the pager's sura, already stored) and its page as the reading position.
     */
    public void loadPage(int aya, int flag) {
        this.aya = aya;
        this.flag = flag;
    }

    /** Clears the selection, rebinds the cards (bookmarks, settings) and shows the aya. */
    public void refresh() {
        if (flag == 1) {
            PrefsUtils.setAya(requireContext(), aya);
            int page = QuranLoader.Companion.loadBlocking().getPageIndex().pageOf(sura, aya);
            PrefsUtils.setPage(requireContext(), 604 - page);
        }
        if (adapter != null) {
            adapter.setSelectedPosition(-1);
            scrollToAya();
        }
    }

    /** QuranListAdapter reports each tapped card here. */
    @Override
    public void onValueChanged(String key, Object value) {
        AppLogger.forTag("SuraPageFragment").log("%s: card %s of sura %s", key, value, sura);
    }
}
