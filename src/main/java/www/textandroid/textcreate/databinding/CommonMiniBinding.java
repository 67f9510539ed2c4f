/*
 * Holds typed references to the common_mini layout: two buttons, btn and btnStop, and two
 * TextViews, txtLog and txtResult, under a LinearLayout root. inflate inflates the layout
 * detached, adds it to the parent only when attachToParent is true, and then calls bind. bind
 * finds the four views in a fixed order and throws a NullPointerException that names the first id
 * it cannot find.
 */
package www.textandroid.textcreate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.textandroid.textcreate.R;

public final class CommonMiniBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final Button btnStop;

  @NonNull
  public final TextView txtLog;

  @NonNull
  public final TextView txtResult;

  private CommonMiniBinding(@NonNull LinearLayout rootView, @NonNull Button btn,
      @NonNull Button btnStop, @NonNull TextView txtLog, @NonNull TextView txtResult) {
    this.rootView = rootView;
    this.btn = btn;
    this.btnStop = btnStop;
    this.txtLog = txtLog;
    this.txtResult = txtResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent's layout params; if attachToParent is true, the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.common_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonMiniBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order btn, btn_stop, txtLog, txtResult; for example, if only txtLog is
    // missing, the message names R.id.txtLog.
    missingId: {
      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      Button btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.txtLog;
      TextView txtLog = ViewBindings.findChildViewById(rootView, id);
      if (txtLog == null) {
        break missingId;
      }

      id = R.id.txtResult;
      TextView txtResult = ViewBindings.findChildViewById(rootView, id);
      if (txtResult == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws a ClassCastException.
      return new CommonMiniBinding((LinearLayout) rootView, btn, btnStop, txtLog, txtResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
