/*
 * Singleton that finds R.id.footer_container in the given activity and swaps in an IFooter's
 * content; a null activity makes both methods no-ops. displayFooter clears the container, adds the
 * new content if any, shows the container, then calls onCreateFooter, and can slide the content
 * in.
 */
package nz.co.garlerex.android.movie.abc.feature.footer;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.inject.Singleton;

import nz.co.garlerex.android.movie.abc.R;

/**
 * Puts footer content into the activity's R.id.footer_container; activities without one show no
 * footer.
 */
@Singleton
public class FooterActivityManager implements IFooterActivityManager {

    @Override
    public void displayFooter(@Nullable Activity activity, IFooter footer, boolean animate) {
        ViewGroup container = getFooterContainer(activity);
        if (container == null) {
            return;
        }
        container.removeAllViews();
        // activity is non-null here because getFooterContainer returned a container.
        View content = footer.getFooterContent(activity.getLayoutInflater());
        if (content != null) {
            container.addView(content);
        }
        // The container is shown and onCreateFooter is called even when getFooterContent returned
        // null.
        container.setVisibility(View.VISIBLE);
        footer.onCreateFooter(container);

        if (animate && content != null) {
            // The content slides up from below the container's bottom edge.
            content.setTranslationY(activity.getResources().getDisplayMetrics().heightPixels);
            content.animate().translationY(0f)
                    .setDuration(activity.getResources().getInteger(android.R.integer.config_shortAnimTime))
                    .start();
        }
    }

    @Override
    public void clearFooter(@Nullable Activity activity) {
        ViewGroup container = getFooterContainer(activity);
        if (container != null) {
            container.removeAllViews();
        }
    }

    @Nullable
    private static ViewGroup getFooterContainer(@Nullable Activity activity) {
        return activity == null ? null : activity.findViewById(R.id.footer_container);
    }
}
