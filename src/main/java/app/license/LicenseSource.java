package app.license;

/**
 * Where a licence-delegated product takes its licence name and type from.
 */
public interface LicenseSource {

    String getName();

    /**
     * The licence type, as distinct from the licence name.
     */
    String getType();
}
