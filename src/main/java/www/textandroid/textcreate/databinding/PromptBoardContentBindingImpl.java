/*
 * Builds the concrete prompt-board binding. The public constructor has mapBindings walk the root's
 * view tree once and fill a 14-slot array: slot 0 is the root RelativeLayout, and slots 1 to 13
 * are the views listed in sViewsWithIds. The private constructor casts each slot to its field type
 * in the superclass's parameter order. The layout has no variables or observed fields, so the
 * binding logic only tracks a dirty flag: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
 */
package www.textandroid.textcreate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import www.textandroid.textcreate.R;

public class PromptBoardContentBindingImpl extends PromptBoardContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // null means the layout has no included sub-layouts that need their own bindings.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. These numbers must match the
        // indices read in the private constructor; for example, R.id.btn_horizonal goes to slot
        // 11, which becomes the first view argument, btnHorizonal.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nestedscrollview, 1);
        sViewsWithIds.put(R.id.textcontext, 2);
        sViewsWithIds.put(R.id.referenceline, 3);
        sViewsWithIds.put(R.id.tv_countdown, 4);
        sViewsWithIds.put(R.id.tv_toast, 5);
        sViewsWithIds.put(R.id.iv_content_play, 6);
        sViewsWithIds.put(R.id.view_heightlight, 7);
        sViewsWithIds.put(R.id.layout_control, 8);
        sViewsWithIds.put(R.id.icon_back, 9);
        sViewsWithIds.put(R.id.toogle, 10);
        sViewsWithIds.put(R.id.btn_horizonal, 11);
        sViewsWithIds.put(R.id.btn_vertical, 12);
        sViewsWithIds.put(R.id.icon_setting, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public PromptBoardContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root's slot 0 plus the 13 id slots mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PromptBoardContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields. Each slot is cast to the type its
        // superclass parameter expects, so changing a view's type in the layout needs the matching
        // cast here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.dalralia.prompt.tici.widget.MirrorTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.dalralia.prompt.tici.widget.HeightLightView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root view, which the root does not keep once mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the binding can later be retrieved from the
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so the first frame runs executeBindings
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout has no variables or observed fields to
                // track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored; the method returns true for any
        // variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change ever marks the binding dirty or triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no binding expressions to evaluate, so running the bindings only resets the
        // dirty flags to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
