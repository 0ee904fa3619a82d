/*
 * Gives typed access to the views of the fragment_myearning layout: two banner containers and
 * three CustomTextView labels under a RelativeLayout root. The static block assigns each view id a
 * slot number. The constructor has mapBindings fill a six-slot array, casts each slot into its
 * field, then marks the binding dirty and schedules a rebind. No variables or observable fields
 * are declared, so after construction the only state that changes is mDirtyFlags, which
 * invalidateAll sets and executeBindings clears.
 */
package com.oblara.research.bestmarketing.marketingresearch.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.oblara.research.bestmarketing.marketingresearch.CustomTextView;
import com.oblara.research.bestmarketing.marketingresearch.R;

public class FragmentMyearningBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout linearBanner;
    @NonNull
    public final LinearLayout linearBanner1;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final CustomTextView tvBalance;
    @NonNull
    public final CustomTextView tvEarning;
    @NonNull
    public final CustomTextView tvTransfer;
    /**
     * Nonzero means a rebind is pending and zero means the views are current. invalidateAll,
     * hasPendingBindings and executeBindings each read or write it only while holding this
     * object's monitor.
     */
    private long mDirtyFlags;

    public FragmentMyearningBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 sets every bit, so the binding counts as dirty while it is being built; invalidateAll
        // below narrows the value to 1.
        this.mDirtyFlags = -1L;
        // Slot 0 is the root and slots 1 to 5 come from sViewsWithIds. For example, R.id.tvEarning
        // maps to 2, so bindings[2] is cast to tvEarning below. If the layout holds a view of
        // another type under one of these ids, its cast throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.linearBanner = (LinearLayout) bindings[1];
        this.linearBanner1 = (LinearLayout) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag only after mapBindings has walked the tree, so the tag no longer
        // marks the root.
        this.mboundView0.setTag(null);
        this.tvBalance = (CustomTextView) bindings[4];
        this.tvEarning = (CustomTextView) bindings[2];
        this.tvTransfer = (CustomTextView) bindings[3];
        // Stores this binding on the root view, so DataBindingUtil can find it from the view
        // later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        // Called outside the lock, so scheduling the rebind never holds the monitor that
        // executeBindings also takes.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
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

    public static FragmentMyearningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyearningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_myearning, root, attachToRoot, bindingComponent);
    }

    public static FragmentMyearningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyearningBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the result through bind. The
        // inflated root must therefore carry the layout tag that bind checks.
        return bind(inflater.inflate(R.layout.fragment_myearning, (ViewGroup)null, false), bindingComponent);
    }

    public static FragmentMyearningBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyearningBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout, or one with no tag, fails this test and throws.
        if (!"layout/fragment_myearning_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentMyearningBinding(bindingComponent, view);
        }
    }

    /**
     * Returns false because the constructor passed 0 observable fields to the superclass, so there
     * is no field change to react to.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_banner, 1);
        sViewsWithIds.put(R.id.tvEarning, 2);
        sViewsWithIds.put(R.id.tvTransfer, 3);
        sViewsWithIds.put(R.id.tvBalance, 4);
        sViewsWithIds.put(R.id.linear_banner1, 5);
    }
}
