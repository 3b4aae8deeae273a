/*
 * Binds DeprecationActivity's views: it sets the body text view, attaches the click listener to
 * the button, and returns an unbinder that releases both.
 */
package com.welrevik.sungoals.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrevik.sungoals.R;

public class DeprecationActivity$$ViewBinder<T extends DeprecationActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    BindingUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails at bind time if the layout lacks the view, so the field is never left
    // null after a successful bind.
    target.deprecationBody = finder.castView(finder.findRequiredView(source, R.id.deprecation_body, "field 'deprecationBody'"), R.id.deprecation_body, "field 'deprecationBody'");
    View view;
    view = finder.findRequiredView(source, R.id.visit_website_button, "method 'onClickVisitWebsite'");
    // The unbinder keeps the button so it can remove the listener later.
    unbinder.visitWebsiteButton = view;
    view.setOnClickListener(new ActivityClickListener(this, target));
    return unbinder;
  }

  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<T>(target);
  }

  protected static class BindingUnbinder<T extends DeprecationActivity> implements Unbinder {
    private T target;

    View visitWebsiteButton;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clearing the listener drops the button's reference to the activity; the target is cleared
     * last because the first line still needs it.
     */
    @Override public void unbind() {
      target.deprecationBody = null;
      visitWebsiteButton.setOnClickListener(null);
      visitWebsiteButton = null;
      target = null;
    }
  }
}
