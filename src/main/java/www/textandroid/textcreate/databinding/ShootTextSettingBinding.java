/*
 * Binds the text popup layout, exposing its close icon, a text-size label and slider, a play-speed
 * label and slider, and a RecyclerView of text colors. The two inflate overloads both inflate
 * detached and attach to the parent manually only when requested, then call bind. bind resolves
 * the six required children by id in order, stopping at the first one absent. In that case it
 * reports the missing view's resource name in a NullPointerException. The resulting binding is
 * immutable and holds no state beyond these view references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import www.textandroid.textcreate.R;

/**
 * Holds the views of the shoot prompt screen's text popup.
 */
public final class ShootTextSettingBinding implements ViewBinding {
  /**
   * The layout root must be a LinearLayout, because bind casts it to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTextsize;

  @NonNull
  public final SeekBar seekbarTextsize;

  @NonNull
  public final TextView tvPlayspeed;

  @NonNull
  public final SeekBar seekbarPlayspeed;

  /**
   * The list view only; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvTextcolors;

  /**
   * Only bind calls this, after every child has been found.
   */
  private ShootTextSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvTextsize, @NonNull SeekBar seekbarTextsize, @NonNull TextView tvPlayspeed, @NonNull SeekBar seekbarPlayspeed, @NonNull RecyclerView rvTextcolors) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTextsize = tvTextsize;
    this.seekbarTextsize = seekbarTextsize;
    this.tvPlayspeed = tvPlayspeed;
    this.seekbarPlayspeed = seekbarPlayspeed;
    this.rvTextcolors = rvTextcolors;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShootTextSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no container to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShootTextSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout root, so bind receives the
    // right view.
    View root = inflater.inflate(R.layout.shoot_text_setting, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShootTextSettingBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it identifies the failing view for the message.
    int id;
    // The block exits early on the first missing view. Falling through to the return means all six
    // views were found.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_textsize;
      TextView tvTextsize = ViewBindings.findChildViewById(rootView, id);
      if (tvTextsize == null) {
        break missingId;
      }

      id = R.id.seekbar_textsize;
      SeekBar seekbarTextsize = ViewBindings.findChildViewById(rootView, id);
      if (seekbarTextsize == null) {
        break missingId;
      }

      id = R.id.tv_playspeed;
      TextView tvPlayspeed = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayspeed == null) {
        break missingId;
      }

      id = R.id.seekbar_playspeed;
      SeekBar seekbarPlayspeed = ViewBindings.findChildViewById(rootView, id);
      if (seekbarPlayspeed == null) {
        break missingId;
      }

      id = R.id.rv_textcolors;
      // Type mismatch with the declared local variable surfaces as ClassCastException here rather
      // than as a missing view.
      RecyclerView rvTextcolors = ViewBindings.findChildViewById(rootView, id);
      if (rvTextcolors == null) {
        break missingId;
      }

      return new ShootTextSettingBinding((LinearLayout) rootView, ivClose, tvTextsize, seekbarTextsize, tvPlayspeed, seekbarPlayspeed, rvTextcolors);
    }
    // For example, a layout lacking rv_textcolors produces a message ending in its
    // package:id/rv_textcolors name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
