// Stand-in for the design library's NavigationView: a vertical LinearLayout showing its XML
// children as headers, followed by one clickable text row per visible item of its menu.
package android.support.design.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class NavigationView extends LinearLayout {

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final Menu menu;
    private int headerCount;
    private ColorStateList itemIconTintList;
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        menu = new PopupMenu(context, this).getMenu();
        int menuAttr = context.getResources().getIdentifier("menu", "attr", context.getPackageName());
        if (attrs != null && menuAttr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[] {menuAttr});
            int menuRes = a.getResourceId(0, 0);
            a.recycle();
            if (menuRes != 0) {
                new MenuInflater(context).inflate(menuRes, menu);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // XML children become headers here. The design library's NavigationView instead takes its
        // headers from headerLayout or inflateHeaderView, and its getHeaderView indexes those.
        headerCount = getChildCount();
        // Rows are built once, from the menu as inflated. Unlike the design library, later changes
        // made through getMenu, such as added or hidden items, are not shown.
        addMenuRows();
    }

    private void addMenuRows() {
        int padding = dp(16);
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, dp(12), padding, dp(12));
            Drawable icon = item.getIcon();
            if (icon != null) {
                row.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
                row.setCompoundDrawablePadding(dp(24));
                if (itemIconTintList != null) {
                    row.setCompoundDrawableTintList(itemIconTintList);
                }
            }
            row.setClickable(true);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener's result is ignored here, whereas in the design library a
                        // true result marks the item checked.
                        listener.onNavigationItemSelected(item);
                    }
                }
            });
            addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT));
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public View getHeaderView(int index) {
        if (index < 0 || index >= headerCount) {
            return null;
        }
        return getChildAt(index);
    }

    public Menu getMenu() {
        return menu;
    }

    public void setItemIconTintList(ColorStateList tint) {
        itemIconTintList = tint;
        for (int i = headerCount; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView
                    && ((TextView) child).getCompoundDrawablesRelative()[0] != null) {
                ((TextView) child).setCompoundDrawableTintList(tint);
            }
        }
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }
}
