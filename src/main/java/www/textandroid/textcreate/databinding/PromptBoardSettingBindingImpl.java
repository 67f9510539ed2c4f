/*
 * Builds PromptBoardSettingBinding from an inflated tree. sViewsWithIds gives each of the eighteen
 * id-bearing views a slot from 1 to 18, and mapBindings fills a nineteen-slot array with the
 * ScrollView root in slot 0. The private constructor casts each slot and passes it to the parent
 * in field-name order. Nothing in the layout is bound to data, so a bind only clears the pending
 * flag.
 */
package www.textandroid.textcreate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import www.textandroid.textcreate.R;

public class PromptBoardSettingBindingImpl extends PromptBoardSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots follow the layout's order, from btn_constant_speed at 1 to rv_bgcolors at 18. Adding
    // an id means a new slot here, a larger count in the constructor below and a new cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_constant_speed, 1);
    sViewsWithIds.put(R.id.btn_smart_prompt, 2);
    sViewsWithIds.put(R.id.tv_textsize, 3);
    sViewsWithIds.put(R.id.seekbar_textsize, 4);
    sViewsWithIds.put(R.id.tv_playspeed, 5);
    sViewsWithIds.put(R.id.seekbar_playspeed, 6);
    sViewsWithIds.put(R.id.tv_lazyplay, 7);
    sViewsWithIds.put(R.id.seekbar_lazyplay, 8);
    sViewsWithIds.put(R.id.btn_loop_roll, 9);
    sViewsWithIds.put(R.id.btn_reference, 10);
    sViewsWithIds.put(R.id.btn_heightlight, 11);
    sViewsWithIds.put(R.id.layout_heightlight, 12);
    sViewsWithIds.put(R.id.tv_heightlightcontrol, 13);
    sViewsWithIds.put(R.id.seekbar_hightlightcontrol, 14);
    sViewsWithIds.put(R.id.tv_none_hightlight_control, 15);
    sViewsWithIds.put(R.id.seekbar_none_hightlight_control, 16);
    sViewsWithIds.put(R.id.rv_textcolors, 17);
    sViewsWithIds.put(R.id.rv_bgcolors, 18);
  }

  @NonNull
  private final android.widget.ScrollView mboundView0;

  /**
   * Every bit is set at first, and the constructor's invalidateAll reduces it to the single bit
   * used.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public PromptBoardSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 is the slot count: the eighteen mapped ids plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private PromptBoardSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow field names, not slots, so the indexes jump: btnHeightlight takes bindings[11]
    // from btn_heightlight, and rvBgcolors takes bindings[18]. A view whose type differs from its
    // cast throws ClassCastException during construction.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (com.suke.widget.SwitchButton) bindings[11]
        , (com.suke.widget.SwitchButton) bindings[9]
        , (com.suke.widget.SwitchButton) bindings[10]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[18]
        , (androidx.recyclerview.widget.RecyclerView) bindings[17]
        , (android.widget.SeekBar) bindings[14]
        , (android.widget.SeekBar) bindings[8]
        , (android.widget.SeekBar) bindings[16]
        , (android.widget.SeekBar) bindings[6]
        , (android.widget.SeekBar) bindings[4]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    // The root's layout tag is cleared after mapping, and setRootTag stores this binding on the
    // root instead.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // With no variables, one bit stands for a single pending bind, and requestRebind schedules
      // that pass.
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
    // No variables exist, so the call accepts any id and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Without observable fields, no change can mark the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no views to update, so clearing the flag is the whole bind and makes
      // hasPendingBindings return false.
      mDirtyFlags = 0;
    }
  }
}
