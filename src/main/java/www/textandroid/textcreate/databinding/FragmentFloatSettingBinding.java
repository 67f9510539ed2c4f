/*
 * View binding for the fragment_float_setting layout, used to reach its seek bars, labels, colour
 * list and toggle container without repeated lookups. The inflate overloads inflate the layout and
 * hand the root to bind. bind walks the required ids one by one and either returns a fully
 * populated instance or throws a NullPointerException naming the first id it could not find. The
 * root is cast to LinearLayout, so the layout's top element must be one.
 */
package www.textandroid.textcreate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.textandroid.textcreate.R;

public final class FragmentFloatSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConstantSpeed;

  @NonNull
  public final TextView btnSmartPrompt;

  @NonNull
  public final RecyclerView rvColors;

  @NonNull
  public final SeekBar seekbarAlpha;

  @NonNull
  public final SeekBar seekbarScrollSpeed;

  /**
   * Field and id keep the spelling textisze, so a rename in the layout must match it exactly or
   * bind fails.
   */
  @NonNull
  public final SeekBar seekbarTextisze;

  @NonNull
  public final RelativeLayout toogle;

  @NonNull
  public final TextView tvAlpha;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTextsize;

  private FragmentFloatSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConstantSpeed, @NonNull TextView btnSmartPrompt,
      @NonNull RecyclerView rvColors, @NonNull SeekBar seekbarAlpha,
      @NonNull SeekBar seekbarScrollSpeed, @NonNull SeekBar seekbarTextisze,
      @NonNull RelativeLayout toogle, @NonNull TextView tvAlpha, @NonNull TextView tvColor,
      @NonNull TextView tvSpeed, @NonNull TextView tvTextsize) {
    // Fields are final and set only here, so the references stay fixed for the life of the
    // binding.
    this.rootView = rootView;
    this.btnConstantSpeed = btnConstantSpeed;
    this.btnSmartPrompt = btnSmartPrompt;
    this.rvColors = rvColors;
    this.seekbarAlpha = seekbarAlpha;
    this.seekbarScrollSpeed = seekbarScrollSpeed;
    this.seekbarTextisze = seekbarTextisze;
    this.toogle = toogle;
    this.tvAlpha = tvAlpha;
    this.tvColor = tvColor;
    this.tvSpeed = tvSpeed;
    this.tvTextsize = tvTextsize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFloatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults to no parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFloatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the view is added below instead, so that
    // bind runs on the same tree in both cases.
    View root = inflater.inflate(R.layout.fragment_float_setting, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFloatSettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out with id left at the view that was not found, which the code
    // after the block turns into a message.
    missingId: {
      // Lookups run in this fixed order, so if btn_constant_speed and tv_alpha are both absent,
      // only btn_constant_speed is reported.
      id = R.id.btn_constant_speed;
      TextView btnConstantSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnConstantSpeed == null) {
        break missingId;
      }

      id = R.id.btn_smart_prompt;
      TextView btnSmartPrompt = ViewBindings.findChildViewById(rootView, id);
      if (btnSmartPrompt == null) {
        break missingId;
      }

      id = R.id.rv_colors;
      // findChildViewById searches below rootView, so the RecyclerView must be a descendant of the
      // root, not the root itself.
      RecyclerView rvColors = ViewBindings.findChildViewById(rootView, id);
      if (rvColors == null) {
        break missingId;
      }

      id = R.id.seekbar_alpha;
      SeekBar seekbarAlpha = ViewBindings.findChildViewById(rootView, id);
      if (seekbarAlpha == null) {
        break missingId;
      }

      id = R.id.seekbar_scroll_speed;
      SeekBar seekbarScrollSpeed = ViewBindings.findChildViewById(rootView, id);
      if (seekbarScrollSpeed == null) {
        break missingId;
      }

      id = R.id.seekbar_textisze;
      SeekBar seekbarTextisze = ViewBindings.findChildViewById(rootView, id);
      if (seekbarTextisze == null) {
        break missingId;
      }

      id = R.id.toogle;
      RelativeLayout toogle = ViewBindings.findChildViewById(rootView, id);
      if (toogle == null) {
        break missingId;
      }

      id = R.id.tv_alpha;
      TextView tvAlpha = ViewBindings.findChildViewById(rootView, id);
      if (tvAlpha == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_textsize;
      TextView tvTextsize = ViewBindings.findChildViewById(rootView, id);
      if (tvTextsize == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. A root that is not a LinearLayout fails
      // here with ClassCastException instead of the missing-view error.
      return new FragmentFloatSettingBinding((LinearLayout) rootView, btnConstantSpeed,
          btnSmartPrompt, rvColors, seekbarAlpha, seekbarScrollSpeed, seekbarTextisze, toogle,
          tvAlpha, tvColor, tvSpeed, tvTextsize);
    }
    // Resolves the stored id to its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
