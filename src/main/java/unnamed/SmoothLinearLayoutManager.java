/*
 * LinearLayoutManager whose smoothScrollToPosition runs a LinearSmoothScroller with its own scroll
 * speed toward the requested adapter position.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSmoothScroller;

public abstract class SmoothLinearLayoutManager extends LinearLayoutManager {
    public SmoothLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built for each call, tied to the RecyclerView's context.
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics metrics) {
                // Milliseconds per pixel are 100 divided by screen density, so at 400 dpi each
                // pixel takes 0.25 ms and a 1000-pixel scroll about 250 ms.
                return 100.0F / (float) metrics.densityDpi;
            }
        };

        // The target position is set on the scroller before startSmoothScroll receives it.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
