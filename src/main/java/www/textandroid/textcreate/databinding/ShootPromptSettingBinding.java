/*
 * Wraps the prompt-area popup layout so callers reach its close icon, its alpha label and slider,
 * and two more label-and-slider pairs through typed final fields instead of repeated lookups. Both
 * inflate overloads inflate the layout detached, optionally add it to the parent by hand, and pass
 * the root to bind. bind looks up each required child by id in declaration order, and it either
 * builds the instance or throws on the first id it cannot find. Instances are immutable once
 * built, and the class keeps no shared state.
 */
package www.textandroid.textcreate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import www.textandroid.textcreate.R;

/**
 * Holds the views of the shoot prompt screen's prompt-area popup.
 */
public final class ShootPromptSettingBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the incoming view to LinearLayout, so a layout whose
   * root is another view type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAlpha;

  @NonNull
  public final SeekBar seekbarAlpha;

  @NonNull
  public final TextView tvAdjust2;

  @NonNull
  public final SeekBar seekbarAdjustLeftRight;

  @NonNull
  public final TextView tvAdjust3;

  @NonNull
  public final SeekBar seekbarAdjustTop;

  /**
   * Private, so instances come only from bind, which has already checked that each field is
   * non-null.
   */
  private ShootPromptSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvAlpha, @NonNull SeekBar seekbarAlpha, @NonNull TextView tvAdjust2, @NonNull SeekBar seekbarAdjustLeftRight, @NonNull TextView tvAdjust3, @NonNull SeekBar seekbarAdjustTop) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAlpha = tvAlpha;
    this.seekbarAlpha = seekbarAlpha;
    this.tvAdjust2 = tvAdjust2;
    this.seekbarAdjustLeftRight = seekbarAdjustLeftRight;
    this.tvAdjust3 = tvAdjust3;
    this.seekbarAdjustTop = seekbarAdjustTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShootPromptSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes get no parent LayoutParams. Use the
    // three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShootPromptSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned root is the layout's own root. LayoutInflater
    // would return the parent if it attached.
    View root = inflater.inflate(R.layout.shoot_prompt_setting, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShootPromptSettingBinding bind(@NonNull View rootView) {
    // After a break, this still holds the id that failed, so the error can name the first missing
    // view.
    int id;
    // Labeled block: a missing child jumps past the return to the error path. Reaching the return
    // means all seven lookups succeeded.
    missingId: {
      id = R.id.iv_close;
      // findChildViewById searches rootView's descendants. A found view of the wrong type throws
      // ClassCastException on this assignment; it does not become null.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_alpha;
      TextView tvAlpha = ViewBindings.findChildViewById(rootView, id);
      if (tvAlpha == null) {
        break missingId;
      }

      id = R.id.seekbar_alpha;
      SeekBar seekbarAlpha = ViewBindings.findChildViewById(rootView, id);
      if (seekbarAlpha == null) {
        break missingId;
      }

      id = R.id.tv_adjust2;
      TextView tvAdjust2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjust2 == null) {
        break missingId;
      }

      id = R.id.seekbar_adjust_left_right;
      SeekBar seekbarAdjustLeftRight = ViewBindings.findChildViewById(rootView, id);
      if (seekbarAdjustLeftRight == null) {
        break missingId;
      }

      id = R.id.tv_adjust3;
      TextView tvAdjust3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjust3 == null) {
        break missingId;
      }

      id = R.id.seekbar_adjust_top;
      SeekBar seekbarAdjustTop = ViewBindings.findChildViewById(rootView, id);
      if (seekbarAdjustTop == null) {
        break missingId;
      }

      return new ShootPromptSettingBinding((LinearLayout) rootView, ivClose, tvAlpha, seekbarAlpha, tvAdjust2, seekbarAdjustLeftRight, tvAdjust3, seekbarAdjustTop);
    }
    // For example, a missing seekbar_alpha is reported by its full package:id/name resource name
    // rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
