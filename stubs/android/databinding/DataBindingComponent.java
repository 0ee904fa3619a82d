// Stand-in for the data-binding runtime's DataBindingComponent: an empty marker interface.
package android.databinding;

public interface DataBindingComponent {
}
