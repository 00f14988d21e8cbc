/*
 * Decodes the Base64 key into an RSA public key, then checks the Base64 signature over the bytes
 * of the signed data.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/** Checks the store's signature on a purchase against the app's public licence key. */
public class PurchaseVerifier {

    /**
     * True when signature is a valid SHA1withRSA signature of signedData under base64PublicKey
     * (an X.509 RSA key in Base64). A malformed key or signature throws.
     */
    public static boolean verifyPurchase(String productId, String base64PublicKey, String signedData, String signature)
            throws GeneralSecurityException {
        // Any missing piece counts as not verified. It is logged and returns false instead of
        // throwing.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signature)) {
            Log.e("iabv3", "Purchase of " + productId + " is not signed");
            return false;
        }
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
        Signature verifier = Signature.getInstance("SHA1withRSA");
        verifier.initVerify(key);
        // getBytes uses the platform default charset, which is UTF-8 on Android. The bytes must
        // match the signed text exactly, or verify returns false.
        verifier.update(signedData.getBytes());
        return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
    }
}
