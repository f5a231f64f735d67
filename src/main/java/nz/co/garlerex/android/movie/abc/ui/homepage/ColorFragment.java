/*
 * Shows a number as large centred black text on a coloured background, both read from the fragment
 * arguments in onCreate and then used in onCreateView to build a single TextView.
 */
package nz.co.garlerex.android.movie.abc.ui.homepage;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * A {@link Fragment} that shows its identifier as large text on a background of the given colour.
 */
public class ColorFragment extends Fragment
{

    private int colour;

    private int identifier;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Arguments are read without a null check, so the fragment must be given a bundle. A
        // missing key reads as 0, which gives a transparent background and the text "Fragment ID:
        // 0".
        colour = getArguments().getInt("colour");
        identifier = getArguments().getInt("identifier");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final TextView tv1 = new TextView(getActivity());
        tv1.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        tv1.setTextSize(40);
        tv1.setTextColor(Color.BLACK);
        tv1.setBackgroundColor(colour);
        tv1.setText("Fragment ID: " + identifier);

        return tv1;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Writes one fixed entry, so the saved state bundle always holds at least one value.
        outState.putBoolean("dummy", true);
    }

}
