/*
 * Stand-in for libaes_jni, the native library that io.brasarel.security.NativeEncryption loads
 * with System.loadLibrary("aes_jni"). It exists so that the class loads; it decrypts (and
 * encrypts) nothing: every call to crypt throws java.lang.UnsupportedOperationException.
 */
#include <jni.h>

JNIEXPORT jbyteArray JNICALL
Java_io_brasarel_security_NativeEncryption_crypt(JNIEnv *env, jobject self, jbyteArray data, jlong key, jint decrypt)
{
    (void) self;
    (void) data;
    (void) key;
    (void) decrypt;
    jclass unsupported = (*env)->FindClass(env, "java/lang/UnsupportedOperationException");
    if (unsupported != NULL) {
        (*env)->ThrowNew(env, unsupported, "stand-in: no cipher");
    }
    return NULL;
}
