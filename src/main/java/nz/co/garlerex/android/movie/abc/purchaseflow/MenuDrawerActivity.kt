/*
 * Builds a side menu drawer for subclasses from a header view, a list of navigation entries and an
 * optional footer, and wires it to a menu drawer view model. Clicks in the header, list and footer
 * go to the view model through menuEntrySelected. Its headerData, currentPosition and navigation
 * streams, subscribed in onStart and cleared in onStop, fill the header, rebuild the entry list
 * and perform the navigation. initMenuDrawer must run after the subclass sets its content view and
 * before onStart, because it looks up views and assigns the lateinit viewModel that onStart reads.
 * When useToolbar is true an ActionBarDrawerToggle drives the home button and is re-synced on back
 * stack changes, configuration changes, drawer close and onPostCreate.
 */
package nz.co.garlerex.android.movie.abc.purchaseflow

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import java.io.File
import nz.co.garlerex.android.movie.abc.MenuOption
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.MenudrawerHeaderBinding
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController.Type
import nz.co.garlerex.android.movie.abc.feature.menudrawer.MenuDrawerHeaderData
import nz.co.garlerex.android.movie.abc.feature.menudrawer.MenuDrawerItem
import nz.co.garlerex.android.movie.abc.feature.menudrawer.MenuDrawerViewAdapter
import nz.co.garlerex.android.movie.abc.feature.menudrawer.MenuDrawerViewModel
import nz.co.garlerex.android.movie.abc.feature.menudrawer.MenuDrawerViewModel.MenuDrawerNavigationCommand
import nz.co.garlerex.android.movie.abc.feature.menudrawer.MenuDrawerViewModelImpl
import nz.co.garlerex.android.movie.abc.utils.DrawerAnimationUtil
import nz.co.garlerex.android.movie.abc.utils.KeyboardUtils
import nz.co.garlerex.android.movie.abc.utils.RxActivityResult
import nz.co.garlerex.android.movie.abc.utils.ViewModelUtils
import jp.wasabeef.picasso.transformations.CropCircleTransformation
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import io.reactivex.disposables.CompositeDisposable

/**
 * Subclasses supply the view ids, the toolbar choice and the rule for when the drawer indicator is
 * shown.
 */
abstract class MenuDrawerActivity : ToolbarActivity() {

    /**
     * Assigned in initMenuDrawer; reading it earlier, for example in onStart without that call,
     * throws because the property is lateinit.
     */
    lateinit var viewModel: MenuDrawerViewModel

    /**
     * Starts at HOME until the view model's currentPosition stream emits, and is reused whenever
     * header data arrives so the rebuilt list keeps the same selection.
     */
    var currentPosition = NavigationController.Type.HOME

    private val disposables = CompositeDisposable()

    /**
     * Held as one instance so that onStop removes exactly the listener that onStart added.
     */
    private val onBackStackChangedListener = FragmentManager.OnBackStackChangedListener {
        updateToolbarMenuDrawerToggle()
    }

    lateinit var drawerLayout: DrawerLayout
    /**
     * Last photo shown in the header, compared by path so the image is only reloaded when the path
     * changes.
     */
    private var memberPhoto: File? = null
    private var isLoggedIn: Boolean = false
    private lateinit var rootView: ViewGroup
    private lateinit var menuDrawerBinding: MenudrawerHeaderBinding

    /**
     * An entry click closes the drawer and then goes through navigateTo, which a subclass may
     * override; by default it ends in menuEntrySelected and the view model.
     */
    private val adapter = MenuDrawerViewAdapter(object : MenuDrawerViewAdapter.OnMenuEntryClickListener {
        override fun onEntrySelected(entry: MenuDrawerItem) {
            drawerLayout.closeDrawer(GravityCompat.START)
            navigateTo(entry.navigationPosition)
        }
    })
    /**
     * Non-null only when useToolbar is true; every toggle-related override checks it, so without a
     * toolbar those paths fall back to the default behaviour.
     */
    private var toolbarMenuDrawerToggle: ActionBarDrawerToggle? = null

    /**
     * These flags come from headerData and decide which optional entries getItemList adds; they
     * default to true so Home and Food show before the first emission.
     */
    private var isHomeEnabled: Boolean = true
    private var isWalletEnabled: Boolean = true
    private var isFoodEnabled: Boolean = true

