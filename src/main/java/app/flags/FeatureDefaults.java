/*
 * Holds three static boolean options, each false until it is assigned.
 */
package app.flags;

import java.util.ArrayList;

public class FeatureDefaults {
    public static boolean optionOne;
    public static boolean optionTwo;
    public static boolean optionThree;

    static {
        new ArrayList<>();
    }
}
