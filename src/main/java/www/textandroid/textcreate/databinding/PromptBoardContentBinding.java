/*
 * Declares the data-binding holder for the prompt-board screen: the scrolling MirrorTextView text,
 * reference line, countdown and toast labels, play icon, highlight view, and the control bar with
 * its buttons. Unlike the plain view bindings, it extends ViewDataBinding. Its static factories do
 * not build views directly; they go through ViewDataBinding, which inflates or binds
 * R.layout.prompt_board_content and returns the concrete binding for that layout. The overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package www.textandroid.textcreate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralia.prompt.tici.widget.HeightLightView;
import com.dalralia.prompt.tici.widget.MirrorTextView;

import www.textandroid.textcreate.R;

public abstract class PromptBoardContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnHorizonal;

  @NonNull
  public final ImageView btnVertical;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconSetting;

  @NonNull
  public final ImageView ivContentPlay;

  @NonNull
  public final RelativeLayout layoutControl;

  @NonNull
  public final NestedScrollView nestedscrollview;

  @NonNull
  public final ImageView referenceline;

  @NonNull
  public final MirrorTextView textcontext;

  @NonNull
  public final RelativeLayout toogle;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvToast;

  @NonNull
  public final HeightLightView viewHeightlight;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The fields are
   * assigned in this parameter order, so a subclass must pass views in exactly this order.
   */
  protected PromptBoardContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnHorizonal, ImageView btnVertical, ImageView iconBack, ImageView iconSetting,
      ImageView ivContentPlay, RelativeLayout layoutControl, NestedScrollView nestedscrollview,
      ImageView referenceline, MirrorTextView textcontext, RelativeLayout toogle, TextView tvCountdown,
      TextView tvToast, HeightLightView viewHeightlight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHorizonal = btnHorizonal;
    this.btnVertical = btnVertical;
    this.iconBack = iconBack;
    this.iconSetting = iconSetting;
    this.ivContentPlay = ivContentPlay;
    this.layoutControl = layoutControl;
    this.nestedscrollview = nestedscrollview;
    this.referenceline = referenceline;
    this.textcontext = textcontext;
    this.toogle = toogle;
    this.tvCountdown = tvCountdown;
    this.tvToast = tvToast;
    this.viewHeightlight = viewHeightlight;
  }

  @NonNull
  public static PromptBoardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not supply one; the four-argument overload below
    // does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PromptBoardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching when attachToRoot is true, and
    // binds it in one step. The result is the concrete binding for R.layout.prompt_board_content.
    return ViewDataBinding.<PromptBoardContentBinding>inflateInternal(inflater, R.layout.prompt_board_content, root, attachToRoot, component);
  }

  @NonNull
  public static PromptBoardContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PromptBoardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with no parent and no attaching; the returned view's layout_
    // attributes are not resolved against a container.
    return ViewDataBinding.<PromptBoardContentBinding>inflateInternal(inflater, R.layout.prompt_board_content, null, false, component);
  }

  @NonNull
  public static PromptBoardContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PromptBoardContentBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for this layout id and returns it. The cast assumes the view was
    // inflated from prompt_board_content.
    return (PromptBoardContentBinding)bind(component, view, R.layout.prompt_board_content);
  }
}
