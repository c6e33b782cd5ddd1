/*
 * Wraps the item_semester layout, a LinearLayout root with one required text view for the semester
 * name. inflate builds the tree, and bind pairs the root with that child, throwing with its
 * resource name when it is absent.
 */
package com.zalteria.alraskon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalteria.alraskon.R;

public final class ItemSemesterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView semesterName;

  private ItemSemesterBinding(@NonNull LinearLayout rootView, @NonNull TextView semesterName) {
    this.rootView = rootView;
    this.semesterName = semesterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSemesterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout attributes from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSemesterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_semester, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSemesterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.semester_name;
      TextView semesterName = ViewBindings.findChildViewById(rootView, id);
      if (semesterName == null) {
        break missingId;
      }

      return new ItemSemesterBinding((LinearLayout) rootView, semesterName);
    }
    // id can only hold R.id.semester_name here, since that is the one lookup, so the message reads
    // as package:id/semester_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
