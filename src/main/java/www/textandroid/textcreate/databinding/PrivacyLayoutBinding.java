/*
 * Binds the privacy layout, exposing only its ConstraintLayout root, with no child view fields.
 * inflate optionally attaches the view and then calls bind, which checks for null and casts.
 */
package www.textandroid.textcreate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import www.textandroid.textcreate.R;

public final class PrivacyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PrivacyLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is always the ConstraintLayout itself; addView below
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.privacy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyLayoutBinding bind(@NonNull View rootView) {
    // This is the only null guard, since no children are looked up; it throws NullPointerException
    // with the message "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new PrivacyLayoutBinding((ConstraintLayout) rootView);
  }
}
