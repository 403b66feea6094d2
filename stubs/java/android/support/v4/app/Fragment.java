package android.support.v4.app;

/**
 * Stand-in for the support library's Fragment, which ARouter tests fragment routes against: an
 * AndroidX fragment, as the jetifier would make it on a device.
 */
public class Fragment extends androidx.fragment.app.Fragment {
}
