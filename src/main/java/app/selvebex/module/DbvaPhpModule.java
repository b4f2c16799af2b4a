package app.selvebex.module;

/**
 * The PHP module of DB-VA.
 */
public class DbvaPhpModule extends DbvaModule
{
    /**
     * The name becomes "DB-VA PHP"; the id's code comes from ProductEditions.
     */
    public DbvaPhpModule() {
        super("PHP");
    }
}
