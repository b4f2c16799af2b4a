package app.update;

/**
 * Marks the running product, as AppContext.getActiveProduct() returns it.
 */
public class QuatevioMode {
}