    /**
     * Passed to findViewById, so it must be the id of the DrawerLayout view inside the content
     * view that is already set.
     */
    abstract val drawerLayoutResource: Int

    /**
     * The view handed to the slide animation while the drawer moves.
     */
    abstract val rootViewId: Int

    /**
     * Whether the menu Drawer should replace the Activity Toolbar or not
     */
    abstract val useToolbar: Boolean

    private fun addOnBackStackChangedListener() {
        supportFragmentManager.addOnBackStackChangedListener(onBackStackChangedListener)
    }

    /**
     * Inflated with no parent so the ListView supplies layout params when it adds it as a header;
     * the barcode click is the only header action that leaves the drawer open, see
     * menuEntrySelected.
     */
    private fun createHeaderView(): View {
        menuDrawerBinding = DataBindingUtil.inflate(layoutInflater, R.layout.menudrawer_header, null, false)
        menuDrawerBinding.clMenudrawerProfile.setOnClickListener { menuEntrySelected(Type.LOYALTY) }
        menuDrawerBinding.MenuItemMemberBarcode.setOnClickListener { menuEntrySelected(Type.BARCODE) }
        menuDrawerBinding.btnLogin.setOnClickListener { menuEntrySelected(Type.LOGIN) }
        return menuDrawerBinding.root
    }

    /**
     * Needs drawerLayout and rootView already set; the non-null assertion throws if the content
     * view has no list with this id.
     */
    private fun createMenuDrawer() {
        val listView = findViewById<ListView>(R.id.lv_menu_drawer_center)!!
        listView.addHeaderView(createHeaderView())
        listView.adapter = adapter

        // With resolveRefs set to true, data holds the final resolved value, which is used
        // directly as the status bar colour rather than as a resource id.
        val typedValue = TypedValue()
        theme.resolveAttribute(R.attr.standardBackgroundColor, typedValue, true)
        val colorResourceId = typedValue.data
        drawerLayout.setStatusBarBackgroundColor(colorResourceId)

        // The footer is optional; when it is absent the safe call skips the feedback listener.
        val llMenudrawerFooter = findViewById<View>(R.id.ll_menudrawer_footer)
        llMenudrawerFooter?.setOnClickListener { menuEntrySelected(Type.FEEDBACK) }

        // The toggle getter builds a new object on each read, so it is read once and the same
        // instance is both registered with the drawer and stored for later syncing.
        if (useToolbar) {
            val actionBar = supportActionBar
            actionBar?.setDisplayHomeAsUpEnabled(true)

            val actionBarDrawerToggle = toolbarDrawerListener
            drawerLayout.addDrawerListener(actionBarDrawerToggle)
            toolbarMenuDrawerToggle = actionBarDrawerToggle
        } else {
            // Without a toolbar only the slide animation and keyboard hiding are wired, and
            // toolbarMenuDrawerToggle stays null.
            drawerLayout.addDrawerListener(getDrawerListener())
        }
    }

