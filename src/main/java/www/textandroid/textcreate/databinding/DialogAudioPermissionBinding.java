/*
 * Holds typed references to the six views of the dialog_audio_permission layout, under a
 * RelativeLayout root. inflate inflates the layout detached, adds it to the parent only when
 * asked, and then calls bind. bind looks up the views in a fixed order: dialog_close,
 * suspend_permission_title, tv_audio_permission, tv_audio_tips, tv_permission_open and
 * tv_permission_tips. The first view not found ends the lookups, and bind throws a
 * NullPointerException that carries its resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.textandroid.textcreate.R;

public final class DialogAudioPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final TextView suspendPermissionTitle;

  @NonNull
  public final TextView tvAudioPermission;

  @NonNull
  public final TextView tvAudioTips;

  @NonNull
  public final TextView tvPermissionOpen;

  /**
   * Typed as a RelativeLayout, not a TextView, and bind looks it up with that type.
   */
  @NonNull
  public final RelativeLayout tvPermissionTips;

  private DialogAudioPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogClose, @NonNull TextView suspendPermissionTitle,
      @NonNull TextView tvAudioPermission, @NonNull TextView tvAudioTips,
      @NonNull TextView tvPermissionOpen, @NonNull RelativeLayout tvPermissionTips) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.suspendPermissionTitle = suspendPermissionTitle;
    this.tvAudioPermission = tvAudioPermission;
    this.tvAudioTips = tvAudioTips;
    this.tvPermissionOpen = tvPermissionOpen;
    this.tvPermissionTips = tvPermissionTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the root take the parent's layout params; addView then needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_audio_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioPermissionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id first, so a break leaves id holding the first missing view; for example,
    // if only tv_audio_tips is absent, the first three lookups succeed and id is
    // R.id.tv_audio_tips.
    missingId: {
      id = R.id.dialog_close;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.suspend_permission_title;
      TextView suspendPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (suspendPermissionTitle == null) {
        break missingId;
      }

      id = R.id.tv_audio_permission;
      TextView tvAudioPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioPermission == null) {
        break missingId;
      }

      id = R.id.tv_audio_tips;
      TextView tvAudioTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTips == null) {
        break missingId;
      }

      id = R.id.tv_permission_open;
      TextView tvPermissionOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionOpen == null) {
        break missingId;
      }

      // The variable type sets the type findChildViewById returns, so this view is used as a
      // RelativeLayout.
      id = R.id.tv_permission_tips;
      RelativeLayout tvPermissionTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTips == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root must be a RelativeLayout, or this cast
      // throws a ClassCastException.
      return new DialogAudioPermissionBinding((RelativeLayout) rootView, dialogClose,
          suspendPermissionTitle, tvAudioPermission, tvAudioTips, tvPermissionOpen,
          tvPermissionTips);
    }
    // Reached only through a break, and turns the missing id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
