/*
 * Concrete binding for activity_shoot_prompt, which has no variables or expressions. A static
 * table maps 23 view ids to slots 1 to 23 of the array that mapBindings fills. Slot 0 is the root
 * RelativeLayout. The private constructor casts each slot to its field type and passes the views
 * to the superclass in that constructor's parameter order. The only state is mDirtyFlags:
 * invalidateAll sets it to 1 and requests a rebind, and executeBindings clears it to 0, so
 * hasPendingBindings is true only between those two steps.
 */
package www.textandroid.textcreate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import www.textandroid.textcreate.R;

public class ActivityShootPromptBindingImpl extends ActivityShootPromptBinding {

    /**
     * Null because the layout includes no other layouts through include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view resource ids and values are indexes into the bindings array; for example,
        // R.id.aibutton maps to 8, so bindings[8] is the SwitchButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.previewview, 1);
        sViewsWithIds.put(R.id.layout_titlebar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.board_hide, 4);
        sViewsWithIds.put(R.id.iv_camera_switch, 5);
        sViewsWithIds.put(R.id.iv_camera_recoreding, 6);
        sViewsWithIds.put(R.id.layout_befor_recored, 7);
        sViewsWithIds.put(R.id.aibutton, 8);
        sViewsWithIds.put(R.id.icon_record, 9);
        sViewsWithIds.put(R.id.botton_control, 10);
        sViewsWithIds.put(R.id.setting_text, 11);
        sViewsWithIds.put(R.id.area_prompt, 12);
        sViewsWithIds.put(R.id.shoot_ratio, 13);
        sViewsWithIds.put(R.id.layout_recoreding, 14);
        sViewsWithIds.put(R.id.tv_countdown, 15);
        sViewsWithIds.put(R.id.tv_recored_time, 16);
        sViewsWithIds.put(R.id.icon_recording, 17);
        sViewsWithIds.put(R.id.icon_delete_back, 18);
        sViewsWithIds.put(R.id.icon_finish, 19);
        sViewsWithIds.put(R.id.tv_continue, 20);
        sViewsWithIds.put(R.id.nestedscrollview, 21);
        sViewsWithIds.put(R.id.textcontext, 22);
        sViewsWithIds.put(R.id.tv_toast, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityShootPromptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array size: slot 0 for the root plus the 23 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityShootPromptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable local fields to track. Each index must match its
        // sViewsWithIds entry and its place in the superclass parameter list; for example,
        // previewview is slot 1 but is the sixteenth view argument.
        super(bindingComponent, root, 0
            , (com.suke.widget.SwitchButton) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[21]
            , (androidx.camera.view.PreviewView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (com.dalralia.prompt.tici.widget.MirrorTextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            );
        // The root comes from slot 0, which is not in sViewsWithIds because mapBindings always
        // stores the root there.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that the layout put on the root; setRootTag then tags the root with this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so one executeBindings pass runs after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables to track one by one; any
                // nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use, so a
            // concurrent update is not seen half-done.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so binding only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
