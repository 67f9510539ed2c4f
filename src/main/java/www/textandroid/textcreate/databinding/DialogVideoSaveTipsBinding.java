/*
 * Binds the VideoSaveTipsPopup layout with view binding. inflate reads
 * R.layout.dialog_video_save_tips, and bind finds tv_save and then tv_back under the root,
 * returning them together with the root as a LinearLayout.
 */
package www.textandroid.textcreate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import www.textandroid.textcreate.R;

/**
 * Holds the two choices of VideoSaveTipsPopup.
 */
public final class DialogVideoSaveTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvBack;

  private DialogVideoSaveTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSave, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.tvSave = tvSave;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoSaveTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoSaveTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the addView below decides the attaching. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_video_save_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoSaveTipsBinding bind(@NonNull View rootView) {
    int id;
    // The block is left at the first lookup that returns null, and id then names that view for the
    // error below.
    missingId: {
      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // Reached only when both views were found. A root that is not a LinearLayout throws
      // ClassCastException.
      return new DialogVideoSaveTipsBinding((LinearLayout) rootView, tvSave, tvBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing tv_save is reported even when tv_back is also missing, because tv_save is searched
    // first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
