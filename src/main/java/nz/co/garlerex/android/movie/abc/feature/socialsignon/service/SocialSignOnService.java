/*
 * Each member result comes as an RxJava Single, which gives one member or one error. Only
 * createNewMemberAndLogin is given the member to create. The two try methods and
 * attemptLoginForCreatedMember take no arguments, so whatever they use must already be held by the
 * service.
 */
package nz.co.garlerex.android.movie.abc.feature.socialsignon.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import io.reactivex.Single;

import nz.co.garlerex.android.movie.abc.feature.socialsignon.model.SignInMethod;

import unnamed.LoyaltyMember;

/**
 * Signs a loyalty member in through an external issuer (Facebook, Okta), and keeps the partial
 * sign-up state of a member the issuer knows but loyalty does not.
 */
public interface SocialSignOnService {

    /**
     * The error of the last automatic member creation, or null.
     */
    @Nullable
    Throwable getAutomaticCreateMemberError();

    /**
     * The issuers configured here, followed by the built-in loyalty sign-in.
     */
    @NonNull
    Single<List<SignInMethod>> getAvailableExternalSignInMethods();

    /**
     * Declared non-null, so callers need no null check.
     */
    @NonNull
    SignInMethod getCurrentlySelectedSignInMethod();

    /**
     * Fails with SocialSignOnLoyaltyNotFoundException when the issuer knows the user but loyalty
     * has no member for them.
     */
    @NonNull
    Single<LoyaltyMember> loginLoyaltyWithSignInMethod(@NonNull SignInMethod signInMethod, @NonNull String secret);

    void onLoginComplete(boolean loggedInThroughLoyalty);

    void clearSocialSignOnPartialState();

    @NonNull
    Single<LoyaltyMember> createNewMemberAndLogin(@NonNull LoyaltyMember newMember);

    @NonNull
    Single<LoyaltyMember> attemptLoginForCreatedMember();

    @NonNull
    Single<LoyaltyMember> tryCreateMemberUsingExternalIssuerDetails();

    @NonNull
    Single<LoyaltyMember> tryCreateMemberUsingOkta();
}
