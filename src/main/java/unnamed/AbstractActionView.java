/*
 * Provides a base ViewGroup for bar-style views, with alpha fade animations for showing and
 * hiding, measure and layout helpers that work from either side, and event handling that keeps
 * touches and hovers from reaching views beneath. animateVisibility and setVisibility share
 * visibilityAnimator with the single VisibilityListener. That field is non-null only while a fade
 * is running, and getAnimatedVisibility then reports the fade's target. Subclasses supply
 * setContentHeight, which onConfigurationChanged calls with the height read again from the action
 * bar style.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.R;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

public abstract class AbstractActionView extends ViewGroup {

    public ActionMenuPresenter menuPresenter;

    public final Context popupContext;

    public int contentHeight;

    public ViewPropertyAnimatorCompat visibilityAnimator;
    public ActionMenuView menuView;
    public boolean ignoreHoverStream;
    public boolean ignoreTouchStream;
    public final VisibilityListener visibilityListener = new VisibilityListener();

    /**
     * One instance is reused for every fade. init must be called for each new animator, because it
     * records the animator and the visibility to apply at the end.
     */
    public class VisibilityListener implements ViewPropertyAnimatorListener {

        public boolean canceled = false;

        public int finalVisibility;

        public VisibilityListener() {
        }

        public VisibilityListener init(ViewPropertyAnimatorCompat viewAnimator, int visibility) {
            AbstractActionView.this.visibilityAnimator = viewAnimator;
            this.finalVisibility = visibility;
            return this;
        }

        /**
         * A cancelled fade keeps the view as it was when cancelled, because onAnimationEnd then
         * skips the final visibility.
         */
        @Override
        public void onAnimationCancel(View view) {
            this.canceled = true;
        }

        @Override
        public void onAnimationEnd(View view) {
            if (!this.canceled) {
                AbstractActionView.this.visibilityAnimator = null;
                // Calls the superclass setVisibility directly. The override in this class cancels
                // visibilityAnimator, which would stop the fade that is ending.
                AbstractActionView.super.setVisibility(this.finalVisibility);
            }
        }

        @Override
        public void onAnimationStart(View view) {
            // The view is made visible even for a fade-out, so the alpha change can be seen until
            // the end applies the final visibility.
            AbstractActionView.super.setVisibility(View.VISIBLE);
            this.canceled = false;
        }
    }

    public AbstractActionView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Use the themed context when the current theme names one
        TypedValue typedValue = new TypedValue();
        // A themed wrapper is used only when the theme resolves the popup theme attribute to a
        // non-zero resource. Otherwise the given context is used.
        if (context.getTheme().resolveAttribute(R.attr.actionBarPopupTheme, typedValue, true) && typedValue.resourceId != 0) {
            this.popupContext = new ContextThemeWrapper(context, typedValue.resourceId);
        } else {
            this.popupContext = context;
        }
    }

    /**
     * Moves a horizontal position by a width, leftward when bl is true. For example, next(100, 30,
     * true) gives 70 and next(100, 30, false) gives 130.
     */
    public static int next(int i, int i2, boolean bl) {
        return bl ? i - i2 : i + i2;
    }

    /**
     * Measures the view with an AT_MOST spec of the available width i, then returns what remains
     * after the view and the spacing i3, never below 0. For example, i 200, measured width 150 and
     * i3 10 give 40, and a measured width of 195 gives 0.
     */
    public int measureChildAndGetRemaining(View view, int i, int i2, int i3) {
        view.measure(View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.AT_MOST), i2);
        return Math.max(0, (i - view.getMeasuredWidth()) - i3);
    }

    /**
     * Centres the child vertically in the height i3 below the top i2, and places it right of x, or
     * left of x when z is true. The signed width it returns can be added to x. For example, i3 56
     * and a child height 24 give a top 16 below i2.
     */
    public int layoutChild(View view, int i, int i2, int i3, boolean z) {
        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
        int i4 = i2 + ((i3 - measuredHeight) / 2);
        if (z) {
            view.layout(i - measuredWidth, i4, i, measuredHeight + i4);
        } else {
            view.layout(i, i4, measuredWidth + i, measuredHeight + i4);
        }
        return z ? -measuredWidth : measuredWidth;
    }

    public ViewPropertyAnimatorCompat animateVisibility(int visibility, long duration) {
        ViewPropertyAnimatorCompat viewAnimator = this.visibilityAnimator;
        // Cancelling the running fade first marks the shared listener as cancelled, so the old
        // fade does not apply its final visibility.
        if (viewAnimator != null) {
            viewAnimator.cancel();
        }
        ViewPropertyAnimatorCompat animator;
        if (visibility == View.VISIBLE) {
            // A view that is not yet visible starts from alpha 0 so it fades in. A view that is
            // already visible fades from its current alpha.
            if (getVisibility() != View.VISIBLE) {
                setAlpha(0.0f);
            }
            animator = ViewCompat.animate(this).alpha(1.0f);
        } else {
            animator = ViewCompat.animate(this).alpha(0.0f);
        }
        animator.setDuration(duration);
        animator.setListener(this.visibilityListener.init(animator, visibility));
        return animator;
    }

    public int getAnimatedVisibility() {
        return this.visibilityAnimator != null ? this.visibilityListener.finalVisibility : getVisibility();
    }

    public int getContentHeight() {
        return this.contentHeight;
    }

    public abstract void setContentHeight(int i);

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // The content height is read again from the action bar style, with 0 when the style gives
        // none, and the attributes are recycled before the presenter is told.
        TypedArray attributes = getContext().obtainStyledAttributes(null, R.styleable.ActionBar, R.attr.actionBarStyle, 0);
        setContentHeight(attributes.getLayoutDimension(R.styleable.ActionBar_height, 0));
        attributes.recycle();
        ActionMenuPresenter presenter = this.menuPresenter;
        if (presenter != null) {
            presenter.onConfigurationChanged(configuration);
        }
    }

    @Override
    public boolean onHoverEvent(MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked == MotionEvent.ACTION_HOVER_ENTER) {
            this.ignoreHoverStream = false;
        }
        // If the superclass ignores the hover enter, the rest of that hover stream skips it until
        // exit or cancel. This method returns true in every case, so hovers never pass to views
        // behind.
        if (!this.ignoreHoverStream) {
            boolean onHoverEvent = super.onHoverEvent(motionEvent);
            if (actionMasked == MotionEvent.ACTION_HOVER_ENTER && !onHoverEvent) {
                this.ignoreHoverStream = true;
            }
        }
        if (actionMasked == MotionEvent.ACTION_HOVER_EXIT || actionMasked == MotionEvent.ACTION_CANCEL) {
            this.ignoreHoverStream = false;
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            this.ignoreTouchStream = false;
        }
        // The touch handling matches the hover handling, with ACTION_DOWN starting a stream and UP
        // or CANCEL ending it. Every touch is consumed.
        if (!this.ignoreTouchStream) {
            boolean onTouchEvent = super.onTouchEvent(motionEvent);
            if (actionMasked == MotionEvent.ACTION_DOWN && !onTouchEvent) {
                this.ignoreTouchStream = true;
            }
        }
        if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
            this.ignoreTouchStream = false;
        }
        return true;
    }

    @Override
    public void setVisibility(int i) {
        // A change of visibility cancels any running fade first, so the fade's listener cannot
        // overwrite the new value when it ends.
        if (i != getVisibility()) {
            ViewPropertyAnimatorCompat viewAnimator = this.visibilityAnimator;
            if (viewAnimator != null) {
                viewAnimator.cancel();
            }
            super.setVisibility(i);
        }
    }
}
