/*
 * Shows the experience filter as a ListView of attribute rows under a fixed, non-selectable
 * header. Each row has a name, a check box that cannot be clicked directly and an optional CDN
 * icon. The fragment registers itself with the ExperienceFilterPresenter and then asks it for the
 * attribute list, and the result that arrives later replaces the adapter's contents. Taps toggle
 * the row's box and pass the attribute to the presenter. The presenter calls back through
 * setCheckedAllAttributeTypesOption and uncheckAllSpecificAttributes, which find rows by the
 * adapter position stored in each row's view tag.
 */
package nz.co.garlerex.android.movie.abc.feature.filter.experience

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.squareup.picasso.Picasso

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrlHelper
import nz.co.garlerex.android.movie.abc.ui.views.ViewUtils

import unnamed.AttributeStorageModel
import com.google.inject.Inject
import unnamed.StringChecks

class ExperienceFilterFragment : Fragment(), ExperienceFilterView, AdapterView.OnItemClickListener {

    @Inject lateinit var mPicasso: Picasso
    @Inject lateinit var cdnUrlFactory: CdnUrlHelper
    @Inject lateinit var mExperienceFilterPresenter: ExperienceFilterPresenter

    /**
     * Returned by getAttributes so the presenter can check whether stored selections still exist;
     * index 0 holds the "all" entry once data arrives.
     */
    private var mAttributes: List<AttributeStorageModel?> = mutableListOf()
    private var mListView: ListView? = null
    private var mListViewAdapter: ArrayAdapter<AttributeStorageModel?>? = null

    /**
     * The field is replaced before the adapter is touched because redrawing rows calls
     * determineFilterOptionState, which reads getAttributes.
     */
    private fun updateAdapterWithNewData(newAttributes: List<AttributeStorageModel?>) {
        mAttributes = newAttributes
        mListViewAdapter!!.clear()
        mListViewAdapter!!.addAll(mAttributes)
        mListViewAdapter!!.notifyDataSetChanged()
    }

    override fun getAllExperiencesOptionName(): String {
        return getString(R.string.filter_attributes_all)
    }

    override fun getAttributes(): List<AttributeStorageModel?> {
        return mAttributes
    }

    fun initializeAdapter(): ArrayAdapter<AttributeStorageModel?> {
        return object : ArrayAdapter<AttributeStorageModel?>(activity!!, R.layout.listitem_sort_experience_filter_option, R.id.listitem_sort_experience_option_text, mAttributes) {

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // A fresh row is inflated on every call and convertView is ignored, so no view
                // state carries over between positions.
                val convertView = LayoutInflater.from(context).inflate(R.layout.listitem_sort_experience_filter_option, parent, false)!!
                // Stores the adapter position, with 0 for the "all" entry, rather than the
                // ListView position, which also counts the header.
                convertView.setTag(POSITION, position)

                val view = convertView.findViewById<TextView>(R.id.listitem_sort_experience_option_text)
                val item = getItem(position)!!
                val displayName = mExperienceFilterPresenter.getAttributeDisplayName(item)
                view.text = displayName

                val selectedAttributeCheckbox = convertView.findViewById<CheckBox>(R.id.listitem_sort_experience_option_checkBox)
                selectedAttributeCheckbox.isClickable = false
                selectedAttributeCheckbox.isChecked = mExperienceFilterPresenter.determineFilterOptionState(item)

                val attributeIcon = convertView.findViewById<ImageView>(R.id.listitem_sort_experience_option_image)
                // The icon size asked of the CDN comes from the ListRowItemAttributeIcon style,
                // and the icon is hidden when the URL is empty.
                val lp = ViewUtils.getLinearLayoutParamsFromStyle(R.style.ListRowItemAttributeIcon, context)
                val url = cdnUrlFactory.createUrlForAttributeImage(item.shortName)
                        .setSize(lp.width, lp.height)
                        .toString()
                if (!StringChecks.isEmpty(url)) {
                    attributeIcon.visibility = View.VISIBLE
                    mPicasso.load(url).noFade().into(attributeIcon, null)
                } else {
                    attributeIcon.visibility = View.GONE
                }

                return convertView
            }
        }
    }

    /**
     * Must run before onCreateView, which uses the injected presenter, Picasso and URL helper.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val injector = Injection.getInjector()
        injector.injectMembers(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        mListView = inflater.inflate(R.layout.fragment_filter_list_body, container, false) as ListView
        // Must precede getScheduledAttributes, which reads the "all" option name through this
        // view.
        mExperienceFilterPresenter.setView(this)

        // Add the OR header
        val headerView = inflater.inflate(R.layout.fragment_filter_list_header, mListView, false)
        headerView.findViewById<TextView>(R.id.fragment_filter_list_header_text)
                .setText(R.string.filter_experience_header_or)
        mListView!!.addHeaderView(headerView, null, false)

        mListViewAdapter = initializeAdapter()
        mListView!!.adapter = mListViewAdapter
        // The adapter starts empty; the presenter resolves with at least the "all" entry even when
        // loading fails.
        mExperienceFilterPresenter.getScheduledAttributes().done { updateAdapterWithNewData(it!!) }
        mListView!!.onItemClickListener = this
        return mListView
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // parent.adapter is the header-wrapping adapter that ListView installs, so the
        // header-inclusive position maps to the right attribute.
        val attribute = parent.adapter.getItem(position) as AttributeStorageModel
        val attributeTick = view.findViewById<CheckBox>(R.id.listitem_sort_experience_option_checkBox)
        attributeTick.toggle()
        mExperienceFilterPresenter.toggleAttribute(attribute)
    }

    override fun setCheckedAllAttributeTypesOption(checked: Boolean?) {
        // the "all" option row is looked for among the first two visible children
        var index = 0
        // Only a visible row tagged 0 is updated; if it is off screen, it takes its state from the
        // presenter when it is next drawn.
        while (index < 2) {
            val child = mListView!!.getChildAt(index)
            if (child != null) {
                val firstOptionChild = child.getTag(POSITION)
                if (firstOptionChild != null && firstOptionChild as Int == 0) {
                    val allOptionsTick = child.findViewById<CheckBox>(R.id.listitem_sort_experience_option_checkBox)
                    allOptionsTick.isChecked = checked!!
                }
            }
            index++
        }
    }

    override fun uncheckAllSpecificAttributes() {
        val childCount = mListView!!.childCount
        // Visits every visible child; the header has no POSITION tag and is skipped by the null
        // check.
        for (index in 0 until childCount) {
            val child = mListView!!.getChildAt(index)
            val listIdxPos = child.getTag(POSITION) as Int?
            if (listIdxPos != null && listIdxPos > 0) {
                val attributeCheckbox = child.findViewById<CheckBox>(R.id.listitem_sort_experience_option_checkBox)
                attributeCheckbox.isChecked = false
            }
        }
    }

    companion object {

        private val POSITION = R.id.position
    }
}
