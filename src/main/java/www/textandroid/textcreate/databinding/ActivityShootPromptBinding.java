/*
 * Holds typed references to the views of the activity_shoot_prompt layout, which has a camera
 * preview, a title bar, recording controls and a scrolling prompt text. Each view is a public
 * final field that the constructor sets once, so the references cannot change after construction.
 * The static inflate overloads inflate that layout through ViewDataBinding.inflateInternal. The
 * static bind overloads attach to a view that is already inflated. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). A concrete subclass such as
 * ActivityShootPromptBindingImpl finds the views and passes them to the constructor.
 */
package www.textandroid.textcreate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralia.prompt.tici.widget.MirrorTextView;
import com.suke.widget.SwitchButton;

import www.textandroid.textcreate.R;

/**
 * Abstract because a subclass finds the views and runs the binding logic; this class only declares
 * the views and the ways to create a binding.
 */
public abstract class ActivityShootPromptBinding extends ViewDataBinding {
  @NonNull
  public final SwitchButton aibutton;

  @NonNull
  public final LinearLayout areaPrompt;

  @NonNull
  public final ImageView boardHide;

  @NonNull
  public final RelativeLayout bottonControl;

  @NonNull
  public final ImageView iconDeleteBack;

  @NonNull
  public final ImageView iconFinish;

  @NonNull
  public final ImageView iconRecord;

  @NonNull
  public final ImageView iconRecording;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCameraRecoreding;

  @NonNull
  public final ImageView ivCameraSwitch;

  @NonNull
  public final RelativeLayout layoutBeforRecored;

  @NonNull
  public final RelativeLayout layoutRecoreding;

  @NonNull
  public final RelativeLayout layoutTitlebar;

  @NonNull
  public final NestedScrollView nestedscrollview;

  @NonNull
  public final PreviewView previewview;

  @NonNull
  public final LinearLayout settingText;

  @NonNull
  public final LinearLayout shootRatio;

  @NonNull
  public final MirrorTextView textcontext;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvRecoredTime;

  @NonNull
  public final TextView tvToast;

  /**
   * Stores each view exactly as passed, without null checks, so the caller must pass the arguments
   * in this parameter order; _bindingComponent, _root and _localFieldCount go to ViewDataBinding.
   */
  protected ActivityShootPromptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchButton aibutton, LinearLayout areaPrompt, ImageView boardHide,
      RelativeLayout bottonControl, ImageView iconDeleteBack, ImageView iconFinish,
      ImageView iconRecord, ImageView iconRecording, ImageView ivBack,
      ImageView ivCameraRecoreding, ImageView ivCameraSwitch, RelativeLayout layoutBeforRecored,
      RelativeLayout layoutRecoreding, RelativeLayout layoutTitlebar,
      NestedScrollView nestedscrollview, PreviewView previewview, LinearLayout settingText,
      LinearLayout shootRatio, MirrorTextView textcontext, TextView tvContinue,
      TextView tvCountdown, TextView tvRecoredTime, TextView tvToast) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aibutton = aibutton;
    this.areaPrompt = areaPrompt;
    this.boardHide = boardHide;
    this.bottonControl = bottonControl;
    this.iconDeleteBack = iconDeleteBack;
    this.iconFinish = iconFinish;
    this.iconRecord = iconRecord;
    this.iconRecording = iconRecording;
    this.ivBack = ivBack;
    this.ivCameraRecoreding = ivCameraRecoreding;
    this.ivCameraSwitch = ivCameraSwitch;
    this.layoutBeforRecored = layoutBeforRecored;
    this.layoutRecoreding = layoutRecoreding;
    this.layoutTitlebar = layoutTitlebar;
    this.nestedscrollview = nestedscrollview;
    this.previewview = previewview;
    this.settingText = settingText;
    this.shootRatio = shootRatio;
    this.textcontext = textcontext;
    this.tvContinue = tvContinue;
    this.tvCountdown = tvCountdown;
    this.tvRecoredTime = tvRecoredTime;
    this.tvToast = tvToast;
  }

  @NonNull
  public static ActivityShootPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so it behaves the same as the deprecated overload
    // called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityShootPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_shoot_prompt with the given root and attach flag,
    // then returns the binding for it, typed by the explicit generic argument.
    return ViewDataBinding.<ActivityShootPromptBinding>inflateInternal(inflater, R.layout.activity_shoot_prompt, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShootPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated with a null root and is not attached; the caller must
    // add getRoot() to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityShootPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means no parent layout params are applied to the root view, and false means it
    // is never attached.
    return ViewDataBinding.<ActivityShootPromptBinding>inflateInternal(inflater, R.layout.activity_shoot_prompt, null, false, component);
  }

  public static ActivityShootPromptBinding bind(@NonNull View view) {
    // Binds an existing view hierarchy with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityShootPromptBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves a binding for the view by the activity_shoot_prompt layout id and casts the result,
    // so the view must come from that layout.
    return (ActivityShootPromptBinding)bind(component, view, R.layout.activity_shoot_prompt);
  }
}
