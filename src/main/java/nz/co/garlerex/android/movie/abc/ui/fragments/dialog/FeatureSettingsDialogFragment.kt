/*
 * Shows the feature settings in a full-screen dialog with no title. onCreateDialog removes the
 * title bar, and onCreateView inflates the list layout. Its RecyclerView is filled only once the
 * application's feature manager emits features. onStart then stretches the window to fill the
 * screen.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.DialogFragment
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.VistaApplication
import nz.co.garlerex.android.movie.abc.adapters.FeatureSettingsRecyclerAdapter

/**
 * Dialog fragment listing the feature settings
 */

class FeatureSettingsDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title feature must be requested before the dialog's content is set, so it is done
        // here rather than in onCreateView.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    @SuppressLint("CheckResult")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_feature_settings, container, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)!!

        // If the application or its feature manager is null, nothing is subscribed and the list
        // stays empty.
        val features = VistaApplication.current?.featureManager?.features

        // The subscription's return value is dropped, which is why CheckResult is suppressed
        // above.
        features?.subscribe {
            recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            val dividerItemDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
            dividerItemDecoration.setDrawable(ColorDrawable(Color.GRAY))
            recyclerView.addItemDecoration(dividerItemDecoration)
            recyclerView.adapter = FeatureSettingsRecyclerAdapter(it)
        }

        return view
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart so the dialog's window exists when it is resized.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

}
