/*
 * Checks, from a view tree, what a user can actually read on screen. assertLabelsReadable lays the
 * whole window out at the display's pixel size and gathers every visible view under the given
 * screen. It then asserts two things: each tappable control shows some text, and each text lies
 * fully on the display without overlapping another text or image. collect, hasText, onScreen and
 * name are the helpers it relies on. Every failure names the view by its resource entry name, or
 * by its class when it has no id.
 */
package com.alvetro.intl;

import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** What a user sees of a screen laid out on the device (tests give it the qualifiers w411dp-h891dp). */
public final class ScreenCheck {
    private ScreenCheck() {
    }

    /**
     * Each text shows whole on the screen, under no other text or image; each control that takes a
     * tap shows its word (an image is its own sign; a plain View is a tap area behind other content).
     */
    public static void assertLabelsReadable(View screen) {
        // Lays out from the root so positions on screen match the whole window, even when the view
        // under test is a nested subtree.
        View root = screen.getRootView();
        DisplayMetrics metrics = root.getResources().getDisplayMetrics();
        // EXACTLY specs force the root to the display's pixel size, which the test qualifiers set.
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        // Views are gathered from the given screen only, not the root, so content outside it goes
        // unchecked.
        List<View> shown = new ArrayList<>();
        collect(screen, shown);
        Rect display = new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
        for (View view : shown) {
            // Tappable subclasses such as layouts pass only when a visible child has text;
            // ImageViews and plain View instances are exempt, and a zero-width control fails.
            if (view.hasOnClickListeners() && !(view instanceof ImageView) && view.getClass() != View.class) {
                assertTrue(name(view) + " shows no word", hasText(view) && view.getWidth() > 0);
            }
            // Only sized TextViews with text or a hint are checked for position and overlap.
            if (view.getWidth() > 0 && view.getHeight() > 0 && hasText(view) && view instanceof TextView) {
                Rect text = onScreen(view);
                assertTrue(name(view) + " lies off the screen at " + text, display.contains(text));
                // Rect.intersects needs a shared area, so views that merely touch edges (for
                // example 0–100 and 100–200 across) are not counted as covering.
                for (View other : shown) {
                    if (other != view && (other instanceof TextView || other instanceof ImageView)
                            && other.getWidth() > 0 && other.getHeight() > 0 && Rect.intersects(text, onScreen(other))) {
                        throw new AssertionError(name(view) + " is covered by " + name(other));
                    }
                }
            }
        }
    }

    private static void collect(View view, List<View> shown) {
        // A view that is invisible or gone is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        shown.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }

    private static boolean hasText(View view) {
        if (view instanceof TextView) {
            // An empty field shows its hint.
            TextView text = (TextView) view;
            return text.getText().length() > 0 || (text.getHint() != null && text.getHint().length() > 0);
        }
        // A group has text when any visible descendant TextView has text or a hint.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && hasText(child)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Turns the on-screen position and size into a rectangle: a view at (10, 20) measuring 100 ×
     * 40 gives Rect(10, 20, 110, 60).
     */
    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private static String name(View view) {
        return view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
    }
}
