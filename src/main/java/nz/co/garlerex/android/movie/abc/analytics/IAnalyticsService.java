/*
 * Declares the analytics contract the app reports through. It covers start-up with a tracking
 * flag, screen views, events, revenue, launches and loyalty logins, plus a current flow value that
 * can be set and read back.
 */
package nz.co.garlerex.android.movie.abc.analytics;

import androidx.annotation.NonNull;

import nz.co.garlerex.android.movie.abc.statemachine.StateMachineFlowType;

import unnamed.LoyaltyMember;

public interface IAnalyticsService {
    void setupAnalyticsService(Boolean tracking);

    void trackScreen(@NonNull String screenName);

    void trackEvent(@NonNull VistaAnalyticsEvent event);

    void trackRevenue(double amount, String currency);

    void trackLaunch();

    void trackLoyaltyMemberLogin(LoyaltyMember member);

    void setFlow(StateMachineFlowType flow);

    String getFlow();
}
