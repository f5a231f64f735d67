/*
 * Exposes the tag_main_text view-tag id as a constant; OrderTimeout uses this id to keep a view's
 * original text.
 */
package nz.co.garlerex.android.movie.abc.utils;

import nz.co.garlerex.android.movie.abc.R;

public class TagUtils {
    public final static int TAG_MAIN_TEXT = R.id.tag_main_text;
}
