/*
 * Gives typed access to the eighteen id-bearing views of the prompt board settings layout: seven
 * TextViews, three SwitchButton toggles, five SeekBars, one LinearLayout and two RecyclerViews.
 * The protected constructor sets the fields once, and PromptBoardSettingBindingImpl calls it with
 * the views it collected from the inflated tree. The inflate and bind overloads all lead into
 * ViewDataBinding with R.layout.prompt_board_setting, where the mapper picks that subclass by the
 * root's tag.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.suke.widget.SwitchButton;
import www.textandroid.textcreate.R;

/**
 * Holds the views of the prompt board's settings drawer, R.layout.prompt_board_setting.
 */
public abstract class PromptBoardSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConstantSpeed;

  /**
   * SwitchButton comes from the com.suke.widget library, not the platform, so the layout must
   * declare these views with that class.
   */
  @NonNull
  public final SwitchButton btnHeightlight;

  @NonNull
  public final SwitchButton btnLoopRoll;

  @NonNull
  public final SwitchButton btnReference;

  @NonNull
  public final TextView btnSmartPrompt;

  /**
   * layoutHeightlight is a container rather than a control, and it is the only LinearLayout among
   * the fields.
   */
  @NonNull
  public final LinearLayout layoutHeightlight;

  /**
   * No adapter is set in this class, so rvBgcolors and rvTextcolors stay empty until one is
   * assigned.
   */
  @NonNull
  public final RecyclerView rvBgcolors;

  @NonNull
  public final RecyclerView rvTextcolors;

  /**
   * This class neither reads nor sets SeekBar progress, so each value lives only in its widget.
   */
  @NonNull
  public final SeekBar seekbarHightlightcontrol;

  @NonNull
  public final SeekBar seekbarLazyplay;

  @NonNull
  public final SeekBar seekbarNoneHightlightControl;

  @NonNull
  public final SeekBar seekbarPlayspeed;

  @NonNull
  public final SeekBar seekbarTextsize;

  @NonNull
  public final TextView tvHeightlightcontrol;

  @NonNull
  public final TextView tvLazyplay;

  @NonNull
  public final TextView tvNoneHightlightControl;

  @NonNull
  public final TextView tvPlayspeed;

  @NonNull
  public final TextView tvTextsize;

  /**
   * The eighteen view parameters come in field-name order, and the subclass must pass them in
   * exactly this order. The compiler cannot tell apart views of the same type, so swapping two
   * SeekBars would silently bind the wrong view.
   */
  protected PromptBoardSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConstantSpeed,
      SwitchButton btnHeightlight,
      SwitchButton btnLoopRoll,
      SwitchButton btnReference,
      TextView btnSmartPrompt,
      LinearLayout layoutHeightlight,
      RecyclerView rvBgcolors,
      RecyclerView rvTextcolors,
      SeekBar seekbarHightlightcontrol,
      SeekBar seekbarLazyplay,
      SeekBar seekbarNoneHightlightControl,
      SeekBar seekbarPlayspeed,
      SeekBar seekbarTextsize,
      TextView tvHeightlightcontrol,
      TextView tvLazyplay,
      TextView tvNoneHightlightControl,
      TextView tvPlayspeed,
      TextView tvTextsize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConstantSpeed = btnConstantSpeed;
    this.btnHeightlight = btnHeightlight;
    this.btnLoopRoll = btnLoopRoll;
    this.btnReference = btnReference;
    this.btnSmartPrompt = btnSmartPrompt;
    this.layoutHeightlight = layoutHeightlight;
    this.rvBgcolors = rvBgcolors;
    this.rvTextcolors = rvTextcolors;
    this.seekbarHightlightcontrol = seekbarHightlightcontrol;
    this.seekbarLazyplay = seekbarLazyplay;
    this.seekbarNoneHightlightControl = seekbarNoneHightlightControl;
    this.seekbarPlayspeed = seekbarPlayspeed;
    this.seekbarTextsize = seekbarTextsize;
    this.tvHeightlightcontrol = tvHeightlightcontrol;
    this.tvLazyplay = tvLazyplay;
    this.tvNoneHightlightControl = tvNoneHightlightControl;
    this.tvPlayspeed = tvPlayspeed;
    this.tvTextsize = tvTextsize;
  }

  @NonNull
  public static PromptBoardSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout parameters, and attachToRoot decides whether the result joins it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromptBoardSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in inflateInternal with this layout id, which lets the mapper pick
    // PromptBoardSettingBindingImpl.
    return ViewDataBinding.<PromptBoardSettingBinding>inflateInternal(inflater, R.layout.prompt_board_setting, root, attachToRoot, component);
  }

  @NonNull
  public static PromptBoardSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the drawer without a parent, so it gets no parent layout parameters and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromptBoardSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PromptBoardSettingBinding>inflateInternal(inflater, R.layout.prompt_board_setting, null, false, component);
  }

  /**
   * view must be the root of an inflated prompt_board_setting layout.
   */
  public static PromptBoardSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromptBoardSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper returns ViewDataBinding, and the cast narrows it to this type.
    return (PromptBoardSettingBinding)bind(component, view, R.layout.prompt_board_setting);
  }
}
