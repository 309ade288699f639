/*
 * Looks up the settings layout's toolbar, its three action views and the container once per
 * inflated tree, and keeps them in final fields.
 */
package com.najlepsieonlinefilmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.najlepsieonlinefilmy.R;

// View holder for activity_screens_settings.xml: the settings screen.
public final class ActivitySettingsBinding {

    public final View root;
    public final Toolbar toolbar;
    public final View clearListButton;
    public final View editProfileButton;
    public final View cancelSubscriptionButton;
    public final FrameLayout settingsContainer;

    /**
     * A missing id leaves its field null. settingsContainer must be a FrameLayout (or a subclass)
     * in the layout, or this assignment throws ClassCastException.
     */
    public ActivitySettingsBinding(View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        clearListButton = root.findViewById(R.id.clearListButton);
        editProfileButton = root.findViewById(R.id.editProfileButton);
        cancelSubscriptionButton = root.findViewById(R.id.cancelSubscriptionButton);
        settingsContainer = root.findViewById(R.id.settingsContainer);
    }

    /**
     * With attachToParent true the returned view is parent itself, so root then refers to the
     * parent, not to the settings layout.
     */
    public static ActivitySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ActivitySettingsBinding(inflater.inflate(R.layout.activity_screens_settings, parent, attachToParent));
    }
}
