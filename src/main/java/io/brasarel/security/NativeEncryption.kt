/*
 * Wraps a native library's crypt routine so Kotlin code can encrypt or decrypt byte arrays, or
 * Base64-decode text, decrypt it and read it as UTF-8.
 */
package io.brasarel.security

import android.util.Base64

class NativeEncryption {

    companion object {
        init {
            // The library is loaded once, when the class is first used, so it is in place before
            // any external crypt call.
            System.loadLibrary("aes_jni")
        }
    }

    fun encrypt(data: ByteArray): ByteArray {
        return crypt(data, 0L, 0)
    }

    fun decrypt(data: ByteArray): ByteArray {
        return crypt(data, 0L, 1)
    }

    fun decryptBase64(data: String): ByteArray {
        val decoded = Base64.decode(data, Base64.NO_WRAP)
        val decrypted = decrypt(decoded)
        return decrypted
    }

    fun decryptBase64ToUtf8(data: String): String {
        val decrypted = decryptBase64(data)
        // Kotlin's UTF-8 decoding replaces malformed byte sequences instead of throwing.
        return decrypted.toString(Charsets.UTF_8)
    }

    // Last argument selects the direction: 0 encrypts, 1 decrypts.
    private external fun crypt(data: ByteArray, key: Long, decrypt: Int): ByteArray
}
