/*
 * Checks that the recommendation row on the Mine tab appears only when the installed APK carries
 * an oppo channel, and that the row's switch saves its setting. install builds a one-entry zip in
 * memory, splices an APK signing block in before the central directory, and points the
 * application's sourceDir at the result. recommendationRow then opens a fresh Mine screen after
 * each install, so every check sees the file just written.
 */
package com.rallalio.costengineer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.rallalio.mylibrary.util.SPUtils;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ChannelTest extends AppTest {

    /** Installs an APK whose signing block holds this Walle value (none when null). */
    private static void install(String walleValue) throws Exception {
        // One entry is enough; its bytes give the local entry, the central directory and the end
        // record that are split apart below.
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("classes.dex"));
            out.write(1);
        }
        byte[] bytes = zip.toByteArray();
        ByteBuffer zipBuffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        // ZipOutputStream writes no archive comment here, so the end-of-central-directory record
        // is the last 22 bytes, and its offset 16 holds where the central directory starts.
        int eocd = bytes.length - 22;
        int centralDirectory = zipBuffer.getInt(eocd + 16);
        ByteArrayOutputStream apk = new ByteArrayOutputStream();
        apk.write(bytes, 0, centralDirectory);
        if (walleValue != null) {
            byte[] value = walleValue.getBytes(StandardCharsets.UTF_8);
            // Layout follows the APK signing block format: an 8-byte size, one pair (8-byte
            // length, 4-byte id, value), the 8-byte size again, then the 16-byte magic. For the
            // 18-byte oppo value that is 62 bytes, with size 54 and pair length 22.
            ByteBuffer block = ByteBuffer.allocate(8 + 12 + value.length + 24).order(ByteOrder.LITTLE_ENDIAN);
            long size = block.capacity() - 8;
            block.putLong(size).putLong(4 + value.length).putInt(0x71777777).put(value)
                    .putLong(size).put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
            apk.write(block.array());
            // zipBuffer wraps bytes, so this rewrites the end record in place. It must happen
            // before the tail is copied below, or the record would still point at the old offset,
            // where the block now sits.
            zipBuffer.putInt(eocd + 16, centralDirectory + block.capacity());
        }
        apk.write(bytes, centralDirectory, bytes.length - centralDirectory);
        File file = File.createTempFile("app", ".apk");
        file.deleteOnExit();
        Files.write(file.toPath(), apk.toByteArray());
        app().getApplicationInfo().sourceDir = file.getPath();
    }

    private int recommendationRow(String walleValue) throws Exception {
        install(walleValue);
        return MineTest.view(MineTest.openMine(this), R.id.tuiJianLayout).getVisibility();
    }

    @Test
    public void recommendationRowOnlyOnTheOppoChannelAndItsSwitchSaves() throws Exception {
        // No block, another channel and a value that is not JSON each keep the row hidden.
        assertEquals(View.GONE, recommendationRow(null));
        assertEquals(View.GONE, recommendationRow("{\"channel\":\"vivo\"}"));
        assertEquals(View.GONE, recommendationRow("not json"));
        assertEquals(View.VISIBLE, recommendationRow("{\"channel\":\"oppo\"}"));

        Activity main = MineTest.openMine(this);
        login("13800000002");
        // The switch is clicked only after login; the first click turns the setting off and the
        // second turns it back on.
        MineTest.view(main, R.id.tuiJianSlide).performClick();
        assertFalse(SPUtils.isTuiJianShow(app()));
        MineTest.view(main, R.id.tuiJianSlide).performClick();
        assertTrue(SPUtils.isTuiJianShow(app()));
    }
}
