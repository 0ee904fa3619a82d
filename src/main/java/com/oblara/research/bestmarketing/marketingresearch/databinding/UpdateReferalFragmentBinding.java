/*
 * Binds the views of the update_referal_fragment layout to typed fields so callers can reach them
 * without lookups. The static inflate and bind helpers either inflate the layout or take an
 * existing root view, then build the binding. The constructor resolves each view by its slot index
 * and marks the binding dirty. No variables or observed fields are bound, so the only state is
 * dirtyFlags, which invalidateAll sets and executeBindings clears.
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

public class UpdateReferalFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.linear_banner, 1);
        viewsWithIds.put(R.id.edReferral, 2);
        viewsWithIds.put(R.id.tapToCopy, 3);
        viewsWithIds.put(R.id.imgSubmit, 4);
        viewsWithIds.put(R.id.linear_banner1, 5);
    }

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true before the first
     * invalidateAll; it is read and written only while holding the lock on this.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final CustomTextView edReferral;
    @NonNull
    public final CustomTextView imgSubmit;
    @NonNull
    public final LinearLayout linearBanner;
    @NonNull
    public final LinearLayout linearBanner1;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final CustomTextView tapToCopy;

    public UpdateReferalFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 6 slots: slot 0 holds the root and slots 1 to 5 hold the views listed in
        // viewsWithIds, so the casts below rely on the layout using these view types.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.edReferral = (CustomTextView) bindings[2];
        this.imgSubmit = (CustomTextView) bindings[4];
        this.linearBanner = (LinearLayout) bindings[1];
        this.linearBanner1 = (LinearLayout) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag is cleared here, after mapping has finished, and setRootTag then links
        // the root view to this binding.
        this.rootLayout.setTag(null);
        this.tapToCopy = (CustomTextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Sets only bit 1; there are no other flags, because nothing else can change.
                    dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Returns true for any variableId, and no value is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and resets them to 0 while holding the lock, so hasPendingBindings
        // returns false afterwards; no view is updated.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static UpdateReferalFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UpdateReferalFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<UpdateReferalFragmentBinding>inflate(inflater, R.layout.update_referal_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UpdateReferalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UpdateReferalFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind so that the tag
        // check still runs.
        return bind(inflater.inflate(R.layout.update_referal_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static UpdateReferalFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UpdateReferalFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view that does not carry this layout's marker tag, such as a root inflated
        // from another layout, and reports the tag it found.
        if (!"layout/update_referal_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UpdateReferalFragmentBinding(bindingComponent, view);
    }
}
