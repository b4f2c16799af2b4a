package app.selvebex.module;

/**
 * The .NET module of DB-VA.
 */
public class DbvaNetModule extends DbvaModule
{
    /**
     * The id uses the code ProductEditions gives for ".NET", not this text.
     */
    public DbvaNetModule() {
        super(".NET");
    }
}
