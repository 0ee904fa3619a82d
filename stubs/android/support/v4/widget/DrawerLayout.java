// Stand-in for the support library's DrawerLayout: a FrameLayout whose start-gravity child is a
// drawer that is hidden until opened. No sliding animation or scrim.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    /**
     * Unlike the support DrawerListener, this interface has no onDrawerSlide or
     * onDrawerStateChanged.
     */
    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    private DrawerListener listener;

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only start-gravity children count as drawers here. The support DrawerLayout also treats
        // end-gravity children as drawers, but here an end drawer stays visible and closeDrawers
        // leaves it open.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child)) {
                child.setVisibility(View.GONE);
            }
        }
    }

    // Horizontal part of a gravity after resolving START/END against this view's direction.
    private int absoluteHorizontal(int gravity) {
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection())
                & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private boolean hasGravity(View child, int gravity) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (!(params instanceof FrameLayout.LayoutParams)) {
            return false;
        }
        int childGravity = ((FrameLayout.LayoutParams) params).gravity;
        if (childGravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
            return false;
        }
        return absoluteHorizontal(childGravity) == absoluteHorizontal(gravity);
    }

    private boolean isDrawer(View child) {
        return hasGravity(child, Gravity.START);
    }

    private View findDrawer(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (hasGravity(child, gravity)) {
                return child;
            }
        }
        return null;
    }

    public boolean isDrawerOpen(int gravity) {
        View drawer = findDrawer(gravity);
        return drawer != null && drawer.getVisibility() == View.VISIBLE;
    }

    public void openDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        if (drawer == null || drawer.getVisibility() == View.VISIBLE) {
            return;
        }
        drawer.setVisibility(View.VISIBLE);
        if (listener != null) {
            listener.onDrawerOpened(drawer);
        }
    }

    public void closeDrawers() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && child.getVisibility() == View.VISIBLE) {
                child.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onDrawerClosed(child);
                }
            }
        }
    }
}
