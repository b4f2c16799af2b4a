package app.update;

/**
 * Marks the running product (the FenriLix viewer), as AppContext.getActiveProduct() returns it.
 */
public class ViewerMode {
}
