/*
 * Drives the toolbar search view for a screen. It configures the view, keeps track of the query
 * text, passes open, close, submit and item-click events on to the registered callbacks, and fills
 * the dropdown with history and suggestions. setUpSearch has to run first, because isSearchOpen,
 * open, close, setListener, removeAllListeners and onCreateOptionsMenu use searchView directly.
 * onCreateOptionsMenu then binds the menu item and reapplies the remembered hint, open state and
 * enabled state. Each query change is published both on the event bus and through
 * queryChangedEvent.
 */
package nz.co.garlerex.android.movie.abc.search;

import android.annotation.SuppressLint;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import java.util.List;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.binding.Bindings;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.Theme;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings;
import nz.co.garlerex.android.movie.abc.eventbus.BusInterface;
import nz.co.garlerex.android.movie.abc.eventbus.events.SearchTextChangedEvent;
import nz.co.garlerex.android.movie.abc.feature.concessions.search.ISearchHistorySuggestionService;
import nz.co.garlerex.android.movie.abc.observables.Event;
import nz.co.garlerex.android.movie.abc.predicates.CinemaTextPredicate;
import nz.co.garlerex.android.movie.abc.search.searchview.SearchAdapter;
import nz.co.garlerex.android.movie.abc.search.searchview.SearchItem;
import nz.co.garlerex.android.movie.abc.search.searchview.SearchView;
import nz.co.garlerex.android.movie.abc.utils.SystemUIUtils;

import com.google.inject.Inject;
import timber.log.Timber;
import unnamed.StringChecks;

