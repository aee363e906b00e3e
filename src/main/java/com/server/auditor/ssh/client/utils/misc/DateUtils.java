/*
 * Calendar helpers kept on a companion object. getDifference returns the absolute gap between two
 * calendars in a chosen unit, truncated by integer division. getDayWithSuffix renders the day of
 * the month with its English ordinal suffix.
 */
package com.server.auditor.ssh.client.utils.misc;

import java.util.Calendar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DateUtils {

    public static final Companion DEFAULT_INSTANCE = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        // field is a Calendar field: DATE, HOUR, MINUTE or SECOND; any other field yields milliseconds
        public final long getDifference(Calendar calendar, Calendar otherCalendar, int field) {
            Intrinsics.checkNotNullParameter(calendar, "<this>");
            Intrinsics.checkNotNullParameter(otherCalendar, "otherCalendar");
            long timeInMillis = calendar.getTimeInMillis();
            long otherTimeInMillis = otherCalendar.getTimeInMillis();

            // Taking the larger minus the smaller makes argument order irrelevant.
            long difference = timeInMillis > otherTimeInMillis ? timeInMillis - otherTimeInMillis : otherTimeInMillis - timeInMillis;
            if (field == Calendar.DATE) {
                // Integer division truncates: a 36-hour gap (129,600,000 ms) measured with DATE
                // gives 1.
                difference /= 86400000;
            } else if (field != Calendar.HOUR) {
                if (field == Calendar.MINUTE) {
                    difference /= 60000;
                } else if (field == Calendar.SECOND) {
                    difference /= 1000;
                }
            } else {
                // Uses 3,600,000 ms per hour, so a 90-minute gap gives 1.
                difference /= 3600000;
            }
            return difference;
        }

        public final String getDayWithSuffix(Calendar calendar) {
            Intrinsics.checkNotNullParameter(calendar, "<this>");
            String suffix = "th";

            int day = calendar.get(Calendar.DAY_OF_MONTH);

            // Days 11, 12 and 13 keep "th" even though they end in 1 to 3; for example 12 gives
            // "12th" while 22 gives "22nd".
            if (!(11 <= day && day <= 13)) {
                int lastDigit = day % 10;

                if (lastDigit == 1) {
                    suffix = "st";
                } else if (lastDigit == 2) {
                    suffix = "nd";
                } else if (lastDigit == 3) {
                    suffix = "rd";
                }
            }
            return day + suffix;
        }
    }

}
