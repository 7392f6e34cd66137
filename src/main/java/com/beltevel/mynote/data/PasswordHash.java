/*
 * Turns the private-notes password into a salted PBKDF2 string and checks typed passwords against
 * it. hash builds the stored form, and matches reads the salt back out of that form; both call
 * derive, so they always use the same parameters.
 */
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

  public static String hash(String password)
  {
    // A fresh 16-byte salt on every call means hashing the same password twice gives different
    // strings. 16 bytes encode to 24 Base64 characters.
    byte[] salt = new byte[16];
    new SecureRandom().nextBytes(salt);
    return PREFIX + Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(derive(password, salt), Base64.NO_WRAP);
  }

  /** A stored value without the prefix is a password kept in plain text before hashing. */
  public static boolean matches(String password, String stored)
  {
    if (!stored.startsWith(PREFIX))
      return stored.equals(password);
    // Base64 output holds no colon, so the split yields exactly the prefix word, the salt and the
    // hash in parts 0 to 2.
    String[] parts = stored.split(":");
    return MessageDigest.isEqual(derive(password, Base64.decode(parts[1], Base64.NO_WRAP)), Base64.decode(parts[2], Base64.NO_WRAP));
  }

  private static byte[] derive(String password, byte[] salt)
  {
    try
    {
      // 10000 iterations and a 256-bit key give a 32-byte result. Changing either number makes
      // every stored hash stop matching.
      return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
    }
    catch (GeneralSecurityException e)
    {
      throw new IllegalStateException(e);
    }
  }
}
