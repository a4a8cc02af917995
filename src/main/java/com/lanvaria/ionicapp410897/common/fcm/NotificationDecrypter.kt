/*
 * Decrypts a Base64 notification payload with AES-GCM, reading the first 16 bytes as the IV and
 * the rest as ciphertext with a 128-bit tag, using a Base64-encoded key. A null payload, blank key
 * or any thrown failure yields null instead of text.
 */
package com.lanvaria.ionicapp410897.common.fcm

import android.util.Base64
import dagger.Reusable
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject

@Reusable
class NotificationDecrypter @Inject constructor() {
    private var AAD: ByteArray = "".toByteArray()
    private val IV_LEN = 16
    private val TAG_LEN = 128
    private val SECRET_ALG = "HmacSHA256"
    private val CIPHER_INSTANCE_TYPE = "AES/GCM/NoPadding"

    fun decryptNotificationString(
        encryptedString: String?,
        base64SecretKey: String?
    ): String? {
        encryptedString ?: return null

        return try {
            if (!base64SecretKey.isNullOrBlank()) {
                val messageBytes = Base64.decode(encryptedString, Base64.NO_WRAP)
                // Payloads shorter than 16 bytes make copyOfRange throw, which the catch turns
                // into null.
                val iv = messageBytes.copyOfRange(0, IV_LEN)
                val ciphertext = messageBytes.copyOfRange(IV_LEN, messageBytes.size)


                val parameterSpec = GCMParameterSpec(TAG_LEN, iv)


                val encodedKey = Base64.decode(base64SecretKey, Base64.NO_WRAP)
                val rawSecretKey = SecretKeySpec(encodedKey, SECRET_ALG)

                val cipher = Cipher.getInstance(CIPHER_INSTANCE_TYPE);
                cipher.init(Cipher.DECRYPT_MODE, rawSecretKey, parameterSpec)
                cipher.updateAAD(AAD)

                // doFinal checks the tag, so a wrong key or altered data throws and returns null.
                val cipherTextResult: ByteArray = cipher.doFinal(ciphertext)
                cipherTextResult.toString(Charsets.UTF_8)
            } else {
                null
            }
        } catch (ex: Exception) {
            // Any decryption failure yields null
            null
        }
    }
}
