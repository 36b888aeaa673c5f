package jcc.utility;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The utility's texts, from jcc/utility/messages.properties.
 */
public class CBMsg {
    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle("jcc.utility.messages");

    public static String getString(String key) {
        try {
            return RESOURCE_BUNDLE.getString(key);
        } catch (MissingResourceException e) {
            return '!' + key + '!';
        }
    }
}
