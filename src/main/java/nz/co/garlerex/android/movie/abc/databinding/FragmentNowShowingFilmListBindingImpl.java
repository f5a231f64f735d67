/*
 * Binds the now-showing film list screen to a NowShowingFilmListDataBindingViewModel. The view
 * model's observable date title, selected date, date range, cinema names and calendar-open flag
 * are pushed into a calendar view, two text views and a sliding panel, and clicks and date picks
 * are routed back to view model methods. Each observable change, view model swap or full
 * invalidation sets a bit in mDirtyFlags. executeBindings later takes and clears those bits under
 * the instance lock and refreshes only the views whose mask matches. The panel's expanded state is
 * written back into calendarOpened through an inverse listener, and an included film list binding
 * shares the view model, lifecycle owner, invalidation and each execution pass.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nz.co.garlerex.android.movie.abc.R;

/**
 * Implements both callback listener interfaces so that the three listener objects built in the
 * constructor can forward events here, tagged with source id 1, 2 or 3, which the two callback
 * methods switch on.
 */
public class FragmentNowShowingFilmListBindingImpl extends FragmentNowShowingFilmListBinding implements nz.co.garlerex.android.movie.abc.generated.callback.OnDateSelectedListener.Listener, nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener {

    /**
     * Include table for six binding slots: the view in slot 3, the sliding panel, includes
     * fragment_film_list, and that layout's binding is placed in slot 5.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(3, 
            new String[] {"fragment_film_list"},
            new int[] {5},
            new int[] {R.layout.fragment_film_list});
        // No views are looked up by id alone, so slots 0 to 4 are all filled from tagged views in
        // the layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final nz.co.garlerex.android.movie.abc.generated.callback.OnDateSelectedListener mCallback52;
    /**
     * Source id 1, set on tvDatePicker; its clicks reach case 1 of _internalCallbackOnClick, which
     * calls datePickerSelected.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    /**
     * Source id 2, set on selectedCinemas; its clicks reach case 2, which calls
     * cinemaFilterSelected.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener slidingPanelViewexpandedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the sliding panel reports a change to its expanded state and copies that state
        // into viewModel.calendarOpened. It does nothing if the view model or its calendarOpened
        // observable is null, so a panel change made before a view model is set is simply not
        // recorded.
        @Override
        public void onChange() {
            // Inverse of viewModel.calendarOpened.get()
            //         is slidingPanelView.getExpanded()
            
            boolean expanded = nz.co.garlerex.android.movie.abc.binding.SlidingTopLayoutBindings.getExpanded(slidingPanelView);
            // Set value of viewModel.calendarOpened.set()
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.calendarOpened.set(expanded)
            boolean viewModelCalendarOpenedExpanded = false;
            // viewModel
            nz.co.garlerex.android.movie.abc.ui.fragments.components.films.NowShowingFilmListDataBindingViewModel viewModel = mViewModel;
            // viewModel.calendarOpened
            nz.co.garlerex.android.movie.abc.observables.ObservableBoolean viewModelCalendarOpened = null;
            // viewModel.calendarOpened != null
            boolean viewModelCalendarOpenedJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.calendarOpened
                viewModelCalendarOpened = viewModel.getCalendarOpened();
                // viewModel.calendarOpened != null
                viewModelCalendarOpenedJavaLangObjectNull = (viewModelCalendarOpened) != (null);
                if (viewModelCalendarOpenedJavaLangObjectNull) {
                    // viewModel.calendarOpened.set(expanded)
                    viewModelCalendarOpenedExpanded = expanded;
                    viewModelCalendarOpened.set(viewModelCalendarOpenedExpanded);
                }
            }
        }
    };

    /**
     * Pending-update bits: 0x1 included film list, 0x2 selectedDateTitle, 0x4 selectedDate, 0x8
     * selectedCinemaNames, 0x10 calendarOpened, 0x20 maximumDate, 0x40 minimumDate, 0x80 a new
     * view model, 0x100 full invalidation. The constructor's invalidateAll call replaces the
     * initial all-ones value with 0x100.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a six-element array, slots 0 to 5, which the
     * private constructor then unpacks.
     */
    public FragmentNowShowingFilmListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentNowShowingFilmListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots and matches onFieldChange cases 0 to 6. Slot 5 of
        // the array holds the included film list binding rather than a view.
        super(bindingComponent, root, 7
            , (com.prolificinteractive.materialcalendarview.MaterialCalendarView) bindings[4]
            , (nz.co.garlerex.android.movie.abc.databinding.FragmentFilmListBinding) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (nz.co.garlerex.android.movie.abc.ui.views.SlidingTopLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The tags used to find these views during mapping are cleared now that the views are held
        // in fields.
        this.calendarView.setTag(null);
        // Makes this binding the container of the included film list binding.
        setContainedBinding(this.containerFilmList);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectedCinemas.setTag(null);
        this.slidingPanelView.setTag(null);
        this.tvDatePicker.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new nz.co.garlerex.android.movie.abc.generated.callback.OnDateSelectedListener(this, 3);
        // The source ids given here (1, 2, and 3 for mCallback52 above) are the values the
        // callback methods switch on; changing one means changing the matching case.
        mCallback50 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 1);
        mCallback51 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x100, so the first executeBindings attaches every listener and reads every
        // observable.
        invalidateAll();
    }

