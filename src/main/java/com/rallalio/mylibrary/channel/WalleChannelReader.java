/*
 * Finds the zip end record of the installed package file and follows it to the central directory.
 * It then checks the signing block footer just before the directory and scans the block's id-value
 * pairs. Every failed check and every exception ends in the empty string.
 */
package com.rallalio.mylibrary.channel;

import android.content.Context;

import org.json.JSONObject;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * 读取 Walle 写入 APK 签名块（id 0x71777777）的渠道，没有时返回 ""
 */
public class WalleChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final String SIG_BLOCK_MAGIC = "APK Sig Block 42";

    public static String getChannel(Context context) {
        try (RandomAccessFile apk = new RandomAccessFile(context.getApplicationInfo().sourceDir, "r")) {
            // The end of central directory record is the last thing in the zip, before a comment.
            long length = apk.length();
            long eocd = -1;
            // 22 bytes is the smallest end record and 0xFFFF the longest zip comment, so the
            // search covers every place the record can start. It tests the record's signature at
            // one byte offset at a time, moving back from the end.
            for (long pos = length - 22; pos >= Math.max(0, length - 22 - 0xFFFF); pos--) {
                if (read(apk, pos, 4).getInt() == 0x06054b50) {
                    eocd = pos;
                    break;
                }
            }
            if (eocd < 0) {
                return "";
            }
            // Offset 16 of the end record holds the central directory's start as an unsigned
            // 32-bit value, hence the mask.
            long centralDirectory = read(apk, eocd + 16, 4).getInt() & 0xFFFFFFFFL;
            // Fewer than 32 preceding bytes cannot hold the leading 8-byte size plus the 24-byte
            // footer.
            if (centralDirectory < 32) {
                return "";
            }
            // The signing block ends right before the central directory: size (8 bytes), then the magic.
            ByteBuffer footer = read(apk, centralDirectory - 24, 24);
            long blockSize = footer.getLong();
            byte[] magic = new byte[16];
            footer.get(magic);
            if (!SIG_BLOCK_MAGIC.equals(new String(magic, StandardCharsets.US_ASCII))
                    || blockSize < 24 || blockSize > centralDirectory - 8) {
                return "";
            }
            // blockSize counts everything after the leading size field, so the pairs start at
            // centralDirectory - blockSize and stop before the 24-byte footer; a blockSize of 24
            // gives an empty buffer.
            ByteBuffer pairs = read(apk, centralDirectory - blockSize, (int) (blockSize - 24));
            while (pairs.remaining() >= 12) {
                long pairLength = pairs.getLong();
                int id = pairs.getInt();
                // A pair length covers its 4-byte id plus the value, so a length of 20 leaves a
                // 16-byte value; a length that overruns the block stops the search.
                if (pairLength < 4 || pairLength - 4 > pairs.remaining()) {
                    return "";
                }
                byte[] value = new byte[(int) (pairLength - 4)];
                pairs.get(value);
                if (id == CHANNEL_BLOCK_ID) {
                    return new JSONObject(new String(value, StandardCharsets.UTF_8)).optString("channel", "");
                }
            }
        } catch (Exception ignored) {
            // No readable APK or no channel block: no channel.
        }
        return "";
    }

    private static ByteBuffer read(RandomAccessFile file, long position, int size) throws java.io.IOException {
        byte[] bytes = new byte[size];
        file.seek(position);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
