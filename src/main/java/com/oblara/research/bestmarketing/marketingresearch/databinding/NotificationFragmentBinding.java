/*
 * Wraps the notification_fragment layout in a binding that exposes a RecyclerView, a card with its
 * text, an empty-state container with its text, and two LinearLayouts. Every creation path runs
 * the constructor once. The constructor casts the mapBindings slots into fields, removes the
 * root's marker tag, sets this binding as the root's tag and queues a rebind. hasPendingBindings
 * and executeBindings read and reset the shared dirty long under the lock on this. With no
 * variables bound, the queued rebind changes no view.
 */
package com.oblara.research.bestmarketing.marketingresearch.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.oblara.research.bestmarketing.marketingresearch.CustomTextView;
import com.oblara.research.bestmarketing.marketingresearch.R;

public class NotificationFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers follow id registration order, not field order. For example, recyclerview is
        // slot 2 and llBanner slot 7, and the constructor's casts must use the same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llBanner1, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
        sViewsWithIds.put(R.id.cvStart, 3);
        sViewsWithIds.put(R.id.txtStart, 4);
        sViewsWithIds.put(R.id.linearNoData, 5);
        sViewsWithIds.put(R.id.tvError, 6);
        sViewsWithIds.put(R.id.llBanner, 7);
    }

    @NonNull
    public final CardView cvStart;
    @NonNull
    public final LinearLayout linearNoData;
    @NonNull
    public final LinearLayout llBanner;
    @NonNull
    public final LinearLayout llBanner1;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final CustomTextView tvError;
    @NonNull
    public final CustomTextView txtStart;
    /**
     * -1L marks every bit dirty. invalidateAll later replaces it with 1, and either value counts
     * as pending.
     */
    private long mDirtyFlags = -1L;

    public NotificationFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 is the root plus the seven ids above. A smaller size would leave the higher slots out
        // of the array.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // CardView and RecyclerView are the support library classes, so the layout must declare
        // those exact types or subclasses of them.
        this.cvStart = (CardView) bindings[3];
        this.linearNoData = (LinearLayout) bindings[5];
        this.llBanner = (LinearLayout) bindings[7];
        this.llBanner1 = (LinearLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The tag check in bind passes only once per root, because the marker is removed here.
        this.mboundView0.setTag(null);
        this.recyclerview = (RecyclerView) bindings[2];
        this.tvError = (CustomTextView) bindings[6];
        this.txtStart = (CustomTextView) bindings[4];
        // Stores this binding on the root view, so DataBindingUtil can later find the existing
        // binding for it.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single bit, since the only thing to mark is a full rebind.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, whether -1 or 1, counts as pending.
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking the flags and zeroing them inside one synchronized block keeps
            // hasPendingBindings consistent with what this call consumed.
            this.mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static NotificationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotificationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable DataBindingComponent component) {
        // With attachToParent false, viewGroup only supplies layout params and the caller adds the
        // root later.
        return DataBindingUtil.<NotificationFragmentBinding>inflate(inflater, R.layout.notification_fragment, viewGroup, attachToParent, component);
    }

    @NonNull
    public static NotificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotificationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent is given, so the inflated root carries no parent-derived layout params.
        return bind(inflater.inflate(R.layout.notification_fragment, null, false), component);
    }

    @NonNull
    public static NotificationFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotificationFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Rejects views that lack this layout's root marker, including a null tag.
        if (!"layout/notification_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NotificationFragmentBinding(component, view);
    }
}