public class SearchManager implements ISearchManager,
    ISearchManagerHost,
    SearchView.OnQueryTextListener,
    SearchView.OnOpenCloseListener {
  /**
   * Shared default used before setListener and after removeAllListeners, so searchCallbacks is
   * never null.
   */
  private static final ISearchCallbacks DUMMY_SEARCH_CALLBACK = new DummySearchCallback();
  /**
   * Number of history entries requested on each refresh in showHistoricalAndSuggestionItems.
   */
  private static final int LIMIT_OF_HISTORICAL_ITEM = 3;
  /**
   * Number of suggestions requested once the query has at least three characters.
   */
  private static final int LIMIT_OF_SUGGESTION_ITEM = 10;
  @NonNull
  private ISearchCallbacks searchCallbacks = DUMMY_SEARCH_CALLBACK;

  /**
   * Raised with the raw, untrimmed text on every query change.
   */
  private final Event<String> queryChangedEvent = new Event<>();

  private final UiFlowSettings uiFlowSettings;
  private final BusInterface bus;

  /**
   * Last known query, updated from the view on each change and by setSearchText.
   * onCreateOptionsMenu uses it to decide whether to open the view.
   */
  private String searchText;
  private String searchHint;
  /**
   * Remembered so onCreateOptionsMenu can apply it to a menu item that is created later.
   */
  private boolean searchIconEnabled;
  private MenuItem menuItemSearch;
  private SearchView searchView;

  @Inject
  public SearchManager(final UiFlowSettings uiFlowSettings,
                       final BusInterface bus) {
    this.uiFlowSettings = uiFlowSettings;
    this.bus = bus;
  }

  private void clearSearchItems() {
    Timber.d("clearSearchItems");
    searchView.clearSearchItems();
  }

  /**
   * Acts only when the view is open, and then also empties the list of items.
   */
  private void close(final boolean animate) {
    if (isSearchOpen()) {
      searchView.close(animate);
      clearSearchItems();
    }
  }

  /**
   * Records the state even when there is no menu item yet. Disabling also clears the query and
   * closes the view with animation.
   */
  private void enableDisableMenuItem(final boolean enabled) {
    searchIconEnabled = enabled;
    if (menuItemSearch != null) {
      menuItemSearch.setVisible(enabled);
      menuItemSearch.setEnabled(enabled);
    }
    if (!enabled) {
      setSearchText("");
      if (searchView != null) {
        searchView.close(true);
      }
    }
  }

  private void hideShadow() {
    setShadow(false);
  }

  private void open(final boolean animate) {
    if (!isSearchOpen()) {
      searchView.open(animate, menuItemSearch);
    }
  }

  private void setShadow(final boolean visible) {
    searchView.setShadow(visible);
  }

  private void showShadow() {
    setShadow(true);
  }

  @Override
  public void closeAnimating() {
    Timber.d("closeAnimating");
    close(true);
  }

  @Override
  public void closeImmediately() {
    Timber.d("closeImmediately");
    close(false);
  }

  @Override
  public void disableSearchMenuItem() {
    Timber.d("disableSearchMenuItem");
    enableDisableMenuItem(false);
  }

  @Override
  public void enableSearchMenuItem() {
    Timber.d("enableSearchMenuItem");
    enableDisableMenuItem(true);
  }

  @Override
  public Event<String> getQueryChangedEvent() {
    return queryChangedEvent;
  }

  @Override
  @NonNull
  public String getSearchText() {
    Timber.d("getSearchText");
    // Prefers the live view query, then the remembered text, then an empty string. The result is
    // always trimmed, so "  pop " becomes "pop".
    if (searchView != null) {
      return searchView.getQuery().toString().trim();
    } else if (searchText != null) {
      return searchText.trim();
    } else {
      return "";
    }
  }

  @SuppressLint("DefaultLocale")
  @NonNull
  @Override
  public List<String> getSearchWords() {
    Timber.d("getSearchWords");
    return CinemaTextPredicate.splitIntoWords(getSearchText());
  }

  @Override
  public void hideHistoricalAndSuggestionItems() {
    Timber.d("hideHistoricalAndSuggestionItems");
    if (searchView != null) {
      searchView.hideSuggestions();
      hideShadow();
    }
  }

  @Override
  public boolean isSearchOpen() {
    Timber.d("isSearchOpen");
    // Needs setUpSearch to have run first.
    return searchView.isSearchOpen();
  }

  @Override
  public void onClose() {
    Timber.d("onClose");
    // Callbacks are told about a close only when the query is empty. Closing while text remains
    // does not notify them.
    if (getSearchText().isEmpty()) {
      searchCallbacks.onSearchClosed();
    }
  }

  @Override
  public void onCreateOptionsMenu(final Menu menu) {
    Timber.d("onCreateOptionsMenu");
    menuItemSearch = menu.findItem(R.id.search_button);
    setSearchText(searchText);
    if (searchHint != null) {
      searchView.setHint(searchHint);
    }
    // A remembered non-empty query reopens the view without animation, so the text stays visible
    // when the menu is built.
    if (!StringChecks.isNullOrEmpty(searchText)) {
      searchView.open(false);
    }
    // Now that the menu item exists, the remembered enabled state is reapplied. A false value here
    // also clears the text and closes the view.
    enableDisableMenuItem(searchIconEnabled);
    // The query listener is registered only here, so text changes made before the menu is created
    // are not reported.
    searchView.setOnQueryTextListener(this);
  }

  @Override
  public void onOpen() {
    Timber.d("onOpen");
    searchCallbacks.onSearchOpen();
  }

  @Override
  public boolean onQueryTextChange(final String newSearchText) {
    Timber.d("onQueryTextChange --> newSearchText: %s", newSearchText);
    // Stored raw; getSearchText trims it when read.
    searchText = newSearchText;
    // The same text goes to bus subscribers and to queryChangedEvent observers.
    bus.post(new SearchTextChangedEvent(searchText));
    queryChangedEvent.raise(newSearchText);
    return true;
  }

  @Override
  public boolean onQueryTextSubmit(final String query) {
    Timber.d("onQueryTextSubmit --> query: %s", query);
    // The keyboard is hidden before the callback runs, and item clicks in setListener do the same.
    searchView.hideKeyboard();
    searchCallbacks.onUserSearchSubmitted(query);
    return true;
  }

  @Override
  public void openAnimating() {
    Timber.d("openAnimating");
    open(true);
  }

  @Override
  public void openImmediately() {
    Timber.d("openImmediately");
    open(false);
  }

  @Override
  public void removeAllListeners() {
    Timber.d("removeAllListeners");
    // Only the two click listeners are detached. The open/close and query listeners still point at
    // this manager, which now forwards to the default callback.
    searchCallbacks = DUMMY_SEARCH_CALLBACK;
    searchView.clearOnSearchItemClickListener();
    searchView.clearOnEditTextClickListener();
  }

  @Override
  public void setListener(@NonNull final ISearchCallbacks callbacks) {
    Timber.d("setListener");
    this.searchCallbacks = callbacks;
    // These click listeners call the callbacks passed in here, not the field, and keep doing so
    // until removeAllListeners clears them.
    searchView.setOnEditTextClickListener(new SearchView.OnEditTextClickListener() {
      @Override
      public void onEditTextClick() {
        callbacks.onEditTextClick();
      }
    });
    searchView.setOnSearchItemClickListener(new SearchAdapter.OnSearchItemClickListener() {
      @Override
      public void onHistoricalOrSuggestionItemClick(final SearchItem searchItem) {
        searchView.hideKeyboard();
        callbacks.onSearchItemClick(searchItem);
      }
    });
  }

  @Override
  public void setSearchItemsAndShow(List<SearchItem> searchItems) {
    // Does nothing before setUpSearch. The list is shown even when it is empty, but the shadow
    // appears only for a non-empty list.
    if (searchView != null) {
      searchView.setSearchSuggestionsAndHistory(searchItems);
      searchView.showSuggestions();

      if (!searchItems.isEmpty()) {
        showShadow();
      }
    }
  }

  @Override
  public void setSearchState(final String newSearchText,
                             final String newSearchHint) {
    Timber.d("setSearchState --> searchText(%s) - hint(%s)", newSearchText, newSearchHint);
    setSearchText(newSearchText);
    // The hint is remembered so onCreateOptionsMenu can apply it if no view existed at this point.
    this.searchHint = newSearchHint;
    if (searchView != null) {
      searchView.setHint(newSearchHint);
    }
  }

  @Override
  public void setSearchText(@NonNull final String newSearchText) {
    Timber.d("setSearchText --> searchText: %s", newSearchText);
    // The view is updated only when the text differs, and with no view yet the text is just
    // remembered.
    if (!newSearchText.equals(searchText)) {
      if (searchView != null) {
        searchView.setQueryWithoutSubmitting(newSearchText);
      }
      searchText = newSearchText;
    }

  }

  @Override
  public void setUpSearch(final SearchView newSearchView) {
    Timber.d("setUpSearch");
    searchView = newSearchView;
    // Clears any text remembered for a previous view.
    searchText = "";
    // A LIGHT setting uses the light view theme. Every other theme value uses the dark one.
    searchView.setTheme(uiFlowSettings.getTheme() == Theme.LIGHT ? SearchView.THEME_LIGHT : SearchView.THEME_DARK);
    searchView.setVersion(SearchView.VERSION_MENU_ITEM);
    searchView.setVersionMargins(SearchView.VERSION_MARGINS_MENU_ITEM);
    searchView.setVoice(false);
    hideShadow();
    searchView.setShouldClearOnOpen(false);
    searchView.setShouldHideOnKeyboardClose(false);
    searchView.setEnabled(true);
    searchView.setClickable(true);
    // Moves the view down by the status bar height so it sits below the status bar.
    Bindings.setMarginTop(searchView, SystemUIUtils.getStatusBarHeight(searchView.getContext()));
    searchView.setOnOpenCloseListener(this);
  }

  @Override
  public void showHistoricalAndSuggestionItems(
      ISearchHistorySuggestionService searchHistorySuggestionService,
      IHistoricalSearchService historicalSearchService) {
    Timber.d("showHistoricalAndSuggestionItems");
    String searchText = getSearchText();
    // "po" asks for 0 suggestions and "pop" for up to 10. History is always capped at 3 entries.
    int suggestionLimit = searchText.length() >= 3 ? LIMIT_OF_SUGGESTION_ITEM : 0;

    setSearchItemsAndShow(searchHistorySuggestionService.getHistoryAndSuggestion(searchText, LIMIT_OF_HISTORICAL_ITEM, suggestionLimit));
  }
}
