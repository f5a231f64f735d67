/*
 * Bare host activity: it sets a single fragment container layout and places a CinemaPickerFragment
 * in it only on first creation, leaving all picker behaviour to that fragment.
 */
package nz.co.garlerex.android.movie.abc.feature.filter.cinemas

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import nz.co.garlerex.android.movie.abc.R

/**
 * Holds the cinema picker, where the member chooses the cinemas whose films are listed.
 */
class CinemaPickerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            // replace clears anything already in the container before adding the picker.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, CinemaPickerFragment())
                .commit()
        }
    }
}
