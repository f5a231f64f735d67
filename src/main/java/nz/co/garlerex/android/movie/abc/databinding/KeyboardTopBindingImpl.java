/*
 * Binds a keyboard-top text entry bar to a ModalTextEntryViewModel in both directions. A new view
 * model sets bit 0x1, and executeBindings copies its title, input string, placeholder and
 * character limit into the views. The 0x2 bit from invalidateAll also installs the done click
 * listener and a text watcher whose inverse listener writes typed text back through
 * setInputString. Taps on done reach _internalCallbackOnClick, which calls the view model's done.
 * No observable fields are registered, so later view-model changes reach the views only after
 * setViewModel or invalidateAll.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.utils.input.ModalTextEntryViewModel;

public class KeyboardTopBindingImpl extends KeyboardTopBinding implements nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    sViewsWithIds.put(R.id.guideline, 4);
    sViewsWithIds.put(R.id.fake_shadow, 5);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Built once in the constructor with source id 1; it forwards clicks to
   * _internalCallbackOnClick.
   */
  @Nullable
  private final android.view.View.OnClickListener doneClickListener;

  // Writes text typed into the input back to viewModel.inputString
  private InverseBindingListener inputTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String inputTextValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(input);
      ModalTextEntryViewModel viewModel = mViewModel;
      boolean viewModelNotNull = false;

      // With no view model the typed text is not written anywhere and stays only in the view.
      viewModelNotNull = (viewModel) != (null);
      if (viewModelNotNull) {

        viewModel.setInputString(((java.lang.String) inputTextValue));
      }
    }
  };
  /**
   * The all-ones start value is replaced with 0x2 by invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1L;

  public KeyboardTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: root 0, title 1, done 2, input 3, guideline 4 and fakeShadow 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private KeyboardTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // A local field count of 0 matches onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (android.view.View) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (nz.co.garlerex.android.movie.abc.feature.utils.input.ModalTextEntryEditText) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.done.setTag(null);
    this.input.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Built after super returns because it takes this; id 1 is the sourceId passed back on click.
    doneClickListener = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit that installs the listeners, and it also falls in mask 0x3, so
        // values are pushed too.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 72 is the view model; any other id returns false.
    if (72 == variableId) {
      setViewModel((nz.co.garlerex.android.movie.abc.feature.utils.input.ModalTextEntryViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.utils.input.ModalTextEntryViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x1 refreshes the view values but does not reinstall listeners.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(72);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelTitleText = null;
    java.lang.String viewModelInputString = null;
    int viewModelCharacterLimit = 0;
    java.lang.String viewModelPlaceholderText = null;
    nz.co.garlerex.android.movie.abc.feature.utils.input.ModalTextEntryViewModel viewModel = mViewModel;

    // 0x3 covers a new view model or a full refresh; with a null view model the texts stay null
    // and the limit stays 0.
    if ((dirtyFlags & 0x3L) != 0) {

        if (viewModel != null) {
          // read viewModel.TitleText
          viewModelTitleText = viewModel.getTitleText();
          // read viewModel.InputString
          viewModelInputString = viewModel.getInputString();
          // read viewModel.CharacterLimit
          viewModelCharacterLimit = viewModel.getCharacterLimit();
          // read viewModel.PlaceholderText
          viewModelPlaceholderText = viewModel.getPlaceholderText();
        }
    }
    if ((dirtyFlags & 0x2L) != 0) {

      // The listeners are installed once and read mViewModel only when they fire, so they need no
      // reinstall when the view model changes.
      this.done.setOnClickListener(doneClickListener);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.input
          , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
          , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
          , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
          , inputTextAttrChanged);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.input.setHint(viewModelPlaceholderText);
      androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.input, viewModelCharacterLimit);
      // TextViewBindingAdapter.setText leaves the view alone when its text already matches, so
      // text just written back by the inverse listener does not reset the input.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input, viewModelInputString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleText);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
    boolean viewModelNotNull = false;
    nz.co.garlerex.android.movie.abc.feature.utils.input.ModalTextEntryViewModel viewModel = mViewModel;

    viewModelNotNull = (viewModel) != (null);
    // With no view model, a tap on done does nothing.
    if (viewModelNotNull) {

      viewModel.done();
    }
  }
}
