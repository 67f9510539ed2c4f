/*
 * Gives typed access to the privacy-policy dialog layout: title, content, agree and not-now
 * TextViews under a ConstraintLayout root. inflate inflates R.layout.privacy_dialog_layout
 * unattached, optionally adds it to the parent, and hands it to bind. bind looks up the four views
 * by id in the fixed order agree, content, notnow, title. It throws a NullPointerException naming
 * the first one that is absent.
 */
package www.textandroid.textcreate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.textandroid.textcreate.R;

public final class PrivacyDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView privacyPolicyAgree;

  @NonNull
  public final TextView privacyPolicyContent;

  @NonNull
  public final TextView privacyPolicyNotnow;

  @NonNull
  public final TextView privacyPolicyTitle;

  private PrivacyDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView privacyPolicyAgree, @NonNull TextView privacyPolicyContent,
      @NonNull TextView privacyPolicyNotnow, @NonNull TextView privacyPolicyTitle) {
    this.rootView = rootView;
    this.privacyPolicyAgree = privacyPolicyAgree;
    this.privacyPolicyContent = privacyPolicyContent;
    this.privacyPolicyNotnow = privacyPolicyNotnow;
    this.privacyPolicyTitle = privacyPolicyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the dialog layout rather than the parent. The parent, which must
    // be non-null when attachToParent is true, receives it through addView below.
    View root = inflater.inflate(R.layout.privacy_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the failed view. For example,
    // if content and title are both missing, only content is reported, because it is checked
    // second and title last.
    missingId: {
      id = R.id.privacy_policy_agree;
      TextView privacyPolicyAgree = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyAgree == null) {
        break missingId;
      }

      id = R.id.privacy_policy_content;
      TextView privacyPolicyContent = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyContent == null) {
        break missingId;
      }

      id = R.id.privacy_policy_notnow;
      TextView privacyPolicyNotnow = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyNotnow == null) {
        break missingId;
      }

      id = R.id.privacy_policy_title;
      TextView privacyPolicyTitle = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four lookups succeed. The four TextViews are
      // passed in the same order as the constructor's parameters.
      return new PrivacyDialogLayoutBinding((ConstraintLayout) rootView, privacyPolicyAgree,
          privacyPolicyContent, privacyPolicyNotnow, privacyPolicyTitle);
    }
    // getResourceName gives the full package:type/name form of the id, making the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
