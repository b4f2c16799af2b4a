package app.ide;

import app.license.LicenseSource;

/**
 * An IDE the integrations plug into. The licence is the UML family's; the type names the IDE.
 */
public interface IdeIntegration extends LicenseSource {

    /**
     * The display name of the IDE. getName and getType give the modeler family's licence instead.
     */
    String getIdeName();
}
