// Stand-in for the support library's SwipeRefreshLayout: a FrameLayout that calls its refresh
// listener when its content is pulled down from the top. No spinner is drawn.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener listener;
    private boolean refreshing;

    private final int pullDistance;
    private float downY;
    private boolean tracking;
    private boolean firedThisGesture;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Twice the touch slop; the support library needs a much longer pull (64 dp by default).
        pullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 2;
    }

    // No spinner is drawn, so its colours are not kept.
    public void setColorSchemeColors(int... colors) {
    }

    public void setProgressBackgroundColor(int colorRes) {
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    private boolean childCanScrollUp() {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        return child != null && child.canScrollVertically(-1);
    }

    // Follows one gesture; returns true once the pull has triggered a refresh in this gesture.
    private boolean handleTouch(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                tracking = true;
                firedThisGesture = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (tracking && !firedThisGesture && !refreshing
                        && ev.getY() - downY > pullDistance && !childCanScrollUp()) {
                    firedThisGesture = true;
                    setRefreshing(true);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                break;
            default:
                break;
        }
        return firedThisGesture;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean fired = handleTouch(ev);
        return fired || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        handleTouch(ev);
        // Keep receiving the gesture even when no child took the down event.
        return true;
    }
}
