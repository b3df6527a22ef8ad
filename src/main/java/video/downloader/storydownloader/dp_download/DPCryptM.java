package video.downloader.storydownloader.dp_download;

import android.util.Base64;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DPCryptM {

    public final String mKeySecret = new String(Base64.decode("cDC5FuAzAxa0UZMdRLZaQv", Base64.DEFAULT));
    public final String mIv = new String(Base64.decode("ZmVkQGJhZTg3NiQ0M3QxcA", Base64.DEFAULT));

    public Cipher mCipher;
    public final IvParameterSpec ivParameterSpec = new IvParameterSpec(this.mIv.getBytes());
    public final SecretKeySpec secretKeySpec = new SecretKeySpec(this.mKeySecret.getBytes(), new String(Base64.decode("QUVT", Base64.DEFAULT)));

    public DPCryptM() {
        try {
            this.mCipher = Cipher.getInstance(new String(Base64.decode("QUVTL0NCQy9Ob1BhZGRpbmc", Base64.DEFAULT)));
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            e.printStackTrace();
        }
    }

    public byte[] decrypt(String str) throws Exception {
        if (str == null || str.length() == 0) {
            throw new Exception("Empty string");
        }
        try {
            this.mCipher.init(2, this.secretKeySpec, this.ivParameterSpec);
            Cipher cipher = this.mCipher;
            // hex string to bytes
            byte[] encrypted;
            if (str.length() < 2) {
                encrypted = null;
            } else {
                encrypted = new byte[(str.length() / 2)];
                for (int index = 0; index < encrypted.length; index++) {
                    int offset = index * 2;
                    encrypted[index] = (byte) Integer.parseInt(str.substring(offset, offset + 2), 16);
                }
            }
            byte[] decrypted = cipher.doFinal(encrypted);
            if (decrypted.length <= 0) {
                return decrypted;
            }
            // drop as many bytes from the end as there are zero bytes (zero padding)
            int zeroCount = 0;
            for (int length = decrypted.length - 1; length >= 0; length--) {
                if (decrypted[length] == 0) {
                    zeroCount++;
                }
            }
            if (zeroCount <= 0) {
                return decrypted;
            }
            byte[] trimmed = new byte[(decrypted.length - zeroCount)];
            System.arraycopy(decrypted, 0, trimmed, 0, decrypted.length - zeroCount);
            return trimmed;
        } catch (Exception e) {
            throw new Exception(new StringBuilder("[decrypt] ").append(e.getMessage()).toString());
        }
    }

}
