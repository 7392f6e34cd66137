package com.beltevel.mynote.data;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * The stored form of the private-notes password, "pbkdf2:salt:hash" with a random salt, so the
 * preferences never hold the password itself.
 */
public final class PasswordHash
{
  private static final String PREFIX = "pbkdf2:";

  public static String hash(String paramString)
  {
    byte[] arrayOfByte = new byte[16];
    new SecureRandom().nextBytes(arrayOfByte);
    return PREFIX + Base64.encodeToString(arrayOfByte, Base64.NO_WRAP) + ":" + Base64.encodeToString(derive(paramString, arrayOfByte), Base64.NO_WRAP);
  }

  /** A stored value without the prefix is a password kept in plain text before hashing. */
  public static boolean matches(String paramString1, String paramString2)
  {
    if (!paramString2.startsWith(PREFIX))
      return paramString2.equals(paramString1);
    String[] arrayOfString = paramString2.split(":");
    return MessageDigest.isEqual(derive(paramString1, Base64.decode(arrayOfString[1], Base64.NO_WRAP)), Base64.decode(arrayOfString[2], Base64.NO_WRAP));
  }

  private static byte[] derive(String paramString, byte[] paramArrayOfByte)
  {
    try
    {
      return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(new PBEKeySpec(paramString.toCharArray(), paramArrayOfByte, 10000, 256)).getEncoded();
    }
    catch (GeneralSecurityException localGeneralSecurityException)
    {
      throw new IllegalStateException(localGeneralSecurityException);
    }
  }
}
