package binding;

/**
 * Binding variable ids shared by the layouts (the data-binding compiler's BR); {@code all} is 0, the
 * field id a LiveData change reaches onFieldChange with.
 */
public class BindingIds {
    /**
     * setVariable in each binding compares against these values, so they must stay equal to the
     * ids the layouts use.
     */
    public static final int all = 0;
    public static final int item = 8;
    public static final int viewModel = 15;
}
