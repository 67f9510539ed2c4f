/*
 * Gives typed access to the ratio popup's views: a close icon, five ratio image views and a mirror
 * switch, each exposed as a final field. inflate always inflates the layout without attaching,
 * adds the root to the parent only when asked, and then delegates to bind. bind resolves the seven
 * children one by one in field order. It constructs the binding only when all seven are found;
 * otherwise it throws a NullPointerException naming the first missing resource. Nothing is cached
 * or shared between instances.
 */
package www.textandroid.textcreate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.suke.widget.SwitchButton;
import www.textandroid.textcreate.R;

/**
 * Holds the views of the shoot prompt screen's ratio popup; each ratio view carries its ratio as an integer tag.
 */
public final class ShootRatioSettingBinding implements ViewBinding {
  /**
   * bind requires the layout's root to be a LinearLayout, because it casts the root before
   * constructing the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ratioFull;

  @NonNull
  public final ImageView ratio916;

  @NonNull
  public final ImageView ratio169;

  @NonNull
  public final ImageView ratio34;

  @NonNull
  public final ImageView ratio11;

  /**
   * The switch class comes from an imported widget library. Its id must resolve to that type, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchButton btnOpenMirror;

  /**
   * Reached only through bind, so every field is guaranteed non-null.
   */
  private ShootRatioSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ratioFull, @NonNull ImageView ratio916, @NonNull ImageView ratio169, @NonNull ImageView ratio34, @NonNull ImageView ratio11, @NonNull SwitchButton btnOpenMirror) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ratioFull = ratioFull;
    this.ratio916 = ratio916;
    this.ratio169 = ratio169;
    this.ratio34 = ratio34;
    this.ratio11 = ratio11;
    this.btnOpenMirror = btnOpenMirror;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShootRatioSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, which leaves the root without parent-derived
    // LayoutParams until someone adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShootRatioSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not passed to the inflater, so inflate returns the layout
    // root itself, never the parent.
    View root = inflater.inflate(R.layout.shoot_ratio_setting, parent, false);
    // A true flag with a null parent fails with NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShootRatioSettingBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, which is the missing one whenever the block is left by break.
    int id;
    // Any failed lookup breaks out of this block, skipping construction. Only a complete set of
    // seven views reaches the return.
    missingId: {
      id = R.id.iv_close;
      // Lookup searches the whole subtree under rootView, not only its direct children.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ratio_full;
      ImageView ratioFull = ViewBindings.findChildViewById(rootView, id);
      if (ratioFull == null) {
        break missingId;
      }

      id = R.id.ratio_916;
      ImageView ratio916 = ViewBindings.findChildViewById(rootView, id);
      if (ratio916 == null) {
        break missingId;
      }

      id = R.id.ratio_169;
      ImageView ratio169 = ViewBindings.findChildViewById(rootView, id);
      if (ratio169 == null) {
        break missingId;
      }

      id = R.id.ratio_34;
      ImageView ratio34 = ViewBindings.findChildViewById(rootView, id);
      if (ratio34 == null) {
        break missingId;
      }

      id = R.id.ratio_11;
      ImageView ratio11 = ViewBindings.findChildViewById(rootView, id);
      if (ratio11 == null) {
        break missingId;
      }

      id = R.id.btn_open_mirror;
      SwitchButton btnOpenMirror = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenMirror == null) {
        break missingId;
      }

      return new ShootRatioSettingBinding((LinearLayout) rootView, ivClose, ratioFull, ratio916, ratio169, ratio34, ratio11, btnOpenMirror);
    }
    // getResourceName yields the package:id/name form, so a missing ratio_34 is reported by its
    // name and not by its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
