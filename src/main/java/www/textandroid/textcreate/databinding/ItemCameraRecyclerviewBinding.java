/*
 * Binds a layout whose root is its only view, an ImageView, so getRoot and itemImageview return
 * the same object. inflate inflates without attaching, adds the view to the parent if asked, and
 * hands it to bind, which only casts.
 */
package www.textandroid.textcreate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import www.textandroid.textcreate.R;

public final class ItemCameraRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView itemImageview;

  private ItemCameraRecyclerviewBinding(@NonNull ImageView rootView,
      @NonNull ImageView itemImageview) {
    this.rootView = rootView;
    this.itemImageview = itemImageview;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_camera_recyclerview, parent, false);
    // Callers that pass attachToParent as true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraRecyclerviewBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only null guard; a null root throws
    // NullPointerException with the message "rootView". A root that is not an ImageView then fails
    // on the cast below.
    Objects.requireNonNull(rootView, "rootView");

    ImageView itemImageview = (ImageView) rootView;

    return new ItemCameraRecyclerviewBinding((ImageView) rootView, itemImageview);
  }
}
