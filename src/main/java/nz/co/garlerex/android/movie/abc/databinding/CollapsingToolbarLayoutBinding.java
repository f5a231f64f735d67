/*
 * Base type for the data-bound collapsing_toolbar_layout. It holds its app bar, collapsing
 * toolbar, toolbar and toolbar text views, plus one bindable boolean, mHideShadow. Subclasses
 * supply setHideShadow. The static inflate and bind methods build an instance through
 * ViewDataBinding's helpers, using DataBindingUtil's default component unless one is passed in.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CollapsingToolbarLayoutBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbar;

    @NonNull
    public final nz.co.garlerex.android.movie.abc.ui.views.RelativeSizeCollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final android.widget.TextView toolbarText;

    /**
     * Written by the subclass setter and read back by getHideShadow. Its default is false until
     * set.
     */
    @Bindable
    protected boolean mHideShadow;

    /**
     * The local field count tells ViewDataBinding how many observable fields the subclass tracks.
     */
    public CollapsingToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.appbar.AppBarLayout appbar, nz.co.garlerex.android.movie.abc.ui.views.RelativeSizeCollapsingToolbarLayout collapsingToolbar,
        androidx.appcompat.widget.Toolbar toolbar,
        android.widget.TextView toolbarText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.collapsingToolbar = collapsingToolbar;
        this.toolbar = toolbar;
        this.toolbarText = toolbarText;
    }

    public abstract void setHideShadow(boolean hideShadow);

    public boolean getHideShadow() {
        return mHideShadow;
    }

    @NonNull
    public static CollapsingToolbarLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates with the app-wide default binding component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static CollapsingToolbarLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the returned root is detached. The cast
        // relies on this layout producing a binding of this type.
        return (CollapsingToolbarLayoutBinding) inflateInternal(inflater, nz.co.garlerex.android.movie.abc.R.layout.collapsing_toolbar_layout, null, false, bindingComponent);
    }


    @NonNull
    public static CollapsingToolbarLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CollapsingToolbarLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The root is attached to parent only when attachToParent is true.
        return (CollapsingToolbarLayoutBinding) inflateInternal(inflater, nz.co.garlerex.android.movie.abc.R.layout.collapsing_toolbar_layout, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static CollapsingToolbarLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CollapsingToolbarLayoutBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated from collapsing_toolbar_layout instead of
        // inflating a new one.
        return (CollapsingToolbarLayoutBinding)bind(bindingComponent, view, nz.co.garlerex.android.movie.abc.R.layout.collapsing_toolbar_layout);
    }
}
