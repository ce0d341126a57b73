// Stand-in for the data-binding runtime's DataBindingComponent (the library AAR is not served here).
package android.databinding;

public interface DataBindingComponent {
}
