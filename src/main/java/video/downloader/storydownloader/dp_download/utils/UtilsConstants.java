/*
 * Static helpers build hex MD5 strings: one from the package name and version code, and one that
 * also covers the signing certificates and a debuggable flag. The instance methods encrypt and
 * decrypt text with a cipher. Its key, IV, algorithm and transformation names are all
 * Base64-decoded from fixed strings on every call. Encrypt emits Base64 text, and decrypt expects
 * that same text back.
 */
package video.downloader.storydownloader.dp_download.utils;

import android.content.Context;
import android.content.pm.Signature;
import android.util.Base64;

import java.math.BigInteger;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class UtilsConstants {
    public static String MD5_Hash(String text) {
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            // Hashes text.length() bytes of the default-charset encoding, so for text with
            // multi-byte characters only that many leading bytes are hashed.
            instance.update(text.getBytes(), 0, text.length());
            // Signum 1 makes the digest read as positive, and toString(16) drops leading zeros, so
            // a hash that starts with 0 yields fewer than 32 hex digits.
            return new BigInteger(1, instance.digest()).toString(16);
        } catch (Exception e) {
            e.printStackTrace();
            // Returns the empty string on failure instead of throwing.
            return "";
        }
    }

    public static String getAppVersion(Context context) {
        String versionSuffix = "";
        String packageName = "";
        try {
            packageName = context.getPackageName();
            try {
                // Appends an underscore and the version code, for example "_57"; if the lookup
                // throws, the suffix stays empty and only the hash is returned.
                versionSuffix = "_" + context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
            } catch (Exception e) {
            }
        } catch (Exception e) {
        }
        return MD5_Hash(packageName) + versionSuffix;
    }

    public static String getSignature(Context context) {
        StringBuilder sb = new StringBuilder();
        try {
            // Flag 64 is PackageManager.GET_SIGNATURES; each certificate's hex text is appended in
            // array order.
            for (Signature signature : context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures) {
                sb.append(signature.toCharsString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Debuggable builds get an extra marker
        if ((context.getApplicationInfo().flags & 2) != 0) {
            sb.append("QUVT");
        }
        // The version string is itself a hash plus a suffix, so a change of package name or
        // version code also changes the final hash.
        sb.append(getAppVersion(context));
        return MD5_Hash(sb.toString());
    }

    public String DecodeBase64(String text) {
        // Flag 0 is Base64.DEFAULT; the decoded bytes become a String in the platform default
        // charset.
        return new String(Base64.decode(text, 0));
    }

    public String decrypt(String text) throws Exception {
        byte[] bytes = DecodeBase64("RG9udFVzZVRoaXNAQEBAQA").getBytes("UTF8");
        byte[] bytes2 = DecodeBase64("Q29kZUBAQEBAQEBAQEBAQA").getBytes("UTF8");
        byte[] encrypted = Base64.decode(text, 0);
        SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, DecodeBase64("QUVT"));
        Cipher instance = Cipher.getInstance(DecodeBase64("QUVTL0NCQy9QS0NTNVBhZGRpbmc"));
        // Mode 2 is Cipher.DECRYPT_MODE; the input must be Base64 text produced by encrypt,
        // otherwise doFinal throws on bad length or padding.
        instance.init(2, secretKeySpec, new IvParameterSpec(bytes2));
        return new String(instance.doFinal(encrypted), "UTF-8");
    }

    public String encrypt(String text) throws Exception {
        byte[] bytes = DecodeBase64("RG9udFVzZVRoaXNAQEBAQA").getBytes("UTF8");
        byte[] bytes2 = DecodeBase64("Q29kZUBAQEBAQEBAQEBAQA").getBytes("UTF8");
        SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, DecodeBase64("QUVT"));
        Cipher instance = Cipher.getInstance(DecodeBase64("QUVTL0NCQy9QS0NTNVBhZGRpbmc"));
        // Mode 1 is Cipher.ENCRYPT_MODE; text.getBytes uses the default charset, which on Android
        // is UTF-8 and so matches what decrypt reads back.
        instance.init(1, secretKeySpec, new IvParameterSpec(bytes2));
        // Base64.DEFAULT wraps long output with line breaks, and decrypt decodes with the same
        // flag.
        return Base64.encodeToString(instance.doFinal(text.getBytes()), 0);
    }
}
