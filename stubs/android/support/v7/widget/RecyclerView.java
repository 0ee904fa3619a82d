// Stand-in for the support library's RecyclerView: the platform's internal RecyclerView under
// the support name, with Adapter and ViewHolder types that app code can extend.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RecyclerView extends com.android.internal.widget.RecyclerView {

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract static class Adapter<VH extends ViewHolder>
            extends com.android.internal.widget.RecyclerView.Adapter<VH> {
    }

    public abstract static class ViewHolder extends com.android.internal.widget.RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
