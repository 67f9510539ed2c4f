/*
 * Gives typed access to the four id-bearing views of the finished-recording layout: a VideoView, a
 * back icon and two text views. The inflate overloads lead to ViewDataBinding.inflateInternal with
 * R.layout.activity_shoot_finish, and bind leads to ViewDataBinding.bind. After that, the mapper
 * constructs ActivityShootFinishBindingImpl, which passes the views to the protected constructor.
 */
package www.textandroid.textcreate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import www.textandroid.textcreate.R;

/**
 * Holds the views of the finished-recording screen, R.layout.activity_shoot_finish.
 */
public abstract class ActivityShootFinishBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSaveVideo;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final TextView tvBackToHome;

  @NonNull
  public final VideoView videoview;

  /**
   * Parameters are ordered by field name, not by position in the layout, so the subclass must pass
   * its slots in this order.
   */
  protected ActivityShootFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSaveVideo,
      ImageView iconBack,
      TextView tvBackToHome,
      VideoView videoview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveVideo = btnSaveVideo;
    this.iconBack = iconBack;
    this.tvBackToHome = tvBackToHome;
    this.videoview = videoview;
  }

  @NonNull
  public static ActivityShootFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends layout parameters, and the layout joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShootFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This deprecated form takes the component as a plain Object, and every inflate route ends
    // either here or in the parentless form below.
    return ViewDataBinding.<ActivityShootFinishBinding>inflateInternal(inflater, R.layout.activity_shoot_finish, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShootFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form gives the result no layout parameters from a parent and attaches it to
    // nothing.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShootFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShootFinishBinding>inflateInternal(inflater, R.layout.activity_shoot_finish, null, false, component);
  }

  public static ActivityShootFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShootFinishBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the mapper's general result. The view must be this layout's root with a matching
    // tag, or the mapper throws.
    return (ActivityShootFinishBinding)bind(component, view, R.layout.activity_shoot_finish);
  }
}
