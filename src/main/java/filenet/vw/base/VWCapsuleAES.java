package filenet.vw.base;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Seals a user name and password into token text with AES-GCM, and opens such a token again. The
 * token is the Base64 text of a random 12-byte nonce followed by the sealed bytes; GCM's tag makes
 * any text that is not a token fail to open.
 */
public class VWCapsuleAES
{
	private static final String TRANSFORMATION = "AES/GCM/NoPadding";
	private static final int NONCE_LENGTH = 12;
	private static final int TAG_BITS = 128;

	/**
	 * The capsule key shared by every process that reads these tokens.
	 */
	private static final byte[] KEY = "vw.capsule.key.1".getBytes(StandardCharsets.US_ASCII);

	private static final SecureRandom random = new SecureRandom();

	public VWCapsuleAES()
	{
	}

	/**
	 * Gives the token text that holds user and password.
	 */
	public String encrypt(String user, String password) throws Exception
	{
		byte[] nonce = new byte[NONCE_LENGTH];
		random.nextBytes(nonce);
		byte[] sealed = cipher(Cipher.ENCRYPT_MODE, nonce)
				.doFinal((user + '\0' + password).getBytes(StandardCharsets.UTF_8));
		return Base64.getEncoder().encodeToString(
				ByteBuffer.allocate(nonce.length + sealed.length).put(nonce).put(sealed).array());
	}

	/**
	 * Opens token text; throws when the text is no token of this capsule.
	 */
	public VWAuthItem decrypt(String token) throws Exception
	{
		byte[] bytes = Base64.getDecoder().decode(token);
		byte[] nonce = new byte[NONCE_LENGTH];
		System.arraycopy(bytes, 0, nonce, 0, NONCE_LENGTH);
		String plain = new String(cipher(Cipher.DECRYPT_MODE, nonce).doFinal(bytes, NONCE_LENGTH,
				bytes.length - NONCE_LENGTH), StandardCharsets.UTF_8);
		int sep = plain.indexOf('\0');
		return new VWAuthItem(plain.substring(0, sep), plain.substring(sep + 1));
	}

	private static Cipher cipher(int mode, byte[] nonce) throws Exception
	{
		Cipher c = Cipher.getInstance(TRANSFORMATION);
		c.init(mode, new SecretKeySpec(KEY, "AES"), new GCMParameterSpec(TAG_BITS, nonce));
		return c;
	}
}
