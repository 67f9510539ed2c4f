/*
 * Gives typed access to the two id-bearing views of the recorded-videos layout. Every inflate
 * overload reaches ViewDataBinding.inflateInternal with R.layout.activity_camera_record, and bind
 * reaches ViewDataBinding.bind. Both paths end with the mapper choosing
 * ActivityCameraRecordBindingImpl, which passes the views in through the protected constructor.
 */
package www.textandroid.textcreate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import www.textandroid.textcreate.R;

/**
 * Holds the views of the recorded-videos screen, R.layout.activity_camera_record.
 */
public abstract class ActivityCameraRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final RecyclerView lvShoot;

  /**
   * _localFieldCount is the number of observed fields, and the subclass passes 0. The view fields
   * are final and set once here, so they cannot be swapped later.
   */
  protected ActivityCameraRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconBack,
      RecyclerView lvShoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconBack = iconBack;
    this.lvShoot = lvShoot;
  }

  @NonNull
  public static ActivityCameraRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends layout parameters, and the inflated layout is added to it only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraRecordBinding>inflateInternal(inflater, R.layout.activity_camera_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCameraRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no parent layout parameters and is attached
    // nowhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraRecordBinding>inflateInternal(inflater, R.layout.activity_camera_record, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_camera_record layout.
   */
  public static ActivityCameraRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper returns the general ViewDataBinding type, so the cast narrows it to this class.
    return (ActivityCameraRecordBinding)bind(component, view, R.layout.activity_camera_record);
  }
}
