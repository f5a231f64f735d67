/*
 * Installs a toolbar as the activity's support action bar with up navigation shown, and uses a
 * menu icon at the root of the fragment back stack.
 */
package nz.co.garlerex.android.movie.abc.feature.actionbar

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import nz.co.garlerex.android.movie.abc.R

fun setupActionBar(activity: AppCompatActivity, toolbar: Toolbar) {
    activity.setSupportActionBar(toolbar)
    activity.supportActionBar?.apply {
        setDisplayHomeAsUpEnabled(true)
        // Passing 0 keeps the theme's default up indicator, so the menu icon appears only when the
        // back stack is empty.
        setHomeAsUpIndicator(if (shouldUseHomeButton(activity)) R.drawable.ic_menu else 0)
    }
}

/**
 * The same set-up, called on the activity.
 */
@JvmName("setupActionBarOnActivity")
fun AppCompatActivity.setupActionBar(toolbar: Toolbar) = setupActionBar(this, toolbar)

/**
 * The result is read once per setup call and is not updated when the stack later changes.
 */
fun shouldUseHomeButton(activity: AppCompatActivity) = activity.supportFragmentManager.backStackEntryCount == 0
