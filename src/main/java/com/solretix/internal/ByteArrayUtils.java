/*
 * Static helpers for byte arrays. One helper checks equality with null handling and stops at the
 * first differing byte, one makes a separate copy, and one checks equality by walking a set range
 * no matter where the bytes differ.
 */
package com.solretix.internal;

public final class ByteArrayUtils {
    public static boolean areEqual(byte[] bArr, byte[] bArr2) {
        if (bArr != bArr2) {
            if (bArr == null || bArr2 == null) {
                return false;
            }
            if (bArr.length != bArr2.length) {
                return false;
            }
            for (int i = 0; i != bArr.length; i++) {
                if (bArr[i] != bArr2[i]) {
                    return false;
                }
            }
        }
        return true;
    }

    public static byte[] copyOf(byte[] bArr) {
        if (bArr == null) {
            return null;
        }
        byte[] bArr2 = new byte[bArr.length];
        System.arraycopy(bArr, 0, bArr2, 0, bArr.length);
        return bArr2;
    }

    // Compares without returning early on the first differing byte.
    public static boolean areEqualConstantTime(byte[] bArr, byte[] bArr2) {
        if (bArr == null || bArr2 == null) {
            return false;
        }
        if (bArr == bArr2) {
            return true;
        }
        int length = bArr.length < bArr2.length ? bArr.length : bArr2.length;
        // length2 is nonzero whenever the lengths differ (3 ^ 5 = 6), so arrays of unequal length
        // can never compare equal. Each byte difference is then ORed in.
        int length2 = bArr.length ^ bArr2.length;
        for (int i = 0; i != length; i++) {
            length2 |= bArr[i] ^ bArr2[i];
        }
        // The extra tail of bArr2 is still visited. For any byte, x ^ ~x is -1, which keeps
        // length2 nonzero.
        for (int length3 = length; length3 < bArr2.length; length3++) {
            length2 |= bArr2[length3] ^ (~bArr2[length3]);
        }
        if (length2 == 0) {
            return true;
        }
        return false;
    }
}
