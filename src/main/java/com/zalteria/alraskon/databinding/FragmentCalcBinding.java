/*
 * Binds the calculation fragment's layout, rooted at a ScrollView, to eight typed views: two
 * TextInputEditText inputs, a MaterialCardView and five TextViews. Callers either inflate
 * R.layout.fragment_calc through an inflate overload, which passes the new root to bind, or call
 * bind on a view they already hold. In both cases bind requires all eight children before it
 * builds the binding.
 */
package com.zalteria.alraskon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalteria.alraskon.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentCalcBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as the Material library's TextInputEditText, so the view with this ID in the layout must
   * be that class or a subclass of it.
   */
  @NonNull
  public final TextInputEditText assignmentInput;

  @NonNull
  public final TextView assignmentResult;

  /**
   * Found by its own ID like every other field; bind does not check whether evaluationText lies
   * inside this card.
   */
  @NonNull
  public final MaterialCardView evaluationBox;

  @NonNull
  public final TextView evaluationText;

  @NonNull
  public final TextInputEditText examInput;

  @NonNull
  public final TextView examResult;

  @NonNull
  public final TextView finalScore;

  @NonNull
  public final TextView title;

  private FragmentCalcBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText assignmentInput, @NonNull TextView assignmentResult,
      @NonNull MaterialCardView evaluationBox, @NonNull TextView evaluationText,
      @NonNull TextInputEditText examInput, @NonNull TextView examResult,
      @NonNull TextView finalScore, @NonNull TextView title) {
    this.rootView = rootView;
    this.assignmentInput = assignmentInput;
    this.assignmentResult = assignmentResult;
    this.evaluationBox = evaluationBox;
    this.evaluationText = evaluationText;
    this.examInput = examInput;
    this.examResult = examResult;
    this.finalScore = finalScore;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalcBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToParent false, the parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for the root's layout params; false leaves attaching to
    // the addView call below.
    View root = inflater.inflate(R.layout.fragment_calc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalcBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one ends the search and is reported.
    int id;
    // As an example, a layout lacking only finalScore gets through the first six lookups, leaves
    // the block with id set to R.id.finalScore, and never looks up title.
    missingId: {
      id = R.id.assignmentInput;
      TextInputEditText assignmentInput = ViewBindings.findChildViewById(rootView, id);
      if (assignmentInput == null) {
        break missingId;
      }

      id = R.id.assignmentResult;
      TextView assignmentResult = ViewBindings.findChildViewById(rootView, id);
      if (assignmentResult == null) {
        break missingId;
      }

      id = R.id.evaluationBox;
      MaterialCardView evaluationBox = ViewBindings.findChildViewById(rootView, id);
      if (evaluationBox == null) {
        break missingId;
      }

      id = R.id.evaluationText;
      TextView evaluationText = ViewBindings.findChildViewById(rootView, id);
      if (evaluationText == null) {
        break missingId;
      }

      id = R.id.examInput;
      TextInputEditText examInput = ViewBindings.findChildViewById(rootView, id);
      if (examInput == null) {
        break missingId;
      }

      id = R.id.examResult;
      TextView examResult = ViewBindings.findChildViewById(rootView, id);
      if (examResult == null) {
        break missingId;
      }

      id = R.id.finalScore;
      TextView finalScore = ViewBindings.findChildViewById(rootView, id);
      if (finalScore == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException if bind was handed a root of another type.
      return new FragmentCalcBinding((ScrollView) rootView, assignmentInput, assignmentResult,
          evaluationBox, evaluationText, examInput, examResult, finalScore, title);
    }
    // Converts the ID left in id into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
