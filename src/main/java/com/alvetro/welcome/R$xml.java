/*
 * Holds integer identifiers for XML resources as static constants, so other code refers to each
 * resource by a field name instead of its raw number.
 */
package com.alvetro.welcome;

public final class R$xml {
    public static final int file_paths = 2132017153;

    /**
     * The private constructor stops instances from being created; callers read only the static
     * fields.
     */
    private R$xml() {
    }

    public static final int permission_file_paths = 2132017156;
    public static final int standalone_badge = 2132017157;
    public static final int standalone_badge_gravity_bottom_end = 2132017158;
    public static final int standalone_badge_gravity_bottom_start = 2132017159;
    public static final int standalone_badge_gravity_top_start = 2132017160;
    public static final int standalone_badge_offset = 2132017161;
    public static final int util_code_provider_paths = 2132017162;
}
