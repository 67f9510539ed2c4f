/*
 * Gives typed access to a colour-swatch list item: a RadiuImageView swatch and a check-mark
 * ImageView inside a RelativeLayout root. inflate inflates R.layout.item_color_recyclerview
 * unattached, optionally adds it to the parent, and calls bind. bind resolves item_blockcolor and
 * then iv_color_checked by id. The first one missing causes a NullPointerException naming its
 * resource.
 */
package www.textandroid.textcreate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.prompt.tici.widget.RadiuImageView;

import www.textandroid.textcreate.R;

public final class ItemColorRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the swatch view, typed as the RadiuImageView widget class rather than a plain ImageView.
   */
  @NonNull
  public final RadiuImageView itemBlockcolor;

  @NonNull
  public final ImageView ivColorChecked;

  private ItemColorRecyclerviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RadiuImageView itemBlockcolor, @NonNull ImageView ivColorChecked) {
    this.rootView = rootView;
    this.itemBlockcolor = itemBlockcolor;
    this.ivColorChecked = ivColorChecked;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so the parent only provides layout params.
    // Attaching happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_color_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorRecyclerviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // id always holds the view being looked up, so breaking out leaves it naming the first absent
    // view for the message after the block.
    missingId: {
      id = R.id.item_blockcolor;
      RadiuImageView itemBlockcolor = ViewBindings.findChildViewById(rootView, id);
      if (itemBlockcolor == null) {
        break missingId;
      }

      id = R.id.iv_color_checked;
      ImageView ivColorChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivColorChecked == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after both children are found. A wrong root type
      // shows up as ClassCastException, not the missing-view error.
      return new ItemColorRecyclerviewBinding((RelativeLayout) rootView, itemBlockcolor,
          ivColorChecked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
