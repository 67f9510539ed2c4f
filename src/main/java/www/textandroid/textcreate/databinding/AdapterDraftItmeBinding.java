/*
 * Holds typed references to the views of one draft list item from the adapter_draft_itme layout: a
 * time TextView and a RoundImage, under a ConstraintLayout root. inflate inflates the layout
 * without attaching it, adds it to the parent only when asked, and then calls bind. bind finds
 * both children by id and throws a NullPointerException that names the first missing one.
 */
package www.textandroid.textcreate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.huawei_video_edit.widget.RoundImage;

import www.textandroid.textcreate.R;

public final class AdapterDraftItmeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView time;

  @NonNull
  public final RoundImage worksItemImage;

  private AdapterDraftItmeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView time,
      @NonNull RoundImage worksItemImage) {
    this.rootView = rootView;
    this.time = time;
    this.worksItemImage = worksItemImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDraftItmeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDraftItmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params for the root; with attachToParent true, a
    // null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.adapter_draft_itme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDraftItmeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The time view is checked first, so if both views are missing the message names R.id.time.
    missingId: {
      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.works_item_image;
      RoundImage worksItemImage = ViewBindings.findChildViewById(rootView, id);
      if (worksItemImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new AdapterDraftItmeBinding((ConstraintLayout) rootView, time, worksItemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
