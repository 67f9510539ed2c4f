package androidx.databinding;

import android.view.View;

/** Stand-in for androidx.databinding (not served): maps a layout to its generated binding. */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    /** The layout id for a root tag such as "layout/NAME_0", or 0 when the tag is unknown. */
    public abstract int getLayoutId(String tag);
}
