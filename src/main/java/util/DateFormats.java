/*
 * Formats LocalDate values for display. It uses a fixed year.month.day pattern when the default
 * locale's country is HU and a locale-best pattern otherwise.
 */
package util;

import android.text.format.DateFormat;

import app.dsl.LocaleHolder;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public abstract class DateFormats {
    /**
     * Built once at class initialization from the default locale at that moment, so a later locale
     * change does not alter it.
     */
    public static final DateTimeFormatter defaultFormatter = DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(Locale.getDefault(),
            "E ddMMyyyy"));

    static {
        DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(Locale.getDefault(), "E dd MM"));
        DateTimeFormatter.ofPattern("dd.MM.", LocaleHolder.defaultLocale);
        DateTimeFormatter.ofPattern("EEEE, dd MMMM", LocaleHolder.defaultLocale);
    }

    public static String formatDate(LocalDate date) {
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "defaultLocale(...)");
        String result;
        // A null date yields an empty string instead of an exception.
        if (date == null) {
            result = "";
        } else {
            DateTimeFormatter formatter;
            if (Intrinsics.areEqual(locale.getCountry(), "HU")) {
                formatter = DateTimeFormatter.ofPattern("y.MM.dd", locale);
                Intrinsics.checkNotNull(formatter);
            } else {
                // getBestDateTimePattern orders day, month and four-digit year to suit the locale,
                // keeping the skeleton's fields.
                formatter = DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(locale, "dd.MM.yyyy"), locale);
                Intrinsics.checkNotNull(formatter);
            }
            result = date.format(formatter);
            Intrinsics.checkNotNull(result);
        }
        return result;
    }

    /**
     * Unlike formatDate, this has no null branch, so a null date makes date.format throw
     * NullPointerException. The HU pattern is rebuilt on each call without an explicit locale, so
     * ofPattern uses the default locale, while other countries share the cached defaultFormatter.
     */
    public static final String formatDateDefault(LocalDate date) {
        DateTimeFormatter formatter;
        if (Intrinsics.areEqual(Locale.getDefault().getCountry(), "HU")) {
            formatter = DateTimeFormatter.ofPattern("E y.MM.dd");
            Intrinsics.checkNotNull(formatter);
        } else {
            formatter = defaultFormatter;
            Intrinsics.checkNotNull(formatter);
        }
        String result = date.format(formatter);
        Intrinsics.checkNotNullExpressionValue(result, "format(...)");
        return result;
    }
}
