/*
 * Translates a response AvailabilityInfo into an AvailabilityInfo2, keeping the message and
 * mapping the type. It is static and does not check its argument for null, so ArticleDtoMapper
 * calls it only when availability info exists.
 */
package data.mapper;

import digital.riag.appsolution.models.response.AvailabilityInfo;
import digital.riag.appsolution.models.response.AvailabilityType;

import info.body.AvailabilityInfo2;
import info.body.AvailabilityType2;
import kotlin.NoWhenBranchMatchedException;
import mapping.BaseMapper;

public final class AvailabilityInfoMapper extends BaseMapper {
    public static AvailabilityInfo2 toDomain(AvailabilityInfo info) {
        String message = info.getMessage();
        AvailabilityType type = info.getType();
        AvailabilityType2 availabilityType2 = null;
        // A null type throws NullPointerException. LEAD_TIME and UNAVAILABLE map one to one, and
        // any other constant throws NoWhenBranchMatchedException.
        switch (type) {
            case LEAD_TIME:
                availabilityType2 = AvailabilityType2.LEAD_TIME;
                break;

            case UNAVAILABLE:
                availabilityType2 = AvailabilityType2.UNAVAILABLE;
                break;

            default:
                throw new NoWhenBranchMatchedException();
        }

        AvailabilityInfo2 availabilityInfo2 = new AvailabilityInfo2(message, availabilityType2);
        return availabilityInfo2;
    }
}
