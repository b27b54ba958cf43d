package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SmoothLinearLayoutManager extends LinearLayoutManager {
    public SmoothLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void J1(RecyclerView recyclerView, RecyclerView.b0 state, int position) {
        RecyclerView.a0 smoothScroller = new androidx.recyclerview.widget.i(recyclerView.getContext()) {
            @Override
            public float v(DisplayMetrics metrics) {
                // Returns 100 / densityDpi, so 0.25 at 400 dpi and 0.625 at 160 dpi. One inch of
                // pixels always totals 100.
                return 100.0F / (float) metrics.densityDpi;
            }
        };

        // The target position is set on the scroller before K1 receives it.
        smoothScroller.p(position);
        K1(smoothScroller);
    }
}
