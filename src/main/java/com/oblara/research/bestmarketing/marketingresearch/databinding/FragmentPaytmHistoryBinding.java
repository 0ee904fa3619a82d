/*
 * Binds the fragment_paytm_history layout to fields: a pull-to-refresh container, a ListView, a
 * no-data panel with an error label, and a banner, all under a RelativeLayout root. The static
 * block maps five ids to slots 1 to 5. The constructor turns the slot array from mapBindings into
 * typed fields, then starts the dirty-flag cycle, in which invalidateAll raises mDirtyFlags and
 * requests a rebind and executeBindings clears it. No variables or observables exist, so
 * setVariable and onFieldChange do no work.
 */
package com.oblara.research.bestmarketing.marketingresearch.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.oblara.research.bestmarketing.marketingresearch.CustomTextView;
import com.oblara.research.bestmarketing.marketingresearch.R;

public class FragmentPaytmHistoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout linearBanner;
    @NonNull
    public final LinearLayout linearNoData;
    @NonNull
    public final ListView lvData;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final SwipeRefreshLayout swiperefreshLayout;
    @NonNull
    public final CustomTextView tvError;
    /**
     * Written under the monitor by invalidateAll and executeBindings, and read under it by
     * hasPendingBindings, so the three always agree on whether a rebind is pending.
     */
    private long mDirtyFlags;

    public FragmentPaytmHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts with all bits set, so the binding is dirty until the first executeBindings call.
        this.mDirtyFlags = -1L;
        // Six slots are requested because the highest id slot is 5 and slot 0 holds the root. For
        // example, R.id.swiperefreshLayout is slot 1, so bindings[1] becomes swiperefreshLayout.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.linearBanner = (LinearLayout) bindings[5];
        this.linearNoData = (LinearLayout) bindings[3];
        this.lvData = (ListView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // mapBindings has already used the tag, so it is removed from the root here.
        this.mboundView0.setTag(null);
        this.swiperefreshLayout = (SwipeRefreshLayout) bindings[1];
        this.tvError = (CustomTextView) bindings[4];
        // Attaches this binding to the root view so it can be looked up from the view later.
        this.setRootTag(root);
        // Marks the binding dirty and requests the first rebind once all fields are set.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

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
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            this.mDirtyFlags = 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, and the value passed is not stored anywhere.
        return true;
    }

    public static FragmentPaytmHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPaytmHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses the layout resource id directly, so the binding class and layout must stay paired.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_paytm_history, root, attachToRoot, bindingComponent);
    }

    public static FragmentPaytmHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPaytmHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Detached inflation followed by bind, which enforces the tag check before the constructor
        // runs.
        return bind(inflater.inflate(R.layout.fragment_paytm_history, (ViewGroup)null, false), bindingComponent);
    }

    public static FragmentPaytmHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPaytmHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag names this layout. A root inflated from fragment_paytm, for example,
        // carries a different tag and is rejected with a RuntimeException.
        if (!"layout/fragment_paytm_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentPaytmHistoryBinding(bindingComponent, view);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observable fields registered, there are never field changes to handle, so this
        // returns false.
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swiperefreshLayout, 1);
        sViewsWithIds.put(R.id.lvData, 2);
        sViewsWithIds.put(R.id.linearNoData, 3);
        sViewsWithIds.put(R.id.tvError, 4);
        sViewsWithIds.put(R.id.linear_banner, 5);
    }
}
