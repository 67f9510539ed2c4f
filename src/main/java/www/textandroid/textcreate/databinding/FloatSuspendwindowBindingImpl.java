/*
 * Concrete binding for float_suspendwindow that locates its views and satisfies the
 * ViewDataBinding contract. sViewsWithIds maps each view id to a slot in the array filled by
 * mapBindings. The private constructor then passes those slots to the parent in its parameter
 * order, with slot 0 holding the root FrameLayout. The layout declares no variables or
 * observables, so rebinding only clears mDirtyFlags under synchronized(this).
 */
package www.textandroid.textcreate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import www.textandroid.textcreate.R;

public class FloatSuspendwindowBindingImpl extends FloatSuspendwindowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Index 0 never appears in this table because mapBindings reserves that slot for the root view.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_float_container, 1);
    sViewsWithIds.put(R.id.gridlayout_control, 2);
    sViewsWithIds.put(R.id.iv_float_close, 3);
    sViewsWithIds.put(R.id.iv_float_horizontal, 4);
    sViewsWithIds.put(R.id.iv_float_restart, 5);
    sViewsWithIds.put(R.id.iv_float_camera, 6);
    sViewsWithIds.put(R.id.iv_float_eye, 7);
    sViewsWithIds.put(R.id.frameview, 8);
    sViewsWithIds.put(R.id.nestedscrollview, 9);
    sViewsWithIds.put(R.id.layout_content, 10);
    sViewsWithIds.put(R.id.reading_area_view, 11);
    sViewsWithIds.put(R.id.tv_text, 12);
    sViewsWithIds.put(R.id.bottom_control, 13);
    sViewsWithIds.put(R.id.iv_float_setting, 14);
    sViewsWithIds.put(R.id.iv_check_moudle, 15);
    sViewsWithIds.put(R.id.iv_float_play_pause, 16);
    sViewsWithIds.put(R.id.iv_float_drag, 17);
    sViewsWithIds.put(R.id.tv_countdown, 18);
    sViewsWithIds.put(R.id.tv_toast, 19);
    sViewsWithIds.put(R.id.referenceline, 20);
    sViewsWithIds.put(R.id.rv_camera, 21);
  }

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the first executeBindings.
   * The constructor then narrows it to 1 through invalidateAll.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FloatSuspendwindowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 22 is the array size: slot 0 for the root plus slots 1 through 21 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private FloatSuspendwindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields because nothing observable is bound. Each index matches the table above;
    // for example, bottom_control was put at 13, so bindings[13] becomes bottomControl.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[0]
        , (com.dalralia.prompt.tici.widget.FrameView) bindings[8]
        , (android.widget.GridLayout) bindings[2]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (com.dalralia.prompt.tici.widget.ScaleImage) bindings[17]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.core.widget.NestedScrollView) bindings[9]
        , (android.view.View) bindings[11]
        , (android.widget.ImageView) bindings[20]
        , (com.dalralia.prompt.tici.widget.CustomRecyclerView) bindings[21]
        , (android.widget.TextView) bindings[18]
        , (com.dalralia.prompt.tici.widget.MirrorTextView) bindings[12]
        , (android.widget.TextView) bindings[19]
        );
    // Clears the root's tag, which mapBindings has already read. setRootTag then stores this
    // binding on root so a later bind on the same view can find it.
    this.clFloatRootview.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only one dirty bit exists because the layout has no variables.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports success for any id without storing anything, since this layout has no variables to
    // set.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flags is the whole binding step, after which hasPendingBindings returns
        // false.
        mDirtyFlags = 0;
    }
  }
}
