/*
 * Lazily decrypts and caches string keys. Each load method checks its static field. On the first
 * call it decrypts a fixed hex string with the secret from loadNdkSecret and stores the result, so
 * later calls return the cached value. loadNdkSecret decodes its own fixed hex string once and
 * caches it. If that decoding throws, the exception is logged and null is returned. Every key
 * depends on that shared secret being loaded first.
 */
package com.valtatec.android.keys;

import com.valtatec.android.util.KeyDecryptor;
import com.valtatec.android.util.ToastLogUtil;

public final class ApiKeys {

    static int initState = 0;
    public static String firstKey=null;
    public static String secondKey=null;
    public static String thirdKey=null;
    public static String fourthKey=null;
    public static String fifthKey=null;
    /**
     * Shared input to every decrypt call. It is filled only by loadNdkSecret.
     */
    public static String ndkSecret=null;
    public static String sixthKey=null;
    public static String seventhKey=null;
    public static String eighthKey=null;
    public static String ninthKey=null;


    public static String loadFirstKey() {
        if (firstKey==null){
            // A null result is cached as well as a real one, since the null check only guards the
            // call.
            firstKey=KeyDecryptor.decrypt(loadNdkSecret(), "f8cb179398e4038f2256aea23585ff794e04836e413a67222f554f59eb7cbf0471b723dd500532393ee4f6245c74d3a6");
        }
        return firstKey;
    }

    public static String loadSecondKey() {
        if (secondKey==null){
            secondKey=KeyDecryptor.decrypt(loadNdkSecret(), "9a338609585de35c421a7cd18c0fee3e0a57347064b1e578c662f49c8831fc39");
        }
        return secondKey;
    }

    public static String loadThirdKey() {
        if (thirdKey==null){
            thirdKey=KeyDecryptor.decrypt(loadNdkSecret(), "1ffc324a3d591b7ee64de8f1a57c4b9098e6e61a0acdb13e82d075f122a6da63");
        }
        return thirdKey;
    }

    public static String loadFourthKey() {
        if (fourthKey==null){
            fourthKey=KeyDecryptor.decrypt(loadNdkSecret(), "f3edd23c84ba8cd7140e163062615046bb82ed82e2d420160a1bcbf7c26eca8000383788c69aeb318487b698b1d5bc7bee7b5bd3b67e69bd65f56fd523141e213eec6965bef45f0404e8c991f7c82224");
        }
        return fourthKey;
    }

    public static String loadNdkSecret() {
        if (ndkSecret==null){
            try {
                ndkSecret = KeyDecryptor.decode("356366353233343561626364656664656634376162353961613734393238653061646562313862666265643163313864613139363964333036636466663632396232303531396437303062323537376439353733393963336364333430343936");
            }catch (Exception e){
                ToastLogUtil.logException("NdkService", e);
            }

        }
        return ndkSecret;
    }

    /**
     * The result is cached in eighthKey, not fifthKey. The messaging service reads this value as
     * its API key when building a logged-out client.
     */
    public static String loadFifthKey() {
        if (eighthKey==null){
            String ndkKey =loadNdkSecret();
            eighthKey = KeyDecryptor.decrypt(ndkKey,"82a3b1924e7c0eeb114941894067f8143db92bf8c4d0f7646480bd80e1789f97");
        }
        return eighthKey;
    }

    /**
     * The result is cached in ninthKey. The messaging service uses it as the client id when
     * neither a stored client id nor a user name is set.
     */
    public static String loadSixthKey() {
        if (ninthKey==null){
            String ndkKey =loadNdkSecret();
            ninthKey = KeyDecryptor.decrypt(ndkKey, "9978351b5527e12ccace1ecd61afd40a72895041aa9be62c0f87291652215d57");
        }
        return ninthKey;
    }

}
