/*
 * Gives typed access to the views of collapsing_toolbar_layout_concessions: an AppBarLayout root
 * holding a collapsing toolbar, a flexible-space image and its container, a scrim and a toolbar.
 * inflate creates the view tree and passes it to bind. bind looks up each required child by id in
 * a fixed order and either builds the immutable holder or throws a NullPointerException naming the
 * first id it could not find.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import nz.co.garlerex.android.movie.abc.R;

public final class CollapsingToolbarLayoutConcessionsBinding implements ViewBinding {

    /**
     * The root is the same object as appbar, because bind casts the root for both.
     */
    @NonNull
    private final AppBarLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ImageView flexibleSpaceImage;

    @NonNull
    public final RelativeLayout flexibleSpaceImageContainerRoot;

    @NonNull
    public final View scrim;

    @NonNull
    public final Toolbar toolbar;

    private CollapsingToolbarLayoutConcessionsBinding(@NonNull AppBarLayout rootView,
            @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull ImageView flexibleSpaceImage,
            @NonNull RelativeLayout flexibleSpaceImageContainerRoot, @NonNull View scrim,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.collapsingToolbar = collapsingToolbar;
        this.flexibleSpaceImage = flexibleSpaceImage;
        this.flexibleSpaceImageContainerRoot = flexibleSpaceImageContainerRoot;
        this.scrim = scrim;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollapsingToolbarLayoutConcessionsBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent and no attachment, the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollapsingToolbarLayoutConcessionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachment off and added by hand afterwards. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.collapsing_toolbar_layout_concessions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollapsingToolbarLayoutConcessionsBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so a break out of the labelled block can report
        // which view was missing.
        int id;
        missingId: {
            // The root itself serves as appbar. A root that is not an AppBarLayout fails here with
            // a ClassCastException.
            AppBarLayout appbar = (AppBarLayout) rootView;

            id = R.id.collapsing_toolbar;
            // findChildViewById searches the root's children for the id. If several views are
            // missing, the error names the first one in this order.
            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.flexible_space_image;
            ImageView flexibleSpaceImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (flexibleSpaceImage == null) {
                break missingId;
            }

            id = R.id.flexible_space_image_container_root;
            // The image container is looked up separately from the image, so each has its own
            // missing-id error.
            RelativeLayout flexibleSpaceImageContainerRoot = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (flexibleSpaceImageContainerRoot == null) {
                break missingId;
            }

            id = R.id.scrim;
            // The scrim is kept as a plain View, so no cast is needed.
            View scrim = ViewBindings.findChildViewById(rootView, id);
            if (scrim == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new CollapsingToolbarLayoutConcessionsBinding((AppBarLayout) rootView, appbar,
                    collapsingToolbar, flexibleSpaceImage, flexibleSpaceImageContainerRoot, scrim,
                    toolbar);
        }
        // getResourceName turns the numeric id into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
