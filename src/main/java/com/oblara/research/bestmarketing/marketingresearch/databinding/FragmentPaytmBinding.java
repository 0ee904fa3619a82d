/*
 * Binds the fragment_paytm layout, which holds an app bar, a tab strip and a view pager under a
 * RelativeLayout root, to public fields. Static setup maps three view ids to slots 1 to 3. The
 * constructor casts the four mapped slots into fields, clears the root's tag, registers the
 * binding on the root and requests a first rebind. That rebind only resets mDirtyFlags, because
 * the layout has nothing to bind. The inflate overloads either go through DataBindingUtil with a
 * parent, or inflate detached and then pass through the tag check in bind.
 */
package com.oblara.research.bestmarketing.marketingresearch.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.oblara.research.bestmarketing.marketingresearch.R;

public class FragmentPaytmBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Acts as the pending-rebind marker. invalidateAll sets it to 1, executeBindings sets it back
     * to 0, and hasPendingBindings reports whether it is nonzero. All three use the same lock.
     */
    private long mDirtyFlags;

    public FragmentPaytmBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Four slots: 0 is the root RelativeLayout. R.id.appBarLayout, R.id.tabs and
        // R.id.viewPager occupy 1, 2 and 3 as assigned in the static block, which is why tabs
        // reads bindings[2].
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabs = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        this.setRootTag(root);
        // Must come after every field is assigned, because the rebind it schedules may run against
        // this object.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        // Scheduling happens after the flag is set, so a rebind that runs will see the pending
        // state.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings call clears the
            // flags.
            return this.mDirtyFlags != 0L;
        }
    }

    protected void executeBindings() {
        // No variables are bound in this layout; only the dirty flags are reset.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public static FragmentPaytmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates through DataBindingUtil with the given parent and attach flag, instead of calling
     * the constructor here.
     */
    public static FragmentPaytmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_paytm, root, attachToRoot, bindingComponent);
    }

    public static FragmentPaytmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPaytmBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The parent is null and attachToRoot is false, so layout parameters from a parent are not
        // applied to the detached root.
        return bind(inflater.inflate(R.layout.fragment_paytm, (ViewGroup)null, false), bindingComponent);
    }

    public static FragmentPaytmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPaytmBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Compares the root's tag against the expected layout tag. Any mismatch, null included,
        // throws a RuntimeException that names the tag found.
        if (!"layout/fragment_paytm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentPaytmBinding(bindingComponent, view);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must line up with the array indices read in the constructor; renumbering
        // one here without changing the cast there would put the wrong view in a field.
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.tabs, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }
}
