/*
 * Builds ActivityShootFinishBinding from an inflated tree. mapBindings collects the four
 * id-bearing views and the RelativeLayout root into a five-slot array, and the constructor casts
 * each slot and hands it to the parent. No variables or expressions are bound, so the dirty flag
 * only marks a first pass as pending.
 */
package www.textandroid.textcreate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import www.textandroid.textcreate.R;

public class ActivityShootFinishBindingImpl extends ActivityShootFinishBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot order follows the layout: videoview is 1, icon_back 2, tv_back_to_home 3 and
    // btn_save_video 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.videoview, 1);
    sViewsWithIds.put(R.id.icon_back, 2);
    sViewsWithIds.put(R.id.tv_back_to_home, 3);
    sViewsWithIds.put(R.id.btn_save_video, 4);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityShootFinishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityShootFinishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parameters follow field names, so the slots are reordered: btnSaveVideo is bindings[4] and
    // videoview is bindings[1]. A view whose type differs from its cast throws ClassCastException
    // here.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.VideoView) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // The root's layout tag is dropped once mapping is done, and setRootTag records this binding
    // on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit is enough because there are no variables to track separately.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any variable id is reported as set even though nothing is kept, since the layout declares
    // none.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to update, so a bind only clears the pending flag.
      mDirtyFlags = 0;
    }
  }
}
