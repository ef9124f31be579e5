/*
 * Weekday and opening-hour helpers for stores. Times are compared as text in HH:mm form and
 * weekdays as full English names, so stored opening times must use the same forms to match.
 */
package app.storefinder;

import android.content.Context;

import cz.penny.app.R;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import app.store2.Store;
import app.store2.StoreOpeningTime;

public abstract class StoreTimeUtils {
    /**
     * Zero-padded 24-hour text sorts in time order, so compareTo works; for example, "09:30" comes
     * before "18:00".
     */
    public static final DateTimeFormatter TIME_FORMATTER = DateTimeFormatter.ofPattern("HH:mm", Locale.GERMAN);
    /**
     * Gives full English day names such as Monday, which are compared case-sensitively with each
     * opening time's dayOfWeek.
     */
    public static final DateTimeFormatter WEEKDAY_FORMATTER = DateTimeFormatter.ofPattern("EEEE", Locale.ENGLISH);

    /**
     * Lowercases the English name with the default locale and maps it to the app's string resource
     * for that day; any name that is not one of the seven days returns an empty string.
     */
    public static final String localizedWeekday(Context context, String englishWeekday) {
        Intrinsics.checkNotNullParameter(englishWeekday, "englishWeekday");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        String lowerCase = englishWeekday.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        String string;
        switch (lowerCase) {
            case "saturday":
                string = context.getString(R.string.saturday);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            case "friday":
                string = context.getString(R.string.friday);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            case "monday":
                string = context.getString(R.string.monday);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            case "tuesday":
                string = context.getString(R.string.tuesday);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            case "sunday":
                string = context.getString(R.string.sunday);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            case "wednesday":
                string = context.getString(R.string.wednesday);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            case "thursday":
                string = context.getString(R.string.thursday);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            default:
                break;
        }
        return "";
    }

    // Returns null when the store has no opening hours at all.
    public static final Boolean isOpenAt(Store store, LocalDateTime localDateTime) {
        Intrinsics.checkNotNullParameter(store, "<this>");
        Intrinsics.checkNotNullParameter(localDateTime, "date");
        List list = store.openingTimes;
        if (list.isEmpty()) {
            return null;
        }
        String strFormat = WEEKDAY_FORMATTER.format(localDateTime);
        Intrinsics.checkNotNullExpressionValue(strFormat, "format(...)");
        String strFormat2 = TIME_FORMATTER.format(localDateTime);
        // Entries are scanned in list order, and the first one for the right day whose closing
        // time is still ahead decides the result. With Monday 08:00–12:00 then 14:00–20:00: at
        // 13:00 the first entry is skipped and the second gives false, at 15:00 the second gives
        // true, and at 07:00 the first already gives false.
        Iterator it = list.iterator();
        while (true) {
            if (it.hasNext()) {
                StoreOpeningTime storeOpeningTime = (StoreOpeningTime) it.next();
                if (Intrinsics.areEqual(storeOpeningTime.dayOfWeek, strFormat)) {
                    // closes is exclusive and opens inclusive, so at exactly 12:00 an entry
                    // closing at 12:00 is skipped, while at its opening time an entry counts as
                    // open.
                    if (strFormat2.compareTo(storeOpeningTime.closes) < 0) {
                        return Boolean.valueOf(strFormat2.compareTo(storeOpeningTime.opens) >= 0);
                    }
                }
            } else {
                // Reached when no entry decided, either because none is for that day or because
                // every matching entry had already closed, so the store is reported closed.
                return Boolean.FALSE;
            }
        }
    }
}
