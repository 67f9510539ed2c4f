/*
 * Holds typed references to the three buttons of the app_activity_main layout: show_board,
 * show_shoot and showpopupwindow, under a RelativeLayout root. inflate inflates the layout,
 * optionally adds the root to the given parent, and then calls bind. bind finds the buttons in
 * that fixed order and throws a NullPointerException that names the first id not found.
 */
package www.textandroid.textcreate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.textandroid.textcreate.R;

public final class AppActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button showBoard;

  @NonNull
  public final Button showShoot;

  @NonNull
  public final Button showpopupwindow;

  private AppActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull Button showBoard,
      @NonNull Button showShoot, @NonNull Button showpopupwindow) {
    this.rootView = rootView;
    this.showBoard = showBoard;
    this.showShoot = showShoot;
    this.showpopupwindow = showpopupwindow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView lets the root take the parent's layout params
    // without attaching during inflation; a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.app_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups stop at the first missing button, and id still holds that button's id when control
    // leaves the block.
    missingId: {
      id = R.id.show_board;
      Button showBoard = ViewBindings.findChildViewById(rootView, id);
      if (showBoard == null) {
        break missingId;
      }

      id = R.id.show_shoot;
      Button showShoot = ViewBindings.findChildViewById(rootView, id);
      if (showShoot == null) {
        break missingId;
      }

      id = R.id.showpopupwindow;
      Button showpopupwindow = ViewBindings.findChildViewById(rootView, id);
      if (showpopupwindow == null) {
        break missingId;
      }

      // This cast requires the layout root to be a RelativeLayout.
      return new AppActivityMainBinding((RelativeLayout) rootView, showBoard, showShoot,
          showpopupwindow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
