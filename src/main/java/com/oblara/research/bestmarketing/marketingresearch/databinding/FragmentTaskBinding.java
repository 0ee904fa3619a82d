/*
 * Binds the fragment_task layout to typed fields: a CardView, a ListView, a no-data panel with an
 * error label, and a banner, under a RelativeLayout root. The static block numbers five view ids.
 * The constructor asks mapBindings for six slots, casts them into fields, unsets the root tag,
 * registers the binding on the root and invalidates it. Because the layout has no variables, a
 * rebind only clears mDirtyFlags. hasPendingBindings then reports false until the next
 * invalidateAll.
 */
package com.oblara.research.bestmarketing.marketingresearch.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.oblara.research.bestmarketing.marketingresearch.CustomTextView;
import com.oblara.research.bestmarketing.marketingresearch.R;

public class FragmentTaskBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CardView cardGo;
    @NonNull
    public final LinearLayout linearBanner;
    @NonNull
    public final LinearLayout linearNoData;
    @NonNull
    public final ListView listView;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final CustomTextView tvError;
    /**
     * Guarded by this object's monitor. It is 1 after invalidateAll and 0 after executeBindings.
     */
    private long mDirtyFlags;

    public FragmentTaskBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The all-ones start keeps the binding dirty until invalidateAll sets the value to 1 at
        // the end of the constructor.
        this.mDirtyFlags = -1L;
        // Slot 0 is the root, and R.id.cardGo through R.id.linearBanner fill slots 1 to 5. For
        // example, R.id.listView is slot 2, so bindings[2] becomes listView.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cardGo = (CardView) bindings[1];
        // The banner here is registered under R.id.linearBanner, not R.id.linear_banner, so the
        // layout's banner must use that exact id to land in slot 5.
        this.linearBanner = (LinearLayout) bindings[5];
        this.linearNoData = (LinearLayout) bindings[3];
        this.listView = (ListView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the tag from the root once mapping has finished reading it.
        this.mboundView0.setTag(null);
        this.tvError = (CustomTextView) bindings[4];
        this.setRootTag(root);
        // Runs last, after every field is assigned, because the requested rebind works on this
        // object.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        // Requests the rebind only after the flag is set, and outside the synchronized block.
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
            // Each call clears the flags entirely, so several invalidations before a rebind
            // collapse into one reset.
            this.mDirtyFlags = 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil with the parent and attach flag the caller passed.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_task, root, attachToRoot, bindingComponent);
    }

    public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then relies on bind to confirm the layout tag.
        return bind(inflater.inflate(R.layout.fragment_task, (ViewGroup)null, false), bindingComponent);
    }

    public static FragmentTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTaskBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root whose tag is not this layout's tag throws a RuntimeException before a binding
        // is built.
        if (!"layout/fragment_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentTaskBinding(bindingComponent, view);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked, as the 0 passed to super in the
        // constructor shows.
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardGo, 1);
        sViewsWithIds.put(R.id.listView, 2);
        sViewsWithIds.put(R.id.linearNoData, 3);
        sViewsWithIds.put(R.id.tvError, 4);
        sViewsWithIds.put(R.id.linearBanner, 5);
    }
}
