/*
 * View binding for the fragment_camera_setting layout. Both inflate overloads end in bind, which
 * looks up each required child by id in a fixed order and returns an instance holding them all.
 * The lookup stops at the first missing view, and bind then throws a NullPointerException naming
 * that view's resource id. The root must be a LinearLayout, because bind casts it before building
 * the binding.
 */
package www.textandroid.textcreate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.suke.widget.SwitchButton;

import www.textandroid.textcreate.R;

public final class FragmentCameraSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the root can only be read, not replaced.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar seekbarReadingArea;

  @NonNull
  public final SwitchButton switchbtn1;

  @NonNull
  public final SwitchButton switchbtn2;

  @NonNull
  public final SwitchButton switchbtn3;

  @NonNull
  public final SwitchButton switchbtn4;

  @NonNull
  public final TextView tvBlueTooth;

  @NonNull
  public final TextView tvBlueToothControl;

  @NonNull
  public final TextView tvConcision;

  @NonNull
  public final TextView tvConcisionExplain;

  @NonNull
  public final TextView tvReadingArea;

  @NonNull
  public final TextView tvReadingLine;

  @NonNull
  public final TextView tvRoll;

  @NonNull
  public final TextView tvRollDeatil;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private FragmentCameraSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar seekbarReadingArea, @NonNull SwitchButton switchbtn1,
      @NonNull SwitchButton switchbtn2, @NonNull SwitchButton switchbtn3,
      @NonNull SwitchButton switchbtn4, @NonNull TextView tvBlueTooth,
      @NonNull TextView tvBlueToothControl, @NonNull TextView tvConcision,
      @NonNull TextView tvConcisionExplain, @NonNull TextView tvReadingArea,
      @NonNull TextView tvReadingLine, @NonNull TextView tvRoll, @NonNull TextView tvRollDeatil) {
    this.rootView = rootView;
    this.seekbarReadingArea = seekbarReadingArea;
    this.switchbtn1 = switchbtn1;
    this.switchbtn2 = switchbtn2;
    this.switchbtn3 = switchbtn3;
    this.switchbtn4 = switchbtn4;
    this.tvBlueTooth = tvBlueTooth;
    this.tvBlueToothControl = tvBlueToothControl;
    this.tvConcision = tvConcision;
    this.tvConcisionExplain = tvConcisionExplain;
    this.tvReadingArea = tvReadingArea;
    this.tvReadingLine = tvReadingLine;
    this.tvRoll = tvRoll;
    this.tvRollDeatil = tvRollDeatil;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned tree belongs to no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false but still passes parent, so the parent's layout params apply.
    // Attaching is then done separately by addView. If attachToParent is true and parent is null,
    // that addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_camera_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether freshly inflated or attached, the tree is validated the same way.
    return bind(root);
  }

  @NonNull
  public static FragmentCameraSettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any break leaves this labeled block with id still set to the view that failed, and control
    // falls through to the exception below.
    missingId: {
      // The lookup order decides which id is reported when several views are missing: a layout
      // without both seekbar_reading_area and switchbtn1 reports seekbar_reading_area.
      id = R.id.seekbar_reading_area;
      SeekBar seekbarReadingArea = ViewBindings.findChildViewById(rootView, id);
      if (seekbarReadingArea == null) {
        break missingId;
      }

      id = R.id.switchbtn1;
      SwitchButton switchbtn1 = ViewBindings.findChildViewById(rootView, id);
      if (switchbtn1 == null) {
        break missingId;
      }

      id = R.id.switchbtn2;
      SwitchButton switchbtn2 = ViewBindings.findChildViewById(rootView, id);
      if (switchbtn2 == null) {
        break missingId;
      }

      id = R.id.switchbtn3;
      SwitchButton switchbtn3 = ViewBindings.findChildViewById(rootView, id);
      if (switchbtn3 == null) {
        break missingId;
      }

      id = R.id.switchbtn4;
      SwitchButton switchbtn4 = ViewBindings.findChildViewById(rootView, id);
      if (switchbtn4 == null) {
        break missingId;
      }

      id = R.id.tv_blue_tooth;
      TextView tvBlueTooth = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueTooth == null) {
        break missingId;
      }

      id = R.id.tv_blue_tooth_control;
      TextView tvBlueToothControl = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueToothControl == null) {
        break missingId;
      }

      id = R.id.tv_concision;
      TextView tvConcision = ViewBindings.findChildViewById(rootView, id);
      if (tvConcision == null) {
        break missingId;
      }

      id = R.id.tv_concision_explain;
      TextView tvConcisionExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvConcisionExplain == null) {
        break missingId;
      }

      id = R.id.tv_reading_area;
      TextView tvReadingArea = ViewBindings.findChildViewById(rootView, id);
      if (tvReadingArea == null) {
        break missingId;
      }

      id = R.id.tv_reading_line;
      TextView tvReadingLine = ViewBindings.findChildViewById(rootView, id);
      if (tvReadingLine == null) {
        break missingId;
      }

      id = R.id.tv_roll;
      TextView tvRoll = ViewBindings.findChildViewById(rootView, id);
      if (tvRoll == null) {
        break missingId;
      }

      id = R.id.tv_roll_deatil;
      TextView tvRollDeatil = ViewBindings.findChildViewById(rootView, id);
      if (tvRollDeatil == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentCameraSettingBinding((LinearLayout) rootView, seekbarReadingArea,
          switchbtn1, switchbtn2, switchbtn3, switchbtn4, tvBlueTooth, tvBlueToothControl,
          tvConcision, tvConcisionExplain, tvReadingArea, tvReadingLine, tvRoll, tvRollDeatil);
    }
    // getResourceName returns the full name in package:type/entry form, so the message names the
    // exact view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, instead of storing null, keeps the @NonNull promise on every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
