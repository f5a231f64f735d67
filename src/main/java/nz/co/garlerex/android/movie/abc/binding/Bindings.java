/*
 * Data-binding adapters that map custom layout attributes onto Android views. They cover
 * visibility and fades, colours and tints resolved from theme attributes, margins, padding,
 * enabled state, and text carrying clickable or icon spans. Every image attribute loads through
 * the Picasso instance fetched from the injector. The fullest loader adds theme-resolved
 * placeholder and error drawables, an optional blur and one fallback URL, and reports the result
 * through an optional RxJava CompletableEmitter. No adapter keeps state in the class; the one
 * object that must outlive a call, the censor-icon target, is held on the view.
 */
package nz.co.garlerex.android.movie.abc.binding;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.databinding.BindingAdapter;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import java.util.Collection;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.adapters.base.BindingRecyclerViewAdapter;
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection;
import nz.co.garlerex.android.movie.abc.feature.concessions.delivery.DeliverySeatsController;
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrl;
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.CinemaInformationViewModel;
import nz.co.garlerex.android.movie.abc.ui.views.AdvancedSpinner;
import nz.co.garlerex.android.movie.abc.ui.views.BookingDetailsSeatListContainer;
import nz.co.garlerex.android.movie.abc.ui.views.EllipsizeTextView;
import nz.co.garlerex.android.movie.abc.ui.views.SimpleExpandableTextView;
import nz.co.garlerex.android.movie.abc.ui.views.ViewUtils;

import jp.wasabeef.picasso.transformations.BlurTransformation;
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;
import io.reactivex.CompletableEmitter;

public class Bindings {

    /**
     * The int is a theme attribute id, not a colour, so the same layout follows light or dark
     * themes.
     */
    @BindingAdapter(value = {"textColor"})
    public static void bindTextColor(final TextView view, final int textColorAttrRes) {
        view.setTextColor(ViewUtils.getColorFromAttribute(textColorAttrRes, view.getContext()));
    }

