/*
 * Creates typed view holders for the recycler_view_list_item layout, one instance per inflated
 * item root. inflate and bind both lead to the constructor. The constructor fills the image, text
 * and container fields from the array that mapBindings builds using sViewsWithIds. It then
 * registers itself on the root and asks for a rebind. The pending state is a lock-guarded long.
 * executeBindings consumes it without touching any view, because nothing in the layout is bound to
 * data.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.oblara.research.bestmarketing.marketingresearch.CustomTextView;
import com.oblara.research.bestmarketing.marketingresearch.R;

public class RecyclerViewListItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The seven ids occupy slots 1 to 7 and the root occupies 0, which is why mapBindings is
        // asked for 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearNative, 1);
        sViewsWithIds.put(R.id.cardView, 2);
        sViewsWithIds.put(R.id.relative, 3);
        sViewsWithIds.put(R.id.imgThumbnail, 4);
        sViewsWithIds.put(R.id.imgProcess, 5);
        sViewsWithIds.put(R.id.imgPlay, 6);
        sViewsWithIds.put(R.id.txtName, 7);
    }

    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView imgPlay;
    @NonNull
    public final ImageView imgProcess;
    @NonNull
    public final ImageView imgThumbnail;
    @NonNull
    public final LinearLayout linearNative;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout relative;
    @NonNull
    public final CustomTextView txtName;
    /**
     * Nonzero from the start, so a new item binding reports pending bindings until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public RecyclerViewListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each call walks the whole item tree. Inflating one of these per row means one walk per
        // row created, not per row bound.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[2];
        this.imgPlay = (ImageView) bindings[6];
        this.imgProcess = (ImageView) bindings[5];
        this.imgThumbnail = (ImageView) bindings[4];
        this.linearNative = (LinearLayout) bindings[1];
        // Unlike the fragment layouts, this root is a LinearLayout, so a change of the root's type
        // in the XML must be matched by this cast.
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root loses its marker tag here, so this view cannot be passed to bind a second time.
        this.mboundView0.setTag(null);
        this.relative = (RelativeLayout) bindings[3];
        this.txtName = (CustomTextView) bindings[7];
        this.setRootTag(root);
        // The first rebind is only requested here and runs later through executeBindings.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called both from the constructor and by any caller forcing a refresh. Each call requests
        // a new rebind.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns false only after executeBindings has reset the flags and before the next
            // invalidateAll.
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
            // Zeroing here is the complete effect of a rebind for this item.
            this.mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static RecyclerViewListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // For RecyclerView rows, pass the RecyclerView as viewGroup with attachToParent false,
        // because the RecyclerView attaches item views itself.
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerViewListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable DataBindingComponent component) {
        // Goes through DataBindingUtil, which performs the tag check and construction for the
        // inflated root.
        return DataBindingUtil.<RecyclerViewListItemBinding>inflate(inflater, R.layout.recycler_view_list_item, viewGroup, attachToParent, component);
    }

    @NonNull
    public static RecyclerViewListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerViewListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Bypasses the parent entirely, so row layout params come from defaults rather than the
        // list's container.
        return bind(inflater.inflate(R.layout.recycler_view_list_item, null, false), component);
    }

    @NonNull
    public static RecyclerViewListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerViewListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a root inflated from recycler_view_list_item and not yet bound carries this tag.
        // Any other view throws.
        if (!"layout/recycler_view_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerViewListItemBinding(component, view);
    }
}
