/*
 * Ratings arrive as ExperienceRating objects, so isValid and getIdentifier can check each one
 * after parsing.
 */
package nz.co.garlerex.android.framework.service.responses;

import java.util.List;

import nz.co.garlerex.android.framework.model.ExperienceRating;

/**
 * The experience and food ratings a member gave for a visit.
 */
public class GetExperienceRatingsResponse extends Response {
    public List<ExperienceRating> Ratings;
}