    @BindingAdapter("visible")
    public static void bindVisibility(final View view, final boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * All three attributes are required. Only the first occurrence of clickableText becomes a
     * link.
     */
    @BindingAdapter(value = {"android:text", "clickableText", "onClickableTextClicked"}, requireAll = true)
    public static void clickableText(final TextView textView, final String text, final String clickableText,
            final OnClickableTextClickedListener clickableTextClickedListener) {

        // Example: text "Agree to Terms" and clickableText "Terms" give position 9, so the span
        // covers characters 9 to 14.
        int textPosition = text.indexOf(clickableText);

        if (textPosition < 0) {
            // With no match the plain text is shown and the listener is never attached.
            textView.setText(text);
        } else {
            final Context context = textView.getContext();
            final Spannable spannable = new SpannableString(text);

            final ClickableSpan clickable = new ClickableSpan() {
                @Override
                public void updateDrawState(final TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(context, R.color.accent));
                    // The link shows in the accent colour with no underline, replacing the default
                    // link styling.
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(final View widget) {
                    clickableTextClickedListener.onClick();
                }
            };

            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the phrase out of the
            // clickable range.
            spannable.setSpan(clickable, textPosition, textPosition + clickableText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.setText(spannable);
        }
    }

    /**
     * With requireAll false, an unset fade_affect_visibility arrives as false, so only alpha
     * animates.
     */
    @BindingAdapter(value = {"fade", "fade_affect_visibility"}, requireAll = false)
    public static void fadeView(final View view, final boolean fadeIn, final boolean fadeVisibility) {

        ViewCompat.animate(view).setInterpolator(new FastOutSlowInInterpolator())
                .alpha(fadeIn ? 1 : 0)
                .withStartAction(() -> {
                    // The alpha is snapped to the opposite end first, so each fade runs its full
                    // range even if an earlier fade stopped halfway. A view fading in is made
                    // visible before the animation starts.
                    final float alpha = fadeIn ? 0 : 1;
                    ViewCompat.setAlpha(view, alpha);
                    if (fadeIn && fadeVisibility) {
                        view.setVisibility(View.VISIBLE);
                    }
                })
                .withEndAction(() -> {
                    // A view fading out is set to GONE only after the animation ends, so it stays
                    // visible while it fades.
                    if (!fadeIn && fadeVisibility) {
                        view.setVisibility(View.GONE);
                    }
                });
    }

    private static Picasso getDefaultPicasso() {
        // The instance is looked up on every call and is not cached here.
        return Injection.getInjector().getInstance(Picasso.class);
    }

    /**
     * With requireAll false, unset int attributes arrive as 0 and unset objects as null, so 0
     * means no attribute was given.
     */
    @BindingAdapter(value = {
            "imageUrl", "fallbackImageUrl", "placeHolder", "placeHolderAttr", "error", "errorAttr", "emitter", "radiusBlur"
    }, requireAll = false)
    public static void loadImage(final ImageView imageView, final String imageUrl, final String fallbackImageUrl,
            final Drawable placeHolderDrawable, @AttrRes final int placeHolderAttrRes, Drawable errorDrawable,
            @AttrRes final int errorAttrRes, @Nullable final CompletableEmitter emitter, final int radiusBlur) {

        // A theme attribute for the error drawable overrides any drawable passed directly.
        if (errorAttrRes > 0) {
            errorDrawable = ViewUtils.getDrawableFromAttribute(errorAttrRes, imageView.getContext());
        }

        final Drawable finalPlaceHolder;

        if (placeHolderAttrRes > 0) {
            finalPlaceHolder = ViewUtils.getDrawableFromAttribute(placeHolderAttrRes, imageView.getContext());
        } else {
            finalPlaceHolder = placeHolderDrawable;
        }

        RequestCreator requestCreator = getDefaultPicasso().load(imageUrl);
        // Blur is applied only for a positive radius. The fallback request below repeats the same
        // rule.
        if (radiusBlur > 0) {
            final BlurTransformation blurTransform = new BlurTransformation(imageView.getContext(), radiusBlur);
            requestCreator = requestCreator.transform(blurTransform);
        }

        // The error drawable is copied to a final local so the callbacks can capture it, because
        // the parameter itself was reassigned above.
        final Drawable finalErrorDrawable = errorDrawable;
        requestCreator
                .placeholder(finalPlaceHolder)
                .error(finalErrorDrawable)
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        if (emitter != null) {
                            // The emitter is optional. It completes once the primary or the
                            // fallback image is shown.
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError() {
                        // The fallback is tried once and only when non-empty; with no fallback the
                        // failure is reported to the emitter directly.
                        if (!TextUtils.isEmpty(fallbackImageUrl)) {
                            RequestCreator requestCreator = getDefaultPicasso().load(fallbackImageUrl);
                            if (radiusBlur > 0) {
                                final BlurTransformation blurTransform = new BlurTransformation(imageView.getContext(), radiusBlur);
                                requestCreator = requestCreator.transform(blurTransform);
                            }
                            requestCreator
                                    .placeholder(placeHolderDrawable)
                                    .error(finalErrorDrawable)
                                    .into(imageView, new Callback() {
                                        @Override
                                        public void onSuccess() {
                                            if (emitter != null) {
                                                emitter.onComplete();
                                            }
                                        }

                                        @Override
                                        public void onError() {
                                            if (emitter != null) {
                                                // The message names the primary URL, not the
                                                // fallback that just failed.
                                                emitter.onError(new Throwable("Can't load image with url: " + imageUrl));
                                            }
                                        }
                                    });
                        } else if (emitter != null) {
                            emitter.onError(new Throwable("Can't load image with url: " + imageUrl));
                        }
                    }
                });
    }

    /**
     * All three attributes are required. The placeholder and error drawables are resource ids.
     */
    @BindingAdapter(value = {"cdnUrl", "placeHolder", "error"}, requireAll = true)
    public static void loadImage(final ImageView imageView, final CdnUrl cdnUrl, final int placeHolder,
            final int error) {

        // A null CDN URL loads nothing and leaves the current image in place.
        if (cdnUrl != null) {
            // The size requested from the CDN is the one declared in the layout params, not the
            // measured size, so it is available before layout.
            final ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            final int height = lp.height;
            final int width = lp.width;

            getDefaultPicasso()
                    .load(cdnUrl.setSize(width, height).toString())
                    .placeholder(placeHolder)
                    .error(error)
                    .into(imageView);
        }
    }

    /**
     * Without requireAll, all four attributes must be set.
     */
    @BindingAdapter({"roundImageUrl", "placeHolder", "error", "errorAttr"})
    public static void loadRoundImage(final ImageView imageView, final String imageUrl, final int placeHolder,
            final int error,
            @AttrRes final int errorAttrRes) {

        // Radius 10 with margin 0, rounding only the two right-hand corners.
        final RoundedCornersTransformation transformation = new RoundedCornersTransformation(10, 0,
                RoundedCornersTransformation.CornerType.RIGHT);

        final Drawable errorDrawable;
        // The theme attribute takes precedence. Otherwise the error resource id is loaded as a
        // drawable.
        if (errorAttrRes > 0) {
            errorDrawable = ViewUtils.getDrawableFromAttribute(errorAttrRes, imageView.getContext());
        } else {
            errorDrawable = imageView.getContext().getResources().getDrawable(error);
        }

        getDefaultPicasso().load(imageUrl).transform(transformation).placeholder(placeHolder).error(errorDrawable).into(imageView);
    }

    @BindingAdapter(value = {"imageUrl"}, requireAll = false)
    public static void loadImage(final ImageView imageView, final String imageUrl) {

        // fit() resizes the image to the ImageView's bounds, so Picasso waits until the view has
        // been measured.
        getDefaultPicasso().load(imageUrl).fit().into(imageView);
    }

    @BindingAdapter(value = {"cdnUrl"}, requireAll = false)
    public static void loadImage(final ImageView imageView, final CdnUrl cdnUrl) {

        if (cdnUrl != null) {
            final ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            final int height = lp.height;
            final int width = lp.width;

            getDefaultPicasso()
                    .load(cdnUrl.setSize(width, height).toString())
                    .into(imageView);
        }
    }

    /**
     * Shows the film title with its censor rating as text. When a CDN URL is given, that text is
     * later replaced by the title followed by the rating icon.
     */
    @BindingAdapter(value = {"filmTitle", "censorRating", "censorRatingCdnUrl"}, requireAll = true)
    public static void loadImage(final EllipsizeTextView textView, final String filmTitle,
            @Nullable final String censorRating, @Nullable final CdnUrl cdnUrl) {

        // A null or empty rating shows the bare title.
        final boolean isCensorEmpty = censorRating == null || censorRating.isEmpty();
        if (isCensorEmpty) {
            textView.setText(filmTitle);
        } else {
            textView.setText(textView.getContext().getResources().getString(R.string.censor_rating_film_title, filmTitle, censorRating));
            // The count passed is the rating length plus two, for example 5 for a three-character
            // rating.
            textView.setEllipsizeText("...", censorRating.length() + 2);
        }

        if (cdnUrl != null) {

            // The icon is two-thirds of the line height, rounded. For example, a 48 px line gives
            // a 32 px square.
            final int textSize = Math.round(textView.getLineHeight() * 0.6666667f);

            final int width = textSize;
            final int height = textSize;

            final String url = cdnUrl.setSize(width, height).toString();

            final Target target = new Target() {
                @Override
                public void onBitmapLoaded(final Bitmap bitmap, final Picasso.LoadedFrom from) {


                    final ImageSpan imageSpan = new ImageSpan(textView.getContext(), bitmap, ImageSpan.ALIGN_BASELINE);
                    // Four trailing spaces are appended. The image span replaces the last two,
                    // leaving two spaces between the title and the icon.
                    final SpannableString spannableString = new SpannableString(filmTitle + "    ");
                    spannableString.setSpan(imageSpan, spannableString.length() - 2, spannableString.length(), 33);


                    textView.setText(spannableString);
                    // The count of 2 matches the two characters covered by the image span.
                    textView.setEllipsizeText("... ", 2);

                    textView.invalidate();
                }

                @Override
                public void onBitmapFailed(final Drawable errorDrawable) {

                }

                @Override
                public void onPrepareLoad(final Drawable placeHolderDrawable) {

                }
            };

            // Picasso holds a target weakly: the view keeps this one, or it may be collected
            // before the icon loads.
            textView.setTag(target);
            // Resized to exactly the square size computed above.
            getDefaultPicasso().load(url).resize(width, height).into(target);
        }
    }

    @BindingAdapter("onFocusChange")
    public static void onFocusChange(final TextInputEditText editText, final View.OnFocusChangeListener listener) {
        // Replaces any focus listener already on the field.
        editText.setOnFocusChangeListener(listener);
    }

    @BindingAdapter("selected")
    public static void selected(final View v, final boolean isSelected) {
        v.setSelected(isSelected);
    }

    @BindingAdapter("activated")
    public static void setActivated(final View view, final boolean isActivated) {
        view.setActivated(isActivated);
    }

    @BindingAdapter("animatedResID")
    public static void setAnimation(final ImageView v, @DrawableRes final int animationDrawableId) {
        v.setImageResource(animationDrawableId);
        final Drawable drawable = v.getDrawable();
        // The drawable starts only if it is Animatable, for example an animated vector. Other
        // drawables are just shown.
        if (drawable != null && drawable instanceof Animatable) {
            final Animatable animation = (Animatable) drawable;
            animation.start();
        }
    }

    @BindingAdapter("background")
    public static void setBackground(final View view, @AttrRes final int color) {
        // 0 means no attribute. Colour 0 is fully transparent, so the background is cleared.
        final int backgroundColor = color == 0 ? 0 : ViewUtils.getColorFromAttribute(color, view.getContext());
        view.setBackgroundColor(backgroundColor);
    }

    @BindingAdapter("android:backgroundTint")
    public static void setBackgroundTintCompat(final View view, ColorStateList colorStateList) {
        // A default colour of 0 counts as no tint, and passing null removes any tint list.
        ViewCompat.setBackgroundTintList(view, colorStateList.getDefaultColor() == 0 ? null : colorStateList);
    }

    @BindingAdapter("imageBitmap")
    public static void setBitmap(final ImageView imageView, final Bitmap bitmap) {
        // A null bitmap leaves the current image unchanged.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    @BindingAdapter("deliverySeatsController")
    public static void setDeliverySeatsController(final ViewGroup view, final DeliverySeatsController controller) {
        // The controller receives the container and an inflater built from the container's
        // context.
        controller.setView(view, LayoutInflater.from(view.getContext()));
    }

    @BindingAdapter("drawableResId")
    public static void setDrawable(final ImageView imageView, @DrawableRes final int drawableResId) {
        imageView.setImageResource(drawableResId);
    }

    /**
     * Applies the state to the view and, through recursion, to every descendant.
     */
    @BindingAdapter("enabled")
    public static void setEnabled(final View view, final boolean isEnabled) {
        view.setEnabled(isEnabled);

        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                setEnabled(viewGroup.getChildAt(i), isEnabled);
            }
        }
    }

