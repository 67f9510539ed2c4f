/*
 * Abstract data-binding class for the float_suspendwindow layout that holds final references to
 * the views of that layout and offers static inflate and bind factories. Each overload without a
 * component forwards to its sibling, passing DataBindingUtil.getDefaultComponent(). The
 * component-taking inflate overloads hand the layout id to ViewDataBinding.inflateInternal, which
 * builds the concrete binding, and the bind pair does the same for a view that is already
 * inflated. Every view field is assigned exactly once, in the protected constructor that a
 * subclass calls after it has located the views.
 */
package www.textandroid.textcreate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralia.prompt.tici.widget.CustomRecyclerView;
import com.dalralia.prompt.tici.widget.FrameView;
import com.dalralia.prompt.tici.widget.MirrorTextView;
import com.dalralia.prompt.tici.widget.ScaleImage;

import www.textandroid.textcreate.R;

public abstract class FloatSuspendwindowBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomControl;

  @NonNull
  public final RelativeLayout clFloatContainer;

  @NonNull
  public final FrameLayout clFloatRootview;

  @NonNull
  public final FrameView frameview;

  @NonNull
  public final GridLayout gridlayoutControl;

  @NonNull
  public final ImageView ivCheckMoudle;

  @NonNull
  public final ImageView ivFloatCamera;

  @NonNull
  public final ImageView ivFloatClose;

  /**
   * Typed as ScaleImage rather than ImageView, so callers reach that widget's own methods without
   * a cast.
   */
  @NonNull
  public final ScaleImage ivFloatDrag;

  @NonNull
  public final ImageView ivFloatEye;

  @NonNull
  public final ImageView ivFloatHorizontal;

  @NonNull
  public final ImageView ivFloatPlayPause;

  @NonNull
  public final ImageView ivFloatRestart;

  @NonNull
  public final ImageView ivFloatSetting;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final NestedScrollView nestedscrollview;

  @NonNull
  public final View readingAreaView;

  @NonNull
  public final ImageView referenceline;

  @NonNull
  public final CustomRecyclerView rvCamera;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final MirrorTextView tvText;

  @NonNull
  public final TextView tvToast;

  /**
   * Arguments are stored by position, and several share a type, so a subclass that swaps two views
   * of the same type still compiles but wires the wrong view. _localFieldCount is passed on to
   * ViewDataBinding unchanged.
   */
  protected FloatSuspendwindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomControl, RelativeLayout clFloatContainer, FrameLayout clFloatRootview,
      FrameView frameview, GridLayout gridlayoutControl, ImageView ivCheckMoudle,
      ImageView ivFloatCamera, ImageView ivFloatClose, ScaleImage ivFloatDrag,
      ImageView ivFloatEye, ImageView ivFloatHorizontal, ImageView ivFloatPlayPause,
      ImageView ivFloatRestart, ImageView ivFloatSetting, LinearLayout layoutContent,
      NestedScrollView nestedscrollview, View readingAreaView, ImageView referenceline,
      CustomRecyclerView rvCamera, TextView tvCountdown, MirrorTextView tvText, TextView tvToast) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomControl = bottomControl;
    this.clFloatContainer = clFloatContainer;
    this.clFloatRootview = clFloatRootview;
    this.frameview = frameview;
    this.gridlayoutControl = gridlayoutControl;
    this.ivCheckMoudle = ivCheckMoudle;
    this.ivFloatCamera = ivFloatCamera;
    this.ivFloatClose = ivFloatClose;
    this.ivFloatDrag = ivFloatDrag;
    this.ivFloatEye = ivFloatEye;
    this.ivFloatHorizontal = ivFloatHorizontal;
    this.ivFloatPlayPause = ivFloatPlayPause;
    this.ivFloatRestart = ivFloatRestart;
    this.ivFloatSetting = ivFloatSetting;
    this.layoutContent = layoutContent;
    this.nestedscrollview = nestedscrollview;
    this.readingAreaView = readingAreaView;
    this.referenceline = referenceline;
    this.rvCamera = rvCamera;
    this.tvCountdown = tvCountdown;
    this.tvText = tvText;
    this.tvToast = tvToast;
  }

  /**
   * If attachToRoot is true, the inflated layout is added to root. The component is whatever
   * default DataBindingUtil currently holds.
   */
  @NonNull
  public static FloatSuspendwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.float_suspendwindow, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FloatSuspendwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type; the layout id chooses which concrete
    // binding inflateInternal creates.
    return ViewDataBinding.<FloatSuspendwindowBinding>inflateInternal(inflater, R.layout.float_suspendwindow, root, attachToRoot, component);
  }

  @NonNull
  public static FloatSuspendwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the new tree comes back detached and the caller must add it to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.float_suspendwindow, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FloatSuspendwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as root and false for attach means no parent layout params are applied to the
    // inflated root.
    return ViewDataBinding.<FloatSuspendwindowBinding>inflateInternal(inflater, R.layout.float_suspendwindow, null, false, component);
  }

  /**
   * Wraps a view that was inflated elsewhere instead of inflating a new one.
   */
  public static FloatSuspendwindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FloatSuspendwindowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view really came from float_suspendwindow, because the layout id
    // passed here selects the binding type that is created.
    return (FloatSuspendwindowBinding)bind(component, view, R.layout.float_suspendwindow);
  }
}
