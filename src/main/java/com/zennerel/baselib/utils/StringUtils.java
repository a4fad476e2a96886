/*
 * Formats price strings with a yuan sign and shows them in a TextView.
 */
package com.zennerel.baselib.utils;

import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class StringUtils {
    public static boolean isEmpty(String text) {
        return TextUtils2.isEmpty(text);
    }

    /**
     * "12.345" with "0.00" gives "￥12.35"; a text that is no number is given back as it is.
     */
    public static String formatPrice(String price, String pattern) {
        // Null or empty input gives an empty string, not a bare currency sign.
        if (isEmpty(price)) {
            return "";
        }
        try {
            DecimalFormat format = new DecimalFormat(pattern);
            // HALF_UP turns 12.345 into 12.35, whereas DecimalFormat's default HALF_EVEN gives
            // 12.34.
            format.setRoundingMode(RoundingMode.HALF_UP);
            // Building the BigDecimal from the trimmed text keeps the decimal value exact before
            // formatting, and surrounding spaces do not cause a parse failure.
            return "￥" + format.format(new BigDecimal(price.trim()));
        } catch (NumberFormatException e) {
            return price;
        }
    }

    public static void setPrice(TextView view, String price, String pattern) {
        view.setText(formatPrice(price, pattern));
    }
}
