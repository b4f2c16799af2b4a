package app.xml;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class XmlParserTest {

    @Test
    void savedValuesReadBackAsAttributes(@TempDir Path dir) {
        File file = dir.resolve("state.xml").toFile();
        XmlParser xp = new XmlParser();
        XmlElement root = xp.getDocument().addElement("autoUpdate");
        root.setString("tempDir", "t");
        root.setString("serversUrl", null);
        root.setBoolean("complete", true);
        root.addElement("updates").addElement("update").setLong("size", 5L);
        xp.save(file, true);

        XmlElement back = new XmlParser().parseFile(file).getRootElement();
        assertEquals("t", back.getAttribute("tempDir"));
        assertNull(back.getString("serversUrl", null));
        assertTrue(back.getBoolean("complete", false));
        assertEquals(5L, back.getChild("updates", 0).getChild("update", 0).getLong("size", 0));
        assertNull(back.getChild("updates", 1));
        assertFalse(back.getChildren("deletes").hasNext());
    }

    @Test
    void loadOfMissingOrBadFileLeavesEmptyDocument(@TempDir Path dir) throws Exception {
        XmlParser xp = new XmlParser();
        xp.load(dir.resolve("missing.xml").toFile());
        assertNull(xp.getDocument().getRootElement());
        Files.writeString(dir.resolve("bad.xml"), "<a");
        xp.load(dir.resolve("bad.xml").toFile());
        assertNull(xp.getDocument().getRootElement());
    }
}
