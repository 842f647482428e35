/*
 * Holds typed handles to the container FrameLayout and ivLauncherIcon from the activity_launcher
 * layout, plus static factories that inflate or bind that layout and return an instance of a
 * subclass. It declares no bindable variable, so callers use it only to reach these two views.
 */
package com.telrovik.artifact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLauncherBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.widget.ImageView ivLauncherIcon;

    /**
     * A subclass passes the two located views; _localFieldCount is the number of observable fields
     * the binding tracks.
     */
    protected ActivityLauncherBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container
        , android.widget.ImageView ivLauncherIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivLauncherIcon = ivLauncherIcon;
    }

    @NonNull
    public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This fails if activity_launcher is not mapped to this binding class.
        return ViewDataBinding.<ActivityLauncherBinding>inflateInternal(inflater, com.telrovik.artifact.R.layout.activity_launcher, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching.
        return ViewDataBinding.<ActivityLauncherBinding>inflateInternal(inflater, com.telrovik.artifact.R.layout.activity_launcher, null, false, component);
    }
    @NonNull
    public static ActivityLauncherBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLauncherBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityLauncherBinding)bind(component, view, com.telrovik.artifact.R.layout.activity_launcher);
    }
}
