/*
 * Hosts a single TerritorySelectionFragment in a generic container layout and passes the back key
 * to it first.
 */
package nz.co.garlerex.android.movie.abc.feature.multiterritory.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.ui.fragments.content.VistaContentFragment

/**
 * Holds the territory selection, opened on its own from the settings.
 */
class TerritorySelectionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        // This runs only on first creation. After recreation the fragment manager restores the
        // existing fragment, and replacing it again would lose its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, TerritorySelectionFragment())
                .commit()
        }
    }

    /**
     * The fragment decides first: it keeps the screen while a territory must still be chosen.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? VistaContentFragment
        // A missing fragment, one that is not a VistaContentFragment, or one returning false all
        // fall through to the default back handling.
        if (fragment?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }
}
