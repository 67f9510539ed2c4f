/*
 * View binding for the fragment_switch_over_reading layout, whose only required child is the
 * rv_caption RecyclerView. inflate builds the tree, optionally adds it to a parent, and passes it
 * to bind. bind either returns a binding wrapping the LinearLayout root and that list, or throws a
 * NullPointerException naming the absent id.
 */
package www.textandroid.textcreate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.textandroid.textcreate.R;

public final class FragmentSwitchOverReadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCaption;

  private FragmentSwitchOverReadingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCaption) {
    this.rootView = rootView;
    this.rvCaption = rvCaption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwitchOverReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwitchOverReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view manually afterwards means bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_switch_over_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwitchOverReadingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // With only one lookup, the break can only report rv_caption.
    missingId: {
      id = R.id.rv_caption;
      RecyclerView rvCaption = ViewBindings.findChildViewById(rootView, id);
      if (rvCaption == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new FragmentSwitchOverReadingBinding((LinearLayout) rootView, rvCaption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
