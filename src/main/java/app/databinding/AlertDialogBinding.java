/*
 * Holds the views of an alert dialog layout: a title, a message, a content container, positive and
 * negative TextViews and one further View. It has no bound variables of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AlertDialogBinding extends ViewDataBinding {
  @Nullable
  public final View btnDriver;

  @Nullable
  public final LinearLayout content;

  @Nullable
  public final TextView messageContent;

  @Nullable
  public final TextView negativeTextView;

  @Nullable
  public final TextView positiveTextView;

  @Nullable
  public final TextView title;

  /**
   * Stores each view argument unchanged in its final field; the fields can't be reassigned later,
   * so a different set of views needs a new binding.
   */
  public AlertDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnDriver, LinearLayout content, TextView messageContent, TextView negativeTextView,
      TextView positiveTextView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDriver = btnDriver;
    this.content = content;
    this.messageContent = messageContent;
    this.negativeTextView = negativeTextView;
    this.positiveTextView = positiveTextView;
    this.title = title;
  }
}
