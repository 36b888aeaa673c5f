/*
 * Looks up the utility's texts by key in the jcc.utility.messages bundle, which is loaded once
 * when the class is first used.
 */
package jcc.utility;

import java.util.ResourceBundle;

/**
 * The utility's texts, from jcc/utility/messages.properties.
 */
public class CBMsg {
    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle("jcc.utility.messages");

    public static String getString(String key) {
        return RESOURCE_BUNDLE.getString(key);
    }
}
