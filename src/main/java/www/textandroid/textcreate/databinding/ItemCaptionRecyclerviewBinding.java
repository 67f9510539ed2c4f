/*
 * Gives typed access to the three TextViews of a caption list item, under a FrameLayout root.
 * inflate inflates R.layout.item_caption_recyclerview without attaching, optionally adds it to the
 * parent, then calls bind. bind finds tv_caption_content, tv_caption_time and tv_switch by id, in
 * that order. If one is missing, it throws a NullPointerException naming the first absent id.
 */
package www.textandroid.textcreate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.textandroid.textcreate.R;

public final class ItemCaptionRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCaptionContent;

  @NonNull
  public final TextView tvCaptionTime;

  @NonNull
  public final TextView tvSwitch;

  private ItemCaptionRecyclerviewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCaptionContent, @NonNull TextView tvCaptionTime,
      @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.tvCaptionContent = tvCaptionContent;
    this.tvCaptionTime = tvCaptionTime;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCaptionRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCaptionRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the item view itself; any attaching is done by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_caption_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaptionRecyclerviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // A missing view breaks out with id still set to the view that failed. Because the lookups run
    // in a fixed order, the error names content before time and time before switch when several
    // are missing.
    missingId: {
      id = R.id.tv_caption_content;
      TextView tvCaptionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptionContent == null) {
        break missingId;
      }

      id = R.id.tv_caption_time;
      TextView tvCaptionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptionTime == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      // The root cast comes only after all three lookups succeed, so a missing child is reported
      // before a root that is not a FrameLayout.
      return new ItemCaptionRecyclerviewBinding((FrameLayout) rootView, tvCaptionContent,
          tvCaptionTime, tvSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
