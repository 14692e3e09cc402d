/*
 * Regex checks for phone numbers, usernames and HTML-like tags; each returns false for null and
 * needs the whole string to match.
 */
package org.garrorio.app.model.util;

import java.util.regex.Pattern;

public class RegexValidator {

    public static boolean isPhoneNumber(String number) {
        if (number == null)
            return false;
        else
            return Pattern.matches("(\\+\\d+)?1\\d{10}$", number);
    }

    public static boolean isValidUsername(String username) {
        if (username == null)
            return false;
        else
            return Pattern.matches("^[\\w]{6,20}$", username);
    }

    public static boolean containsHtmlTag(String content) {

        if (content == null) {
            return false;
        } else {
            // True for a paired tag such as "a<b>x</b>" or a self-closing one such as "<br/>"; a
            // lone "<br>" fails. Because "." does not cross line breaks, the tag must sit on one
            // line.
            return Pattern.matches("[\\s\\S]*<.*>.*</.*>[\\s\\S]*|[\\s\\S]*<.*/>[\\s\\S]*", content);
        }
    }
}
