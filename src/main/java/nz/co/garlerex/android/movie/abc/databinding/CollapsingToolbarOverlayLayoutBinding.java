/*
 * Gives typed access to the views of collapsing_toolbar_overlay_layout: a LinearLayout root
 * holding cinema distance, address, city, primary and secondary texts, their containers and a play
 * icon. inflate creates the view tree and passes it to bind. bind resolves every required child by
 * id in a fixed order. If all are found it returns an immutable holder whose root doubles as
 * collapsingToolbarOverlayLayout; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;

public final class CollapsingToolbarOverlayLayoutBinding implements ViewBinding {

    /**
     * Private copy of the root, returned by getRoot. It is the same object exposed as
     * collapsingToolbarOverlayLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout cinemaDistanceContainer;

    @NonNull
    public final TextView collapsingToolbarContentAddress2;

    @NonNull
    public final TextView collapsingToolbarContentCity;

    @NonNull
    public final LinearLayout collapsingToolbarContentDetailTextContainer;

    @NonNull
    public final TextView collapsingToolbarContentInfoCinemaDistance;

    @NonNull
    public final TextView collapsingToolbarContentPrimaryText;

    @NonNull
    public final TextView collapsingToolbarContentSecondaryText;

    @NonNull
    public final LinearLayout collapsingToolbarContentTextContainer;

    /**
     * Not a child lookup: bind fills this with the root view itself.
     */
    @NonNull
    public final LinearLayout collapsingToolbarOverlayLayout;

    @NonNull
    public final ImageView playIcon;

    /**
     * Private, so instances come only from bind, after every view has been checked as non-null.
     */
    private CollapsingToolbarOverlayLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout cinemaDistanceContainer,
            @NonNull TextView collapsingToolbarContentAddress2,
            @NonNull TextView collapsingToolbarContentCity,
            @NonNull LinearLayout collapsingToolbarContentDetailTextContainer,
            @NonNull TextView collapsingToolbarContentInfoCinemaDistance,
            @NonNull TextView collapsingToolbarContentPrimaryText,
            @NonNull TextView collapsingToolbarContentSecondaryText,
            @NonNull LinearLayout collapsingToolbarContentTextContainer,
            @NonNull LinearLayout collapsingToolbarOverlayLayout, @NonNull ImageView playIcon) {
        this.rootView = rootView;
        this.cinemaDistanceContainer = cinemaDistanceContainer;
        this.collapsingToolbarContentAddress2 = collapsingToolbarContentAddress2;
        this.collapsingToolbarContentCity = collapsingToolbarContentCity;
        this.collapsingToolbarContentDetailTextContainer = collapsingToolbarContentDetailTextContainer;
        this.collapsingToolbarContentInfoCinemaDistance = collapsingToolbarContentInfoCinemaDistance;
        this.collapsingToolbarContentPrimaryText = collapsingToolbarContentPrimaryText;
        this.collapsingToolbarContentSecondaryText = collapsingToolbarContentSecondaryText;
        this.collapsingToolbarContentTextContainer = collapsingToolbarContentTextContainer;
        this.collapsingToolbarOverlayLayout = collapsingToolbarOverlayLayout;
        this.playIcon = playIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollapsingToolbarOverlayLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false), which returns a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollapsingToolbarOverlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is off during inflation, and the root is added to parent only when
        // attachToParent is true. In that case parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.collapsing_toolbar_overlay_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollapsingToolbarOverlayLayoutBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so after any break it names the view that failed.
        int id;
        // Each failed lookup breaks out of this labelled block to the shared error path below. The
        // method therefore returns a holder only when every lookup succeeds.
        missingId: {
            // First lookup. If the distance container is missing, nothing else is checked and the
            // error names cinema_distance_container.
            id = R.id.cinema_distance_container;
            RelativeLayout cinemaDistanceContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (cinemaDistanceContainer == null) {
                break missingId;
            }

            id = R.id.collapsing_toolbar_content_address2;
            TextView collapsingToolbarContentAddress2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarContentAddress2 == null) {
                break missingId;
            }

            id = R.id.collapsing_toolbar_content_city;
            TextView collapsingToolbarContentCity = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarContentCity == null) {
                break missingId;
            }

            // The detail container and the text container are separate views with separate ids,
            // and each must exist on its own.
            id = R.id.collapsing_toolbar_content_detail_text_container;
            LinearLayout collapsingToolbarContentDetailTextContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarContentDetailTextContainer == null) {
                break missingId;
            }

            // The distance text is looked up by its own id, separately from its container.
            id = R.id.collapsing_toolbar_content_info_cinema_distance;
            TextView collapsingToolbarContentInfoCinemaDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarContentInfoCinemaDistance == null) {
                break missingId;
            }

            id = R.id.collapsing_toolbar_content_primary_text;
            TextView collapsingToolbarContentPrimaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarContentPrimaryText == null) {
                break missingId;
            }

            id = R.id.collapsing_toolbar_content_secondary_text;
            TextView collapsingToolbarContentSecondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarContentSecondaryText == null) {
                break missingId;
            }

            id = R.id.collapsing_toolbar_content_text_container;
            LinearLayout collapsingToolbarContentTextContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarContentTextContainer == null) {
                break missingId;
            }

            // The root is cast here without a lookup, so id still holds the previous id. A root
            // that is not a LinearLayout throws ClassCastException, not the missing-id error.
            LinearLayout collapsingToolbarOverlayLayout = (LinearLayout) rootView;

            // The play icon is the last required view. If it is missing, the error names play_icon
            // even though every text view was found.
            id = R.id.play_icon;
            ImageView playIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (playIcon == null) {
                break missingId;
            }

            // rootView is passed twice: once as the private root and once, through
            // collapsingToolbarOverlayLayout, as a public field.
            return new CollapsingToolbarOverlayLayoutBinding((LinearLayout) rootView,
                    cinemaDistanceContainer, collapsingToolbarContentAddress2,
                    collapsingToolbarContentCity, collapsingToolbarContentDetailTextContainer,
                    collapsingToolbarContentInfoCinemaDistance, collapsingToolbarContentPrimaryText,
                    collapsingToolbarContentSecondaryText, collapsingToolbarContentTextContainer,
                    collapsingToolbarOverlayLayout, playIcon);
        }
        // getResourceName turns the numeric id into its resource name, giving a readable error
        // such as "Missing required view with ID: " followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
