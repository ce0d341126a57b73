// Stand-in for the data-binding runtime's TextViewBindingAdapter (the library AAR is not served
// here): setText only, as the app's bindings call it.
package android.databinding.adapters;

import android.widget.TextView;

public class TextViewBindingAdapter {

    public static void setText(TextView view, CharSequence text) {
        // This always sets the text, unlike the library, which skips text that has not changed.
        view.setText(text);
    }
}