    /**
     * Overwrites the flags instead of OR-ing them. 0x100 is part of every mask executeBindings
     * tests apart from the film list bit, so a single pass refreshes all views and reattaches the
     * listeners. The included binding is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        containerFilmList.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any of this binding's bits are set, or if the included film list
     * binding still has bindings to run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (containerFilmList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 72 is accepted and routed to setViewModel. For any other id nothing changes
     * and false is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.ui.fragments.components.films.NowShowingFilmListDataBindingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model without reading it, sets bit 0x80 and requests a rebind. The next
     * pass rereads and re-registers all six observables from it and passes it to the film list,
     * while the listeners attached under 0x100 are left as they are.
     */
    @Override
    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.ui.fragments.components.films.NowShowingFilmListDataBindingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included binding so that both bindings observe under the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        containerFilmList.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps the slot number used in updateRegistration to its change handler; slot 0 is the
     * included binding. Returning true, meaning a dirty bit was set, lets the library schedule a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContainerFilmList((nz.co.garlerex.android.movie.abc.databinding.FragmentFilmListBinding) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedDateTitle((nz.co.garlerex.android.movie.abc.observables.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedDate((nz.co.garlerex.android.movie.abc.observables.ObservableField<com.prolificinteractive.materialcalendarview.CalendarDay>) object, fieldId);
            case 3 :
                return onChangeViewModelSelectedCinemaNames((nz.co.garlerex.android.movie.abc.observables.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCalendarOpened((nz.co.garlerex.android.movie.abc.observables.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelMaximumDate((nz.co.garlerex.android.movie.abc.observables.ObservableField<com.prolificinteractive.materialcalendarview.CalendarDay>) object, fieldId);
            case 6 :
                return onChangeViewModelMinimumDate((nz.co.garlerex.android.movie.abc.observables.ObservableField<com.prolificinteractive.materialcalendarview.CalendarDay>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its bit only for fieldId 0, which means the whole object changed; any
     * other field id is ignored and returns false.
     */
    private boolean onChangeContainerFilmList(nz.co.garlerex.android.movie.abc.databinding.FragmentFilmListBinding ContainerFilmList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedDateTitle(nz.co.garlerex.android.movie.abc.observables.ObservableField<java.lang.String> ViewModelSelectedDateTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedDate(nz.co.garlerex.android.movie.abc.observables.ObservableField<com.prolificinteractive.materialcalendarview.CalendarDay> ViewModelSelectedDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedCinemaNames(nz.co.garlerex.android.movie.abc.observables.ObservableField<java.lang.String> ViewModelSelectedCinemaNames, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds the 0x190 blocks in executeBindings, which reread calendarOpened and call
     * setExpanded.
     */
    private boolean onChangeViewModelCalendarOpened(nz.co.garlerex.android.movie.abc.observables.ObservableBoolean ViewModelCalendarOpened, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * maximumDate and minimumDate share the 0x1e0 mask, so a change to either one rereads both and
     * resets the whole calendar range.
     */
    private boolean onChangeViewModelMaximumDate(nz.co.garlerex.android.movie.abc.observables.ObservableField<com.prolificinteractive.materialcalendarview.CalendarDay> ViewModelMaximumDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMinimumDate(nz.co.garlerex.android.movie.abc.observables.ObservableField<com.prolificinteractive.materialcalendarview.CalendarDay> ViewModelMinimumDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the bits inside the lock, so changes that arrive during the pass are kept
     * for the next one. Values are read first, then views are written, each guarded by its own bit
     * plus 0x80 and 0x100. Example: a calendarOpened change sets only 0x10; 0x10 & 0x190 is
     * non-zero but 0x10 & 0x182 is zero, so only calendarOpened is reread and only setExpanded
     * runs.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.selectedDateTitle
        nz.co.garlerex.android.movie.abc.observables.ObservableField<java.lang.String> viewModelSelectedDateTitle = null;
        // viewModel.selectedDateTitle.get()
        java.lang.String viewModelSelectedDateTitleGet = null;
        // viewModel.selectedDate.get()
        com.prolificinteractive.materialcalendarview.CalendarDay viewModelSelectedDateGet = null;
        // viewModel.maximumDate.get()
        com.prolificinteractive.materialcalendarview.CalendarDay viewModelMaximumDateGet = null;
        // viewModel.selectedCinemaNames
        nz.co.garlerex.android.movie.abc.observables.ObservableField<java.lang.String> viewModelSelectedCinemaNames = null;
        // viewModel.selectedCinemaNames.get()
        java.lang.String viewModelSelectedCinemaNamesGet = null;
        // viewModel.calendarOpened.get()
        boolean viewModelCalendarOpenedGet = false;
        // viewModel
        nz.co.garlerex.android.movie.abc.ui.fragments.components.films.NowShowingFilmListDataBindingViewModel viewModel = mViewModel;
        // viewModel.selectedDate
        nz.co.garlerex.android.movie.abc.observables.ObservableField<com.prolificinteractive.materialcalendarview.CalendarDay> viewModelSelectedDate = null;
        // viewModel.calendarOpened
        nz.co.garlerex.android.movie.abc.observables.ObservableBoolean viewModelCalendarOpened = null;
        // viewModel.minimumDate
        nz.co.garlerex.android.movie.abc.observables.ObservableField<com.prolificinteractive.materialcalendarview.CalendarDay> viewModelMinimumDate = null;
        // viewModel.minimumDate.get()
        com.prolificinteractive.materialcalendarview.CalendarDay viewModelMinimumDateGet = null;
        // viewModel.maximumDate
        nz.co.garlerex.android.movie.abc.observables.ObservableField<com.prolificinteractive.materialcalendarview.CalendarDay> viewModelMaximumDate = null;

        // 0x1fe is every bit except the film list's 0x1, so a change inside the included binding
        // alone skips all view model reads.
        if ((dirtyFlags & 0x1feL) != 0) {


            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedDateTitle
                        viewModelSelectedDateTitle = viewModel.getSelectedDateTitle();
                    }
                    // Points slot 1 at the current observable, so an observable from a replaced
                    // view model stops triggering updates; passing null drops the registration.
                    updateRegistration(1, viewModelSelectedDateTitle);


                    if (viewModelSelectedDateTitle != null) {
                        // read viewModel.selectedDateTitle.get()
                        viewModelSelectedDateTitleGet = viewModelSelectedDateTitle.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedDate
                        viewModelSelectedDate = viewModel.getSelectedDate();
                    }
                    updateRegistration(2, viewModelSelectedDate);


                    if (viewModelSelectedDate != null) {
                        // read viewModel.selectedDate.get()
                        viewModelSelectedDateGet = viewModelSelectedDate.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedCinemaNames
                        viewModelSelectedCinemaNames = viewModel.getSelectedCinemaNames();
                    }
                    updateRegistration(3, viewModelSelectedCinemaNames);


                    if (viewModelSelectedCinemaNames != null) {
                        // read viewModel.selectedCinemaNames.get()
                        viewModelSelectedCinemaNamesGet = viewModelSelectedCinemaNames.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.calendarOpened
                        viewModelCalendarOpened = viewModel.getCalendarOpened();
                    }
                    updateRegistration(4, viewModelCalendarOpened);


                    if (viewModelCalendarOpened != null) {
                        // read viewModel.calendarOpened.get()
                        viewModelCalendarOpenedGet = viewModelCalendarOpened.get();
                    }
            }
            // Both ends of the range are read together because dateRange needs both of them.
            if ((dirtyFlags & 0x1e0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.maximumDate
                        viewModelMaximumDate = viewModel.getMaximumDate();
                        // read viewModel.minimumDate
                        viewModelMinimumDate = viewModel.getMinimumDate();
                    }
                    updateRegistration(5, viewModelMaximumDate);
                    updateRegistration(6, viewModelMinimumDate);

                    if (viewModelMaximumDate != null) {
                        // read viewModel.maximumDate.get()
                        viewModelMaximumDateGet = viewModelMaximumDate.get();
                    }
                    if (viewModelMinimumDate != null) {
                        // read viewModel.minimumDate.get()
                        viewModelMinimumDateGet = viewModelMinimumDate.get();
                    }
            }
        }
        // Listeners are attached only on full invalidation, not on a view model swap, because each
        // one reads mViewModel when it fires instead of keeping its own copy.
        if ((dirtyFlags & 0x100L) != 0) {

            nz.co.garlerex.android.movie.abc.binding.MaterialCalendarViewBindings.adaptCalendarSize(this.calendarView, true);
            nz.co.garlerex.android.movie.abc.binding.MaterialCalendarViewBindings.setListeners(this.calendarView, mCallback52, null);
            this.selectedCinemas.setOnClickListener(mCallback51);
            // Attaches the inverse listener, so that panel expansion changes flow back into
            // calendarOpened.
            nz.co.garlerex.android.movie.abc.binding.SlidingTopLayoutBindings.setExpandedChangedListener(this.slidingPanelView, null, slidingPanelViewexpandedAttrChanged);
            this.tvDatePicker.setOnClickListener(mCallback50);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            nz.co.garlerex.android.movie.abc.binding.MaterialCalendarViewBindings.selectedDay(this.calendarView, viewModelSelectedDateGet);
        }
        if ((dirtyFlags & 0x1e0L) != 0) {

            // A null view model or a null range observable leaves the matching end of the range
            // null.
            nz.co.garlerex.android.movie.abc.binding.MaterialCalendarViewBindings.dateRange(this.calendarView, viewModelMinimumDateGet, viewModelMaximumDateGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Hands the same view model to the included list whenever the view model is replaced
            // or everything is invalidated.
            this.containerFilmList.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedCinemas, viewModelSelectedCinemaNamesGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            nz.co.garlerex.android.movie.abc.binding.SlidingTopLayoutBindings.setExpanded(this.slidingPanelView, viewModelCalendarOpenedGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDatePicker, viewModelSelectedDateTitleGet);
        }
        // Runs the included binding's pending updates after this binding's own, within the same
        // pass.
        executeBindingsOn(containerFilmList);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        nz.co.garlerex.android.movie.abc.ui.fragments.components.films.NowShowingFilmListDataBindingViewModel viewModel = mViewModel;



        // Source id 1 comes from the date picker text and 2 from the cinema text; both clicks are
        // dropped while no view model is set.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.datePickerSelected()
                    viewModel.datePickerSelected();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.cinemaFilterSelected()
                    viewModel.cinemaFilterSelected();
                }
                break;
            }
        }
    }
    /**
     * Forwards the picked day to selectDate whatever the sourceId or the selected flag; with no
     * view model the pick is dropped.
     */
    @Override
    public final void _internalCallbackOnDateSelected(int sourceId , com.prolificinteractive.materialcalendarview.MaterialCalendarView calendar, com.prolificinteractive.materialcalendarview.CalendarDay date, boolean selected) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        nz.co.garlerex.android.movie.abc.ui.fragments.components.films.NowShowingFilmListDataBindingViewModel viewModel = mViewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.selectDate(date);
        }
    }

}