    @BindingAdapter("errorMessage")
    public static void setErrorMessage(final TextInputLayout view, final String errorMessage) {
        // For a null message the error area is switched off first, and setError(null) then clears
        // any old text. A non-null message is simply shown.
        if (errorMessage == null) {
            view.setErrorEnabled(false);
        }
        view.setError(errorMessage);
    }

    @BindingAdapter("expandable")
    public static void setExpandable(final SimpleExpandableTextView view, final boolean isExpandable) {
        view.setHasExpandableText(isExpandable);
    }

    /**
     * Sets goneTopMargin, the top margin ConstraintLayout uses when the constraint target is GONE.
     * Views inside other parents are left unchanged.
     */
    @BindingAdapter("layout_goneMarginTop")
    public static void setGoneMarginBottom(final View view, final float value) {
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) layoutParams).goneTopMargin = (int) value;
            // Setting the params again makes the view request a new layout.
            view.setLayoutParams(layoutParams);
        }
    }

    @BindingAdapter("setHtmlLinkClickable")
    public static void setHtmlLinkClickable(final TextView textView, final Boolean setClickable) {
        // Installs LinkMovementMethod so that links and clickable spans in the text receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @BindingAdapter("imageResource")
    public static void setImageResource(final ImageView imageView, final int resource) {
        imageView.setImageResource(resource);
    }

    @SuppressWarnings("unchecked")
    @BindingAdapter("items")
    public static <T> void setItems(final RecyclerView view, final Collection<T> items) {
        // The cast fails if the RecyclerView holds a different adapter type. With no adapter yet,
        // the items are dropped, so the adapter must be set before this binding runs.
        final BindingRecyclerViewAdapter<T> adapter = (BindingRecyclerViewAdapter<T>) view.getAdapter();
        if (adapter != null) {
            adapter.setItems(items);
        }
    }

    @BindingAdapter("layout_width")
    public static void setLayoutWidth(final View view, final int layoutWidth) {
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The width is in pixels, or a LayoutParams constant such as MATCH_PARENT.
        layoutParams.width = layoutWidth;
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter("android:layout_marginBottom")
    public static void setMarginBottom(final View view, final float margin) {

        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Dimension values arrive as floats and are truncated to int. Views whose params have no
        // margins are left unchanged.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = (int) margin;
            view.setLayoutParams(layoutParams);
        }
    }

    @BindingAdapter("android:layout_marginTop")
    public static void setMarginTop(final View view, final float margin) {

        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = (int) margin;
            view.setLayoutParams(layoutParams);
        }
    }

    @BindingAdapter("onDismiss")
    public static void setOnDismiss(final AdvancedSpinner view, DialogInterface.OnDismissListener onDismissListener) {
        view.setDismissListener(onDismissListener);
    }

    @BindingAdapter("android:paddingBottom")
    public static void setPaddingBOttom(final View view, float paddingBottom) {
        // Only the bottom padding changes. The other three sides are kept as they are.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),
                (int) paddingBottom);
    }

    @BindingAdapter({"textResource", "quantity"})
    public static void setPluralText(final TextView view, final int pluralsRes, final int quantity) {
        // quantity selects the plural form. For example, 1 gives the "one" string in English.
        final String text = view.getResources().getQuantityString(pluralsRes, quantity);
        view.setText(text);
    }

    @BindingAdapter("tint")
    public static void setTint(final ProgressBar view, final int tint) {
        // The tint is a theme attribute resolved to a colour.
        final int color = ViewUtils.getColorFromAttribute(tint, view.getContext());

        final Drawable drawable = view.getIndeterminateDrawable();
        if (drawable != null) {
            // SRC_IN recolours the spinner drawable while keeping its alpha. Only the
            // indeterminate drawable is tinted.
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    @BindingAdapter("tint")
    public static void setTint(final ImageView view, final int tint) {

        final int color = ViewUtils.getColorFromAttribute(tint, view.getContext());
        // Resolves the attribute and applies the colour with ImageView's default filter mode.
        view.setColorFilter(color);
    }

    @BindingAdapter("tintCompat")
    public static void setTintCompat(final ImageView view, final ColorStateList tint) {
        // As with the background tint, a default colour of 0 clears the tint.
        ImageViewCompat.setImageTintList(view, tint.getDefaultColor() == 0 ? null : tint);
    }

    @BindingAdapter(value = "setViewModel", requireAll = false)
    public static void setViewModel(final BookingDetailsSeatListContainer booking_details_seat_list_container, final CinemaInformationViewModel cinemaInformationViewModel) {
        // The view model is set before the rows are built from its seats.
        booking_details_seat_list_container.setViewModel(cinemaInformationViewModel);
        booking_details_seat_list_container.initializeWithGroupRows(cinemaInformationViewModel.getSeats());
    }

    @BindingAdapter("showDisableColor")
    public static void showDisableColor(final TextInputEditText view, final Boolean isDisabled) {
        // Unboxing fails on a null value. False leaves the current styling as it is, so the grey
        // italic look is never undone here.
        if (isDisabled) {
            view.setTextColor(view.getContext().getResources().getColor(R.color.medium_old));
            view.setTypeface(null, Typeface.ITALIC);
        }
    }

    @BindingAdapter("showDisableColor")
    public static void showDisableColor(final AdvancedSpinner advancedSpinner, final Boolean isDisabled) {
        if (isDisabled) {
            advancedSpinner.showDisabledColor(true);
        }
    }

    @BindingAdapter(value = "showPasswordToggle")
    public static void showPasswordToggle(final TextInputLayout textInputEditText, final Boolean isShowPassword) {
        // Unboxing fails on a null value.
        textInputEditText.setPasswordVisibilityToggleEnabled(isShowPassword);
    }

    @BindingAdapter(value = {"toolbarElevation"}, requireAll = true)
    public static void toolbarElevation(final AppBarLayout appBarLayout, final boolean flag) {
        // The app bar is enabled exactly when the flag is false.
        appBarLayout.setEnabled(!flag);
    }

    public enum CornerType {
        ALL,
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT,
        TOP, BOTTOM, LEFT, RIGHT, OTHER_TOP_LEFT,
        OTHER_TOP_RIGHT, OTHER_BOTTOM_LEFT,
        OTHER_BOTTOM_RIGHT, DIAGONAL_FROM_TOP_LEFT,
        DIAGONAL_FROM_TOP_RIGHT
    }

    /**
     * Called when the span set up by clickableText is tapped.
     */
    public interface OnClickableTextClickedListener {
        void onClick();
    }
}