    /**
     * Both branches set every view they touch, so switching between logged-in and logged-out data
     * leaves no stale visibility or line settings.
     */
    private fun fillHeaderView(data: MenuDrawerHeaderData) {
        menuDrawerBinding.barcode = data.barcode
        menuDrawerBinding.format = data.barcodeFormat

        if (!data.loggedIn) {
            // The login button shows only when login is enabled; canSignUp picks between the
            // sign-in-or-up text and the sign-in-only text.
            if (data.loginEnabled) {
                menuDrawerBinding.btnLogin.setText(
                        if (data.canSignUp) R.string.drawer_signin_button_text
                        else R.string.drawer_signin_only_button_text
                )
                menuDrawerBinding.btnLogin.visibility = View.VISIBLE
            } else
                menuDrawerBinding.btnLogin.visibility = View.GONE

            menuDrawerBinding.MenuItemMemberBarcodeContainer.visibility = View.GONE
            menuDrawerBinding.tvMenudrawerLevel.setText(R.string.menudrawer_subtitle_notlogged)
            menuDrawerBinding.tvMenudrawerTitle.setText(R.string.menudrawer_notlogged_title)

            menuDrawerBinding.tvMenudrawerSecondaryValue.visibility = View.GONE
            menuDrawerBinding.tvMenudrawerPrimaryValue.visibility = View.GONE

            // The logged-out subtitle may wrap freely, while the logged-in level is held to one
            // line ending in an ellipsis.
            menuDrawerBinding.tvMenudrawerLevel.maxLines = Integer.MAX_VALUE
            menuDrawerBinding.tvMenudrawerLevel.ellipsize = null
        } else {
            menuDrawerBinding.btnLogin.visibility = View.GONE
            // A null or empty barcode hides the container; for example an empty string gives true
            // from isEmpty and so GONE.
            menuDrawerBinding.MenuItemMemberBarcodeContainer.visibility =
                    if (data.barcode?.isEmpty() ?: true) View.GONE else View.VISIBLE
            menuDrawerBinding.tvMenudrawerTitle.setText(R.string.loyalty_details_page_title)

            // Text is only set for non-null values, while visibility is updated every time, so an
            // earlier value left in the view stays hidden.
            if (data.primaryValue != null)
                menuDrawerBinding.tvMenudrawerPrimaryValue.setText(data.primaryValue)
            menuDrawerBinding.tvMenudrawerPrimaryValue.visibility = if (data.primaryValue != null) View.VISIBLE else View.GONE

            if (data.secondaryValue != null)
                menuDrawerBinding.tvMenudrawerSecondaryValue.setText(data.secondaryValue)
            menuDrawerBinding.tvMenudrawerSecondaryValue.visibility = if (data.secondaryValue != null) View.VISIBLE else View.GONE

            menuDrawerBinding.tvMenudrawerLevel.text = data.level
            menuDrawerBinding.tvMenudrawerLevel.maxLines = 1
            menuDrawerBinding.tvMenudrawerLevel.ellipsize = TextUtils.TruncateAt.END
        }

        // Paths are compared, not files, so two nulls skip this block and a changed file at the
        // same path is not reloaded; with both caches disabled a new path is always read from
        // disk.
        if (memberPhoto?.path != data.memberPhoto?.path) {
            memberPhoto = data.memberPhoto

            // A photo whose file does not exist hides the icon just like a null photo.
            if (memberPhoto != null && memberPhoto?.exists()!!) {
                Picasso.with(layoutInflater.context)
                        .load(memberPhoto)
                        .transform(CropCircleTransformation())
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .into(menuDrawerBinding.menudrawerLoyaltyIcon)

                menuDrawerBinding.menudrawerLoyaltyIcon.visibility = View.VISIBLE
            } else
                menuDrawerBinding.menudrawerLoyaltyIcon.visibility = View.GONE
        }
    }

