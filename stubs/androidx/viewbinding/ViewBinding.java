package androidx.viewbinding;

import android.view.View;

/** Stand-in for androidx.viewbinding (not served): the type the generated view bindings implement. */
public interface ViewBinding {
    View getRoot();
}
