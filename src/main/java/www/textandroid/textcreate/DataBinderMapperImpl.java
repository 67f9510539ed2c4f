/*
 * Maps each data-binding layout of the app to the class that binds it, in both directions.
 * getDataBinder builds a binding for an inflated view only when the layout id and the tag on the
 * view's root both name the same one of the six layouts. getLayoutId turns such a tag back into
 * its layout id.
 */
package www.textandroid.textcreate;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import www.textandroid.textcreate.databinding.ActivityCameraRecordBindingImpl;
import www.textandroid.textcreate.databinding.ActivityShootFinishBindingImpl;
import www.textandroid.textcreate.databinding.ActivityShootPromptBindingImpl;
import www.textandroid.textcreate.databinding.FloatSuspendwindowBindingImpl;
import www.textandroid.textcreate.databinding.PromptBoardContentBindingImpl;
import www.textandroid.textcreate.databinding.PromptBoardSettingBindingImpl;

/**
 * What the data binding compiler generates for this app: each data-binding layout, known by the
 * tag on its root, and the *BindingImpl that binds it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The tag is the only record of which layout the root came from, so an untagged view is
    // rejected before any comparison.
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Both checks must hold. For example, layoutId R.layout.prompt_board_setting with tag
    // "layout/prompt_board_setting_0" reaches PromptBoardSettingBindingImpl, while the same id
    // with any other tag falls through to the exception below.
    if (layoutId == R.layout.float_suspendwindow && "layout/float_suspendwindow_0".equals(tag)) {
      return new FloatSuspendwindowBindingImpl(component, view);
    }
    if (layoutId == R.layout.prompt_board_content && "layout/prompt_board_content_0".equals(tag)) {
      return new PromptBoardContentBindingImpl(component, view);
    }
    if (layoutId == R.layout.activity_shoot_prompt && "layout/activity_shoot_prompt_0".equals(tag)) {
      return new ActivityShootPromptBindingImpl(component, view);
    }
    if (layoutId == R.layout.prompt_board_setting && "layout/prompt_board_setting_0".equals(tag)) {
      return new PromptBoardSettingBindingImpl(component, view);
    }
    if (layoutId == R.layout.activity_camera_record && "layout/activity_camera_record_0".equals(tag)) {
      return new ActivityCameraRecordBindingImpl(component, view);
    }
    if (layoutId == R.layout.activity_shoot_finish && "layout/activity_shoot_finish_0".equals(tag)) {
      return new ActivityShootFinishBindingImpl(component, view);
    }
    // Reached by a tag that does not match the requested layout, or by a layout not in this list.
    throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag throws NullPointerException here, because Java's switch on a String dereferences
    // it.
    switch (tag) {
      case "layout/float_suspendwindow_0": return R.layout.float_suspendwindow;
      case "layout/prompt_board_content_0": return R.layout.prompt_board_content;
      case "layout/activity_shoot_prompt_0": return R.layout.activity_shoot_prompt;
      case "layout/prompt_board_setting_0": return R.layout.prompt_board_setting;
      case "layout/activity_camera_record_0": return R.layout.activity_camera_record;
      case "layout/activity_shoot_finish_0": return R.layout.activity_shoot_finish;
      // 0 is never a valid Android resource id, so it marks a tag this mapper does not know.
      default: return 0;
    }
  }
}
