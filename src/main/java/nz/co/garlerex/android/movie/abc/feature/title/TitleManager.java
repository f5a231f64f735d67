/*
 * Sets the title of whichever activity is current, taking the text either directly or as a string
 * resource ID resolved through StringResources.
 */
package nz.co.garlerex.android.movie.abc.feature.title;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import nz.co.garlerex.android.movie.abc.appservice.IContextProvider;
import nz.co.garlerex.android.movie.abc.feature.application.StringResources;

import com.google.inject.Inject;

public class TitleManager implements ITitleManager {

    private final IContextProvider contextProvider;
    private final StringResources stringResources;

    @Inject
    public TitleManager(IContextProvider contextProvider,
                        StringResources stringResources) {

        this.contextProvider = contextProvider;
        this.stringResources = stringResources;
    }

    @Override
    public void displayTitle(int titleId) {

        // The int overload only resolves the text and defers to the String overload, so both share
        // the activity check.
        displayTitle(stringResources.getString(titleId));
    }

    @Override
    public void displayTitle(String title) {

        Activity activity = contextProvider.getCurrentActivity();
        // A null activity, or one that is not an AppCompatActivity, fails this check and the title
        // is left unchanged without any error.
        if (activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).setTitle(title);
        }

    }
}
