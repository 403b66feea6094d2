package app.binding.delegate;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a fragment's binding for the view's lifetime; the lifecycle observer clears it on destroy.
 */
public class BindingDelegate {
    public ViewBinding binding;

    public static void setBinding(BindingDelegate delegate, ViewBinding binding) {
        delegate.binding = binding;
    }
}
