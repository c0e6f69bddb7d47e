/*
 * Checks that FileEntry takes its type from the first character of an ls-style attribute string
 * and keeps a link target only for link entries.
 */
package seldanex.ui.component.window;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class FileEntryTest {
    /**
     * Fixed path and name, so each assertion varies only the attribute.
     */
    static int type(String attr) {
        return new FileEntry("/dev/x", "x", attr).getType();
    }

    @Test
    void typeFromFirstCharacterOfAttribute() {
        assertEquals(FileEntry.TYPE_DIRECTORY, type("drwxr-xr-x"));
        assertTrue(new FileEntry("/tmp", "tmp", "drwxrwxrwt").isDirectory());
        assertEquals(FileEntry.TYPE_FILE, type("-rw-r--r--"));
        assertEquals(FileEntry.TYPE_SOCKET, type("srwxrwxrwx"));
        assertEquals(FileEntry.TYPE_CHAR_DEVICE, type("crw-rw-rw-"));
        assertEquals(FileEntry.TYPE_BLOCK_DEVICE, type("brw-rw----"));
        assertNotEquals(FileEntry.TYPE_CHAR_DEVICE, type("brw-rw----"));
        // An unknown leading character and an empty attribute both give type 0 rather than an
        // exception.
        assertEquals(0, type("?rw-------"));
        assertEquals(0, type(""));
    }

    @Test
    void onlyLinkKeepsItsTarget() {
        FileEntry link = new FileEntry("/bin", "bin", "lrwxrwxrwx", "usr/bin");
        assertEquals(FileEntry.TYPE_LINK, link.getType());
        assertEquals("usr/bin", link.getLinkDst());
        // A plain file given a target still reports null, because only an attribute starting with
        // l makes a link.
        assertNull(new FileEntry("/a", "a", "-rw-r--r--", "b").getLinkDst());
    }
}
