/*
 * Binds the activity_main layout: its ConstraintLayout root, a BottomNavigationView and a
 * NonSwipeableViewPager. As in the other bindings, inflate leads to bind, which returns an
 * instance only once every required view is found. Unlike them, container needs no lookup because
 * it is the root itself, so container and getRoot return the same object.
 */
package com.sh.chedaibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sh.chedaibao.R;
import com.sh.chedaibao.view.NonSwipeableViewPager;

public final class ActivityMainBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Same object as rootView, assigned in bind without any ID lookup.
     */
    public final ConstraintLayout container;
    public final BottomNavigationView navView;
    public final NonSwipeableViewPager viewPager;

    private ActivityMainBinding(ConstraintLayout rootView,
        ConstraintLayout container,
        BottomNavigationView navView,
        NonSwipeableViewPager viewPager) {
        this.rootView = rootView;
        this.container = container;
        this.navView = navView;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the result is the layout root; a requested attach is done by
        // hand below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // Each required view is looked up in turn; the first missing one is reported.
        int id;
        missingId: {
            // No lookup here: container is just the root cast to ConstraintLayout, so it cannot be
            // missing, and only a root of another type fails, with ClassCastException.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // Only this lookup and the next one can reach the throw below.
            id = R.id.nav_view;
            BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }

            id = R.id.view_pager;
            NonSwipeableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityMainBinding((ConstraintLayout) rootView, container, navView,
                    viewPager);
        }
        // id still holds whichever of nav_view or view_pager was not found, and its resource name
        // goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
