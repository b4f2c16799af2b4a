/*
 * Checks that ProductRegistry.find maps each code from a through e to its own launcher definition,
 * and any other code, here z, to the suite definition, with null as the first argument throughout.
 */
package app.registry;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import app.product2.LauncherRegistrations;

class ProductRegistryTest {

    @Test
    void productCodePicksTheDefinition() {
        assertSame(LauncherRegistrations.suiteLaunchers, ProductRegistry.find(null, "a"));
        assertSame(LauncherRegistrations.quatevioLaunchers, ProductRegistry.find(null, "b"));
        assertSame(LauncherRegistrations.umlCommunityLaunchers, ProductRegistry.find(null, "c"));
        assertSame(LauncherRegistrations.fenrilixLaunchers, ProductRegistry.find(null, "d"));
        assertSame(LauncherRegistrations.lordaraLaunchers, ProductRegistry.find(null, "e"));
        assertSame(LauncherRegistrations.suiteLaunchers, ProductRegistry.find(null, "z"));
    }
}
