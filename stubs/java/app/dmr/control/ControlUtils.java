// Stand-in for the vendor DLNA SDK's DMR control helpers (app.dmr.control), which no registry
// serves: which devices are media renderers (and which of them are Xiaomi's), the UPnP AV
// argument values of each call, and the JSON values turned into call arguments.
package app.dmr.control;

import com.iqiyi.android.dlna.sdk.controlpoint.MediaType;
import com.iqiyi.android.dlna.sdk.stddmrcontroller.enums.ACTION_ARGUMENT;

import java.util.Hashtable;
import java.util.Locale;

import dlna.device.DlnaDevice;

public class ControlUtils {
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    public static boolean isDmrDevice(DlnaDevice device) {
        return device != null && device.getDeviceType().startsWith("urn:schemas-upnp-org:device:MediaRenderer:");
    }

    public static boolean isMiDevice(DlnaDevice device) {
        return isDmrDevice(device) && device.getManufacturer().toLowerCase(Locale.ROOT).contains("xiaomi");
    }

    public static Hashtable<ACTION_ARGUMENT, String> emptyArguments() {
        Hashtable<ACTION_ARGUMENT, String> arguments = new Hashtable<>();
        arguments.put(ACTION_ARGUMENT.InstanceID, "0");
        return arguments;
    }

    public static Hashtable<ACTION_ARGUMENT, String> playArguments() {
        Hashtable<ACTION_ARGUMENT, String> arguments = emptyArguments();
        arguments.put(ACTION_ARGUMENT.Speed, "1");
        return arguments;
    }

    public static Hashtable<ACTION_ARGUMENT, String> getVolumeArguments() {
        Hashtable<ACTION_ARGUMENT, String> arguments = emptyArguments();
        arguments.put(ACTION_ARGUMENT.Channel, "Master");
        return arguments;
    }

    public static Hashtable<ACTION_ARGUMENT, String> setVolumeArguments(int volume) {
        Hashtable<ACTION_ARGUMENT, String> arguments = getVolumeArguments();
        arguments.put(ACTION_ARGUMENT.DesiredVolume, Integer.toString(volume));
        return arguments;
    }

    public static Hashtable<ACTION_ARGUMENT, String> pushUrlArguments(String url, String meta, MediaType mediaType) {
        Hashtable<ACTION_ARGUMENT, String> arguments = emptyArguments();
        arguments.put(ACTION_ARGUMENT.CurrentURI, url);
        arguments.put(ACTION_ARGUMENT.CurrentURIMetaData, meta);
        return arguments;
    }

    /** A time of the form H+:MM:SS. */
    public static boolean isValidSeekTarget(String target) {
        return target != null && target.matches("\\d+:[0-5]\\d:[0-5]\\d");
    }

    public static Hashtable<ACTION_ARGUMENT, String> seekAbsoluteArguments(String target) {
        return seekArguments("ABS_TIME", target);
    }

    public static Hashtable<ACTION_ARGUMENT, String> seekRelativeArguments(String target) {
        return seekArguments("REL_TIME", target);
    }

    private static Hashtable<ACTION_ARGUMENT, String> seekArguments(String unit, String target) {
        Hashtable<ACTION_ARGUMENT, String> arguments = emptyArguments();
        arguments.put(ACTION_ARGUMENT.Unit, unit);
        arguments.put(ACTION_ARGUMENT.Target, target);
        return arguments;
    }

    /** A position in whole seconds becomes HH:MM:SS; any other text is passed on as it is. */
    public static String toSeekTarget(String value) {
        if (value == null || !value.matches("\\d+")) {
            return value;
        }
        long seconds = Long.parseLong(value);
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** The media type of that name (any case), or null. */
    public static MediaType toMediaType(String value) {
        try {
            return MediaType.valueOf(value.toUpperCase(Locale.ROOT));
        } catch (Exception e) {
            return null;
        }
    }

    /** The volume given, or -1 (out of range) when it is not a number. */
    public static Integer toVolume(String value) {
        try {
            return Integer.valueOf(value.trim());
        } catch (Exception e) {
            return -1;
        }
    }
}
