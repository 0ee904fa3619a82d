/*
 * Exposes the views of the fragment_paytm_request layout as fields: a mobile-number EditText, an
 * amount EditText, a submit label and two banners under a RelativeLayout root. The static
 * id-to-slot table drives the constructor's reads from the mapBindings array. Setup ends by
 * marking the binding dirty and requesting a rebind. Because nothing is bound, the only lasting
 * effect of the invalidateAll, requestRebind and executeBindings cycle is that mDirtyFlags goes
 * from 1 to 0. Instances are created through the inflate overloads or through bind, and bind
 * rejects a view that lacks this layout's tag.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.oblara.research.bestmarketing.marketingresearch.CustomTextView;
import com.oblara.research.bestmarketing.marketingresearch.R;

public class FragmentPaytmRequestBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText edAmount;
    @NonNull
    public final EditText edMobile;
    @NonNull
    public final CustomTextView imgSubmit;
    @NonNull
    public final LinearLayout linearBanner;
    @NonNull
    public final LinearLayout linearBanner1;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Zero means no rebind is pending. This object's monitor guards every read and write.
     */
    private long mDirtyFlags;

    public FragmentPaytmRequestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Slot order follows the static table, not field order. edMobile is slot 2 and edAmount is
        // slot 3, so the casts below read bindings[3] for edAmount before bindings[2] for
        // edMobile.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.edAmount = (EditText) bindings[3];
        this.edMobile = (EditText) bindings[2];
        // imgSubmit is typed as a CustomTextView, so the view registered under R.id.imgSubmit must
        // be one, or this cast throws.
        this.imgSubmit = (CustomTextView) bindings[4];
        this.linearBanner = (LinearLayout) bindings[1];
        this.linearBanner1 = (LinearLayout) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag after mapping is done with it.
        this.mboundView0.setTag(null);
        // Records this binding on the root, which lets DataBindingUtil return it for that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets a single pending bit. hasPendingBindings then returns true until
            // executeBindings resets the value to 0.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock is held during the read, so the result cannot be read halfway through a
            // reset in executeBindings.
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
        // Any variable id is accepted, and nothing is kept.
        return true;
    }

    public static FragmentPaytmRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPaytmRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Hands inflation and binding to DataBindingUtil with the caller's parent and attach
        // choice.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_paytm_request, root, attachToRoot, bindingComponent);
    }

    public static FragmentPaytmRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPaytmRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root is created without a parent, then checked and bound by bind.
        return bind(inflater.inflate(R.layout.fragment_paytm_request, (ViewGroup)null, false), bindingComponent);
    }

    public static FragmentPaytmRequestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPaytmRequestBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the root's tag is missing or names another layout, and the message includes
        // the tag found.
        if (!"layout/fragment_paytm_request_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentPaytmRequestBinding(bindingComponent, view);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding tracks no observable fields.
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 5 go to the two banners, which sit at either end of the numbering, with the
        // input fields and submit label in between.
        sViewsWithIds.put(R.id.linear_banner, 1);
        sViewsWithIds.put(R.id.edMobile, 2);
        sViewsWithIds.put(R.id.edAmount, 3);
        sViewsWithIds.put(R.id.imgSubmit, 4);
        sViewsWithIds.put(R.id.linear_banner1, 5);
    }
}
