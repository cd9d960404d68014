/*
 * Encrypts bytes with XXTEA. encrypt pads the input, packs data and key into little-endian 32-bit
 * words through bytesToInts, mixes the words in place over several rounds, then unpacks them into
 * a byte array the same length as the padded input.
 */
package map.service;

/**
 * XXTEA 加密算法
 */
public final class XxteaCipher {
    private static int BLOCK_SIZE = 4;
    public static byte[] encrypt(byte[] data, byte[] key) {
        byte[] plainPad;
        int j;
        // Empty input comes back as the same array, unpadded and unencrypted.
        if (data.length == 0) {
            return data;
        } else {
            // Always pads 1 to 4 bytes to a multiple of 4, each holding the pad length: 6 bytes
            // gain two 2s, 8 bytes gain four 4s. XXTEA needs two words at least, so 1 to 3 bytes
            // pad to 8: 3 bytes gain five 5s.
            int mode = data.length % BLOCK_SIZE;
            int rest = BLOCK_SIZE - mode;
            int copyLen = data.length / BLOCK_SIZE + 1;
            if (copyLen < 2) {
                copyLen = 2;
                rest += BLOCK_SIZE;
            }
            plainPad = new byte[BLOCK_SIZE * copyLen];
            System.arraycopy(data, 0, plainPad, 0, data.length);
            for (j = data.length; j < plainPad.length; ++j) {
                plainPad[j] = (byte) rest;
            }
        }

        int[] v = bytesToInts(plainPad);
        // Trailing key bytes beyond a multiple of 4 are dropped, because bytesToInts sizes its
        // array as length / 4.
        int[] k = bytesToInts(key);

        // XXTEA 加密核心
        if (v.length > 1) {
            // Short keys are zero-filled to four words. Longer keys use only words 0–3, since the
            // index p & 3 ^ e never exceeds 3.
            if (k.length < 4) {
                int[] Key_r = new int[4];
                System.arraycopy(k, 0, Key_r, 0, k.length);
                k = Key_r;
            }

            int n = v.length - 1;
            int z = v[n];
            int sum = 0;
            int delta = 0x9e3779b9;
            int p;
            // Fewer words means more rounds. Eight bytes give two words and 6 + 26 = 32 rounds,
            // while sixteen words give 9.
            int count = 6 + 52 / (n + 1);
            for (; count-- > 0; ) {
                sum += delta;
                int e = (sum >>> 2) & 3;

                for (p = 0; p < n; ++p) {
                    int y = v[p + 1];
                    int mx = (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4) ^ (sum ^ y) + (k[p & 3 ^ e] ^ z);
                    z = v[p] += mx;
                }

                int y = v[0];
                int mx = (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4) ^ (sum ^ y) + (k[p & 3 ^ e] ^ z);
                z = v[n] += mx;
            }
        }

        byte[] encrypted = new byte[v.length << 2];

        for (j = 0; j < encrypted.length; ++j) {
            // Unpacks each word least significant byte first, mirroring bytesToInts.
            encrypted[j] = (byte)(v[j >>> 2] >>> ((j & 3) << 3) & 255);
        }

        return encrypted;
    }

    public static int[] bytesToInts(byte[] data) {
        int[] v = new int[data.length >>> 2];

        for (int i = 0; i < data.length; ++i) {
            // Byte i lands in word i / 4 at bit 8 * (i % 4). For example, byte 5 fills bits 8–15
            // of word 1.
            v[i >>> 2] |= (data[i] & 255) << ((i & 3) << 3);
        }

        return v;
    }
}
