/*
 * Builds a three-section rating form for movie, experience and food under a film detail header,
 * and acts as the passive view for a rating presenter. onCreateView binds the views and attaches
 * listeners that forward each comment edit, star change and enabled Done tap to the presenter. The
 * presenter in turn calls the show, hide and set methods to drive section visibility, scores,
 * title text, the comment limit, the loading state and the Done button. Resume, pause, view
 * teardown and back presses are forwarded as well, and each button of the discard dialog reports
 * the user's choice back to the presenter. finish hides the keyboard and closes the host activity
 * with RESULT_OK.
 */
package nz.co.garlerex.android.movie.abc.feature.ratings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.databinding.FragmentRatingsFormBinding;
import nz.co.garlerex.android.movie.abc.feature.loyalty.signup.SimpleTextWatcher;
import nz.co.garlerex.android.movie.abc.interfaces.StatefulProgressButton;
import nz.co.garlerex.android.movie.abc.ui.elements.filmdetail.DetailProviderArguments;
import nz.co.garlerex.android.movie.abc.ui.elements.filmdetail.FilmDetailProviderFactory;
import nz.co.garlerex.android.movie.abc.ui.fragments.components.FilmDetailView;
import nz.co.garlerex.android.movie.abc.ui.fragments.content.VistaContentFragment;
import nz.co.garlerex.android.movie.abc.ui.utils.RotationManager;
import nz.co.garlerex.android.movie.abc.ui.views.ViewUtils;
import nz.co.garlerex.android.movie.abc.utils.KeyboardUtils;

import com.google.inject.Inject;

/**
 * Serves two interfaces: IUserRatingView for the presenter, and StatefulProgressButton, which gets
 * the Done button and its spinner through getButton and getProgressBar.
 */
