/*
 * Declares the binding for one session tile: a card with time, a time suffix, hero and promoted
 * attribute images, a promoted availability frame and a flexbox of attributes. It holds a nullable
 * SessionModel and a shared session listener. Subclasses implement the setters. The film header
 * binding sets both values on each of its four tiles and then runs the tile's bindings. The static
 * methods inflate session_tile or attach to an existing view, using the default component when
 * none is given.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public abstract class SessionTileBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.flexbox.FlexboxLayout attributesContainer;

  @NonNull
  public final android.widget.ImageView heroAttributeImage;

  @NonNull
  public final android.widget.ImageView promotedAttribute;

  @NonNull
  public final android.widget.FrameLayout promotedSessionAvailability;

  @NonNull
  public final androidx.cardview.widget.CardView sessionCard;

  @NonNull
  public final android.widget.TextView sessionTime;

  @NonNull
  public final android.widget.TextView sessionTimeSuffix;

  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.SessionModel mModel;

  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.sessions.SessionAdapterListener mSessionListener;

  /**
   * Arguments are taken by position and must follow the declared order, which is alphabetical, not
   * visual.
   */
  protected SessionTileBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.flexbox.FlexboxLayout attributesContainer, android.widget.ImageView heroAttributeImage, android.widget.ImageView promotedAttribute, android.widget.FrameLayout promotedSessionAvailability, androidx.cardview.widget.CardView sessionCard, android.widget.TextView sessionTime, android.widget.TextView sessionTimeSuffix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attributesContainer = attributesContainer;
    this.heroAttributeImage = heroAttributeImage;
    this.promotedAttribute = promotedAttribute;
    this.promotedSessionAvailability = promotedSessionAvailability;
    this.sessionCard = sessionCard;
    this.sessionTime = sessionTime;
    this.sessionTimeSuffix = sessionTimeSuffix;
  }

  /**
   * The film header calls this on every pass, even with null, so the tile's model always matches
   * the current session list.
   */
  public abstract void setModel(@Nullable nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.SessionModel model);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.SessionModel getModel() {
    return mModel;
  }

  public abstract void setSessionListener(@Nullable nz.co.garlerex.android.movie.abc.feature.sessions.SessionAdapterListener sessionListener);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.sessions.SessionAdapterListener getSessionListener() {
    return mSessionListener;
  }

  @NonNull
  public static SessionTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot true adds the tile to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library picks the binding class from the layout id, so this type fits only session_tile.
    return ViewDataBinding.<SessionTileBinding>inflateInternal(inflater, R.layout.session_tile, root, attachToRoot, component);
  }

  @NonNull
  public static SessionTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the tile's root layout params from the XML are not
    // applied.
    return ViewDataBinding.<SessionTileBinding>inflateInternal(inflater, R.layout.session_tile, null, false, component);
  }

  public static SessionTileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SessionTileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for views inflated from session_tile.
    return (SessionTileBinding)bind(component, view, R.layout.session_tile);
  }
}
