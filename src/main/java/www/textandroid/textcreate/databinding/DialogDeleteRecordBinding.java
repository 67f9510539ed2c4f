/*
 * Binds the DeleteRecordPopup layout with view binding. Inflating reads
 * R.layout.dialog_delete_record and passes the root to bind, which finds the two text views by id
 * and returns them with the root. If a view is missing, binding stops with an exception that names
 * its id.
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
 * Holds the two choices of DeleteRecordPopup.
 */
public final class DialogDeleteRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSaveVideo;

  @NonNull
  public final TextView tvDeleteVideo;

  private DialogDeleteRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSaveVideo, @NonNull TextView tvDeleteVideo) {
    this.rootView = rootView;
    this.tvSaveVideo = tvSaveVideo;
    this.tvDeleteVideo = tvDeleteVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point parent only supplies layout parameters. The explicit addView below does the
    // attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_delete_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out leaves id on the first view not found.
    missingId: {
      id = R.id.tv_save_video;
      TextView tvSaveVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveVideo == null) {
        break missingId;
      }

      id = R.id.tv_delete_video;
      TextView tvDeleteVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteVideo == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayout.
      return new DialogDeleteRecordBinding((LinearLayout) rootView, tvSaveVideo, tvDeleteVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name. For example, if tv_save_video is present but
    // tv_delete_video is absent, only tv_delete_video's name is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
