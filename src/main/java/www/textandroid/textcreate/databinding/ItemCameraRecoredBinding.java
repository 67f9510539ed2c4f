/*
 * Gives typed references to the views of the camera-record list item, so callers reach them
 * without repeated lookups. Both inflate overloads inflate R.layout.item_camera_recored, add the
 * result to the parent only when asked, and pass it to bind. bind looks up each child by id and
 * builds the holder. If any child is absent, bind throws a NullPointerException naming that view's
 * resource id. The root view is also exposed as itemRoot.
 */
package www.textandroid.textcreate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import www.textandroid.textcreate.R;

public final class ItemCameraRecoredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconVideoDelete;

  /**
   * This is the same LinearLayout object as the root, not a separate child found by id.
   */
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvVideoSize;

  @NonNull
  public final TextView tvVideoTimes;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final RoundedImageView videoCover;

  private ItemCameraRecoredBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconVideoDelete, @NonNull LinearLayout itemRoot,
      @NonNull TextView tvCreateTime, @NonNull TextView tvVideoSize,
      @NonNull TextView tvVideoTimes, @NonNull TextView tvVideoTitle,
      @NonNull RoundedImageView videoCover) {
    this.rootView = rootView;
    this.iconVideoDelete = iconVideoDelete;
    this.itemRoot = itemRoot;
    this.tvCreateTime = tvCreateTime;
    this.tvVideoSize = tvVideoSize;
    this.tvVideoTimes = tvVideoTimes;
    this.tvVideoTitle = tvVideoTitle;
    this.videoCover = videoCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraRecoredBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned view has no parent, and the root's layout_
    // attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraRecoredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attaching is requested, so root stays the inflated
    // item rather than the parent that inflate returns on attach. The parent still supplies layout
    // params. When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_camera_recored, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraRecoredBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Each failed lookup leaves the labeled block with id holding that view's id. A full success
    // returns from inside, so the lines after the block run only on failure and report only the
    // first missing view.
    missingId: {
      id = R.id.icon_video_delete;
      ImageView iconVideoDelete = ViewBindings.findChildViewById(rootView, id);
      if (iconVideoDelete == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so a root that is not a LinearLayout fails here
      // with ClassCastException. This happens only after icon_video_delete has been found.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_video_size;
      TextView tvVideoSize = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSize == null) {
        break missingId;
      }

      id = R.id.tv_video_times;
      TextView tvVideoTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTimes == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.video_cover;
      RoundedImageView videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      return new ItemCameraRecoredBinding((LinearLayout) rootView, iconVideoDelete, itemRoot,
          tvCreateTime, tvVideoSize, tvVideoTimes, tvVideoTitle, videoCover);
    }
    // Turns the numeric id into its full package:type/name resource name, so the message says
    // which view is missing instead of giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
