/*
 * Hosts a ModalTextEntryFragment as a modal screen and turns the text it produces into an activity
 * result. A caller builds the intent with getLaunchIntent, which carries the model as a
 * Serializable extra. The activity passes that model to the fragment. When the fragment calls
 * textFinished, the activity sets RESULT_OK with the text under RESULT and finishes.
 */
package nz.co.garlerex.android.movie.abc.feature.utils.input

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.ActivityTextEntryBinding
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.utils.setOrientationForTranslucentWindow

class ModalTextEntryActivity: AppCompatActivity(), ModalTextEntryFragment.TextEntryListener {

    companion object {
        private const val EXTRA_MODEL = "modal-text-entry_activity-extra-model"
        const val RESULT = "modal-text-entry_activity-extra-result"

        /**
         * The model must be Serializable because onCreate reads it back with getSerializableExtra
         * and casts it to ModalTextEntryModel.
         */
        fun getLaunchIntent(context: Context, textEntryModel: ModalTextEntryModel): Intent {
            return Intent(context, ModalTextEntryActivity::class.java).apply {
                this.putExtra(EXTRA_MODEL, textEntryModel)
            }
        }
    }

    private lateinit var binding: ActivityTextEntryBinding
    private val uiFlowSettings by lazy {
        Injection.getInjector().getInstance(UiFlowSettings::class.java)
    }
    private lateinit var fragment: ModalTextEntryFragment

    override fun finish() {
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injection.getInjector().injectMembers(this)
        setOrientationForTranslucentWindow(uiFlowSettings.rotationEnabled)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_text_entry)

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, so the model extra is not read again.
        if (savedInstanceState == null) {
            val model = intent.getSerializableExtra(EXTRA_MODEL) as ModalTextEntryModel

            fragment = ModalTextEntryFragment.create(model)

            supportFragmentManager.beginTransaction().replace(R.id.content, fragment).commit()
        }
    }

    override fun textFinished(msg: String) {
        val data = Intent().apply {
            putExtra(RESULT, msg)
        }
        // The result must be set before finish so that the caller receives the text.
        setResult(Activity.RESULT_OK, data)
        finish()
    }
}
