package map.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

public class XxteaCipherTest {

    /** One to three bytes pad to two words, which the cipher rounds then change. */
    @Test
    public void shortInputIsEnciphered() {
        byte[] data = {1, 2, 3};
        byte[] encrypted = XxteaCipher.encrypt(data, "0123456789abcdef".getBytes(StandardCharsets.US_ASCII));
        assertEquals(8, encrypted.length);
        assertFalse(Arrays.equals(data, Arrays.copyOf(encrypted, 3)));
    }
}
