/*
 * Binds the custom-colour item layout, whose root is itself the single ImageView exposed as
 * itemCustomColor. inflate optionally attaches the view to the parent and then calls bind. bind
 * does no child lookups; it only checks for null and casts.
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

public final class ItemColorCustomBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView itemCustomColor;

  private ItemColorCustomBinding(@NonNull ImageView rootView,
      @NonNull ImageView itemCustomColor) {
    this.rootView = rootView;
    this.itemCustomColor = itemCustomColor;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so root stays this ImageView; addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_color_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorCustomBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message "rootView". A root of any other
    // view type fails on the ImageView cast below.
    Objects.requireNonNull(rootView, "rootView");

    ImageView itemCustomColor = (ImageView) rootView;

    return new ItemColorCustomBinding((ImageView) rootView, itemCustomColor);
  }
}
