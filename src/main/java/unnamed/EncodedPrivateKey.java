/*
 * Private key reported as algorithm "NH" in PKCS#8 format, built from a KeyInfo. It keeps that
 * KeyInfo's algorithm identifier and the KeyParams that com.cardinalcommerce.a.e.d returns for it.
 * Both fields are transient. Serialization writes the getEncoded bytes, and readObject parses them
 * back through KeyInfo.parse to rebuild both fields. Identity, in equals and hashCode, depends
 * only on params.values.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;

public final class EncodedPrivateKey implements Key, PrivateKey {
	private transient com.cardinalcommerce.a.l algorithm;
	private transient KeyParams params;

	public EncodedPrivateKey(KeyInfo privateKeyInfo) throws IOException {
		this.algorithm = privateKeyInfo.algorithm;
		this.params = (KeyParams) com.cardinalcommerce.a.e.d(privateKeyInfo);
	}

	/**
	 * Reads in the same order writeObject writes: the default fields first, then one object
	 * holding the encoded byte array.
	 */
	private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
		objectInputStream.defaultReadObject();
		KeyInfo privateKeyInfo = KeyInfo.parse((byte[]) objectInputStream.readObject());
		this.algorithm = privateKeyInfo.algorithm;
		this.params = (KeyParams) com.cardinalcommerce.a.e.d(privateKeyInfo);
	}

	@Override
	public final boolean equals(Object o) {
		// The algorithm field is ignored. Copies of both values arrays are compared element by
		// element: two null arrays count as equal, and one null array does not.
		if (!(o instanceof EncodedPrivateKey))
			return false;
		EncodedPrivateKey EncodedPrivateKey = (EncodedPrivateKey) o;
		short[] t1;
		if (this.params.values == null)
			t1 = null;
		else {
			t1 = new short[this.params.values.length];
			System.arraycopy(this.params.values, 0, t1, 0, this.params.values.length);
		}
		short[] t2;
		if (EncodedPrivateKey.params.values == null)
			t2 = null;
		else {
			t2 = new short[EncodedPrivateKey.params.values.length];
			System.arraycopy(EncodedPrivateKey.params.values, 0, t2, 0, EncodedPrivateKey.params.values.length);
		}

		// The copies are fresh arrays, so this reference test only finds them equal when both are
		// null.
		if (t1 != t2) {
			if (t1 == null || t2 == null)
				return false;
			if (t1.length != t2.length)
				return false;
			for (int i = 0; i != t1.length; i++) {
				if (t1[i] != t2[i])
					return false;
			}
		}

		return true;
	}

	@Override
	public final String getAlgorithm() {
		return "NH";
	}

	@Override
	public final byte[] getEncoded() {
		try {
			// If encoding throws IOException, null is returned, and writeObject then writes null
			// as the key bytes.
			return KeyEncoder.encode(this.params, this.algorithm).getEncoded();
		} catch (IOException e) {
			return null;
		}
	}

	@Override
	public final String getFormat() {
		return "PKCS#8";
	}

	@Override
	public final int hashCode() {
		short[] t;
		if (this.params.values == null)
			t = null;
		else {
			t = new short[this.params.values.length];
			System.arraycopy(this.params.values, 0, t, 0, this.params.values.length);
		}
		return com.cardinalcommerce.a.d.c(t);
	}

	private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
		objectOutputStream.defaultWriteObject();
		objectOutputStream.writeObject(this.getEncoded());
	}
}
