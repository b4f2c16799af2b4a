package app.core;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import app.update.QuatevioMode;

class CommandLineTest {

    @Test
    void modeOptionsAndFlags() {
        CommandLine cl = CommandLine.parse(new String[] { "init", "-installDir", "/opt/app",
                "-serverUrl", "", "-initServerList", "-edition", "b" });
        assertEquals("init", cl.getMode());
        UpdateConfig c = cl.getUpdateConfig();
        assertNull(c.getServerUrl(), "an empty option counts as not given");
        assertTrue(c.isInitServerList());
        assertFalse(c.isInternational());
        assertEquals('b', c.getEdition());
        assertEquals("Product Update", c.getTitle());
        AppContext.init(cl);
        assertEquals("/opt/app", AppContext.getInstance().getInstallDir().getPath());
        assertTrue(AppContext.getInstance().getActiveProduct() instanceof QuatevioMode);
    }

    @Test
    void editionDefaultsToA() {
        AppContext.init(CommandLine.parse(new String[] { "auto" }));
        assertEquals("a", AppContext.getInstance().getProductCode());
        assertNull(AppContext.getInstance().getActiveProduct());
        assertEquals(System.getProperty("user.dir"), AppContext.getInstance().getInstallDir().getPath());
    }
}