    /**
     * Used when the drawer does not replace the toolbar: it animates the root view while sliding
     * and hides the keyboard once open.
     */
    private fun getDrawerListener(): DrawerLayout.DrawerListener {
        return object : DrawerLayout.DrawerListener {
            override fun onDrawerStateChanged(newState: Int) {}

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                DrawerAnimationUtil.applyMenuDrawerSlideAnimation(rootView, drawerView, slideOffset)
            }

            override fun onDrawerOpened(drawerView: View) {
                KeyboardUtils.hideKeyboard(this@MenuDrawerActivity)
            }

            override fun onDrawerClosed(drawerView: View) {}
        }
    }

    /**
     * Movies and Cinemas are always listed; Home and Food depend on the flags, and each entry is
     * marked selected when its type equals selectedItem. If selectedItem is FOOD while food is
     * disabled, no entry is marked.
     */
    private fun getItemList(selectedItem: NavigationController.Type): List<MenuDrawerItem> {
        val list = mutableListOf<MenuDrawerItem>()

        if (isHomeEnabled)
            list.add(MenuDrawerItem(MenuOption.Home, R.string.menu_heading_home, R.drawable.ic_menu_home, R.id.MenuItemsHome, selectedItem == Type.HOME, Type.HOME))

        list.add(MenuDrawerItem(MenuOption.Films, R.string.menu_heading_movies, R.drawable.ic_menu_film, R.id.MenuItemMovies, selectedItem == Type.MOVIES, Type.MOVIES))
        list.add(MenuDrawerItem(MenuOption.Cinemas, R.string.menu_heading_cinemas, R.drawable.ic_menu_cinema, R.id.MenuItemCinemas, selectedItem == Type.CINEMAS, Type.CINEMAS))

        if (isFoodEnabled)
            list.add(MenuDrawerItem(MenuOption.FoodAndDrink, R.string.menu_heading_food_and_drink, R.drawable.concession_default_light, R.id.MenuItemFoodNDrink, selectedItem == Type.FOOD, Type.FOOD))

        return list
    }

    /**
     * A getter, so each read builds a fresh toggle bound to this activity and drawerLayout.
     */
    private val toolbarDrawerListener: ActionBarDrawerToggle
        get() = object : ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close) {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                DrawerAnimationUtil.applyMenuDrawerSlideAnimation(rootView, drawerView, slideOffset)
            }

            // On close the subclass decides again whether the hamburger indicator shows, then the
            // title, options menu and indicator are refreshed to match.
            override fun onDrawerClosed(drawerView: View) {
                isDrawerIndicatorEnabled = isToolbarMenuDrawerToggleEnabled()
                supportActionBar?.title = this@MenuDrawerActivity.title
                invalidateOptionsMenu()
                syncState()
            }

            override fun onDrawerOpened(drawerView: View) {
                supportActionBar?.title = this@MenuDrawerActivity.title
                KeyboardUtils.hideKeyboard(this@MenuDrawerActivity)
            }
        }

    /**
     * Whether the toolbar menu drawer toggle is enabled or not
     *
     * @return `true` if the toggle should be enable, `false` otherwise
     */
    abstract fun isToolbarMenuDrawerToggleEnabled(): Boolean

    private fun isMenuDrawerOpen(): Boolean {
        return drawerLayout.isDrawerOpen(GravityCompat.START)
    }

    /**
     * The drawer closes for every choice except BARCODE; the view model is always told, and the
     * actual navigation happens when it emits on its navigation stream.
     */
    private fun menuEntrySelected(menuType: NavigationController.Type) {
        if (isMenuDrawerOpen())
            if (menuType != Type.BARCODE)
                drawerLayout.closeDrawer(GravityCompat.START)

        viewModel.itemSelected(menuType)
    }

    /**
     * Rebuilds the whole list, so changes to the enabled flags take effect on the same call.
     */
    private fun onCurrentPositionChanged(type: NavigationController.Type) {
        currentPosition = type
        adapter.update(getItemList(currentPosition))
    }

    private fun removeOnBackStackChangedListener() {
        supportFragmentManager.removeOnBackStackChangedListener(onBackStackChangedListener)
    }

    /**
     * Open so subclasses can change how a navigation command is carried out; each command type
     * maps to one navigationController call.
     */
    open fun goToSelectedItem(cmd: MenuDrawerNavigationCommand) {
        when (cmd) {
            is MenuDrawerNavigationCommand.NavHome -> navigationController.showHome()
            is MenuDrawerNavigationCommand.NavMovies -> navigationController.showMovieList()
            is MenuDrawerNavigationCommand.NavCinemas -> navigationController.showCinemaList()
            is MenuDrawerNavigationCommand.NavFood -> navigationController.showFoodWizard()
            is MenuDrawerNavigationCommand.NavBarcode -> navigationController.showMemberBarcode(cmd.barcode, cmd.barcodeFormat)
            is MenuDrawerNavigationCommand.NavLogin -> navigationController.showLoginTopLevel()
            is MenuDrawerNavigationCommand.NavLoyalty -> navigationController.showLoyaltyMember()
            is MenuDrawerNavigationCommand.NavFeedback -> navigationController.showFeedback()
            is MenuDrawerNavigationCommand.NavWallet -> navigationController.showCardWallet()
        }
    }

    /**
     * The order matters: drawerLayout and rootView must exist before createMenuDrawer, which
     * registers listeners that use both.
     */
    fun initMenuDrawer() {
        viewModel = ViewModelProviders.of(this, ViewModelUtils.viewModelFactory).get(MenuDrawerViewModelImpl::class.java)

        drawerLayout = findViewById(drawerLayoutResource)
        // An alpha of zero makes the scrim fully transparent, so content behind the open drawer is
        // not dimmed.
        drawerLayout.setScrimColor(Color.parseColor("#00FFFFFF"))
        drawerLayout.drawerElevation = 0f

        rootView = findViewById(rootViewId)

        createMenuDrawer()
    }

    /**
     * Whether the toolbar menu drawer toggle is enabled or nor
     *
     * @return `true` if the toggle is enabled, `false` otherwise
     */
    fun isMenuToggleEnabled(): Boolean {
        // Returns false when no toolbar toggle was created.
        return toolbarMenuDrawerToggle != null && toolbarMenuDrawerToggle!!.isDrawerIndicatorEnabled
    }

    /**
     * Lock the menu drawer in terms of behavior
     */
    fun lockMenuDrawer() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    /**
     * Open so subclasses can intercept list clicks; the default routes them like header clicks.
     */
    open fun navigateTo(destination: NavigationController.Type) {
        menuEntrySelected(destination)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are also forwarded to RxActivityResult after the normal handling.
        RxActivityResult.onActivityResult(requestCode, resultCode, data)
        // Close menu drawer when returning to this activity
        if (isMenuDrawerOpen())
            drawerLayout.closeDrawers()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // The toggle must be told of configuration changes to keep its indicator correct.
        toolbarMenuDrawerToggle?.onConfigurationChanged(newConfig)
    }

    /**
     * When the toggle exists and shows the hamburger, it consumes the home click to open or close
     * the drawer; when it shows the back arrow, home acts as back. Home is consumed in both cases.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (toolbarMenuDrawerToggle != null) {
            if (toolbarMenuDrawerToggle!!.isDrawerIndicatorEnabled && toolbarMenuDrawerToggle!!.onOptionsItemSelected(item))
                return true

            when (item.itemId) {
                android.R.id.home -> {
                    if (!toolbarMenuDrawerToggle!!.isDrawerIndicatorEnabled)
                        onBackPressed()

                    return true
                }
                else -> return super.onOptionsItemSelected(item)
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        if (toolbarMenuDrawerToggle != null) {
            // Synced after restore so the indicator matches the drawer state the layout came back
            // with.
            toolbarMenuDrawerToggle!!.syncState()
        }
    }

    override fun onStart() {
        super.onStart()

        // Navigation errors are logged while errors on the other streams are ignored; in each case
        // an error ends that subscription until the next onStart.
        disposables.add(
            viewModel.navigation.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                { error: Throwable -> Timber.w(error) },
                onNext = { item: MenuDrawerNavigationCommand -> goToSelectedItem(item) },
            ))

        disposables.add(
                viewModel.currentPosition.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                        { _: Throwable -> },
                        onNext = { type: NavigationController.Type -> onCurrentPositionChanged(type) },
                )
        )

        // The flags are stored before the list is rebuilt, so the rebuilt list reflects them while
        // keeping the current selection.
        disposables.add(
                viewModel.headerData.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                        { _: Throwable -> },
                        onNext = { data: MenuDrawerHeaderData ->
                            isLoggedIn = data.loggedIn
                            isHomeEnabled = data.homeEnabled
                            isWalletEnabled = data.walletEnabled
                            isFoodEnabled = data.foodEnabled

                            fillHeaderView(data)
                            onCurrentPositionChanged(currentPosition)
                        },
                )
        )

        // Added here and removed in onStop, so the indicator only follows back stack changes while
        // the activity is started.
        addOnBackStackChangedListener()
    }

    override fun onStop() {
        super.onStop()

        // clear disposes the current subscriptions but keeps the container usable, so the next
        // onStart can add to it again.
        disposables.clear()
        removeOnBackStackChangedListener()
    }

    /**
     * Unlock the menu Drawer in terms of behavior
     */
    fun unlockMenuDrawer() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    /**
     * Update the validity of the toolbar menu drawer toggle depending on the current state. Should
     * be called when the old fragment is destroyed and the new is attached.
     */
    fun updateToolbarMenuDrawerToggle() {
        // Does nothing when no toolbar toggle exists, because both calls are safe calls.
        toolbarMenuDrawerToggle?.isDrawerIndicatorEnabled = isToolbarMenuDrawerToggleEnabled()
        toolbarMenuDrawerToggle?.syncState()
    }
}
