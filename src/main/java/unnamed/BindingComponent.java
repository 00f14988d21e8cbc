package unnamed;

/**
 * The component handed to every binding. No layout uses binding adapters that need one, so it has
 * no methods.
 */
public interface BindingComponent {
}
