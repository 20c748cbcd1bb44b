/*
 * Provides null-tolerant checks and defaults for boxed numbers, strings, collections, enums and
 * dates, so callers can test values without writing their own null guards. Every method is static
 * and keeps no state.
 */
package com.zalvadex.mobile.core.util;

import android.content.Context;

import com.zalvadex.mobile.android.afcon.driver.R;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ObjUtil {

    /**
     * A whitespace-only string counts as text; isNotEmpty applies the same test.
     */
    public static boolean hasText(String s) {
        return s != null && !s.isEmpty();
    }

    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }

    public static boolean isZero(BigDecimal d) {

        // compareTo ignores scale, so 0.00 counts as zero, which BigDecimal.equals would not do. A
        // null argument throws.
        return d.compareTo(BigDecimal.ZERO) == 0;
    }

    public static boolean isGreaterThan(BigDecimal bd1, BigDecimal bd2) {

        // Returns false when either value is null or zero, so isGreaterThan(5, 0) is false.
        // Otherwise it compares the two float approximations.
        return hasNonZeroValue(bd1)
                && hasNonZeroValue(bd2)
                && bd1.floatValue() > bd2.floatValue();
    }

    public static boolean isPositiveFloat(Float f) {
        return f != null && f > 0;
    }

    public static boolean isNotEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    public static boolean isTrue(Boolean b) {
        return b != null && b;
    }

    public static boolean isNonZeroInt(Integer val) {
        return val != null && val != 0;
    }

    public static boolean hasNonZeroValue(BigDecimal d) {
        return d != null && !isZero(d);
    }

    public static BigDecimal orZero(BigDecimal d) {
        return d != null ? d : BigDecimal.ZERO;
    }

    public static void clearList(List l) {
        if(l != null) {
            l.clear();
        }
    }

    public static void clearMap(Map m) {
        if (m != null) {
            m.clear();
        }
    }

    public static boolean isPositiveNumber(Number n) {
        return n != null && n.floatValue() > 0;
    }

    public static boolean isEqualNullSafe(Object o1, Object o2) {
        if (o1 == null) {
            return o2 == null;
        }
        return o1.equals(o2);
    }

    public static long valueOrMinusOne(Long l) {
        if (l == null) {
            return -1;
        } else {
            return l.longValue();
        }
    }

    public static boolean areEqual(Object o1, Object o2) {
        return Objects.equals(o1, o2);
    }

    public static String formatDateOrNa(Context c, DateFormat dateFormat, Date d) {
        // dateFormat is used only when d is non-null; otherwise the method returns the localized
        // N/A string.
        return d != null ? dateFormat.format(d) : c.getString(R.string.common_na);
    }

    /**
     * With no arguments this returns true, whereas anyTrue below returns false.
     */
    public static boolean allNull(Object... o) {
        for (Object obj : o) {
            if (obj != null)
                return false;
        }
        return true;
    }

    public static boolean anyTrue(Boolean... bools) {
        for (Boolean b : bools) {
            if (b != null && b) {
                return true;
            }
        }
        return false;
    }

    public static BigDecimal toBigDecimalOrZero(Double d) {

        d = d != null ? d : 0d;

        // new BigDecimal(double) keeps the exact binary value, so 0.1 becomes
        // 0.1000000000000000055511151231257827… and not 0.1.
        return new BigDecimal(d);
    }

    // NPE-safe
    public static boolean isOrdinalGreater(Enum e1, Enum e2) {
        // A null enum counts as ordinal 0, so comparing null with the first constant gives false
        // in either order.
        int ord1 = e1 != null ? e1.ordinal() : 0;
        int ord2 = e2 != null ? e2.ordinal() : 0;

        return ord1 > ord2;
    }

}