public class UserRatingFormContentFragment extends VistaContentFragment
		implements IUserRatingView, StatefulProgressButton {
	public static final String TAG = UserRatingFormContentFragment.class.getSimpleName();

	/**
	 * Bundle keys written by newInstance and read back in onCreateView.
	 */
	private static final String BOOKING_ID = "UserRatingFormContentFragment.bookingId";
	private static final String FILM_ID = "UserRatingFormContentFragment.filmId";

	@Inject
	private IRateMoviePresenter	rateMoviePresenter;
	@Inject
	private RotationManager mRotationManager;

	private RatingsSection mMovieRatingSection;
	private RatingsSection mExperienceRatingSection;
	private RatingsSection mFoodRatingSection;
	private Button mDoneButton;
	private ProgressBar mProgressBar;
	private View mMainLayout;
	private View mLoadingView;
	private FilmDetailView filmDetailView;

	@Inject
	private FilmDetailProviderFactory mFilmDetailProviderFactory;

	/**
	 * Either id may be null on its own, but onCreateView throws if both are null.
	 */
	public static UserRatingFormContentFragment newInstance(String bookingID, String filmId) {
		Bundle args = new Bundle();
		args.putString(BOOKING_ID, bookingID);
		args.putString(FILM_ID, filmId);

		UserRatingFormContentFragment fragment = new UserRatingFormContentFragment();
		fragment.setArguments(args);
		// Kept across a recreated activity, so its presenter still holds the unsaved rating.
		fragment.setRetainInstance(true);
		return fragment;
	}

	/**
	 * Uses the genre detail provider with ratings shown, outside wizard mode. filmId is passed as
	 * given and may be null when only a booking id was supplied.
	 */
	private void setUpFilmDetailsView(final String filmId) {
		filmDetailView.setIsPartOfWizard(false);
		filmDetailView.setShowRatings(true);
		filmDetailView.setFilmDetailProvider(mFilmDetailProviderFactory.getFilmDetailProvider(new DetailProviderArguments(FilmDetailProviderFactory.FilmDetailProviderType.GenreDetailProvider)));
		filmDetailView.setFilmId(filmId);
	}

	/**
	 * The keyboard is hidden before the activity is closed. The null check covers a fragment that
	 * is no longer attached, in which case nothing is finished.
	 */
	@Override
	public void finish() {
		FragmentActivity activity = getActivity();
		KeyboardUtils.hideKeyboard(this);

		if (activity != null) {
			getActivity().setResult(Activity.RESULT_OK);
			getActivity().finish();
		}
	}

	@Override
	public Button getButton() {
		return mDoneButton;
	}

	@Override
	public ProgressBar getProgressBar() {
		return mProgressBar;
	}

	@Override
	public void hideExperienceCommentsField() {
		mExperienceRatingSection.setCommentsVisibility(View.GONE);
	}

	@Override
	public void hideExperienceScoreBar() {
		mExperienceRatingSection.setScoreVisibility(View.GONE);
	}

	@Override
	public void hideFoodCommentsField() {
		mFoodRatingSection.setCommentsVisibility(View.GONE);
	}

	@Override
	public void hideFoodScoreBar() {
		mFoodRatingSection.setScoreVisibility(View.GONE);
	}

	@Override
	public void hideLoading() {
		mMainLayout.setVisibility(View.VISIBLE);
		mLoadingView.setVisibility(View.GONE);
	}

	@Override
	public void hideMovieCommentsField() {
		mMovieRatingSection.setCommentsVisibility(View.GONE);
	}

	@Override
	public void hideMovieScoreBar() {
		mMovieRatingSection.setScoreVisibility(View.GONE);
	}

	/**
	 * Calls the StatefulProgressButton overload with the Done label, so the button gets its normal
	 * text back when the spinner stops.
	 */
	@Override
	public void hideProgress() {
		hideProgress(R.string.general_done);
	}

	/**
	 * The presenter's answer is returned unchanged. The keyboard is hidden only when the presenter
	 * does not consume the press, that is, when the screen is about to be left.
	 */
	@Override
	public boolean onBackPressed() {
		boolean pressed = rateMoviePresenter.onBackPressed();
		if (!pressed) {
			KeyboardUtils.hideKeyboard(this);
		}
		return pressed;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// Applies the orientation setting before any layout is inflated.
		mRotationManager.setRequestedOrientationFromSettings(getActivity());

		String bookingId = getArguments().getString(UserRatingFormContentFragment.BOOKING_ID);
		String filmId = getArguments().getString(UserRatingFormContentFragment.FILM_ID);

		// At least one id is required. Having only a booking id or only a film id is accepted.
		if (filmId == null && bookingId == null) {
			throw new IllegalStateException("null IDs passed in");
		}

		FragmentRatingsFormBinding binding = FragmentRatingsFormBinding.inflate(inflater, container, false);

		mMovieRatingSection = binding.ratingsFormRatingMovie;
		mExperienceRatingSection = binding.ratingsFormRatingExperience;
		mFoodRatingSection = binding.ratingsFormRatingFood;
		// The sections share their views' ids, so restored view state would overwrite one section
		// with another; the retained presenter restores the input instead.
		mMovieRatingSection.setSaveFromParentEnabled(false);
		mExperienceRatingSection.setSaveFromParentEnabled(false);
		mFoodRatingSection.setSaveFromParentEnabled(false);
		filmDetailView = binding.filmDetailView;
		mDoneButton = binding.fragmentRateMovieDoneButton;
		mProgressBar = binding.fragmentRateMovieDoneButtonSpinner;
		mMainLayout = binding.fragmentUserRatingFormMainLayout;
		mLoadingView = binding.fragmentUserRatingLoading.getRoot();
		View fragmentUserRatingFormScrollView = binding.fragmentUserRatingFormScrollView;
		TextView listEmptyLoadingGenericText = binding.fragmentUserRatingLoading.listEmptyLoadingGenericText;

		mDoneButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clicks go to the presenter only while setDoneButtonEnabled has left the button
				// enabled.
				if (mDoneButton.isEnabled()) {
					rateMoviePresenter.onDonePressed();
				}
			}
		});

		setUpFilmDetailsView(filmId);

		// The last argument is true when the view is recreated from saved state. setView runs
		// before any change listener is attached, so values the presenter pushes into the sections
		// here are not echoed back as user edits.
		rateMoviePresenter.setView(this, bookingId, filmId, savedInstanceState != null);

		// Each listener sends the section's full comment text on every edit, not the changed part.
		mMovieRatingSection.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				rateMoviePresenter.onMovieCommentChanged(mMovieRatingSection.getCommentText());
			}
		});

		mMovieRatingSection.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating,
										boolean fromUser) {
				// The float rating is rounded, so 3.5 becomes 4 and 2.4 becomes 2. fromUser is
				// ignored, so a programmatic change that reaches the bar is reported too.
				rateMoviePresenter.onMovieScoreChanged(Math.round(rating));
			}
		});

		mExperienceRatingSection.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				rateMoviePresenter.onExperienceCommentChanged(mExperienceRatingSection.getCommentText());
			}
		});

		mExperienceRatingSection.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating,
										boolean fromUser) {
				rateMoviePresenter.onExperienceScoreChanged(Math.round(rating));
			}
		});

		mFoodRatingSection.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				rateMoviePresenter.onFoodCommentChanged(mFoodRatingSection.getCommentText());
			}
		});

		mFoodRatingSection.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating,
										boolean fromUser) {
				rateMoviePresenter.onFoodScoreChanged(Math.round(rating));
			}
		});

		// The light colour comes from the theme attribute and the dark one from the accent colour.
		// All three sections get the same pair.
		int lightColor = ViewUtils.getColorFromAttribute(R.attr.textTertiaryColor, getActivity());
		int darkColor = getResources().getColor(R.color.accent);
		mMovieRatingSection.setScoreTint(lightColor, darkColor);
		mExperienceRatingSection.setScoreTint(lightColor, darkColor);
		mFoodRatingSection.setScoreTint(lightColor, darkColor);

		mMovieRatingSection.setCommentsHint(getString(R.string.rate_movie_write_review_hint));
		mExperienceRatingSection.setCommentsHint(getString(R.string.rate_experience_write_review_hint));
		mFoodRatingSection.setCommentsHint(getString(R.string.rate_food_write_review_hint));

		// onTouch returns false, so the scroll view still handles the touch normally after the
		// parents are released.
		fragmentUserRatingFormScrollView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Let the parent scroll view intercept touches again when the scroll view itself is touched
				mMovieRatingSection.mComments.getParent().requestDisallowInterceptTouchEvent(false);
				mExperienceRatingSection.mComments.getParent().requestDisallowInterceptTouchEvent(false);
				mFoodRatingSection.mComments.getParent().requestDisallowInterceptTouchEvent(false);
				return false;
			}
		});

		// The loading view starts hidden. It only appears when the presenter calls showLoading.
		listEmptyLoadingGenericText.setText(R.string.rate_general_loading);
		mLoadingView.setVisibility(View.GONE);
		return binding.getRoot();
	}

	@Override
	public void onDestroyView() {
		// Disposed before super tears the views down, so the presenter stops driving views that
		// are going away. The retained fragment calls setView again in the next onCreateView.
		rateMoviePresenter.dispose();

		super.onDestroyView();
	}

	@Override
	public void onPause() {
		super.onPause();
		rateMoviePresenter.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		rateMoviePresenter.onResume();
	}

	@Override
	public void setCurrentExperienceScoreText(String score) {
		// The score string is inserted into a format resource, and the result replaces the section
		// title.
		mExperienceRatingSection.setTitleText(getString(R.string.rate_experience_your_experience_rating_score, score));
	}

	@Override
	public void setCurrentFoodScoreText(String score) {
		mFoodRatingSection.setTitleText(getString(R.string.rate_food_your_food_rating_score, score));
	}

	@Override
	public void setCurrentMovieScoreText(String score) {
		mMovieRatingSection.setTitleText(getString(R.string.rate_movie_your_movie_rating_score, score));
	}

	/**
	 * The enabled state also gates the click handler set up in onCreateView.
	 */
	@Override
	public void setDoneButtonEnabled(boolean enabled) {
		mDoneButton.setEnabled(enabled);
	}

	@Override
	public void setExperienceComment(String comment) {
		mExperienceRatingSection.setCommentsText(comment);
	}

	@Override
	public void setExperienceScore(int score) {
		mExperienceRatingSection.setScore(score);
	}

	@Override
	public void setFoodComment(String comment) {
		mFoodRatingSection.setCommentsText(comment);
	}

	@Override
	public void setFoodScore(int score) {
		mFoodRatingSection.setScore(score);
	}

	/**
	 * One limit is applied to all three comment fields.
	 */
	@Override
	public void setMaxCommentLength(int m) {
		mExperienceRatingSection.setMaxCommentLength(m);
		mFoodRatingSection.setMaxCommentLength(m);
		mMovieRatingSection.setMaxCommentLength(m);
	}

	@Override
	public void setMovieComment(String comment) {
		mMovieRatingSection.setCommentsText(comment);
	}

	@Override
	public void setMovieScore(int score) {
		mMovieRatingSection.setScore(score);
	}

	/**
	 * The dialog cannot be cancelled, so it closes only through one of its three buttons. Each
	 * button forwards its choice to the presenter, which decides what happens next.
	 */
	@Override
	public void showConfirmDiscardDialog() {
		new AlertDialog.Builder(getActivity())
		.setMessage(getString(R.string.rate_general_rating_not_saved))
		.setCancelable(false)
		.setPositiveButton(getString(R.string.rate_general_save_rating), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				rateMoviePresenter.onDialogSaveClicked();
			}
		}).setNegativeButton(getString(R.string.rate_general_discard_rating), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				rateMoviePresenter.onDialogDiscardClicked();
			}
		}).setNeutralButton(getString(R.string.general_cancel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				rateMoviePresenter.onDialogCancelClicked();
			}
		}).show();
	}

	@Override
	public void showExperienceCommentsField() {
		mExperienceRatingSection.setCommentsVisibility(View.VISIBLE);
	}

	@Override
	public void showExperienceScoreBar() {
		mExperienceRatingSection.setScoreVisibility(View.VISIBLE);
	}

	@Override
	public void showFoodCommentsField() {
		mFoodRatingSection.setCommentsVisibility(View.VISIBLE);
	}

	@Override
	public void showFoodScoreBar() {
		mFoodRatingSection.setScoreVisibility(View.VISIBLE);
	}

	/**
	 * showLoading and hideLoading swap the main layout and the loading view, so only one of the
	 * two is visible at a time.
	 */
	@Override
	public void showLoading() {
		mMainLayout.setVisibility(View.GONE);
		mLoadingView.setVisibility(View.VISIBLE);
	}

	@Override
	public void showMovieCommentsField() {
		mMovieRatingSection.setCommentsVisibility(View.VISIBLE);
	}

	@Override
	public void showMovieScoreBar() {
		mMovieRatingSection.setScoreVisibility(View.VISIBLE);
	}

}
