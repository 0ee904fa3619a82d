/*
 * Holds typed references to the views of the fragment_task_detail layout, each found by id once,
 * when the binding is built. Every inflate and bind path ends in the constructor. The constructor
 * maps ids to array slots through sViewsWithIds, fills the public fields, tags the root with this
 * binding and marks it dirty. invalidateAll, hasPendingBindings and executeBindings share the
 * dirty flag long, always under a lock on this. No variables or observed fields are bound here, so
 * executeBindings only consumes that flag and changes no view.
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

public class FragmentTaskDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Keys are view ids from R and values are slots in the array that mapBindings returns.
        // Slot 0 belongs to the root, so the ids start at 1, and the highest slot, 9, sets the
        // array size of 10 used in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_banner1, 1);
        sViewsWithIds.put(R.id.tvImp, 2);
        sViewsWithIds.put(R.id.tvImpRemain, 3);
        sViewsWithIds.put(R.id.tvClick, 4);
        sViewsWithIds.put(R.id.tvClickRemain, 5);
        sViewsWithIds.put(R.id.tvDownload, 6);
        sViewsWithIds.put(R.id.tvDownloadRemain, 7);
        sViewsWithIds.put(R.id.imgGo, 8);
        sViewsWithIds.put(R.id.linear_banner, 9);
    }

    @NonNull
    public final CustomTextView imgGo;
    @NonNull
    public final LinearLayout linearBanner;
    @NonNull
    public final LinearLayout linearBanner1;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final CustomTextView tvClick;
    @NonNull
    public final CustomTextView tvClickRemain;
    @NonNull
    public final CustomTextView tvDownload;
    @NonNull
    public final CustomTextView tvDownloadRemain;
    @NonNull
    public final CustomTextView tvImp;
    @NonNull
    public final CustomTextView tvImpRemain;
    /**
     * Starts with every bit set, so the binding already counts as pending before the constructor's
     * invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentTaskDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument, 0, is the number of observable local fields, which is why
        // onFieldChange has no cases to dispatch.
        super(bindingComponent, root, 0);
        // Walks the tree below root once. An id missing from the inflated layout leaves its slot
        // null despite the @NonNull fields. A view of a different class than a cast below expects
        // throws ClassCastException.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.imgGo = (CustomTextView) bindings[8];
        this.linearBanner = (LinearLayout) bindings[9];
        this.linearBanner1 = (LinearLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the marker tag that bind checks, so a second direct bind call on this same root
        // view throws.
        this.mboundView0.setTag(null);
        this.tvClick = (CustomTextView) bindings[4];
        this.tvClickRemain = (CustomTextView) bindings[5];
        this.tvDownload = (CustomTextView) bindings[6];
        this.tvDownloadRemain = (CustomTextView) bindings[7];
        this.tvImp = (CustomTextView) bindings[2];
        this.tvImpRemain = (CustomTextView) bindings[3];
        // Runs before invalidateAll so the root view already refers to this binding when the
        // rebind is scheduled.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules executeBindings rather than running it here, and does so after the lock is
        // released.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // Reading and resetting together under the lock means an invalidateAll racing with
            // this is either consumed now or leaves the binding pending again.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static FragmentTaskDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTaskDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable DataBindingComponent component) {
        // DataBindingUtil uses viewGroup to resolve the root's layout params and attaches the root
        // only when attachToParent is true.
        return DataBindingUtil.<FragmentTaskDetailBinding>inflate(inflater, R.layout.fragment_task_detail, viewGroup, attachToParent, component);
    }

    @NonNull
    public static FragmentTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTaskDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, so the root's XML layout params are not resolved against a
        // container.
        return bind(inflater.inflate(R.layout.fragment_task_detail, null, false), component);
    }

    @NonNull
    public static FragmentTaskDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTaskDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Calling equals on the constant handles a null tag. A view from another layout, or one
        // already bound, fails here with its tag in the message.
        if (!"layout/fragment_task_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTaskDetailBinding(component, view);
    }
}
