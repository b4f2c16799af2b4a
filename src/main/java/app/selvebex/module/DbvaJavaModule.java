package app.selvebex.module;

/**
 * The Java module of DB-VA.
 */
public class DbvaJavaModule extends DbvaModule
{
    /**
     * The id becomes "dbva" plus the code ProductEditions gives for "Java".
     */
    public DbvaJavaModule() {
        super("Java");
    }
}
